/*
 * Runs two calls in a chain. The settings call comes first, and its general block is copied into
 * shared preferences: file url, version text, rules url, gift text and wallet limits. The configs
 * call follows, and its list replaces the static CONFIGS before the home screen opens and this one
 * finishes. Both calls share the same loading and retry views, and the retry button reruns the
 * whole chain from the start.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Settings;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The start: fetches the settings and the configs, stores what the other screens read, and opens
 * the home screen. Without network, or when a call fails, it shows a retry.
 */
public class Splash extends ActBase {
    /**
     * The app's configuration switches; entry i has type i + 1.
     */
    public static List<Obj_Configs> CONFIGS = new ArrayList<>();
    /**
     * Passed to every request so the base helper can show loading and, when a call fails, the
     * retry layout.
     */
    private View pbSplash, rlRetry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        pbSplash = findViewById(R.id.pbSplash);
        rlRetry = findViewById(R.id.rlRetry);
        findViewById(R.id.tvRetry).setOnClickListener(view -> load());
        ((Global) getApplication()).getGitHubComponent().inject_splash(this);
        createPresenter();
        load();
    }

    private void load() {
        // Without network no call is made and only the retry layout appears; tapping retry checks
        // the network again.
        if (!Global.NetworkConnection()) {
            rlRetry.setVisibility(View.VISIBLE);
            return;
        }
        request(retrofitApi.sort_configs(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 19), pbSplash, rlRetry, response -> {
            Obj_Settings.Obj_general general = response.getSettings().getGeneral();
            sharedPreference.set_file_url(general.getFile_url());
            sharedPreference.setVERSION_TEXT(general.getVersion_text());
            sharedPreference.setRuleUrl(general.getRules_url());
            sharedPreference.setGiftTitle(general.getGift_text_to_friends());
            sharedPreference.setWalletLimits(general.getWalletChargeMinimum(), general.getWalletChargeMaximum());
            // Nested so the configs call starts only after the settings are stored; Act_Main
            // therefore sees both.
            request(retrofitApi.configs(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 19), pbSplash, rlRetry, configs -> {
                CONFIGS = configs.getData();
                startActivity(new Intent(this, Act_Main.class));
                finish();
            });
        });
    }
}
