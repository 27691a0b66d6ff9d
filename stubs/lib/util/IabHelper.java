/*
 * Stand-in for the store's in-app billing helper (util.IabHelper). There is no store on this
 * machine, so every purchase ends unpaid. Only a test's own call to payNextPurchase() makes the
 * next purchase end paid.
 */
package util;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class IabHelper {
    public static final int RESPONSE_UNPAID = -1005;
    private static boolean payNext;

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public IabHelper(Context context) {
    }

    /**
     * For tests only: the next purchase ends paid.
     */
    public static void payNextPurchase() {
        payNext = true;
    }

    /**
     * Calls the listener at once, with no store screen and no setup check; the real helper reports
     * the result later through handleActivityResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        if (payNext) {
            payNext = false;
            listener.onIabPurchaseFinished(new IabResult(0, "OK"), new Purchase(sku, UUID.randomUUID().toString()));
        } else {
            listener.onIabPurchaseFinished(new IabResult(RESPONSE_UNPAID, "The purchase was not paid"), null);
        }
    }
}
