/*
 * Loads the categories first, marks the one whose uuid matches the intent's category_uuid, and
 * then loads that category's trains into the lower list. Tapping a category reloads only the
 * trains, using the tapped uuid, and the search extra is reread from the intent on every trains
 * load. Categories and trains share one loading and one retry layout, and retry restarts from the
 * categories.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Category_List_Train;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The trains list: the categories on top, below them the trains of the picked category (extra
 * "category_uuid"; none picked gives all trains), filtered on the server by the extra "search".
 */
public class Act_Trains extends ActBase {
    private RecyclerView rvCategory, rvTrain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trains);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.trains);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        rvCategory = findViewById(R.id.rv_category);
        rvCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTrain = findViewById(R.id.rv_train);
        rvTrain.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tvRetry).setOnClickListener(view -> load());
        ((Global) getApplication()).getGitHubComponent().inject_trains(this);
        createPresenter();
        load();
    }

    private void load() {
        // Read anew on each load, so retry always returns to the category the screen was opened
        // with, not the last one tapped.
        String categoryUuid = getIntent().getStringExtra("category_uuid");
        request(retrofitApi.categories(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 19), findViewById(R.id.rlLoading), findViewById(R.id.rlRetry), categories -> {
            // Stays -1 when no category matches, for example when category_uuid is absent, so no
            // category is marked.
            int selected = -1;
            for (Obj_Category category : categories.getData())
                if (category.getUuid().equals(categoryUuid))
                    selected = categories.getData().indexOf(category);
            Adapter_Category_List_Train adapter = new Adapter_Category_List_Train(this);
            adapter.setData(categories.getData(), selected);
            // The tapped position is ignored; only the uuid is passed on.
            adapter.setListener((uuid, position) -> loadTrains(uuid));
            rvCategory.setAdapter(adapter);
            loadTrains(categoryUuid);
        });
    }

    private void loadTrains(String categoryUuid) {
        String search = getIntent().getStringExtra("search");
        // Nulls are sent as empty strings, so an absent category asks for all trains and an absent
        // search applies no filter.
        request(retrofitApi.trains(sharedPreference.get_api_token(), sharedPreference.get_uuid(), categoryUuid == null ? "" : categoryUuid, search == null ? "" : search, 19),
                findViewById(R.id.rlLoading), findViewById(R.id.rlRetry), trains -> {
                    Adapter_Courses adapter = new Adapter_Courses(this);
                    adapter.setData(trains.getData(), 1);
                    rvTrain.setAdapter(adapter);
                });
    }
}
