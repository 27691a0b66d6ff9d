/*
 * Connects Act_WalletCharge to its layout. Each view field of the activity is looked up by
 * resource id and cast to its declared type, and five clickable views get debounced listeners that
 * call methods on the activity. The binding keeps the activity and those five views so that unbind
 * can later null every bound field and detach the listeners, releasing references into the layout.
 * Construction must happen on the UI thread after the layout is set, and unbind may be called only
 * once; a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * A concrete binding for {@link Act_WalletCharge}.
 */
public class Act_WalletCharge_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private Act_WalletCharge target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View submitView;

  private View retryProductView;

  private View backView;

  private View tryConnectionView;

  private View retryView;

  @UiThread
  public Act_WalletCharge_ViewBinding(Act_WalletCharge target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_WalletCharge_ViewBinding(final Act_WalletCharge target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent from source, so
    // a layout missing any of these ids fails here rather than with a later NullPointerException.
    target.tvValueBag = Utils.findRequiredViewAsType(source, R.id.tvValueBag, "field 'tvValueBag'", TextView.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    // The view is fetched once and then cast, because it serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // Debouncing drops repeat taps that arrive before the reset posted to the main thread runs, so
    // a quick double tap on submit calls tv_submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.AVLLoading = Utils.findRequiredViewAsType(source, R.id.AVLLoading, "field 'AVLLoading'", AVLoadingIndicatorView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_min_wallet = Utils.findRequiredViewAsType(source, R.id.tv_min_wallet, "field 'tv_min_wallet'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", NestedScrollView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRetryWalletProduct, "field 'tvRetryWalletProduct' and method 'tvRetryWalletProduct'");
    target.tvRetryWalletProduct = Utils.castView(view, R.id.tvRetryWalletProduct, "field 'tvRetryWalletProduct'", TextView.class);
    retryProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRetryWalletProduct();
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rvListCafebazaar = Utils.findRequiredViewAsType(source, R.id.rvListCafebazaar, "field 'rvListCafebazaar'", RecyclerView.class);
    // These three are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.llAddPay = Utils.findRequiredView(source, R.id.llAddPay, "field 'llAddPay'");
    target.llCafebazaar = Utils.findRequiredView(source, R.id.llCafebazaar, "field 'llCafebazaar'");
    target.llTopLayoutCafebazaar = Utils.findRequiredView(source, R.id.llTopLayoutCafebazaar, "field 'llTopLayoutCafebazaar'");
    target.tvTitleWalletCafebazaar = Utils.findRequiredViewAsType(source, R.id.tvTitleWalletCafebazaar, "field 'tvTitleWalletCafebazaar'", TextView.class);
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because two different views share this handler.
        target.tvAll_tryconnection(p0);
      }
    });
    // Same handler as tvAll_tryconnection; the activity tells the two apart by the view argument.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_WalletCharge target = this.target;
    // Guards against a second unbind, since the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValueBag = null;
    target.edt_price = null;
    target.tv_submit = null;
    target.AVLLoading = null;
    target.tv_title = null;
    target.tv_min_wallet = null;
    target.rv_list = null;
    target.rlNoWifi = null;
    target.sv_main = null;
    target.rlRetry = null;
    target.tvNotItem = null;
    target.tvRetryWalletProduct = null;
    target.rlLoading = null;
    target.pv_loadingbt = null;
    target.rvListCafebazaar = null;
    target.llAddPay = null;
    target.llCafebazaar = null;
    target.llTopLayoutCafebazaar = null;
    target.tvTitleWalletCafebazaar = null;

    // Listeners are detached so the views no longer hold the anonymous listener classes, which
    // capture the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    retryProductView.setOnClickListener(null);
    retryProductView = null;
    backView.setOnClickListener(null);
    backView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
