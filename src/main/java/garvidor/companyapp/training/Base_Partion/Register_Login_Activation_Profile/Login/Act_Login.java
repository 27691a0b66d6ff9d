/*
 * Takes the typed mobile number and sends it with the device id to the login call through the base
 * activity's request helper, which drives the progress view. A successful answer stores the api
 * token and uuid first, then routes by profile. A missing or empty name opens registration;
 * otherwise the name, family, national code, foreign flag and gender are stored and the splash
 * restarts as the only task. In both cases this screen finishes.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Login with the mobile number. The server answers the session and the profile; a user without a
 * name registers next, any other goes back to the start.
 */
public class Act_Login extends ActBase {
    private EditText etMobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etMobile = findViewById(R.id.et_mobile);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(view -> submit());
        ((Global) getApplication()).getGitHubComponent().inject_login(this);
        createPresenter();
    }

    private void submit() {
        String mobile = etMobile.getText().toString().trim();
        // Only an empty value is refused here. Any other text goes to the server unchecked, and
        // the server answers with its own message.
        if (mobile.isEmpty()) {
            Toast.makeText(this, "شماره موبایل را وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        request(retrofitApi.login(mobile, Global.getDeviceId(this), 19), findViewById(R.id.pb_submit), null, login -> {
            // A false status shows the server's message. The empty-string prefix turns a null
            // message into the text "null" rather than failing.
            if (!login.isStatus()) {
                Toast.makeText(this, "" + login.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Stored before routing, so registration and the splash both start with the new
            // session.
            sharedPreference.setLogin(login.getApi_token(), login.getUuid());
            if (login.getName() == null || login.getName().isEmpty()) {
                startActivity(new Intent(this, Act_Register.class));
            } else {
                sharedPreference.updateUser(login.getName(), login.getFamily(), login.getNational_code(), login.getForeign());
                sharedPreference.setgender(login.getGender());
                // NEW_TASK together with CLEAR_TASK drops every activity below, so going back from
                // the splash cannot return to login.
                startActivity(new Intent(this, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            finish();
        });
    }
}
