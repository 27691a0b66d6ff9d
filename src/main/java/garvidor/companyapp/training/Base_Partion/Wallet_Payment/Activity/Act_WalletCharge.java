/*
 * Shows the wallet balance, a history list and one of two charge paths, chosen by
 * Global.cafebazaar. For "product" the store panel lists products and buys through IabHelper;
 * otherwise an amount field charges online. The balance comes from first_page, and the history
 * from the presenter, which calls back through the WalletView methods below for waits, answers and
 * failures. A store purchase runs selectCafebazaarProduct, then the listener, then
 * handlePurchaseFinished, which submits the purchase to the server and refreshes balance and
 * history.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import util.IabHelper;
import util.IabResult;
import util.Purchase;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_Pay_Cafebazaar;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Component.Adapter_Items;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * The wallet: its balance and history, and its charge: online with an amount between the
 * settings' limits (site build), or by buying one of the store's products (store build).
 */
public class Act_WalletCharge extends ActBase implements WalletView {
    /**
     * Public and filled by ButterKnife.bind, so each field must have a matching view in the
     * layout.
     */
    public TextView tvValueBag, tv_submit, tv_title, tv_min_wallet, tvNotItem, tvRetryWalletProduct, tvTitleWalletCafebazaar;
    public EditText edt_price;
    public AVLoadingIndicatorView AVLLoading;
    public RecyclerView rv_list, rvListCafebazaar;
    public RelativeLayout rlNoWifi, rlRetry, rlLoading;
    public NestedScrollView sv_main;
    public ProgressView pv_loadingbt;
    public View llAddPay, llCafebazaar, llTopLayoutCafebazaar;

    /**
     * Created after createPresenter from the injected retrofitApi; every history and charge call
     * goes through it.
     */
    private WalletPresenter presenter;
    /**
     * Created only in the store build and null otherwise; load uses the null to skip the store
     * products.
     */
    private IabHelper iabHelper;
    private WalletChargeListener listener;
    /**
     * Set when a product is picked and read when its purchase finishes, to send that product's id.
     */
    private Obj_Pay_Cafebazaar selectedProduct;
    private final Number_Formater_Aln formater = new Number_Formater_Aln();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_charge);
        // Must run right after setContentView, because every line below uses the bound fields.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_wallet(this);
        createPresenter();
        presenter = new WalletPresenter(retrofitApi, this, this);
        listener = new WalletChargeListener(this);
        tv_title.setText(R.string.wallet);
        // The limits come from shared preferences, where Splash stored them from the settings
        // call.
        tv_min_wallet.setText(getString(R.string.wallet_limits, money(sharedPreference.getWalletMinimum()), money(sharedPreference.getWalletMaximum())));
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rvListCafebazaar.setLayoutManager(new LinearLayoutManager(this));
        // Global.cafebazaar equal to "product" selects the store build; any other value, null
        // included, shows the online form.
        boolean store = "product".equals(Global.cafebazaar);
        llAddPay.setVisibility(store ? View.GONE : View.VISIBLE);
        llCafebazaar.setVisibility(store ? View.VISIBLE : View.GONE);
        if (store)
            iabHelper = new IabHelper(this);
        load();
    }

    /**
     * Formats through GetMoneyFormat, switches digits with replaceEngToArb and appends the
     * currency word. Every amount on this screen goes through it.
     */
    private String money(String amount) {
        return formater.replaceEngToArb(formater.GetMoneyFormat(amount)) + " تومان";
    }

    private void load() {
        // Offline, only the no-network layout shows and nothing is requested; tvAll_tryconnection
        // reruns this method.
        if (!Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.VISIBLE);
            return;
        }
        rlNoWifi.setVisibility(View.GONE);
        // No wait views are passed, so the balance simply updates when first_page answers.
        request(retrofitApi.first_page(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 19), null, null, page -> tvValueBag.setText(money(page.getWallet())));
        presenter.GetListHistoryWallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, 20);
        if (iabHelper != null)
            tvRetryWalletProduct();
    }

    public void tv_submit() {
        String price = edt_price.getText().toString().trim();
        // Parsed as a long. Text that is empty, not digits, or beyond the long range fails here
        // and shows the enter-amount toast.
        long amount;
        try {
            amount = Long.parseLong(price);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "مبلغ را وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both bounds are inclusive. With limits 1000 and 500000, an input of 1000 passes, while
        // 999 or 500001 show the limits text as a toast.
        if (amount < Long.parseLong(sharedPreference.getWalletMinimum()) || amount > Long.parseLong(sharedPreference.getWalletMaximum())) {
            Toast.makeText(this, tv_min_wallet.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed text, not the parsed number, is sent; an input of "0100" goes out with its
        // leading zero.
        presenter.Charge(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "1", price, 0, "", "", 0);
    }

    public void tvRetryWalletProduct() {
        // The loading and retry views are wired through view(...). Its callback builds rows of
        // each product's title and formatted price, and a tap on a row reaches the
        // WalletChargeListener.
        presenter.GetProductCafebazaar(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, view(pv_loadingbt, tvRetryWalletProduct,
                products -> rvListCafebazaar.setAdapter(new Adapter_Items<>(products.getData(), product -> product.getTitle() + " - " + money(product.getPrice()), listener))));
    }

    public void Back() {
        finish();
    }

    /**
     * Click handler that ignores the tapped view and reloads everything.
     */
    public void tvAll_tryconnection(View view) {
        load();
    }

    /**
     * A picked store product starts its purchase; the listener hears how it ends.
     */
    public static void selectCafebazaarProduct(Act_WalletCharge activity, int position, Obj_Pay_Cafebazaar product) {
        activity.selectedProduct = product;
        // 1001 is passed as the purchase flow's request code, and the user's uuid goes along as
        // the purchase's extra data. The same listener hears the result.
        activity.iabHelper.launchPurchaseFlow(activity, product.getSku(), 1001, activity.listener, activity.sharedPreference.get_uuid());
    }

    /**
     * A paid purchase is credited to the wallet on the server; an unpaid one credits nothing.
     */
    public static void handlePurchaseFinished(Act_WalletCharge activity, IabResult result, Purchase purchase) {
        // A failed purchase shows its message and sends nothing to the server, so the wallet is
        // not credited.
        if (result.isFailure()) {
            Toast.makeText(activity, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The purchase token and sku go to submitCharge with the picked product's id. A true
        // answer shows the new balance from the response and reloads the history; a false one only
        // shows the message.
        activity.presenter.submitCharge(activity.sharedPreference.get_api_token(), activity.sharedPreference.get_uuid(), "0",
                purchase.getToken(), purchase.getSku(), "", activity.selectedProduct.getId(), activity.view(activity.rlLoading, null, response -> {
                    Toast.makeText(activity, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.isStatus()) {
                        activity.tvValueBag.setText(activity.money(response.getWallet()));
                        activity.presenter.GetListHistoryWallet(activity.sharedPreference.get_api_token(), activity.sharedPreference.get_uuid(), 1, 20);
                    }
                }));
    }

    @Override
    public void showWait() {
        // The spinner replaces the submit button while a charge call runs. INVISIBLE keeps the
        // button's space, so the layout does not shift.
        AVLLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLLoading.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Submit_Payment response) {
        // A true status opens the payment link in a browser; this screen stays open behind it.
        if (response.isStatus())
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getLink())));
        else
            Toast.makeText(this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Submit_Payment response) {
        // The body is not read, which lets OnServerFailureList pass null.
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showwaitList() {
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void RemoveWaitList() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void RessponseListHistoryWallet(Ser_History_Wallet response) {
        // An empty history shows the no-item text beside the empty list.
        tvNotItem.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // Each row shows the formatted price on one line, then the description and creation date;
        // tapping a row does nothing.
        rv_list.setAdapter(new Adapter_Items<>(response.getData(),
                item -> money(item.getPrice()) + "\n" + item.getDescription() + " - " + item.getCreated_at(), (position, item) -> {
                }));
    }

    @Override
    public void OnServerFailureList(Ser_History_Wallet response) {
        // Both list failures reuse the charge toasts and add the retry layout, which showwaitList
        // hides again on the next load.
        onServerFailure(null);
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailureList(String message) {
        onFailure(message);
        rlRetry.setVisibility(View.VISIBLE);
    }
}
