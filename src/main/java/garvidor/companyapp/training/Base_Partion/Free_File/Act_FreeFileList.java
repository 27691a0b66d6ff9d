/*
 * Drives its own VideoFilePresenter instead of ActBase.request, implementing VideoFileView so that
 * the presenter's wait, failure and response callbacks land on this screen. load checks the
 * network first; without it only the no-connection panel shows, and that panel's button, like
 * retry, calls load again. A reply fills a fresh Adapter_Video_Files in a two-column grid.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.Video_File.Adapter_Video_Files;
import garvidor.companyapp.training.Base_Partion.Video_File.VideoFilePresenter;
import garvidor.companyapp.training.Base_Partion.Video_File.VideoFileView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The files of one course (extra "course_id"), two per row; a tap plays or opens a file.
 */
public class Act_FreeFileList extends ActBase implements VideoFileView {
    private VideoFilePresenter presenter;
    private View rlLoading, rlRetry, rlNoWifi;
    private RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        rlLoading = findViewById(R.id.rlLoading);
        rlRetry = findViewById(R.id.rlRetry);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.tvRetry).setOnClickListener(view -> load());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> load());
        ((Global) getApplication()).getGitHubComponent().inject_free_file(this);
        // Runs after the injection above, since both it and the VideoFilePresenter use
        // retrofitApi.
        createPresenter();
        presenter = new VideoFilePresenter(retrofitApi, this, this);
        load();
    }

    private void load() {
        // The panel shows only when there is no connection, and then no request is sent; a later
        // load hides it again once the network is back.
        rlNoWifi.setVisibility(Global.NetworkConnection() ? View.GONE : View.VISIBLE);
        // Sends "fa" and the course_id extra, which falls back to 0 when the intent lacks it.
        if (Global.NetworkConnection())
            presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "fa", getIntent().getIntExtra("course_id", 0), 0);
    }

    @Override
    public void showWait() {
        // Hiding retry as a call begins clears the panel that a previous failure left visible.
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_all_file response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_all_file body) {
        // A new adapter per reply replaces the old list rather than appending to it.
        Adapter_Video_Files adapter = new Adapter_Video_Files(this);
        adapter.setData(body.getData());
        rvList.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the screen's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
