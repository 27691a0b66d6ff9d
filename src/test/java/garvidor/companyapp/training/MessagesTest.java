/*
 * Covers Act_SelectType, where a logged-in user picks a message type, writes text and sends it,
 * and Dialog_Ok, the confirmation that sending starts. send relaunches the started intent as
 * Dialog_Ok so the test can act on it. Leaving that dialog, by its return button or by back, must
 * finish both screens.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;

/**
 * A message to the company, and the confirmation that closes both screens.
 */
public class MessagesTest extends AppTest {

    /**
     * Picks the type radio, sets the text and presses send. It then launches the confirmation from
     * the intent that send started.
     */
    private Dialog_Ok send(Act_SelectType select, int type, String text) {
        select.findViewById(type).performClick();
        ((EditText) select.findViewById(R.id.et_text)).setText(text);
        click(select, R.id.tv_send);
        return launch(Dialog_Ok.class, nextStarted(select));
    }

    @Test
    public void aQuestionIsSentAndReturnClosesBoth() {
        loginSara();
        Act_SelectType select = launch(Act_SelectType.class);
        // Sending with empty text must give a toast and start nothing.
        click(select, R.id.tv_send);
        assertEquals("متن پیام را وارد نمایید", toast());
        assertNull(shadowOf(select).getNextStartedActivity());

        Dialog_Ok ok = send(select, R.id.radio_question, "زمان کلاس ها؟");
        assertEquals(ok.getString(R.string.question_ok), text(ok, R.id.after));
        // The question radio stores the message with type 1, together with the exact text.
        JsonObject message = server.db().getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals(1, message.get("type").getAsInt());
        assertEquals("زمان کلاس ها؟", message.get("text").getAsString());
        click(ok, R.id.tv_return);
        assertTrue(ok.isFinishing());
        assertTrue(select.isFinishing());
    }

    @Test
    public void backFromAReviewClosesBoth() {
        loginSara();
        Act_SelectType select = launch(Act_SelectType.class);
        Dialog_Ok ok = send(select, R.id.radio_review, "عالی بود");
        // A review shows its own confirmation string, unlike the question string in the test
        // above.
        assertEquals(ok.getString(R.string.review_ok), text(ok, R.id.after));
        ok.onBackPressed();
        assertTrue(ok.isFinishing());
        assertTrue(select.isFinishing());
    }
}
