/*
 * Connects Dialog_EditProfile's layout to the activity. Each view is looked up by id and stored in
 * the activity's public fields. Click listeners on submit, cancel, the two radio buttons and back
 * call the matching activity methods. ButterKnife.bind(this) in the activity's onCreate reaches
 * this class by its name. unbind reverses every assignment and listener.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Dialog_EditProfile_ViewBinding implements Unbinder {
  private Dialog_EditProfile target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners; none of them is a
   * field of the activity except through the separate target assignments.
   */
  private View submitView;
  private View cancelView;
  private View womanView;
  private View manView;
  private View backView;

  @UiThread
  public Dialog_EditProfile_ViewBinding(Dialog_EditProfile target) {
    // The source is the window's decor view, so setContentView must have run before this
    // constructor. Otherwise the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_EditProfile_ViewBinding(final Dialog_EditProfile target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing from the layout or the view has another type. The activity therefore never sees a
    // null bound field.
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_family = Utils.findRequiredViewAsType(source, R.id.et_family, "field 'et_family'", EditText.class);
    target.et_codeMeli = Utils.findRequiredViewAsType(source, R.id.et_codeMeli, "field 'et_codeMeli'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks fired in quick succession, so a
    // double tap on submit does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancel'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancel();
      }
    });
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.radio_woman, "field 'radio_woman' and method 'iv_female'");
    target.radio_woman = Utils.castView(view, R.id.radio_woman, "field 'radio_woman'", RadioButton.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_female();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_man, "field 'radio_man' and method 'iv_male_clicked'");
    target.radio_man = Utils.castView(view, R.id.radio_man, "field 'radio_man'", RadioButton.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_male_clicked();
      }
    });
    target.checkboxForeign = Utils.findRequiredViewAsType(source, R.id.checkboxForeign, "field 'checkboxForeign'", CheckBox.class);
    // These two are bound as plain View without a type check, since the activity only toggles
    // their visibility.
    target.tv_codeMeli = Utils.findRequiredView(source, R.id.tv_codeMeli, "field 'tv_codeMeli'");
    target.rlCodeMeli = Utils.findRequiredView(source, R.id.rlCodeMeli, "field 'rlCodeMeli'");
    target.pb_fav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
    // The back button has no activity field; it is looked up only to attach ivBack and is
    // remembered in backView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_EditProfile target = this.target;
    // A second unbind call throws instead of silently passing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_root = null;
    target.tv_title = null;
    target.et_name = null;
    target.et_family = null;
    target.et_codeMeli = null;
    target.tv_submit = null;
    target.tv_cancel = null;
    target.cl_main = null;
    target.radio_woman = null;
    target.radio_man = null;
    target.checkboxForeign = null;
    target.tv_codeMeli = null;
    target.rlCodeMeli = null;
    target.pb_fav = null;

    // Listeners are removed as well as references dropped, so the views no longer hold listeners
    // that point back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    manView.setOnClickListener(null);
    manView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
