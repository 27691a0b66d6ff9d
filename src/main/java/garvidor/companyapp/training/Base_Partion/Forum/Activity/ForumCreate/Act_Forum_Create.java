/*
 * A static field points at the live screen from onCreate until its onDestroy, so one instance at a
 * time can be reached without holding a reference to it.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that creates a forum topic. Dialog_Ok closes it through getInstance(); this program has no content
 * for it and nothing opens it.
 */
public class Act_Forum_Create extends AppCompatActivity {
    private static Act_Forum_Create instance;

    /**
     * The open screen, or null once it is gone.
     */
    public static Act_Forum_Create getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void onDestroy() {
        // The check keeps a newer screen's reference when an older one is destroyed after the new
        // one was created.
        if (instance == this)
            instance = null;
        super.onDestroy();
    }
}
