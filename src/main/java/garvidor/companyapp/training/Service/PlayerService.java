/*
 * Background service that streams the audio link read from ClsSharedPreference whenever it gets a
 * start intent with no known action. The MediaPlayer is kept in the player field so that later
 * intents can act on it. Control comes only through start intents: ACTION_TOGGLE flips play and
 * pause on the current player, and ACTION_STOP ends the service. onDestroy releases the player.
 * Binding is not supported.
 */
package garvidor.companyapp.training.Service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import garvidor.companyapp.training.Component.ClsSharedPreference;

/**
 * Plays the stored voice link (ClsSharedPreference.getLinkVoiceComment) while the app's screens
 * come and go. ACTION_TOGGLE pauses or resumes it; ACTION_STOP stops the service.
 */
public class PlayerService extends Service {
    public static final String ACTION_STOP = "garvidor.company.training.component.action.stopservicep";
    public static final String ACTION_TOGGLE = "garvidor.company.training.component.action.togglep";
    public MediaPlayer player;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent yields a null action, which matches neither constant and so counts as a
        // play request.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_STOP.equals(action)) {
            stopSelf();
        } else if (ACTION_TOGGLE.equals(action)) {
            // A toggle that arrives before any play request, or after release, does nothing
            // because player is null.
            if (player != null && player.isPlaying())
                player.pause();
            else if (player != null)
                player.start();
        } else {
            // Any earlier player is released first, so a second play request replaces the stream
            // instead of leaving two players.
            release();
            player = new MediaPlayer();
            try {
                player.setDataSource(new ClsSharedPreference(this).getLinkVoiceComment());
                player.setOnPreparedListener(MediaPlayer::start);
                // When the stream ends the service stops itself, and onDestroy then releases the
                // player.
                player.setOnCompletionListener(mp -> stopSelf());
                player.prepareAsync();
            } catch (Exception e) {
                // An invalid link or data source error ends the service instead of leaving an idle
                // player behind.
                stopSelf();
            }
        }
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY;
    }

    private void release() {
        if (player != null)
            player.release();
        player = null;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
