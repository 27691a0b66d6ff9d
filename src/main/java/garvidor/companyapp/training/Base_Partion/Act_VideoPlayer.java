/*
 * One VideoView fills the screen and plays the URI from the intent; the MediaController shows its
 * controls over it.
 */
package garvidor.companyapp.training.Base_Partion;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video at the link of the extra "file_name", with play and pause controls.
 */
public class Act_VideoPlayer extends AppCompatActivity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("file_name")));
        // start may run before the video is prepared; VideoView holds the request and begins
        // playing once preparation ends.
        videoView.start();
    }
}
