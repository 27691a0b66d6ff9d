/*
 * Drives the gift screen, Act_Gift_Add, and the two payment screens it leads to, each test running
 * against the TrainingServer that AppTest provides. The gift screen fills a train spinner and a
 * course spinner asynchronously, so loadedGift waits until both adapters hold two entries before
 * it types the friend's number. Submit then does one of four things: it asks a guest to log in,
 * rejects an invalid field with a toast, shows a share panel for a number with no account, or
 * opens a payment. The payment tests launch Dialog_Codeoffe_wallet and Dialog_Codeoff directly
 * with the extras the gift screen sends, then check the server's database or the started intent.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import stubserver.TrainingServer;

/**
 * Gift a product to a friend, and pay for it.
 */
public class GiftTest extends AppTest {

    /**
     * Returns the number of entries in the spinner with the given id. A spinner whose adapter is
     * not set yet counts as 0, so waitFor can poll this before loading has finished without
     * hitting a null adapter.
     */
    private static int count(Act_Gift_Add gift, int spinner) {
        Spinner s = gift.findViewById(spinner);
        return s.getAdapter() == null ? 0 : s.getAdapter().getCount();
    }

    /** The gift screen with the trains and the first train's courses loaded. */
    private static Act_Gift_Add loadedGift(String mobile) {
        Act_Gift_Add gift = launch(Act_Gift_Add.class);
        // Both spinners must be filled before the test goes on. The course spinner follows the
        // selected train, so its count of 2 is the first train's courses.
        waitFor(() -> count(gift, R.id.spTrain) == 2 && count(gift, R.id.spCourse) == 2);
        ((EditText) gift.findViewById(R.id.edtMobileFriend)).setText(mobile);
        return gift;
    }

    @Test
    public void aGiftOpensThePaymentOfTheBuild() {
        loginSara();
        Act_Gift_Add gift = loadedGift("09120000002");
        click(gift, R.id.tvSubmit);
        // The bottom sheet only exists after submit has been handled, so the test polls the static
        // accessor until it returns non-null.
        waitFor(() -> Act_Gift_Add.getBottomSheetDialog(gift) != null);
        Act_Gift_Add.getBottomSheetDialog(gift).findViewById(R.id.tv_pay_online).performClick();
        // Paying online for the whole train starts Dialog_Codeoff, with the train's uuid and its
        // price passed as strings.
        Intent online = nextStarted(gift);
        assertEquals(Dialog_Codeoff.class.getName(), online.getComponent().getClassName());
        assertEquals("t-english", online.getStringExtra("uuid_value"));
        assertEquals("1200000", online.getStringExtra("price"));

        // With Global.cafebazaar set to "product" and the course radio chosen, submit skips the
        // bottom sheet and starts the wallet payment for the selected course, as the assertions
        // below check.
        Global.cafebazaar = "product";
        gift.findViewById(R.id.radioCourse).performClick();
        // The radio click resets the course position; waiting for 0 means the first course of the
        // first train is the one selected.
        waitFor(() -> Act_Gift_Add.getPositionCourse(gift) == 0);
        click(gift, R.id.tvSubmit);
        Intent wallet = nextStarted(gift);
        assertEquals(Dialog_Codeoffe_wallet.class.getName(), wallet.getComponent().getClassName());
        assertEquals("m-english-1", wallet.getStringExtra("product_uuid"));
        assertEquals("gift", wallet.getStringExtra("type_param"));
        assertEquals("09120000002", wallet.getStringExtra("mobile"));
        assertEquals("1", wallet.getStringExtra("countryCode"));
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        // The test skips login, so the user is a guest and submit must show a Dialog_Custom.
        Act_Gift_Add gift = loadedGift("09120000002");
        click(gift, R.id.tvSubmit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Custom && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachFieldIsValidated() {
        loginSara();
        // "12" fails the friend-number check, so the first submit stops there before any other
        // field is checked.
        Act_Gift_Add gift = loadedGift("12");
        click(gift, R.id.tvSubmit);
        assertEquals("شماره دوست را بررسی کنید", toast());
        // A course position of -1 with the course radio chosen means no month is selected, which
        // produces the second toast.
        Act_Gift_Add.setPositionCourse(gift, -1);
        gift.findViewById(R.id.radioCourse).performClick();
        click(gift, R.id.tvSubmit);
        assertEquals("ماه را انتخاب نمایید", toast());
        // Clears the recorded toasts so that the next toast() reflects only the following submit.
        ShadowToast.reset();
        // With a valid number but train position -1, only the train check can fail. After all
        // three submits, no activity may have been started.
        Act_Gift_Add.setPositionTrain(gift, -1);
        gift.findViewById(R.id.radioTrain).performClick();
        ((EditText) gift.findViewById(R.id.edtMobileFriend)).setText("09120000002");
        click(gift, R.id.tvSubmit);
        assertEquals("دوره آموزشی  را انتخاب نمایید", toast());
        assertEquals(null, shadowOf(gift).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadRetries() throws Exception {
        loginSara();
        // Keeps only the digits of the server URL and parses them as the port, so the server can
        // be restarted on the same address. This requires that the URL holds no other digits.
        int port = Integer.parseInt(server.url().replaceAll("\\D", ""));
        server.stop();
        Act_Gift_Add gift = launch(Act_Gift_Add.class);
        // With the server stopped, loading the trains fails and the train retry icon appears.
        waitFor(() -> shown(gift, R.id.ivRetryTrain));
        server = TrainingServer.start(port);
        // Logs in again against the restarted server before retrying.
        loginSara();
        click(gift, R.id.ivRetryTrain);
        waitFor(() -> count(gift, R.id.spTrain) == 2 && count(gift, R.id.spCourse) == 2);
    }

    @Test
    public void aFriendWithoutAnAccountGetsTheShareCode() {
        loginSara();
        // A number with no account on the server makes submit show the share panel with the user's
        // referral code instead of opening a payment.
        Act_Gift_Add gift = loadedGift("09129999999");
        click(gift, R.id.tvSubmit);
        waitFor(() -> shown(gift, R.id.clShare));
        assertEquals("SARA1", text(gift, R.id.tv_reagent_code));
        // Clicks the view with this raw id in the share panel; the check below shows that it puts
        // the code on the clipboard.
        click(gift, 2131362362);
        ClipboardManager clipboard = (ClipboardManager) gift.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SARA1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(gift, R.id.iv_share);
        // The started intent wraps the real share intent in EXTRA_INTENT, as a chooser does, so
        // the text is read from the inner intent.
        Intent share = nextStarted(gift).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("SARA1"));
    }

    /**
     * Launches the wallet payment with the extras of a gift of the given product to the friend's
     * number and presses pay. The caller checks what follows.
     */
    private Dialog_Codeoffe_wallet payGift(String product) {
        Dialog_Codeoffe_wallet pay = launch(Dialog_Codeoffe_wallet.class, new Intent().putExtra("product_uuid", product)
                .putExtra("name", "ماه اول").putExtra("price", "300000").putExtra("type_param", "gift")
                .putExtra("mobile", "09120000002").putExtra("countryCode", "98"));
        click(pay, R.id.tv_pay);
        return pay;
    }

    @Test
    public void payingFromTheWalletGivesTheFriendTheProduct() {
        JsonObject sara = loginSara();
        Dialog_Codeoffe_wallet pay = payGift("m-english-1");
        waitFor(pay::isFinishing);
        // sara is the user record returned by loginSara, and the balance change shows on it here
        // without reading the database again.
        assertEquals(200000, sara.get("wallet").getAsLong());
        // The second entry in the server's users array is the friend who receives the gifted
        // product.
        JsonObject reza = server.db().getAsJsonArray("users").get(1).getAsJsonObject();
        assertEquals("m-english-1", reza.getAsJsonArray("products").get(0).getAsString());

        // The whole train costs more than the remaining balance, so this payment must fail with a
        // toast, leave the balance at 200000 and keep the screen open.
        Dialog_Codeoffe_wallet tooDear = payGift("t-english");
        waitFor(() -> "موجودی کیف پول کافی نیست".equals(toast()));
        assertEquals(200000, sara.get("wallet").getAsLong());
        assertEquals(false, tooDear.isFinishing());
    }

    @Test
    public void payingOnlineOpensThePaymentLink() {
        loginSara();
        // Launches the online payment directly; pay must open a VIEW intent whose URL points under
        // the server's gateway path.
        Dialog_Codeoff pay = launch(Dialog_Codeoff.class, new Intent().putExtra("uuid_value", "t-java").putExtra("price", "0"));
        click(pay, R.id.tv_pay);
        Intent link = nextStarted(pay);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith(server.url() + "gateway/"));
    }
}
