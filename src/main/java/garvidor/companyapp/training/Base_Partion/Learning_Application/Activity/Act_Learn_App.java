/*
 * Lists learning items in a RecyclerView. They come from learn_list, using the saved token and
 * uuid and the intent's "uuid" extra as the parent. onCreate sets the title, the back button and
 * the retry button, then injects dependencies and creates the presenter before the first load. The
 * retry button reruns the same request.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter.Adapter_Learn_App;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Learn the app: its lessons, or the posts of the extra "uuid" (the blog).
 */
public class Act_Learn_App extends ActBase {
    private RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.learn_app);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tvRetry).setOnClickListener(view -> load());
        ((Global) getApplication()).getGitHubComponent().inject_learn(this);
        createPresenter();
        load();
    }

    private void load() {
        // When the extra is missing, an empty string is sent as the parent instead of null.
        String parent = getIntent().getStringExtra("uuid");
        request(retrofitApi.learn_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), parent == null ? "" : parent, 19),
                findViewById(R.id.rlLoading), findViewById(R.id.rlRetry), items -> {
                    Adapter_Learn_App adapter = new Adapter_Learn_App(this, Global.getSizeScreen(this));
                    adapter.setData(items.getData());
                    rvList.setAdapter(adapter);
                });
    }
}
