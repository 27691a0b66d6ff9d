/*
 * Binds the three views a profile tab row needs onto its ViewHolder fields by id, and clears them
 * again on unbind. A view that is missing or of the wrong class fails at bind time with an error
 * that names the field.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_ProfileTab$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_ProfileTab.ViewHolder target;

  @UiThread
  public Adapter_ProfileTab$ViewHolder_ViewBinding(Adapter_ProfileTab.ViewHolder target, View source) {
    this.target = target;

    // The quoted strings serve only to name the field in the error thrown when the view is absent.
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_ProfileTab.ViewHolder target = this.target;
    // Unbind works once; a second call throws instead of clearing a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_item = null;
    target.title = null;
    target.view_comment = null;
  }
}
