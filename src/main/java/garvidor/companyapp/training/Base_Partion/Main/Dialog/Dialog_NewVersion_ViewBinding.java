/*
 * Connects Dialog_NewVersion to its layout. The constructor finds each required view by id, stores
 * it in the activity's fields and attaches click listeners that call the matching activity
 * methods. The one-argument constructor searches the activity's decor view, so setContentView must
 * have run first. unbind reverses all of this and may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_NewVersion_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second call is detected.
     */
    private Dialog_NewVersion target;

    /**
     * These are kept apart from the activity's fields so unbind can detach listeners; tvNotdl has
     * no field in the activity at all.
     */
    private View viewTvGetApp;
    private View viewTvGetAppExplorer;
    private View viewTvGetAppCafebazaar;
    private View viewTvNotdl;

    @UiThread
    public Dialog_NewVersion_ViewBinding(Dialog_NewVersion target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_NewVersion_ViewBinding(final Dialog_NewVersion target, View source) {
        this.target = target;

        View view;
        // These lookups throw when the id is missing from the layout, naming the field or method
        // in the message.
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", RichText.class);
        view = Utils.findRequiredView(source, R.id.tvGetApp, "field 'tvGetApp' and method 'tvGetApp'");
        target.tvGetApp = view;
        viewTvGetApp = view;
        // DebouncingOnClickListener ignores a repeat click that comes in right after the first, so
        // a fast double tap calls tvGetApp once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvGetApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "field 'tvGetApp_explorer' and method 'tvGetApp_explorer'");
        target.tvGetApp_explorer = view;
        viewTvGetAppExplorer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvGetApp_explorer();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGetApp_cafebazaar, "field 'tvGetApp_cafebazaar' and method 'tvGetApp_cafebazaar'");
        target.tvGetApp_cafebazaar = view;
        viewTvGetAppCafebazaar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvGetApp_cafebazaar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNotdl, "method 'tvNotdl'");
        viewTvNotdl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvNotdl();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Dialog_NewVersion target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUpdate = null;
        target.tvGetApp = null;
        target.tvGetApp_explorer = null;
        target.tvGetApp_cafebazaar = null;

        // Clearing the listeners stops the views from holding references back to the activity.
        viewTvGetApp.setOnClickListener(null);
        viewTvGetApp = null;
        viewTvGetAppExplorer.setOnClickListener(null);
        viewTvGetAppExplorer = null;
        viewTvGetAppCafebazaar.setOnClickListener(null);
        viewTvGetAppCafebazaar = null;
        viewTvNotdl.setOnClickListener(null);
        viewTvNotdl = null;
    }
}
