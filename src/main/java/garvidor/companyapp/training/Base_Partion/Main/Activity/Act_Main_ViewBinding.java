/*
 * Connects Act_Main to its layout. The constructor finds each view by id under a root view, stores
 * it in the activity's fields, and adds click listeners that call activity methods. Every view
 * that gets a listener is also kept in a private field here, because unbind needs it to remove the
 * listener after the activity fields are cleared. Binding must happen after the layout is set,
 * since every lookup is required and a missing id fails with an exception. unbind runs once,
 * clears all it set, then defers to ActBase_ViewBinding.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.Base_Partion.ActBase_ViewBinding;
import garvidor.companyapp.training.Component.CustomEditText;
import garvidor.companyapp.training.R;

/**
 * Extends the base binding, so super binds the views shared with ActBase before this class binds
 * the main-screen views.
 */
public class Act_Main_ViewBinding extends ActBase_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind. A null value means the binding was already
   * cleared.
   */
  private Act_Main target;

  /**
   * Each of these holds a view whose click listener was set here. Some of them, such as the
   * new-version text, have no matching activity field, so this reference is the only way unbind
   * can reach them.
   */
  private View rlReyChatView;
  private View ivUserView;
  private View tvNewVersionView;
  private View tvMoreFreeFileView;
  private View tvMoreVideoFileView;
  private View tvMoreCategoryView;
  private View tvMoreBlogView;
  private View tvMoreTrainView;
  private View tvMoreShopView;
  private View tvMoreTeachersView;
  private View ivMessageView;
  private View imgSearchView;
  private View ivNavbarView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window. Marked for the main thread, like all view access.
   */
  @UiThread
  public Act_Main_ViewBinding(Act_Main target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Main_ViewBinding(final Act_Main target, View source) {
    // super binds its own views first. If that throws, none of this class's fields are assigned.
    super(target, source);

    this.target = target;

    // Reused for each view that gets a listener, so the same reference can be stored both in the
    // activity and in this class.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The quoted text only
    // feeds the error message.
    target.layout_main = Utils.findRequiredView(source, R.id.layout_main, "field 'layout_main'");
    // The AsType variant also checks the view's class and fails with the same kind of message on a
    // mismatch.
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_reyChat, "field 'rl_reyChat' and method 'Rey_Chat'");
    target.rl_reyChat = view;
    rlReyChatView = view;
    // DebouncingOnClickListener drops any debounced click that arrives before the main thread runs
    // again after the last one. A quick double tap on this or any other bound view therefore
    // triggers only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Rey_Chat();
      }
    });
    target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.ll_blog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'll_blog'", LinearLayout.class);
    // The field name and the layout id differ here, so renaming one side means updating this
    // lookup by hand.
    target.viewPager_Slider = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewPager_Slider'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.cl_forume_channel = Utils.findRequiredViewAsType(source, R.id.llChannelFroume, "field 'cl_forume_channel'", LinearLayout.class);
    target.rl_train = Utils.findRequiredView(source, R.id.rl_train, "field 'rl_train'");
    target.h_line_stories = Utils.findRequiredView(source, R.id.h_line_stories, "field 'h_line_stories'");
    target.rl_blog = Utils.findRequiredView(source, R.id.rl_blog, "field 'rl_blog'");
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
    target.rv_story = Utils.findRequiredViewAsType(source, R.id.rv_story, "field 'rv_story'", RecyclerView.class);
    target.rv_Ads = Utils.findRequiredViewAsType(source, R.id.rv_Ads, "field 'rv_Ads'", RecyclerView.class);
    target.iv_banner_top = Utils.findRequiredViewAsType(source, R.id.iv_banner_top, "field 'iv_banner_top'", ImageView.class);
    target.iv_banner_3 = Utils.findRequiredViewAsType(source, R.id.iv_banner_3, "field 'iv_banner_3'", ImageView.class);
    target.rl_best_offers = Utils.findRequiredViewAsType(source, R.id.rl_best_offers, "field 'rl_best_offers'", RelativeLayout.class);
    target.viewpagerOffer = Utils.findRequiredViewAsType(source, R.id.viewpagerOffer, "field 'viewpagerOffer'", ViewPager.class);
    target.fl_slider = Utils.findRequiredViewAsType(source, R.id.fl_slider, "field 'fl_slider'", FrameLayout.class);
    target.rl_category = Utils.findRequiredView(source, R.id.rl_category, "field 'rl_category'");
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rv_navigation_drawer = Utils.findRequiredViewAsType(source, R.id.rv_navigation_drawer, "field 'rv_navigation_drawer'", RecyclerView.class);
    target.iv_banner_footer = Utils.findRequiredViewAsType(source, R.id.iv_banner_footer, "field 'iv_banner_footer'", ImageView.class);
    target.rl_teachers = Utils.findRequiredView(source, R.id.rl_teachers, "field 'rl_teachers'");
    target.rv_teachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rv_teachers'", RecyclerView.class);
    target.rl_shop = Utils.findRequiredView(source, R.id.rl_shop, "field 'rl_shop'");
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.rv_Blog = Utils.findRequiredViewAsType(source, R.id.rv_Blog, "field 'rv_Blog'", RecyclerView.class);
    target.rvBtn = Utils.findRequiredViewAsType(source, R.id.rvBtn, "field 'rvBtn'", RecyclerView.class);
    // Fetched as AdvanceDrawerLayout. Changing the type of that view in the layout breaks this
    // type check.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", AdvanceDrawerLayout.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.ll_teachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'll_teachers'", LinearLayout.class);
    target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.ll_special_offer = Utils.findRequiredViewAsType(source, R.id.ll_special_offer, "field 'll_special_offer'", LinearLayout.class);
    target.ll_training = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'll_training'", LinearLayout.class);
    target.ll_story = Utils.findRequiredViewAsType(source, R.id.ll_story, "field 'll_story'", LinearLayout.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    // This view is both a field and a click source, so it is found once without a type and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'clickImg'");
    // castView checks that the found view is an ImageView and fails with the quoted description
    // otherwise.
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg();
      }
    });
    // This is the container field. The click binding further down targets tv_newverion, a separate
    // view.
    target.rl_new_verion = Utils.findRequiredViewAsType(source, R.id.rl_new_verion, "field 'rl_new_verion'", RelativeLayout.class);
    target.viewpager_free_files = Utils.findRequiredViewAsType(source, R.id.viewpager_free_files, "field 'viewpager_free_files'", ViewPager.class);
    target.ll_free_files = Utils.findRequiredViewAsType(source, R.id.ll_free_files, "field 'll_free_files'", LinearLayout.class);
    target.ll_video_files = Utils.findRequiredViewAsType(source, R.id.ll_video_files, "field 'll_video_files'", LinearLayout.class);
    target.bvVideo = Utils.findRequiredViewAsType(source, R.id.bvVideo, "field 'bvVideo'", BtnView.class);
    target.bvPadcast = Utils.findRequiredViewAsType(source, R.id.bvPadcast, "field 'bvPadcast'", BtnView.class);
    target.llOnClickTrain = Utils.findRequiredViewAsType(source, R.id.llOnClickTrain, "field 'llOnClickTrain'", LinearLayout.class);
    // These fields keep the plain View type, so the activity must cast them before using methods
    // specific to a subclass.
    target.llOnClickWebinar = Utils.findRequiredView(source, R.id.llOnClickWebinar, "field 'llOnClickWebinar'");
    target.llItemWebinar = Utils.findRequiredView(source, R.id.llItemWebinar, "field 'llItemWebinar'");
    target.rvVideoFile = Utils.findRequiredViewAsType(source, R.id.rvVideoFile, "field 'rvVideoFile'", RecyclerView.class);
    target.vBadgeMessage = Utils.findRequiredView(source, R.id.vBadgeMessage, "field 'vBadgeMessage'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CustomEditText.class);
    target.rlRetrySplash = Utils.findRequiredView(source, R.id.rlRetrySplash, "field 'rlRetrySplash'");
    target.tvRetrySplash = Utils.findRequiredView(source, R.id.tvRetrySplash, "field 'tvRetrySplash'");
    // Binds a method only. The view is not stored on the activity, only here, so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_newverion, "method 'new_version'");
    tvNewVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.new_version();
      }
    });
    // Each "more" link follows the same pattern: find the view, keep it for unbind, and attach a
    // debounced call to the activity method of the same name.
    view = Utils.findRequiredView(source, R.id.tv_more_free_file, "method 'tv_more_free_file'");
    tvMoreFreeFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_free_file();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_video_file, "method 'tv_more_video_file'");
    tvMoreVideoFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_video_file();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_category, "method 'tv_more_category'");
    tvMoreCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_category();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_blog, "method 'tv_more_blog'");
    tvMoreBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_blog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_train, "method 'tv_more_train'");
    tvMoreTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_train();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_shop, "method 'tv_more_shop'");
    tvMoreShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_shop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_teachers, "method 'tv_more_teachers'");
    tvMoreTeachersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_teachers();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "method 'ivMessage'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMessage();
      }
    });
    // The handler name differs from the id here, so the method to look for in Act_Main is search.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'search'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    // Unlike the other handlers, this one passes the clicked view on to the activity.
    view = Utils.findRequiredView(source, R.id.iv_navbar, "method 'onClickNavigationIcon'");
    ivNavbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigationIcon(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: the activity fields first, then the listeners, then the base class's
   * bindings.
   */
  @Override
  public void unbind() {
    Act_Main target = this.target;
    // A second call finds target null and throws instead of touching references that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so if a later step fails the binding is still marked as
    // cleared.
    this.target = null;

    // Dropping these references lets the views be released even while the activity object is still
    // alive.
    target.layout_main = null;
    target.sv_Main = null;
    target.rl_reyChat = null;
    target.ll_base = null;
    target.ll_blog = null;
    target.viewPager_Slider = null;
    target.indicator = null;
    target.cl_forume_channel = null;
    target.rl_train = null;
    target.h_line_stories = null;
    target.rl_blog = null;
    target.rv_train = null;
    target.rv_story = null;
    target.rv_Ads = null;
    target.iv_banner_top = null;
    target.iv_banner_3 = null;
    target.rl_best_offers = null;
    target.viewpagerOffer = null;
    target.fl_slider = null;
    target.rl_category = null;
    target.rv_category = null;
    target.rv_navigation_drawer = null;
    target.iv_banner_footer = null;
    target.rl_teachers = null;
    target.rv_teachers = null;
    target.rl_shop = null;
    target.rv_shop = null;
    target.rv_tags = null;
    target.rv_Blog = null;
    target.rvBtn = null;
    target.drawer = null;
    target.ll_shop = null;
    target.ll_teachers = null;
    target.ll_category = null;
    target.ll_special_offer = null;
    target.ll_training = null;
    target.ll_story = null;
    target.tv_name_user = null;
    target.iv_user = null;
    target.rl_new_verion = null;
    target.viewpager_free_files = null;
    target.ll_free_files = null;
    target.ll_video_files = null;
    target.bvVideo = null;
    target.bvPadcast = null;
    target.llOnClickTrain = null;
    target.llOnClickWebinar = null;
    target.llItemWebinar = null;
    target.rvVideoFile = null;
    target.vBadgeMessage = null;
    target.etSearch = null;
    target.rlRetrySplash = null;
    target.tvRetrySplash = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    // Otherwise the view would keep the activity reachable.
    rlReyChatView.setOnClickListener(null);
    rlReyChatView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    tvNewVersionView.setOnClickListener(null);
    tvNewVersionView = null;
    tvMoreFreeFileView.setOnClickListener(null);
    tvMoreFreeFileView = null;
    tvMoreVideoFileView.setOnClickListener(null);
    tvMoreVideoFileView = null;
    tvMoreCategoryView.setOnClickListener(null);
    tvMoreCategoryView = null;
    tvMoreBlogView.setOnClickListener(null);
    tvMoreBlogView = null;
    tvMoreTrainView.setOnClickListener(null);
    tvMoreTrainView = null;
    tvMoreShopView.setOnClickListener(null);
    tvMoreShopView = null;
    tvMoreTeachersView.setOnClickListener(null);
    tvMoreTeachersView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    ivNavbarView.setOnClickListener(null);
    ivNavbarView = null;

    // Called last, so the base class clears its own fields and listeners after this class has
    // finished.
    super.unbind();
  }
}
