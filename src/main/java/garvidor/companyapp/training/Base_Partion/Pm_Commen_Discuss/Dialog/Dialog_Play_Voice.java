/*
 * Starts PlayerService as soon as the screen opens and sends it a toggle action on every
 * play/pause tap, while the button label follows a local flag. Closing only finishes the activity,
 * so the service keeps running.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * Plays the stored voice link through PlayerService, with a play/pause button; closing the
 * dialog leaves the voice playing.
 */
public class Dialog_Play_Voice extends AppCompatActivity {
    /**
     * Starts true because the service was started in onCreate. Each tap flips it; it is never read
     * back from the service, so it matches the service only as long as every toggle reaches it.
     */
    private boolean playing = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_voice);
        startService(new Intent(this, PlayerService.class));
        TextView tvPlay = findViewById(R.id.tvPlay);
        tvPlay.setOnClickListener(view -> {
            playing = !playing;
            tvPlay.setText(playing ? R.string.pause : R.string.play);
            startService(new Intent(this, PlayerService.class).setAction(PlayerService.ACTION_TOGGLE));
        });
        findViewById(R.id.tvClose).setOnClickListener(view -> finish());
    }
}
