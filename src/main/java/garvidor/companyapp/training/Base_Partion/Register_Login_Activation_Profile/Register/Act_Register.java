/*
 * Registration screen that collects a first name, last name, national code, gender and optional
 * referral code, validates them locally, then sends them through RegisterPresenter. The presenter
 * calls back through the RegisterView methods to toggle the wait indicator and to report success
 * or failure. When a response carries a true status, the screen saves the entered details and
 * gender to shared preferences and moves to Splash. Ticking the foreign-nationality box hides the
 * national code fields, skips their validation and sends an empty code. Layout sizes are scaled
 * from the screen size when the screen is created.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomEditText;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_Register extends AppCompatActivity implements RegisterView{
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.nested)
    public NestedScrollView nested;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.iv_logo)
    public ImageView iv_logo;
    @BindView(R.id.et_name)
    public CustomEditText et_name;
    @BindView(R.id.et_family)
    public CustomEditText et_family;
    @BindView(R.id.et_codeMeli)
    public CustomEditText et_codeMeli;
    @BindView(R.id.et_reagent_code)
    public CustomEditText et_reagent_code;
    @BindView(R.id.pb_submit)
    public AVLoadingIndicatorView pb_submit;
    @BindView(R.id.tv_submit)
    public CustomTextView tv_submit;
    @BindView(R.id.radio_man)
    public CustomTextView radio_man;
    @BindView(R.id.radio_woman)
    public CustomTextView radio_woman;
    @BindView(R.id.checkboxForeign)
    public  CheckBox checkboxForeign;
    @BindView(R.id.rlCodeMeli)
    public View rlCodeMeli;
    @BindView(R.id.tvCodeMeli)
    public View tvCodeMeli;
    @BindView(R.id.tvRules)
    public TextView tvRules;
    /**
     * 0 means the man option is selected and 1 the woman option; it starts at 0 without touching
     * the radio drawables set in the layout.
     */
    private int gender = 0 ;

    private RegisterPresenter registerPresenter;
    private Context contInst;
    private ClsSharedPreference sharedPreference;

    /**
     * Must run after injection, since the presenter keeps the retrofitApiInterface reference it
     * receives here; if that field were still null, every request would use null.
     */
    private void CreateViews() {
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        registerPresenter = new RegisterPresenter(this,retrofitApiInterface);
        checkboxForeign.setOnCheckedChangeListener(this::updateCodeMeliVisibility);
    }

    /**
     * Only visibility changes; text already typed in et_codeMeli stays until Submit clears it.
     */
    private void updateCodeMeliVisibility(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            rlCodeMeli.setVisibility(View.GONE);
            tvCodeMeli.setVisibility(View.GONE);
        } else {
            rlCodeMeli.setVisibility(View.VISIBLE);
            tvCodeMeli.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnFailureReagentCode(Ser_User_Update value) {
        // Called for a 203 response; it shows a fixed message and ignores the body.
        Toast.makeText(contInst, "کد معرف وارد شده صحیح نیست", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureRegister(String message) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailureRegister(Ser_User_Update body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Register(Ser_User_Update value) {
        // A 200 response can still carry status false. In that case the server message is shown if
        // present, and nothing at all happens when it is null.
        if (value.isStatus()){
            Intent intent = new Intent(this , Splash.class);
            // Preferences are written from the current field contents, not from the response, so
            // they match what was sent only if the fields were not edited while waiting.
            sharedPreference.updateUser(
                    et_name.getText().toString(),
                    et_family.getText().toString(),
                    et_codeMeli.getText().toString(),
                    checkboxForeign.isChecked()?1:0
            );
            Toast.makeText(contInst, "" + et_name.getText().toString() + " عزیز خوش آمدید." , Toast.LENGTH_SHORT).show();
            sharedPreference.setgender(gender);
            // finish removes this screen from the back stack, so pressing back on Splash does not
            // return to the form.
            finish();
            startActivity(intent);

        } else if (value.getMessage() != null) {
            Toast.makeText(contInst, "" + value.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void RemoveWaitRegister() {
        pb_submit.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowWaitRegister() {
        // Swaps the submit label for the spinner; an invisible tv_submit takes no clicks, so the
        // form cannot be resubmitted until RemoveWaitRegister runs.
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.tv_submit)
    public void Submit(){
        // Clearing first means a foreign user sends an empty national code even if one was typed
        // before the box was ticked.
        if (checkboxForeign.isChecked()) {
            et_codeMeli.setText("");
        }
        if(validateRegister()){
            // The referral code is sent as typed, empty allowed, and the final 0 is passed as
            // useridActive.
            registerPresenter.Update(
                    sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    et_name.getText().toString(),
                    et_family.getText().toString(),
                    et_codeMeli.getText().toString(),
                    checkboxForeign.isChecked()?1:0,
                    et_reagent_code.getText().toString(),
                    gender,
                    0);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.radio_woman)
    public void iv_female() {
        // The selected option gets the dark gray icon and text, and the other gets the white icon
        // and light gray text; iv_male_clicked mirrors this.
        gender = 1;
        radio_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_man_white_18dp, 0, 0, 0);
        radio_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_woman_dark_gray_18dp, 0, 0, 0);
        radio_woman.setTextColor(getResources().getColor(R.color.gray_2a2a2a));
        radio_man.setTextColor(getResources().getColor(R.color.gray_eeeeee));
    }

    @OnClick(R.id.radio_man)
    public void iv_male_clicked() {
        gender = 0;
        radio_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_man_gray_18dp, 0, 0, 0);
        radio_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_woman_white_18dp, 0, 0, 0);
        radio_man.setTextColor(getResources().getColor(R.color.gray_2a2a2a));
        radio_woman.setTextColor(getResources().getColor(R.color.gray_eeeeee));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist, and setSize needs
        // contInst, which is set just before it.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        contInst = this;
        setSize();
        ((Global)getApplication()).getGitHubComponent().inject_register(this);
        CreateViews();

        // The rules link is made visible only when the Global flag equals "product" and a
        // non-empty rules URL is stored; otherwise it keeps its layout visibility.
        if ("product".equals(Global.cafebazaar) && sharedPreference.getRuleUrl().length()>0) {
            tvRules.setVisibility(View.VISIBLE);
        }
    }

    public void setSize() {
        ViewGroup.LayoutParams layoutParams = iv_top.getLayoutParams();
        // Integer math divides before multiplying: a screen height of 1925 px gives 1925 / 10 =
        // 192, times 4 = 768 px for the top image.
        layoutParams.height = Global.getSizeScreenHeight(contInst) / 10 * 4;
        iv_top.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = iv_logo.getLayoutParams();
        // Width and height both come from getSizeScreen, so the logo is square, e.g. 360 px when
        // it returns 1080.
        layoutParams1.width = Global.getSizeScreen(contInst) / 3;
        layoutParams1.height = Global.getSizeScreen(contInst) / 3;
        iv_logo.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) nested.getLayoutParams();
        // The negative top margin shifts the scroll view up; with the same 1925 px height it is
        // -(192 * 3) = -576 px.
        lp.setMargins(0, -(Global.getSizeScreenHeight(contInst) / 10 * 3), 0, 0);
        nested.setLayoutParams(lp);
    }

    @OnClick(R.id.tvRules)
    public void tvRules () {
        // Any exception here, such as no app able to handle the URL, is only printed; the user
        // sees nothing.
        try{
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPreference.getRuleUrl()));
            startActivity(browserIntent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Checks run in order and stop at the first failure, so only one message is shown. A name or
     * family shorter than 3 characters fails first (e.g. "Al"). Next comes an empty national code,
     * then one that Global.validationNationalCode rejects; both code checks are skipped when the
     * foreign box is ticked.
     */
    public boolean validateRegister(){
        boolean isValid = true;
        String name = et_name.getText().toString();
        String family = et_family.getText().toString();

        if (name.isEmpty()  || name.length() < 3){
            isValid = false;
            Toast.makeText(this, "لطفا نام خود را بررسی کنید", Toast.LENGTH_SHORT).show();
        }
        else if(family.isEmpty() || family.length()<3){
            isValid = false;
            Toast.makeText(this, "لطفا نام خانوادگی خود را بررسی کنید", Toast.LENGTH_SHORT).show();
        }
        else if((et_codeMeli.getText().toString().isEmpty()) && (! checkboxForeign.isChecked() )){
            isValid = false;
            Toast.makeText(contInst, "کد ملی را بررسی نمایید", Toast.LENGTH_SHORT).show();
        } else if(!Global.validationNationalCode(et_codeMeli.getText().toString()) && ! checkboxForeign.isChecked() ){
            isValid = false;
            Toast.makeText(contInst, "کد ملی وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
        }

        return isValid;

    }


}
