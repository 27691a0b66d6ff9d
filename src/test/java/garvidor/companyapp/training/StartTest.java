/*
 * Checks that Splash reads its settings from the server, stores them in prefs and opens Act_Main
 * before finishing. A second test checks that with no network it shows a retry panel, which
 * reaches the home screen once the connection is back.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;

public class StartTest extends AppTest {

    @Test
    public void splashStoresTheSettingsAndOpensHome() {
        Splash splash = launch(Splash.class);
        assertEquals(Act_Main.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(server.url() + "files/", prefs.get_file_url());
        assertEquals(server.url() + "rules", prefs.getRuleUrl());
        assertEquals("یک دوره آموزشی به دوستتان هدیه دهید", prefs.getGiftTitle());
        assertTrue(prefs.getVERSION_TEXT().contains("نسخه ۲۰"));
        // Splash keeps the server's configs in the static CONFIGS list: twelve entries, the last
        // of type 12.
        assertEquals(12, Splash.CONFIGS.size());
        assertEquals(12, Splash.CONFIGS.get(11).getType());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutNetworkRetries() {
        // Keeps the current network info so it can be restored. Setting it to null makes Splash
        // see no connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Splash splash = launch(Splash.class);
        assertTrue(shown(splash, R.id.rlRetry));
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // With the network restored, retry repeats the load and opens Act_Main.
        click(splash, R.id.tvRetry);
        assertEquals(Act_Main.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
