/*
 * Builds a two-page pager by hand: a details page inflated from a layout and a RecyclerView of
 * products, titled from string resources and joined to a tab strip. The details page reads name,
 * family and national code from shared preferences. Its edit button sends the same stored values,
 * plus gender and the foreign flag, to the edit screen. The products page fills once the
 * my_products call answers, and on resume a reload flag decides whether the details are redrawn.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.Arrays;

import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The user's profile in two tabs: the details, with a button that edits them, and the user's
 * products.
 */
public class Act_Profile extends ActBase {
    /**
     * Public, and handed to the tab adapter together with this activity.
     */
    public ViewPager viewPager;
    private View details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((Global) getApplication()).getGitHubComponent().inject_profile(this);
        createPresenter();
        // Inflated with no parent, so its layout params are left to the pager. It is kept in a
        // field because showDetails redraws it on resume.
        details = getLayoutInflater().inflate(R.layout.page_profile_details, null);
        details.findViewById(R.id.tv_edit).setOnClickListener(view -> startActivity(new Intent(this, Dialog_EditProfile.class)
                .putExtra("name", sharedPreference.getName())
                .putExtra("family", sharedPreference.getFamily())
                .putExtra("codeMeli", sharedPreference.getCodeMeli())
                .putExtra("gender", sharedPreference.getgender())
                .putExtra("foreign", sharedPreference.getForeign())));
        showDetails();
        RecyclerView products = new RecyclerView(this);
        products.setLayoutManager(new LinearLayoutManager(this));
        viewPager = findViewById(R.id.viewPager);
        // The view list and the title list are matched by index, so page 0 is details and page 1
        // is products.
        viewPager.setAdapter(new ViewPager_Forum(Arrays.asList(details, products),
                Arrays.asList(getString(R.string.profile_details), getString(R.string.my_products))));
        ((RecyclerTabLayout) findViewById(R.id.recyclerTabLayout)).setUpWithAdapter(new Adapter_ProfileTab(this, viewPager));
        // Passes no loading or retry view to request. The adapter gets 0 as its second argument
        // here, where Act_Trains passes 1.
        request(retrofitApi.my_products(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 19), null, null, response -> {
            Adapter_Courses adapter = new Adapter_Courses(this);
            adapter.setData(response.getData(), 0);
            products.setAdapter(adapter);
        });
    }

    private void showDetails() {
        ((TextView) details.findViewById(R.id.tv_name)).setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
        ((TextView) details.findViewById(R.id.tv_codeMeli)).setText(sharedPreference.getCodeMeli());
    }

    /**
     * Shows the details again after the edit screen changed them.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before redrawing, so a later resume with nothing edited skips the
        // redraw.
        if (sharedPreference.getReload()) {
            sharedPreference.setReload(false);
            showDetails();
        }
    }
}
