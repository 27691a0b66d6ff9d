/*
 * Adapts Act_WalletCharge to two callback interfaces, a list item click and an IabHelper purchase
 * result, forwarding each to a static method on the activity with the activity as first argument.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import util.IabHelper;
import util.IabResult;
import util.Purchase;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_Pay_Cafebazaar;

import webinar.model.Interface_T;

public final class WalletChargeListener implements Interface_T, IabHelper.OnIabPurchaseFinishedListener {
    public final Act_WalletCharge walletCharge;

    public WalletChargeListener(Act_WalletCharge walletCharge) {
        this.walletCharge = walletCharge;
    }

    @Override
    public final void onClick(int position, Object item) {
        // The cast fails with ClassCastException if the adapter passes any other item type.
        Act_WalletCharge.selectCafebazaarProduct(this.walletCharge, position, (Obj_Pay_Cafebazaar) item);
    }

    @Override
    public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Act_WalletCharge.handlePurchaseFinished(this.walletCharge, result, purchase);
    }
}
