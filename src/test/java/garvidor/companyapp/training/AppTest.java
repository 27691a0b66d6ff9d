/*
 * Base class for the Robolectric tests. Before each test it starts a fresh TrainingServer on port
 * 0, stores its URL as the app's base URL and resets Global.cafebazaar to "site"; after each test
 * it stops the server. The static helpers launch activities through their full lifecycle, click
 * views and read them. waitFor polls for asynchronous results by idling the main looper, because
 * server answers are delivered through it.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import stubserver.TrainingServer;

/**
 * Starts the server stand-in on a free port and points the app at it before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected TrainingServer server;
    protected ClsSharedPreference prefs;

    @Before
    public void startServer() throws Exception {
        server = TrainingServer.start(0);
        prefs = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        // Set before any activity launches, so the screens started in the test reach this server.
        prefs.setBaseUrl(server.url());
        Global.cafebazaar = "site";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; server calls answer on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second limit. Each pass idles the main looper so queued callbacks run, checks the
        // condition, then sleeps 10 ms so io threads can finish; once the deadline passes, the
        // assertion fails with "timed out".
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interruption is rethrown unchecked, so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, so its views exist when the
        // helper returns. setClass makes the intent target the given type even when it was
        // captured from another screen's startActivity.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** The next screen the activity started, once it has. */
    protected static Intent nextStarted(Activity activity) {
        // The one-element array lets the lambda keep the intent. getNextStartedActivity removes
        // the intent from the queue, so the first non-null read must be kept.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs the seeded user in on the server and in the preferences. */
    protected JsonObject loginSara() {
        // Gives the first seeded user a known token on the server and stores the same token and
        // uuid in the preferences, so calls from the screens pass the server's token check.
        JsonObject user = server.db().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("api_token", "token-sara");
        prefs.setLogin("token-sara", user.get("uuid").getAsString());
        prefs.updateUser("سارا", "احمدی", "0499370899", 0);
        return user;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs main-thread work posted by the click, but not replies still
        // pending on server threads; those need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
