/*
 * Takes a text and a chosen kind, sends them with send_message, and on a success answer opens
 * Dialog_Ok with that type. A static instance field exposes the open screen. An EventBus
 * subscription lets another screen close this one by posting finish_Act_UploadMessage. Both the
 * field and the subscription are set in onCreate and undone in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Sends a message to the server: a question (type 1), an answer (2) or a review (3). On success
 * Dialog_Ok confirms it, and its return closes this screen too.
 */
public class Act_SelectType extends ActBase {
    /**
     * Holds the last screen created. onDestroy clears it only if it still points at that screen.
     */
    private static Act_SelectType instance;
    private EditText etText;
    private RadioGroup rgType;

    /**
     * The open screen, or null once it is gone.
     */
    public static Act_SelectType getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        etText = findViewById(R.id.et_text);
        rgType = findViewById(R.id.rg_type);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.tv_send).setOnClickListener(view -> send());
        ((Global) getApplication()).getGitHubComponent().inject_select_type(this);
        createPresenter();
        instance = this;
        EventBus.getDefault().register(this);
    }

    private void send() {
        // The text is trimmed, so text made only of spaces counts as empty and is not sent.
        String text = etText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "متن پیام را وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        int checked = rgType.getCheckedRadioButtonId();
        // With no button checked (id -1), or the question button checked, the type is 1; answer
        // gives 2 and review gives 3.
        int type = checked == R.id.radio_answer ? 2 : checked == R.id.radio_review ? 3 : 1;
        // pb_send is passed as the wait view, and no retry view is given.
        request(retrofitApi.send_message(sharedPreference.get_api_token(), sharedPreference.get_uuid(), type, text, 19), findViewById(R.id.pb_send), null, response -> {
            if (response.isStatus())
                startActivity(new Intent(this, Dialog_Ok.class).putExtra("type", type));
            else
                Toast.makeText(this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }

    @Subscribe
    public void onEvent(EventModel event) {
        // Any other event type is ignored.
        if (event.getType() == EventModel.TYPE_MODEL.finish_Act_UploadMessage)
            finish();
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate; without it, EventBus would keep this activity
        // referenced after it is gone.
        EventBus.getDefault().unregister(this);
        // A newer screen may already have replaced instance, so it is cleared only if it still
        // points at this one.
        if (instance == this)
            instance = null;
        super.onDestroy();
    }
}
