/*
 * Activity that edits the stored user's first name, family name, code field, gender and foreign
 * flag. The initial values come from the starting intent's extras. On submit, the form is
 * validated, and EditProfilePresenter sends it with the stored api token and uuid. The presenter
 * then calls back into showWait, removeWait, Response or one of the failure methods. A successful
 * reply writes the same values into ClsSharedPreference, sets the reload flag and closes the
 * activity. Through UnauthorizedView, SetLogOut asks the presenter to log out and restarts at
 * Splash; each logout callback also clears the stored user.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Dialog_EditProfile extends AppCompatActivity implements EditProfileView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface apiInterface;
    @BindView(R.id.cl_root)
    public ConstraintLayout cl_root;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_family)
    public EditText et_family;
    @BindView(R.id.et_codeMeli)
    public EditText et_codeMeli;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.cl_main)
    public ConstraintLayout cl_main;
    @BindView(R.id.radio_woman)
    public RadioButton radio_woman;
    @BindView(R.id.radio_man)
    public RadioButton radio_man;
    @BindView(R.id.checkboxForeign)
    public CheckBox checkboxForeign;
    @BindView(R.id.tv_codeMeli)
    public View tv_codeMeli;
    @BindView(R.id.rlCodeMeli)
    public View rlCodeMeli;
    @BindView(R.id.pb_fav)
    public AVLoadingIndicatorView pb_fav;
    private Context context;
    /**
     * 0 means man and 1 means woman, as set by iv_male_clicked and iv_female. It starts from the
     * "gender" extra, which defaults to 0.
     */
    public int gender;
    /**
     * 1 means foreign. It is read only in onCreate; after that, the checkbox holds the live value.
     */
    private int foreign;
    private EditProfilePresenter presenter;
    private ClsSharedPreference sharedPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_profile);
        ButterKnife.bind(this);
        context = Dialog_EditProfile.this;
        sharedPreference = new ClsSharedPreference(Dialog_EditProfile.this);


        // Orientation is locked to portrait only below Android 8.0 (API 26). On newer versions the
        // manifest or system decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        tv_title.setText(R.string.edit_info);

        ((Global) getApplication()).getGitHubComponent().inject_edit_profile(this);
        // This has to come after the inject call, because the presenter is handed apiInterface,
        // which is only filled by injection.
        presenter = new EditProfilePresenter(apiInterface, Dialog_EditProfile.this, this);
        et_name.setText(getIntent().getStringExtra("name"));
        et_family.setText(getIntent().getStringExtra("family"));
        et_codeMeli.setText(getIntent().getStringExtra("codeMeli"));
        gender = getIntent().getIntExtra("gender", 0);
        foreign = getIntent().getIntExtra("foreign", 0);
        // The two icon pairs mirror iv_male_clicked and iv_female, so the opening state matches
        // what a click would show.
        if (gender==0){
            radio_man.setButtonDrawable(R.drawable.ic_man_gray_18dp);
            radio_woman.setButtonDrawable(R.drawable.ic_woman_white_18dp);
        }else{
            radio_man.setButtonDrawable(R.drawable.ic_man_white_18dp);
            radio_woman.setButtonDrawable(R.drawable.ic_woman_dark_gray_18dp);
        }
        if (foreign == 1) {
            checkboxForeign.setChecked(true);
            tv_codeMeli.setVisibility(View.GONE);
            rlCodeMeli.setVisibility(View.GONE);
        } else {
            tv_codeMeli.setVisibility(View.VISIBLE);
            rlCodeMeli.setVisibility(View.VISIBLE);
        }

        // foreign users have no national code field
        checkboxForeign.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            int visibility = isChecked ? View.GONE : View.VISIBLE;
            tv_codeMeli.setVisibility(visibility);
            rlCodeMeli.setVisibility(visibility);
        });


        setSize();
    }

    private void setSize() {
        ViewGroup.LayoutParams params = cl_root.getLayoutParams();
        // Worked case: if Global.getSizeScreen returns 1080, the root is 980 pixels wide.
        params.width = Global.getSizeScreen(context) - 100;
        cl_root.setLayoutParams(params);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // Clearing the field first means a foreign user always sends an empty code, whatever was
        // typed before checking the box.
        if (checkboxForeign.isChecked()) {
            et_codeMeli.setText("");
        }
        if (Global.NetworkConnection()) {
            if (validate(et_name.getText().toString(), et_family.getText().toString())) {
                presenter.edit(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                        et_name.getText().toString(), et_family.getText().toString(),
                        et_codeMeli.getText().toString(), checkboxForeign.isChecked() ? 1 : 0, gender, 0);
            }
        } else {
            Toast.makeText(context, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in order, and only the first failing one shows its snackbar. A name or family
     * name under three characters, such as "Al", is rejected. Both code checks are skipped while
     * the foreign box is checked.
     */
    private boolean validate(String name, String family) {
        if (name.isEmpty() || et_name.getText().toString().length() < 3) {
            Snackbar.make(findViewById(R.id.cl_root), "نام خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            return false;
        } else if (family.isEmpty() || et_family.getText().toString().length() < 3) {
            Snackbar.make(findViewById(R.id.cl_root), "نام خانوادگی خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            return false;
        } else if (et_codeMeli.getText().toString().isEmpty() && !checkboxForeign.isChecked()) {
            Snackbar.make(findViewById(R.id.cl_root), "کد ملی را بررسی نمایید", Snackbar.LENGTH_SHORT).show();
            return false;
        } else if (!Global.validationNationalCode(et_codeMeli.getText().toString()) && !checkboxForeign.isChecked()) {
            Snackbar.make(findViewById(R.id.cl_root), "کد ملی وارد شده صحیح نمی باشد", Snackbar.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context makes this activity's views inflate through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_back)
    public void ivBack() {
        finish();
    }

    @OnClick(R.id.tv_cancel)
    public void tv_cancel() {
        finish();
    }

    @Override
    public void onFailure(String localizedMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        tv_submit.setVisibility(View.INVISIBLE);
        pb_fav.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        pb_fav.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_User_Update ser_user_update) {
        // The prefs are filled from the fields as they stand when the reply arrives.
        // setReload(true) lets another screen know the profile changed.
        if (ser_user_update.isStatus()) {
            Toast.makeText(context, "تغییرات با موفقیت ثبت گردید", Toast.LENGTH_SHORT).show();
            sharedPreference.updateUser(et_name.getText().toString(), et_family.getText().toString(), et_codeMeli.getText().toString(), checkboxForeign.isChecked() ? 1 : 0);
            sharedPreference.setgender(gender);
            sharedPreference.setReload(true);
            finish();
        } else {
            // If the status is false and there is no message, nothing is shown and the dialog
            // stays open.
            if (ser_user_update.getMessage() != null) {
                Toast.makeText(context, "" + ser_user_update.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onServerFailure(Ser_User_Update body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The activity restarts at Splash and finishes right after sending the logout request,
        // without waiting for its reply.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);

        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back cannot
        // return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        this.startActivity(intent);
        finish();
    }

    @Override
    public void onFailure_logout(String localizedMessage) {
        // This, onServerFailure_logout and Responce_logout all do the same thing: the stored user
        // is cleared locally even when the server call failed.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * No progress is shown during logout; this method and removeWait_logout are intentionally
     * empty.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @OnClick(R.id.radio_woman)
    public void iv_female() {
        gender = 1;
        radio_man.setButtonDrawable(R.drawable.ic_man_white_18dp);
        radio_woman.setButtonDrawable(R.drawable.ic_woman_dark_gray_18dp);
    }

    @OnClick(R.id.radio_man)
    public void iv_male_clicked() {
        gender = 0;
        radio_man.setButtonDrawable(R.drawable.ic_man_gray_18dp);
        radio_woman.setButtonDrawable(R.drawable.ic_woman_white_18dp);
    }
}
