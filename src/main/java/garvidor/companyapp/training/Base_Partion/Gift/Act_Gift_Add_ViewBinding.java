/*
 * Puts the gift screen's views into Act_Gift_Add's fields and sends clicks on six of them to its
 * methods, and unbind takes all of it back. The constructor finds each view by id under the source
 * view. The six click targets are kept in private fields only so unbind can detach their
 * listeners. unbind must come after the constructor, and afterwards the activity's bound fields
 * are null.
 */
package garvidor.companyapp.training.Base_Partion.Gift;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds Act_Gift_Add's fields and click handlers; unbind may run only once.
 */
public class Act_Gift_Add_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means the bindings are already gone,
   * and that is how a second unbind is caught.
   */
  private Act_Gift_Add target;

  /**
   * These are the views that got click listeners, held only so that unbind can remove those
   * listeners.
   */
  private View backView;
  private View submitView;
  private View tryConnectionView;
  private View reagentCodeView;
  private View copyView;
  private View shareView;

  @UiThread
  public Act_Gift_Add_ViewBinding(Act_Gift_Add target) {
    // Binds against the activity's whole window, so every id below is looked up in the decor view
    // tree. Call it only after setContentView has run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Gift_Add_ViewBinding(final Act_Gift_Add target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id, or a view of another class, throws at once with the
    // quoted field name instead of leaving a null field behind.
    target.spTrain = Utils.findRequiredViewAsType(source, R.id.spTrain, "field 'spTrain'", Spinner.class);
    target.spCourse = Utils.findRequiredViewAsType(source, R.id.spCourse, "field 'spCourse'", Spinner.class);
    target.clCourse = Utils.findRequiredView(source, R.id.clCourse, "field 'clCourse'");
    target.countrySelector = Utils.findRequiredViewAsType(source, R.id.countrySelector, "field 'countrySelector'", Spinner.class);
    target.radioTrain = Utils.findRequiredViewAsType(source, R.id.radioTrain, "field 'radioTrain'", RadioButton.class);
    target.radioCourse = Utils.findRequiredViewAsType(source, R.id.radioCourse, "field 'radioCourse'", RadioButton.class);
    target.radioGroup = Utils.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.tvCourse = Utils.findRequiredView(source, R.id.tvCourse, "field 'tvCourse'");
    target.edtMobileFriend = Utils.findRequiredViewAsType(source, R.id.edtMobileFriend, "field 'edtMobileFriend'", EditText.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tvGiftTitle, "field 'tvGiftTitle'", TextView.class);
    target.avlSubmit = Utils.findRequiredView(source, R.id.avlSubmit, "field 'avlSubmit'");
    target.avlTrain = Utils.findRequiredView(source, R.id.avlTrain, "field 'avlTrain'");
    target.avlCourse = Utils.findRequiredView(source, R.id.avlCourse, "field 'avlCourse'");
    // tvSubmit is both a field and a click target, so the same view is stored twice: on the
    // activity, and in submitView for unbind.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    target.tvSubmit = view;
    submitView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap on submit runs tvSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit(p0);
      }
    });
    target.ivRetryTrain = Utils.findRequiredView(source, R.id.ivRetryTrain, "field 'ivRetryTrain'");
    target.ivRetryCourse = Utils.findRequiredView(source, R.id.ivRetryCourse, "field 'ivRetryCourse'");
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.clShare = Utils.findRequiredView(source, R.id.clShare, "field 'clShare'");
    // The reagent code text and the copy icon below both call onClickNumberPay, so tapping either
    // does the same thing. The text is also cast to TextView for its field.
    view = Utils.findRequiredView(source, R.id.tv_reagent_code, "field 'tv_reagent_code' and method 'onClickNumberPay'");
    target.tv_reagent_code = Utils.castView(view, R.id.tv_reagent_code, "field 'tv_reagent_code'", TextView.class);
    reagentCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumberPay();
      }
    });
    // The copy icon is only a click target, not a field, so the activity never holds a reference
    // to it.
    view = Utils.findRequiredView(source, R.id.iv_copy_code, "method 'onClickNumberPay'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumberPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'iv_share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_share(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before anything else, so the rest of the
    // method works on the local copy.
    Act_Gift_Add target = this.target;
    // A second unbind throws here instead of nulling the fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spTrain = null;
    target.spCourse = null;
    target.clCourse = null;
    target.countrySelector = null;
    target.radioTrain = null;
    target.radioCourse = null;
    target.radioGroup = null;
    target.tvCourse = null;
    target.edtMobileFriend = null;
    target.tvGiftTitle = null;
    target.avlSubmit = null;
    target.avlTrain = null;
    target.avlCourse = null;
    target.tvSubmit = null;
    target.ivRetryTrain = null;
    target.ivRetryCourse = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.tv_title = null;
    target.rlRetry = null;
    target.clShare = null;
    target.tv_reagent_code = null;

    // Removing the listeners drops the anonymous classes, and each of them holds the activity
    // through its captured target.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
    reagentCodeView.setOnClickListener(null);
    reagentCodeView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
