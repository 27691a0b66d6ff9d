/*
 * Binds the views of a train category row onto the ViewHolder by id: the more-trains icon, the
 * title, the main row layout and the parent card. It nulls them again on unbind. A view that is
 * missing or of the wrong class fails at bind time with an error that names the field.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Category_List_Train$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Category_List_Train.ViewHolder target;

  @UiThread
  public Adapter_Category_List_Train$ViewHolder_ViewBinding(Adapter_Category_List_Train.ViewHolder target, View source) {
    this.target = target;

    target.ivItemTrainsMoreTrains = Utils.findRequiredViewAsType(source, R.id.iv_item_trains_moreTrains, "field 'ivItemTrainsMoreTrains'", ImageView.class);
    target.tvCategoryTitleTrains = Utils.findRequiredViewAsType(source, R.id.tv_category_title_trains, "field 'tvCategoryTitleTrains'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // The card's id differs from its field name, parent; the error message uses the field name.
    target.parent = Utils.findRequiredViewAsType(source, R.id.cv_parent_category_allTrains, "field 'parent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Category_List_Train.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemTrainsMoreTrains = null;
    target.tvCategoryTitleTrains = null;
    target.ll_main = null;
    target.parent = null;
  }
}
