/*
 * Holds the bound screen until unbind clears it; subclass bindings call super.unbind, as
 * @CallSuper demands, to clear this reference.
 */
package garvidor.companyapp.training.Base_Partion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * ActBase binds no views itself; its subclasses' bindings extend this one.
 */
public class ActBase_ViewBinding implements Unbinder {
  private ActBase target;

  @UiThread
  public ActBase_ViewBinding(ActBase target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
