/*
 * Shows a dialog-styled confirmation screen after a submission and reads an int "type" extra to
 * choose its message. Leaving it, by the back key or the return button, runs the same cleanup. It
 * posts a finish_Act_UploadMessage event on the default EventBus, finishes the first still-open
 * screen found through four static getInstance() lookups, then finishes itself. Outside touches
 * are disabled, so those are the only two exits.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.R;

public class Dialog_Ok extends AppCompatActivity {
    @BindView(R.id.after)
    public TextView after;
    private int typeselect;

    @Override
    public void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so view inflation for this activity passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    public void onBackPressed() {
        // The steps below still run after super, because finishing only takes effect once this
        // callback returns.
        super.onBackPressed();

                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_UploadMessage, null));
                // Only the first non-null instance in this order is finished. For example, if
                // Act_AddComment and Act_SelectType are both open, only Act_AddComment closes.
                if (Act_AddComment.getInstance() != null) {
                    Act_AddComment.getInstance().finish();
                } else if (Act_SelectType.getInstance() != null) {
                    Act_SelectType.getInstance().finish();
                } else if (Act_Forum_Create.getInstance() != null) {
                    Act_Forum_Create.getInstance().finish();
                } else if (Act_CommentProduct.getInstance() != null) {
                    Act_CommentProduct.getInstance().finish();
                }

            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, height fitted to content, and centred, so the activity looks like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_ok);
        // Binding must come after setContentView, since the views are looked up in the window's
        // decor view.
        ButterKnife.bind(Dialog_Ok.this);
        setFinishOnTouchOutside(false);
        // With no extra the value is 0, and it matches none of the branches. Any value outside 1
        // to 3 leaves the layout's own text unchanged. For example, type 2 shows
        // R.string.answer_ok.
        typeselect = getIntent().getIntExtra("type", 0);
        if (typeselect == 3) {
            after.setText(R.string.review_ok);
        } else if (typeselect == 1) {
            after.setText(R.string.question_ok);
        } else if (typeselect == 2) {
            after.setText(R.string.answer_ok);
        }
        // Portrait is locked only on API levels below 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    @OnClick(R.id.tv_return)
    public void tv_return(View view) {
        // This is the same cleanup as onBackPressed, but without calling super.
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_UploadMessage, null));
        if (Act_AddComment.getInstance() != null) {
            Act_AddComment.getInstance().finish();
        } else if (Act_SelectType.getInstance() != null) {
            Act_SelectType.getInstance().finish();
        } else if (Act_Forum_Create.getInstance() != null) {
            Act_Forum_Create.getInstance().finish();
        } else if (Act_CommentProduct.getInstance() != null) {
            Act_CommentProduct.getInstance().finish();
        }
        finish();
    }
}
