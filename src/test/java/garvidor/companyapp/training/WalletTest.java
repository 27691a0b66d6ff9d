/*
 * Tests the wallet charge screen against the test server with the seeded user Sara. They check the
 * balance shown in Persian digits, the online-charge amount limits and the gateway link, a store
 * purchase through the IabHelper stub that credits the wallet only when paid, and a rejected token
 * sending the app back to Splash with the login cleared. wallet() stores the limits before
 * launching the screen and waits for the balance, so every test starts after the first server
 * answer.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import util.IabHelper;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.Global;

/**
 * The wallet: balance, online charge, store charge and history.
 */
public class WalletTest extends AppTest {

    private Act_WalletCharge wallet() {
        // The allowed range is 10000 to 5000000, so 9999 and 5000001 fall just outside each end.
        prefs.setWalletLimits("10000", "5000000");
        Act_WalletCharge wallet = launch(Act_WalletCharge.class);
        // An empty balance means the server has not answered yet; waiting here keeps later clicks
        // from racing that call.
        waitFor(() -> text(wallet, R.id.tvValueBag).length() > 0);
        return wallet;
    }

    @Test
    public void anAmountWithinTheLimitsOpensThePaymentLink() {
        loginSara();
        Act_WalletCharge wallet = wallet();
        // Sara is seeded with 500000, shown with Persian digits, comma grouping and the currency
        // word.
        assertEquals("۵۰۰,۰۰۰ تومان", text(wallet, R.id.tvValueBag));
        ((EditText) wallet.findViewById(R.id.edt_price)).setText("50000");
        // 50000 lies within 10000 to 5000000, so the screen should ask the server for a payment
        // link.
        click(wallet, R.id.tv_submit);
        Intent link = nextStarted(wallet);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The server's submit_payment_online builds the link from its base URL, gateway/ and a new
        // payment id.
        assertTrue(link.getDataString().startsWith(server.url() + "gateway/"));
    }

    @Test
    public void anAmountOutsideTheLimitsIsRefused() {
        loginSara();
        Act_WalletCharge wallet = wallet();
        // Covers three cases: an empty amount, one below the minimum and one above the maximum.
        for (String amount : new String[]{"", "9999", "5000001"}) {
            ((EditText) wallet.findViewById(R.id.edt_price)).setText(amount);
            click(wallet, R.id.tv_submit);
            // An empty field gives the enter-amount toast; an out-of-range amount gives a toast
            // equal to the limits text shown in tv_min_wallet.
            assertEquals(amount.isEmpty() ? "مبلغ را وارد نمایید" : text(wallet, R.id.tv_min_wallet), toast());
        }
        // None of the three refused amounts may start the payment link.
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    private static void buyFirstProduct(Act_WalletCharge wallet) {
        RecyclerView products = wallet.findViewById(R.id.rvListCafebazaar);
        // The store products come from a server call, so the first row exists only once the list
        // is bound.
        waitFor(() -> products.findViewHolderForAdapterPosition(0) != null);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void aStorePurchaseCreditsTheWalletOnlyWhenPaid() {
        JsonObject sara = loginSara();
        Global.cafebazaar = "product";
        Act_WalletCharge wallet = wallet();
        // With the store set, the online-charge section is expected to be hidden.
        assertFalse(shown(wallet, R.id.llAddPay));
        buyFirstProduct(wallet);
        // The IabHelper stub ends every purchase unpaid by default, and its message reaches the
        // toast.
        assertEquals("The purchase was not paid", toast());
        // The server's record for Sara must stay at 500000, because nothing is credited for an
        // unpaid purchase.
        assertEquals(500000, sara.get("wallet").getAsLong());

        // Only this one following purchase ends paid; the stub resets the flag after using it.
        IabHelper.payNextPurchase();
        buyFirstProduct(wallet);
        // 550000 − 500000 = 50000, the amount the first store product is expected to credit.
        waitFor(() -> text(wallet, R.id.tvValueBag).equals("۵۵۰,۰۰۰ تومان"));
        assertEquals(550000, sara.get("wallet").getAsLong());
        RecyclerView history = wallet.findViewById(R.id.rv_list);
        // Exactly one history entry is expected, because the unpaid purchase added none.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        assertFalse(shown(wallet, R.id.tvNotItem));
    }

    @Test
    public void aRejectedSessionLogsOut() {
        // The test server answers an unknown token with 401.
        prefs.setLogin("stale-token", "u-sara");
        Act_WalletCharge wallet = launch(Act_WalletCharge.class);
        // On that 401 the screen is expected to clear the login and open Splash.
        assertEquals(Splash.class.getName(), nextStarted(wallet).getComponent().getClassName());
        assertFalse(prefs.isLoggedIn());
    }
}
