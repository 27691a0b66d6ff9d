package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Component.Global;

/**
 * The update dialog: its notes with their pictures, download and install, the link, the store,
 * and not now.
 */
public class UpdateTest extends AppTest {

    private Dialog_NewVersion update(String type) {
        prefs.setVERSION_TEXT("<p>notes</p><img src=\"" + server.url() + "files/a.png\"><img src=\"" + server.url() + "files/b.png\">");
        return launch(Dialog_NewVersion.class, new Intent().putExtra("link_app", server.url() + "files/app/training.apk")
                .putExtra("version_app", "20").putExtra("type", type));
    }

    @Test
    public void theNotesShowAndTheirPicturesOpen() {
        Dialog_NewVersion update = update("");
        TextView notes = update.findViewById(R.id.tvUpdate);
        assertTrue(notes.getText().toString().startsWith("notes"));
        ClickableSpan[] images = ((Spanned) notes.getText()).getSpans(0, notes.getText().length(), ClickableSpan.class);
        assertEquals(2, images.length);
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
        Intent install = nextStarted(update);
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream apk = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            assertEquals("PK app", new Scanner(apk).nextLine());
        }
    }

    @Test
    public void theLinkTheStoreAndNotNow() {
        Dialog_NewVersion update = update("force");
        click(update, R.id.tvGetApp_explorer);
        assertEquals(server.url() + "files/app/training.apk", nextStarted(update).getDataString());
        click(update, R.id.tvNotdl);
        assertTrue(update.isFinishing());

        Global.cafebazaar = "product";
        Dialog_NewVersion store = update("");
        assertTrue(shown(store, R.id.tvGetApp_cafebazaar));
        click(store, R.id.tvGetApp_cafebazaar);
        assertEquals("برای نصب اپ نیاز به نصب کافه بازار می باشد.", toast());
    }
}
