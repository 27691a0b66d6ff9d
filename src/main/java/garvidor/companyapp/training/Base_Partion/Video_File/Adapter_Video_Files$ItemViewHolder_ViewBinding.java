/*
 * Looks up the four row views of a video-file item in the inflated row view and stores them in the
 * holder's public fields. It throws if any required id is missing or has the wrong view type.
 * unbind clears the fields and can run only once.
 */
package garvidor.companyapp.training.Base_Partion.Video_File;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Video_Files$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Video_Files.ItemViewHolder target;

  @UiThread
  public Adapter_Video_Files$ItemViewHolder_ViewBinding(Adapter_Video_Files.ItemViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.clItem, "field 'clItem'", ConstraintLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Video_Files.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the holder is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tv_name = null;
    target.clItem = null;
    target.root = null;
  }
}
