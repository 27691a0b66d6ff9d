/*
 * Drives the new-version dialog under Robolectric against the test server. Each test stores
 * release notes in prefs, whose HTML holds two pictures served by the server, and then launches
 * Dialog_NewVersion with the app link, version and type as extras. The tests check four things:
 * that the notes render with clickable pictures that open the picture viewer at the clicked index;
 * that the download ends in an install intent whose content reads back as the served apk; that a
 * missing apk installs nothing and shows the failure toast; and what the browser-link, not-now and
 * store buttons do. installs() waits for the dialog to close before it reads the activities the
 * dialog started.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Component.Global;

/**
 * The update dialog: its notes with their pictures, download and install, the link, the store,
 * and not now.
 */
public class UpdateTest extends AppTest {

    private Dialog_NewVersion update(String type) {
        // Uses the apk name that downloadAndInstall expects the server to serve;
        // aFailedDownloadInstallsNothing passes a different name so that the download fails.
        return update(type, "training.apk");
    }

    private Dialog_NewVersion update(String type, String apk) {
        // The notes are one paragraph followed by two img tags, a.png then b.png, so the dialog
        // should produce exactly two clickable spans, with b.png at index 1.
        prefs.setVERSION_TEXT("<p>notes</p><img src=\"" + server.url() + "files/a.png\"><img src=\"" + server.url() + "files/b.png\">");
        // The link points under files/app/ on the test server, so the download goes through that
        // server's file route.
        return launch(Dialog_NewVersion.class, new Intent().putExtra("link_app", server.url() + "files/app/" + apk)
                .putExtra("version_app", "20").putExtra("type", type));
    }

    /** The install screens that the dialog started, once its download has ended. */
    private static List<Intent> installs(Dialog_NewVersion update) {
        // The latest dialog closing is taken as the end of the download; draining the started
        // activities before that point could miss the install intent.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        List<Intent> installs = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue.
        // Only intents with the apk MIME type count as installs; other started screens are
        // skipped.
        for (Intent next; (next = shadowOf(update).getNextStartedActivity()) != null; )
            if ("application/vnd.android.package-archive".equals(next.getType()))
                installs.add(next);
        return installs;
    }

    @Test
    public void theNotesShowAndTheirPicturesOpen() {
        Dialog_NewVersion update = update("");
        TextView notes = update.findViewById(R.id.tvUpdate);
        assertTrue(notes.getText().toString().startsWith("notes"));
        // The cast assumes the TextView holds spanned HTML; the spans are collected over the whole
        // text.
        ClickableSpan[] images = ((Spanned) notes.getText()).getSpans(0, notes.getText().length(), ClickableSpan.class);
        assertEquals(2, images.length);
        // Clicking the second picture should open the viewer at position 1, with the full list of
        // picture URLs in order.
        images[1].onClick(notes);
        Intent pictures = nextStarted(update);
        assertEquals(Act_ShowPic_adpter.class.getName(), pictures.getComponent().getClassName());
        assertEquals(1, pictures.getIntExtra("img_position", -1));
        assertEquals(server.url() + "files/b.png", pictures.getStringArrayListExtra("img_url").get(1));
    }

    @Test
    public void downloadAndInstall() throws Exception {
        Dialog_NewVersion update = update("");
        click(update, R.id.tvGetApp);
        List<Intent> installs = installs(update);
        assertEquals(1, installs.size());
        // Opens the install intent's data through the content resolver, which reads the file the
        // dialog downloaded rather than the server copy.
        try (InputStream apk = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(installs.get(0).getData())) {
            // The first line of the served apk's content is expected to be this marker text.
            assertEquals("PK app", new Scanner(apk).nextLine());
        }
    }

    @Test
    public void aFailedDownloadInstallsNothing() {
        Dialog_NewVersion update = update("", "missing.apk");
        click(update, R.id.tvGetApp);
        // installs() still waits for the dialog to close, so the check runs after the failed
        // download has ended.
        assertTrue(installs(update).isEmpty());
        // The toast reports that downloading the new version did not succeed.
        assertEquals("دانلود نسخه جدید انجام نشد", toast());
    }

    @Test
    public void theLinkTheStoreAndNotNow() {
        // The "force" type is used here; even so, the not-now button below is expected to finish
        // the dialog.
        Dialog_NewVersion update = update("force");
        click(update, R.id.tvGetApp_explorer);
        // The browser button hands the apk link itself to a view intent instead of downloading it.
        assertEquals(server.url() + "files/app/training.apk", nextStarted(update).getDataString());
        click(update, R.id.tvNotdl);
        assertTrue(update.isFinishing());

        // With this static set, a fresh dialog is expected to show the store button; the dialog
        // must be launched after the assignment for it to take effect.
        Global.cafebazaar = "product";
        Dialog_NewVersion store = update("");
        assertTrue(shown(store, R.id.tvGetApp_cafebazaar));
        click(store, R.id.tvGetApp_cafebazaar);
        // With no store app installed on the test device, the click ends in the toast saying the
        // store app is needed.
        assertEquals("برای نصب اپ نیاز به نصب کافه بازار می باشد.", toast());
    }
}
