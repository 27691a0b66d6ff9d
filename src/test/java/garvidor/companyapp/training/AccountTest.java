/*
 * Robolectric tests that drive the account screens against the stub server started by AppTest.
 * They type into views, click, wait for the next activity, then check both the stored preferences
 * and the server's JSON database. Each test gets a fresh server, and tests that need an existing
 * session call loginSara first.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;

/**
 * Login, register, edit profile and logout.
 */
public class AccountTest extends AppTest {

    /**
     * Sets the text directly on the view, with no focus change or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginThenRegisterReachesSplashWithTheProfile() {
        Act_Login login = launch(Act_Login.class);
        // Submitting with an empty mobile field must show the app's toast for that case and start
        // nothing.
        click(login, R.id.tv_submit);
        assertEquals("شماره موبایل را وارد نمایید", toast());
        type(login, R.id.et_mobile, "09121112233");
        click(login, R.id.tv_submit);
        // An unknown mobile goes on to Act_Register and already counts as logged in, so login
        // stores a session before the profile exists.
        Intent next = nextStarted(login);
        assertEquals(Act_Register.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs.isLoggedIn());

        Act_Register register = launch(Act_Register.class, next);
        type(register, R.id.et_name, "علی");
        type(register, R.id.et_family, "رضایی");
        // This national code passes the check-digit test in nationalCodeCheckDigit, so it does not
        // block registration.
        type(register, R.id.et_codeMeli, "0499370899");
        // radio_woman must be stored as gender 1, as checked after submit.
        click(register, R.id.radio_woman);
        click(register, R.id.tv_submit);
        assertEquals(Splash.class.getName(), nextStarted(register).getComponent().getClassName());
        assertEquals("علی", prefs.getName());
        assertEquals(1, prefs.getgender());
        // The newly registered user is the last entry in the server's users array; its mobile and
        // family show that the login and register calls reached the server with the typed fields.
        JsonArray users = server.db().getAsJsonArray("users");
        JsonObject user = users.get(users.size() - 1).getAsJsonObject();
        assertEquals("09121112233", user.get("mobile").getAsString());
        assertEquals("رضایی", user.get("family").getAsString());
    }

    @Test
    public void aRegisteredUserGoesBackToTheStart() {
        Act_Login login = launch(Act_Login.class);
        type(login, R.id.et_mobile, "09120000001");
        click(login, R.id.tv_submit);
        Intent next = nextStarted(login);
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        // A known mobile skips registration. Splash starts with FLAG_ACTIVITY_CLEAR_TASK, so the
        // login screen does not stay in the back stack, and the seeded user's name is stored.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("سارا", prefs.getName());
    }

    @Test
    public void nationalCodeCheckDigit() {
        // A ten-digit code with the matching last digit passes. Changing the last digit (0899 to
        // 0898), dropping a digit or putting in a letter must each fail.
        assertTrue(Global.validationNationalCode("0499370899"));
        assertTrue(Global.validationNationalCode("0013542419"));
        assertFalse(Global.validationNationalCode("0499370898"));
        assertFalse(Global.validationNationalCode("049937089"));
        assertFalse(Global.validationNationalCode("04993708a9"));
    }

    @Test
    public void registerValidatesEachField() {
        loginSara();
        // Overrides the "site" value set by AppTest and points the rules link at the stub server;
        // tvRules must then open exactly that URL.
        Global.cafebazaar = "product";
        prefs.setRuleUrl(server.url() + "rules");
        Act_Register register = launch(Act_Register.class);
        click(register, R.id.tvRules);
        assertEquals(server.url() + "rules", nextStarted(register).getDataString());
        // Each row holds name, family, national code and the expected toast. Only one field is
        // invalid per row and the fields before it are valid: a two-letter name, a two-letter
        // family, an empty code, then a wrong check digit.
        String[][] cases = {
                {"عل", "رضایی", "0499370899", "لطفا نام خود را بررسی کنید"},
                {"علی", "رض", "0499370899", "لطفا نام خانوادگی خود را بررسی کنید"},
                {"علی", "رضایی", "", "کد ملی را بررسی نمایید"},
                {"علی", "رضایی", "0499370898", "کد ملی وارد شده صحیح نمی باشد"}};
        for (String[] c : cases) {
            // Resetting makes toast() report this row's message; if the row shows no toast,
            // toast() returns null and the assertion fails.
            ShadowToast.reset();
            type(register, R.id.et_name, c[0]);
            type(register, R.id.et_family, c[1]);
            type(register, R.id.et_codeMeli, c[2]);
            assertFalse(register.validateRegister());
            assertEquals(c[3], toast());
        }
        ((CheckBox) register.findViewById(R.id.checkboxForeign)).setChecked(true);
        assertFalse(shown(register, R.id.rlCodeMeli));
        assertTrue(register.validateRegister());
    }

    @Test
    public void registerWithAnUnknownReferralCodeIsRefused() {
        loginSara();
        Act_Register register = launch(Act_Register.class);
        type(register, R.id.et_name, "سارا");
        type(register, R.id.et_family, "احمدی");
        type(register, R.id.et_codeMeli, "0499370899");
        type(register, R.id.et_reagent_code, "NOBODY");
        click(register, R.id.tv_submit);
        // The referral code is rejected only after the server answers, so the test waits for the
        // toast and then checks that no next screen was started.
        waitFor(() -> "کد معرف وارد شده صحیح نیست".equals(toast()));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    private Dialog_EditProfile editProfile() {
        // The dialog receives the current profile through extras; foreign 0 keeps the
        // national-code check active.
        return launch(Dialog_EditProfile.class, new Intent().putExtra("name", "سارا").putExtra("family", "احمدی")
                .putExtra("codeMeli", "0499370899").putExtra("gender", 1).putExtra("foreign", 0));
    }

    @Test
    public void editProfileStoresTheNewProfile() {
        JsonObject user = loginSara();
        Dialog_EditProfile edit = editProfile();
        assertEquals("سارا", text(edit, R.id.et_name));
        type(edit, R.id.et_family, "کریمی");
        click(edit, R.id.tv_submit);
        // On success the dialog finishes after the server answers. The new family is then in the
        // preferences, the reload flag is set, and the user JsonObject from loginSara shows the
        // change, so the stub server updates its record in place.
        waitFor(edit::isFinishing);
        assertEquals("کریمی", prefs.getFamily());
        assertTrue(prefs.getReload());
        assertEquals("کریمی", user.get("family").getAsString());
    }

    @Test
    public void editProfileValidatesEachField() {
        loginSara();
        Dialog_EditProfile edit = editProfile();
        // The checks run in the same order as in registration, but here the errors appear in a
        // Snackbar and the dialog must stay open; 1234567890 fails the check digit.
        String[][] cases = {
                {"سا", "احمدی", "0499370899", "نام خود را بررسی کنید"},
                {"سارا", "اح", "0499370899", "نام خانوادگی خود را بررسی کنید"},
                {"سارا", "احمدی", "", "کد ملی را بررسی نمایید"},
                {"سارا", "احمدی", "1234567890", "کد ملی وارد شده صحیح نمی باشد"}};
        for (String[] c : cases) {
            type(edit, R.id.et_name, c[0]);
            type(edit, R.id.et_family, c[1]);
            type(edit, R.id.et_codeMeli, c[2]);
            click(edit, R.id.tv_submit);
            assertEquals(c[3], text(edit, com.google.android.material.R.id.snackbar_text));
            assertFalse(edit.isFinishing());
        }
    }

    @Test
    public void aRejectedSessionLogsOut() {
        // A token the server does not know gets a 401 on Act_Main's first call; that path must
        // clear the login, start Splash and finish the screen.
        prefs.setLogin("stale-token", "u-sara");
        Act_Main main = launch(Act_Main.class);
        Intent next = nextStarted(main);
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs.isLoggedIn());
        assertTrue(main.isFinishing());
    }
}
