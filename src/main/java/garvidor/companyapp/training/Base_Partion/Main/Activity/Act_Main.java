/*
 * Builds the home screen. onCreate binds the views and injects dependencies. load then fetches the
 * first page (settings, fixed product and blog uuids, message count) and only after that the sort
 * configs, which showSections uses to order and fill the sections. Every section request and the
 * "more" handlers read staticUuids or settings, so they depend on the first page having arrived.
 * onResume rebuilds the drawer menu each time, so the user name and the login/logout item follow
 * the current login state.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import me.relex.circleindicator.CircleIndicator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learn_App;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter.Adapter_Learn_App;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Settings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_VideoFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Video_Files_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Act_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Act_Trains;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Category_List_Train;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.Adapter_Items;
import garvidor.companyapp.training.Component.CustomEditText;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The home screen: the sections this program has content for (free files, video files,
 * categories, trains and blog), in the server's sort order, and the drawer.
 */
public class Act_Main extends ActBase {
    /**
     * Filled by ButterKnife.bind in onCreate, so none of these may be read before that point.
     */
    public View layout_main, rl_reyChat, rl_train, h_line_stories, rl_blog, rl_category, rl_teachers, rl_shop;
    public NestedScrollView sv_Main;
    public LinearLayout ll_base, ll_blog, cl_forume_channel, ll_shop, ll_teachers, ll_category, ll_special_offer, ll_training, ll_story;
    public ViewPager viewPager_Slider, viewpagerOffer, viewpager_free_files;
    public CircleIndicator indicator;
    public RecyclerView rv_train, rv_story, rv_Ads, rv_category, rv_navigation_drawer, rv_teachers, rv_shop, rv_tags, rv_Blog, rvBtn, rvVideoFile;
    public ImageView iv_banner_top, iv_banner_3, iv_banner_footer, iv_user;
    public RelativeLayout rl_best_offers, rl_new_verion;
    public FrameLayout fl_slider;
    public AdvanceDrawerLayout drawer;
    public TextView tv_name_user;
    public LinearLayout ll_free_files, ll_video_files, llOnClickTrain;
    public BtnView bvVideo, bvPadcast;
    public View llOnClickWebinar, llItemWebinar, vBadgeMessage, rlRetrySplash, tvRetrySplash;
    public CustomEditText etSearch;

    /**
     * Both come from the first page answer and stay null until it arrives. Every reader assumes
     * that load has succeeded.
     */
    private Ser_First_Page.StaticUuids staticUuids;
    private Obj_Settings.Obj_general settings;
    /**
     * Replaced each time a showFreeFiles answer comes back.
     */
    private AdapterPager_VideoFile adapterFreeFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run right after setContentView, because the layout managers and listeners below use
        // the bound fields.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_main(this);
        createPresenter();
        // The video files and categories lists scroll sideways; the trains, blog and drawer lists
        // scroll down.
        rvVideoFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_category.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_train.setLayoutManager(new LinearLayoutManager(this));
        rv_Blog.setLayoutManager(new LinearLayoutManager(this));
        rv_navigation_drawer.setLayoutManager(new LinearLayoutManager(this));
        bvVideo.setOnClickListener(view -> showFreeFiles(true));
        bvPadcast.setOnClickListener(view -> showFreeFiles(false));
        tvRetrySplash.setOnClickListener(view -> load());
        // Retry reruns the whole load, including the first page.
        load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user is shown as name, space, family; a guest gets the guest string.
        tv_name_user.setText(sharedPreference.isLoggedIn() ? sharedPreference.getName() + " " + sharedPreference.getFamily() : getString(R.string.guest_user));
        // Arrays.asList gives a fixed-size list backed by the array, so set works but add would
        // throw. The array must hold at least six items, or set(5) throws.
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.navigation_items));
        // Item 5 becomes login or logout depending on the state, and onNavigationItem's default
        // branch checks the same state, so the label and the action agree.
        items.set(5, getString(sharedPreference.isLoggedIn() ? R.string.logout : R.string.login));
        rv_navigation_drawer.setAdapter(new Adapter_Items<>(items, item -> item, (position, item) -> onNavigationItem(position)));
    }

    private void load() {
        // When offline, only the retry view is shown and nothing is requested.
        if (!Global.NetworkConnection()) {
            rlRetrySplash.setVisibility(View.VISIBLE);
            return;
        }
        String token = sharedPreference.get_api_token(), uuid = sharedPreference.get_uuid();
        // The sort configs are requested only inside the first page's callback, because
        // showSections needs staticUuids. Both requests are given rlRetrySplash.
        request(retrofitApi.first_page(token, uuid, 19), null, rlRetrySplash, firstPage -> {
            settings = firstPage.getSettings().getGeneral();
            staticUuids = firstPage.getStatic_uuids();
            vBadgeMessage.setVisibility(firstPage.getMessage_count() > 0 ? View.VISIBLE : View.GONE);
            rl_new_verion.setVisibility(isNewVersion(settings.getVersion_app()) ? View.VISIBLE : View.GONE);
            request(retrofitApi.sort_configs(token, uuid, 19), null, rlRetrySplash, sort -> showSections(sort.getSort_config()));
        });
    }

    /**
     * The server's version must be a plain integer. "42" against an installed versionCode of 40
     * gives true, while "1.2", null or any lookup error gives false through the catch.
     */
    private boolean isNewVersion(String versionApp) {
        try {
            return Integer.parseInt(versionApp) > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Moves each section the server names to the end of the page in the server's order, and
     * loads its content; a section shows once its content has come.
     */
    private void showSections(List<Obj_SortConfigs> sortConfigs) {
        // Only these five names are known. Any other name in the list is skipped, and so is any
        // section whose status is not 1.
        Map<String, View> sections = new HashMap<>();
        sections.put("free_files", ll_free_files);
        sections.put("video_files", ll_video_files);
        sections.put("category", ll_category);
        sections.put("train", ll_training);
        sections.put("blog", ll_blog);
        String token = sharedPreference.get_api_token(), uuid = sharedPreference.get_uuid();
        for (Obj_SortConfigs sort : sortConfigs) {
            View section = sections.get(sort.getName());
            if (section == null || sort.getStatus() != 1)
                continue;
            // Removing and re-adding moves the section to the end of ll_base. Doing this in list
            // order leaves the named sections in the server's order, below anything not moved. For
            // example, [blog, train] ends with blog and then train. A name listed twice is moved
            // and loaded twice.
            ll_base.removeView(section);
            ll_base.addView(section);
            switch (sort.getName()) {
                case "free_files":
                    showFreeFiles(true);
                    break;
                case "video_files":
                    // The video files section always uses the videos product, whatever the free
                    // files toggle shows.
                    request(retrofitApi.get_allfile(token, uuid, "fa", staticUuids.getProductVideosUuid().getId(), 0, 0, 19), null, null, files -> {
                        Adapter_Video_Files_Main adapter = new Adapter_Video_Files_Main(this);
                        adapter.setData(files.getData());
                        rvVideoFile.setAdapter(adapter);
                        ll_video_files.setVisibility(View.VISIBLE);
                    });
                    break;
                case "category":
                    request(retrofitApi.categories(token, uuid, 19), null, null, categories -> {
                        Adapter_Category_List_Train adapter = new Adapter_Category_List_Train(this);
                        adapter.setData(categories.getData(), -1);
                        // Tapping a category opens Act_Trains with that category's uuid as the
                        // "category_uuid" extra.
                        adapter.setListener((categoryUuid, position) -> startActivity(new Intent(this, Act_Trains.class).putExtra("category_uuid", categoryUuid)));
                        rv_category.setAdapter(adapter);
                        ll_category.setVisibility(View.VISIBLE);
                    });
                    break;
                case "train":
                    request(retrofitApi.trains(token, uuid, "", "", 19), null, null, trains -> {
                        Adapter_Courses adapter = new Adapter_Courses(this);
                        adapter.setData(trains.getData(), 0);
                        rv_train.setAdapter(adapter);
                        ll_training.setVisibility(View.VISIBLE);
                    });
                    break;
                case "blog":
                    request(retrofitApi.learn_list(token, uuid, staticUuids.getBlogLiveUuid().getUuid(), 19), null, null, posts -> {
                        Adapter_Learn_App adapter = new Adapter_Learn_App(this, Global.getSizeScreen(this));
                        adapter.setData(posts.getData());
                        rv_Blog.setAdapter(adapter);
                        ll_blog.setVisibility(View.VISIBLE);
                    });
                    break;
            }
        }
    }

    /**
     * The free files pager shows the files of the videos product or of the podcasts product.
     */
    private void showFreeFiles(boolean videos) {
        // The selection is set before the request, because freeFilesProduct reads bvPadcast's
        // state to pick the product.
        bvVideo.setSelected(videos);
        bvPadcast.setSelected(!videos);
        // Each answer builds a new pager adapter labelled "video" or "podcast", reattaches the
        // indicator and reveals the section.
        request(retrofitApi.get_allfile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "fa", freeFilesProduct().getId(), 0, 0, 19), null, null, files -> {
            adapterFreeFiles = new AdapterPager_VideoFile(this, videos ? "video" : "podcast");
            adapterFreeFiles.setData(files.getData());
            viewpager_free_files.setAdapter(adapterFreeFiles);
            indicator.setViewPager(viewpager_free_files);
            ll_free_files.setVisibility(View.VISIBLE);
        });
    }

    private Ser_First_Page.StaticUuids.ObjUuid freeFilesProduct() {
        // Follows the toggle: podcasts while bvPadcast is selected, and videos otherwise,
        // including before either button has been selected.
        return bvPadcast.isSelected() ? staticUuids.getProductPodcastsUuid() : staticUuids.getProductVideosUuid();
    }

    private void openFiles(Ser_First_Page.StaticUuids.ObjUuid product) {
        startActivity(new Intent(this, Act_FreeFileList.class).putExtra("course_id", product.getId()).putExtra("title", product.getTitle()));
    }

    private void openTrains() {
        startActivity(new Intent(this, Act_Trains.class));
    }

    /**
     * Runs the screen for a logged-in user, and asks a guest to log in first.
     */
    private void startForUser(Intent intent) {
        if (sharedPreference.isLoggedIn())
            startActivity(intent);
        else
            Global.showdialogin(this);
    }

    private void onNavigationItem(int position) {
        // The drawer closes first, whatever item was chosen.
        drawer.closeDrawer(GravityCompat.START);
        // Positions follow the navigation_items array: 0 profile, 1 edit profile, 2 wallet, 3
        // gift, 4 learn app. Anything else, including 5, is the login/logout item set in onResume.
        switch (position) {
            case 0:
                startForUser(new Intent(this, Act_Profile.class));
                break;
            case 1:
                // Dialog_EditProfile is started as an activity, with the user's saved details
                // passed as extras.
                startForUser(new Intent(this, Dialog_EditProfile.class)
                        .putExtra("name", sharedPreference.getName())
                        .putExtra("family", sharedPreference.getFamily())
                        .putExtra("codeMeli", sharedPreference.getCodeMeli())
                        .putExtra("gender", sharedPreference.getgender())
                        .putExtra("foreign", sharedPreference.getForeign()));
                break;
            case 2:
                startForUser(new Intent(this, Act_WalletCharge.class));
                break;
            case 3:
                // The gift and learn screens open for guests too, without the login check.
                startActivity(new Intent(this, Act_Gift_Add.class));
                break;
            case 4:
                startActivity(new Intent(this, Act_Learn_App.class));
                break;
            default:
                // A logged-in user is logged out here; a guest goes to the login screen instead.
                if (sharedPreference.isLoggedIn())
                    SetLogOut();
                else
                    startActivity(new Intent(this, Act_Login.class));
        }
    }

    public void Rey_Chat() {
        // settings is null until the first page has loaded.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getRaychat_link())));
    }

    public void clickImg() {
        startForUser(new Intent(this, Act_Profile.class));
    }

    public void new_version() {
        Intent intent = new Intent(this, Dialog_NewVersion.class);
        intent.putExtra("link_app", settings.getNew_app_url());
        intent.putExtra("version_app", settings.getVersion_app());
        intent.putExtra("update_msg", settings.getUpdate_msg());
        // An update status of 1 marks the update as forced; any other status sends an empty type.
        intent.putExtra("type", settings.getUpdate_status() == 1 ? "force" : "");
        startActivity(intent);
    }

    public void tv_more_free_file() {
        // Opens the list for whichever product the toggle shows, so it matches the pager.
        openFiles(freeFilesProduct());
    }

    public void tv_more_video_file() {
        openFiles(staticUuids.getProductVideosUuid());
    }

    public void tv_more_category() {
        // The "more" links for categories, trains, shop and teachers all open the full train list
        // with no extras.
        openTrains();
    }

    public void tv_more_blog() {
        startActivity(new Intent(this, Act_Learn_App.class).putExtra("uuid", staticUuids.getBlogLiveUuid().getUuid()));
    }

    public void tv_more_train() {
        openTrains();
    }

    public void tv_more_shop() {
        openTrains();
    }

    public void tv_more_teachers() {
        openTrains();
    }

    public void ivMessage() {
        startForUser(new Intent(this, Act_SelectType.class));
    }

    public void search() {
        // The search text goes to Act_Trains as the "search" extra; an empty field sends an empty
        // string.
        startActivity(new Intent(this, Act_Trains.class).putExtra("search", etSearch.getText().toString()));
    }

    public void onClickNavigationIcon(View view) {
        drawer.openDrawer(GravityCompat.START);
    }
}
