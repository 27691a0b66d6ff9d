/*
 * Connects Act_Register to its layout. The constructor looks up each view by id in a source view,
 * stores it in the matching activity field, and sets click listeners that call the activity's
 * submit, gender and rules handlers. unbind reverses this by nulling every field and removing the
 * four listeners. Construction must follow setContentView, and unbind may be called only once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomEditText;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_Register_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private Act_Register target;

  /**
   * The four view fields keep the clickable views so unbind can still detach their listeners after
   * the activity fields are cleared.
   */
  private View viewTvRules;

  private View viewRadioMan;

  private View viewRadioWoman;

  private View viewTvSubmit;

  @UiThread
  public Act_Register_ViewBinding(Act_Register target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Register_ViewBinding(final Act_Register target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field with the text given
    // here, when the id is missing or the view has another type. Layout mismatches therefore fail
    // at bind time rather than later with a null.
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", CustomEditText.class);
    target.et_family = Utils.findRequiredViewAsType(source, R.id.et_family, "field 'et_family'", CustomEditText.class);
    target.et_codeMeli = Utils.findRequiredViewAsType(source, R.id.et_codeMeli, "field 'et_codeMeli'", CustomEditText.class);
    target.et_reagent_code = Utils.findRequiredViewAsType(source, R.id.et_reagent_code, "field 'et_reagent_code'", CustomEditText.class);
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    // Each clickable view is found once, cast for the field, and the same reference is kept for
    // the listener, so field and listener point at one view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'Submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", CustomTextView.class);
    viewTvSubmit = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled on
    // the main loop, so a quick double tap calls Submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_man, "field 'radio_man' and method 'iv_male_clicked'");
    target.radio_man = Utils.castView(view, R.id.radio_man, "field 'radio_man'", CustomTextView.class);
    viewRadioMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_male_clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_woman, "field 'radio_woman' and method 'iv_female'");
    target.radio_woman = Utils.castView(view, R.id.radio_woman, "field 'radio_woman'", CustomTextView.class);
    viewRadioWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_female();
      }
    });
    target.checkboxForeign = Utils.findRequiredViewAsType(source, R.id.checkboxForeign, "field 'checkboxForeign'", CheckBox.class);
    // These two are looked up as plain View, since the activity only changes their visibility.
    target.rlCodeMeli = Utils.findRequiredView(source, R.id.rlCodeMeli, "field 'rlCodeMeli'");
    target.tvCodeMeli = Utils.findRequiredView(source, R.id.tvCodeMeli, "field 'tvCodeMeli'");
    view = Utils.findRequiredView(source, R.id.tvRules, "field 'tvRules' and method 'tvRules'");
    target.tvRules = Utils.castView(view, R.id.tvRules, "field 'tvRules'", TextView.class);
    viewTvRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRules();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Register target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;
    target.iv_logo = null;
    target.nested = null;
    target.et_name = null;
    target.et_family = null;
    target.et_codeMeli = null;
    target.et_reagent_code = null;
    target.pb_submit = null;
    target.tv_submit = null;
    target.radio_man = null;
    target.radio_woman = null;
    target.checkboxForeign = null;
    target.rlCodeMeli = null;
    target.tvCodeMeli = null;
    target.tvRules = null;

    // Removing the listeners means the anonymous classes, which capture the activity, are no
    // longer reachable from the views.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRadioMan.setOnClickListener(null);
    viewRadioMan = null;
    viewRadioWoman.setOnClickListener(null);
    viewRadioWoman = null;
    viewTvRules.setOnClickListener(null);
    viewTvRules = null;
  }
}
