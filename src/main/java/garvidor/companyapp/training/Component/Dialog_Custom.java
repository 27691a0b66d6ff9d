/*
 * Title-less dialog built from dialog_custom: the constructor wires both buttons, and the setters
 * fill the four texts before show is called. The buttons do not dismiss the dialog on their own,
 * so each listener has to call dismiss, as Global.showdialogin does.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * A question with a title and two buttons; each button runs the listener it was given.
 */
public class Dialog_Custom extends Dialog {
    private TextView tvTitle, tvMessage, tvOk, tvCancel;

    public Dialog_Custom(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        // Must come before setContentView; Android throws when a window feature is requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        tvTitle = findViewById(R.id.tvTitleDialog);
        tvMessage = findViewById(R.id.tvMessageDialog);
        tvOk = findViewById(R.id.tvOkDialog);
        tvCancel = findViewById(R.id.tvCancelDialog);
        // The listeners are attached as given; a null listener leaves that button doing nothing.
        tvOk.setOnClickListener(okListener);
        tvCancel.setOnClickListener(cancelListener);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle to write into the layout's title view, since the window's own
        // title bar is removed.
        tvTitle.setText(title);
    }

    public void setMessag(String message) {
        tvMessage.setText(message);
    }

    public void setOkText(String text) {
        tvOk.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }
}
