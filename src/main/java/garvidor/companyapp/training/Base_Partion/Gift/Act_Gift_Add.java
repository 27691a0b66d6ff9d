/*
 * Screen for gifting a training item to a friend, identified by mobile number and country code. On
 * creation it loads a list of trainings into one spinner. Picking a training clears the second
 * spinner and refills it with that training's courses, using the same presenter call. On submit it
 * checks the picks and the phone field and sends them to the presenter. On success it opens a
 * payment screen, either directly or through a bottom sheet offering two payment routes. Static
 * accessors expose the private selection state, lists, country, referral data and dialog to code
 * outside the class, and a static field holds the live instance.
 */
package garvidor.companyapp.training.Base_Partion.Gift;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.ForeignCheckListener;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Gift.Adapter.SpinnerAdapterTrain;
import garvidor.companyapp.training.Base_Partion.Gift.Presenter.GiftAddPresenter;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.ListIntroduceView;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the view for the presenter's list, logout and failure callbacks, and also listens for
 * selections on the country spinner through onItemSelected below.
 */
@SuppressWarnings("ALL")
public class Act_Gift_Add extends AppCompatActivity implements ListIntroduceView, UnauthorizedView, AdapterView.OnItemSelectedListener {
    @Inject
    public RetrofitApiInterface retrofitApi;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the same instance, so
     * getInstance returns null when no screen is alive.
     */
    private static Act_Gift_Add act_gift_add;
    @BindView(R.id.spTrain)
    public Spinner spTrain;

    @BindView(R.id.spCourse)
    public Spinner spCourse;
    @BindView(R.id.clCourse)
    public View clCourse;

    @BindView(R.id.countrySelector)
    public Spinner countrySelector;
    @BindView(R.id.radioTrain)
    public RadioButton radioTrain;

    @BindView(R.id.radioCourse)
    public RadioButton radioCourse;
    @BindView(R.id.radioGroup)
    public View radioGroup;
    @BindView(R.id.tvCourse)
    public View tvCourse;
    private GiftAddPresenter presenter;
    private Dialog_Custom Dialog_CustomeInst;
    private Context contInst;
    /**
     * Each list holds the items behind the spinner of the same name, and the list order matches
     * the adapter positions. The clear methods replace them with empty lists, never null, so
     * position lookups stay bounded by the current data.
     */
    private List<Obj_Data> dataSpinnerCourse, dataSpinnerTrain;
    /**
     * -1 means nothing is selected. validation tests these values, and the spinner listeners
     * compare new positions against them to decide whether to reload.
     */
    private int positionTrain = -1, positionCourse = -1, sizeProduct = 0;
    @BindView(R.id.edtMobileFriend)
    public EditText edtMobileFriend;
    @BindView(R.id.tvGiftTitle)
    public TextView tvGiftTitle;

    @OnClick(R.id.imvBack)
    public void back(View view) {
        finish();
    }


    /**
     * Steps run in this order: network check, validation, presenter call. The presenter is
     * therefore only reached with a selected index that lies inside the list being read.
     */
    @OnClick(R.id.tvSubmit)
    public void tvSubmit(View view) {
        if (Global.NetworkConnection()) {
            if (validation()) {

                String productUuid;
                Obj_Data objData;

                // The train radio decides which list supplies the gifted item. With it checked,
                // the train at positionTrain is sent even if a course has been picked. Otherwise
                // the course at positionCourse is sent, and validation has already made sure that
                // index is not -1.
                if (radioTrain.isChecked()) {
                    productUuid = dataSpinnerTrain.get(positionTrain).getUuid();
                    objData = dataSpinnerTrain.get(positionTrain);
                } else {
                    productUuid = dataSpinnerCourse.get(positionCourse).getUuid();
                    objData = dataSpinnerCourse.get(positionCourse);
                }
                String title = objData.getTitle();

                String mobile = edtMobileFriend.getText().toString();

                // Sends the stored token and user uuid with the chosen product, the typed mobile
                // and the country code last taken from the country spinner. The anonymous TView
                // routes each outcome back into this screen.
                presenter.prepareGift(sharedPreference.get_api_token(), sharedPreference.get_uuid(), productUuid, 0, mobile, country, new TView<Ser_Submit_Payment>() {
                    @Override
                    public void Response(Ser_Submit_Payment response) {
                        // A true status means the gift can be paid for. The next branch only lets
                        // logged-in users continue, and anyone else gets the login dialog.
                        if (response.isStatus()) {
                            if (getSharedPreference(Act_Gift_Add.this).isLoggedIn()) {
                                // When the global flag equals "product", the wallet payment screen
                                // opens straight away. Any other value shows a bottom sheet that
                                // offers wallet or online payment.
                                if ("product".equals(Global.cafebazaar)) {
                                    Intent i = new Intent(getContext(Act_Gift_Add.this), Dialog_Codeoffe_wallet.class);
                                    i.putExtra("uuid_value", productUuid);
                                    i.putExtra("product_uuid", productUuid);
                                    i.putExtra("name", title);
                                    i.putExtra("price", response.getPrice());
                                    i.putExtra("type_param", "gift");
                                    i.putExtra("mobile", mobile);
                                    i.putExtra("message", response.getMessage());
                                    i.putExtra("countryCode", getCountry(Act_Gift_Add.this));
                                    startActivity(i);
                                } else {
                                    //Create a BottomSheetDialog
                                    View sheetView = Act_Gift_Add.this.getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);

                                    // now edit the attributes and events of the view
                                    sheetView.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent i = new Intent(getContext(Act_Gift_Add.this), Dialog_Codeoffe_wallet.class);
                                            i.putExtra("product_uuid", productUuid);
                                            i.putExtra("uuid_value", productUuid);
                                            i.putExtra("name", title);
                                            i.putExtra("price", response.getPrice());
                                            i.putExtra("type_param", "gift");
                                            i.putExtra("mobile", mobile);
                                            i.putExtra("message", response.getMessage());
                                            i.putExtra("countryCode", getCountry(Act_Gift_Add.this));
                                            startActivity(i);
                                        }
                                    });
                                    // The online route opens Dialog_Codeoff with the same extras
                                    // as the wallet route, except that it omits "product_uuid".
                                    sheetView.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent i = new Intent(getContext(Act_Gift_Add.this), Dialog_Codeoff.class);
                                            i.putExtra("uuid_value", productUuid);
                                            i.putExtra("name", title);
                                            i.putExtra("price", response.getPrice());
                                            i.putExtra("type_param", "gift");
                                            i.putExtra("mobile", mobile);
                                            i.putExtra("message", response.getMessage());
                                            i.putExtra("countryCode", getCountry(Act_Gift_Add.this));
                                            startActivity(i);
                                        }
                                    });
                                    // A new BottomSheetDialog is created and stored on each
                                    // successful submit, replacing the previous reference, and the
                                    // two following lines show it with the inflated sheet.
                                    setBottomSheetDialog(Act_Gift_Add.this, new BottomSheetDialog(getContext(Act_Gift_Add.this)));
                                    getBottomSheetDialog(Act_Gift_Add.this).setContentView(sheetView);
                                    getBottomSheetDialog(Act_Gift_Add.this).show();
                                }
                            } else {
                                Global.showdialogin(getContext(Act_Gift_Add.this));
                            }

                        } else {
                            Toast.makeText(getContext(Act_Gift_Add.this), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                            // On a failed status with error code 102, the share panel is revealed.
                            // The returned referral code and share text are stored for the copy
                            // and share handlers, and the code is shown in tv_reagent_code.
                            if (response.getErrorCode() == 102) {
                                clShare.setVisibility(View.VISIBLE);
                                setReagentCode(Act_Gift_Add.this, response.getReagentCode());
                                setTextShare(Act_Gift_Add.this, response.getTextShare());
                                tv_reagent_code.setText(getReagentCode(Act_Gift_Add.this));

                            }
                        }
                    }

                    @Override
                    public void on400(Ser_Submit_Payment response) {

                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(getContext(Act_Gift_Add.this), R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onServerFailure(Ser_Submit_Payment response) {
                        Toast.makeText(getContext(Act_Gift_Add.this), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void removeWait() {

                        // Brings back the submit button once the request ends. showWait hides it
                        // with INVISIBLE rather than GONE, so the layout does not shift while the
                        // spinner runs.
                        avlSubmit.setVisibility(View.GONE);
                        tvSubmit.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void showWait() {

                        avlSubmit.setVisibility(View.VISIBLE);
                        tvSubmit.setVisibility(View.INVISIBLE);

                    }
                });


            }
        } else {

            // With no connection nothing is validated or sent, and only a short toast appears.
            Toast.makeText(contInst, "اینترنت خود را بررسی نمایید", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every failing check shows its own toast. The train check only records false and carries on,
     * so with no train picked and the mobile "12" the user sees two toasts and the method returns
     * false.
     */
    private boolean validation() {

        boolean res;
        if (positionTrain < 0) {
            Toast.makeText(contInst, "دوره آموزشی  را انتخاب نمایید", Toast.LENGTH_SHORT).show();
            res = false;
        } else {
            res = true;
        }

        // The course pick is only required when the course radio is checked. In train mode
        // positionCourse may remain -1.
        if (positionCourse < 0 && radioCourse.isChecked()) {
            Toast.makeText(contInst, "ماه را انتخاب نمایید", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The only phone check is a minimum length of three characters. "123" passes and "12"
        // fails, and no format or country rule is applied here.
        if (edtMobileFriend.getText().toString().length() < 3) {
            Toast.makeText(contInst, "شماره دوست را بررسی کنید", Toast.LENGTH_SHORT).show();
            return false;
        }


        return res;
    }

    @Override
    public void SetLogOut() {
        // Asks the presenter to log out on the server, then clears local login data at once and
        // restarts at Splash with a cleared task, without waiting for the logout callbacks below.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(Act_Gift_Add.this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    @Override
    public void Get_Introduce_list(Ser_Introduce_List response) {

    }

    @Override
    public void showWait() {
        // Showing the loading overlay also hides the no-connection and retry panels, so only one
        // overlay is visible at a time.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);

    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel is left visible after a failure, and removeWait hides it again on the
        // next attempt.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Introduce_List response) {
        Toast.makeText(Act_Gift_Add.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvAll_tryconnection)
    public void tvAll_tryconnection(View view) {
        // Handler for the no-connection panel's retry. It reloads the train list only when the
        // network is back and otherwise keeps the panel visible.
        if (Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.GONE);
            clearSpinnerTrain();
            initSpinnerTrain();
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so views inflated by this activity go through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    private ClsSharedPreference sharedPreference;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;


    @BindView(R.id.tv_title)
    public TextView tv_title;


    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    // country selector items
    private CountriesListAdapter adapter;
    private BottomSheetDialog mBottomSheetDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before ButterKnife binds the views, and the
        // injection above must fill retrofitApi before the presenter is built with it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_add);
        ButterKnife.bind(this);

        ((Global) getApplication()).getGitHubComponent().inject_gift_add(this);
        contInst = this;
        act_gift_add = this;
        sharedPreference = new ClsSharedPreference(this);
        presenter = new GiftAddPresenter(retrofitApi, this, Act_Gift_Add.this);


        tv_title.setText(getResources().getString(R.string.giftToFriend));

        tvGiftTitle.setText(sharedPreference.getGiftTitle());

        // Spinner loading starts only with a connection. Without one, the no-connection panel is
        // shown and the user retries through tvAll_tryconnection.
        if (Global.NetworkConnection()) {
            clearSpinnerTrain();
            initSpinnerTrain();
        } else {

            rlNoWifi.setVisibility(View.VISIBLE);
        }
        setupSpinnerCountery();
        // The listener is attached before setChecked(true), so checking the radio can already run
        // it. The two lines after that hide the course section directly in either case.
        radioTrain.setOnCheckedChangeListener(new ForeignCheckListener(this, 1));
        radioTrain.setChecked(true);
        tvCourse.setVisibility(View.GONE);
        clCourse.setVisibility(View.GONE);
    }


    private void initSpinnerTrain() {

        // An empty parent uuid asks the presenter for the top-level training list.
        // initSpinnerCourse reuses the same call with a training uuid to get that training's
        // courses.
        presenter.getMenuListTrainCourse(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", 0, new TView<Ser_AllTrainsProducts_Model>() {
            @Override
            public void Response(Ser_AllTrainsProducts_Model response) {

                // Replaces the train list and adapter together, so adapter positions index
                // straight into dataSpinnerTrain.
                dataSpinnerTrain = response.getData();
                SpinnerAdapterTrain spinnerAdapterTrain = new SpinnerAdapterTrain(getContext(Act_Gift_Add.this), dataSpinnerTrain);
                spTrain.setAdapter(spinnerAdapterTrain);

            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(getContext(Act_Gift_Add.this), R.string.errorserver, Toast.LENGTH_SHORT).show();
                onViewRetrySpinnerTrain();

            }

            @Override
            public void onServerFailure(Ser_AllTrainsProducts_Model response) {
                Toast.makeText(getContext(Act_Gift_Add.this), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                onViewRetrySpinnerTrain();
            }

            @Override
            public void removeWait() {
                ivRetryTrain.setVisibility(View.GONE);
                avlTrain.setVisibility(View.GONE);
                spTrain.setVisibility(View.VISIBLE);
            }

            @Override
            public void showWait() {
                avlTrain.setVisibility(View.VISIBLE);
                ivRetryTrain.setVisibility(View.GONE);
                spTrain.setVisibility(View.INVISIBLE);
            }
        });
        // Each call installs a fresh listener that replaces the previous one. A spinner reports
        // position 0 once a non-empty adapter is set, and because clearSpinnerTrain left
        // positionTrain at -1, the first training's courses then load without any tap.
        spTrain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Reselecting the same position does nothing. A real change resets the course
                // spinner before loading the courses for the new training, so a stale course index
                // cannot survive.
                if (positionTrain != position) {
                    positionTrain = position;
                    clearSpinnerCourse();
                    initSpinnerCourse(dataSpinnerTrain.get(position).getUuid());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void initSpinnerCourse(String trainUuid) {

        // Reached either from a new training selection or from the course retry path, with the
        // uuid of the selected training.
        presenter.getMenuListTrainCourse(sharedPreference.get_api_token(), sharedPreference.get_uuid(), trainUuid, 0, new TView<Ser_AllTrainsProducts_Model>() {
            @Override
            public void Response(Ser_AllTrainsProducts_Model response) {

                dataSpinnerCourse = response.getData();
                SpinnerAdapterTrain spinnerAdapterTrain = new SpinnerAdapterTrain(getContext(Act_Gift_Add.this), dataSpinnerCourse);
                spCourse.setAdapter(spinnerAdapterTrain);

            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(getContext(Act_Gift_Add.this), R.string.errorserver, Toast.LENGTH_SHORT).show();
                onViewRetrySpinnerCourse();

            }

            @Override
            public void onServerFailure(Ser_AllTrainsProducts_Model response) {
                Toast.makeText(getContext(Act_Gift_Add.this), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                onViewRetrySpinnerCourse();
            }

            @Override
            public void removeWait() {
                ivRetryCourse.setVisibility(View.GONE);
                avlCourse.setVisibility(View.GONE);
                spCourse.setVisibility(View.VISIBLE);
            }

            @Override
            public void showWait() {
                avlCourse.setVisibility(View.VISIBLE);
                ivRetryCourse.setVisibility(View.GONE);
                spCourse.setVisibility(View.INVISIBLE);
            }
        });
        spCourse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Stores the pick only. The course list itself is read at submit time.
                if (positionCourse != position) {
                    positionCourse = position;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Resets both the selection and the list and installs an empty adapter. Because positionTrain
     * is back to -1, the next non-empty load is treated as a new selection.
     */
    public void clearSpinnerTrain() {
        positionTrain = -1;
        dataSpinnerTrain = new ArrayList<Obj_Data>();
        SpinnerAdapterTrain spinnerAdapterTrain = new SpinnerAdapterTrain(contInst, new ArrayList<Obj_Data>());
        spTrain.setAdapter(spinnerAdapterTrain);
    }

    public void clearSpinnerCourse() {
        positionCourse = -1;
        dataSpinnerCourse = new ArrayList<Obj_Data>();
        SpinnerAdapterTrain spinnerAdapterTrain = new SpinnerAdapterTrain(contInst, new ArrayList<Obj_Data>());
        spCourse.setAdapter(spinnerAdapterTrain);
    }

    // the course section is hidden while the train option is checked
    private void onTrainRadioChecked(CompoundButton trainRadioButton, boolean checked) {
        // checked true hides the course label and container (GONE), and false shows them, so the
        // course picker only appears when the train radio is off.
        int invisibilityCourse = checked ? View.GONE : View.VISIBLE;
        tvCourse.setVisibility(invisibilityCourse);
        clCourse.setVisibility(invisibilityCourse);
    }


    @BindView(R.id.avlSubmit)
    public View avlSubmit;

    @BindView(R.id.avlTrain)
    public View avlTrain;

    @BindView(R.id.avlCourse)
    public View avlCourse;

    @BindView(R.id.tvSubmit)
    public View tvSubmit;

    @BindView(R.id.ivRetryTrain)
    public View ivRetryTrain;

    @BindView(R.id.ivRetryCourse)
    public View ivRetryCourse;


    /**
     * Filled only by the country spinner's onItemSelected. It stays null until the spinner reports
     * a selection, and that value is what the gift request and payment extras carry.
     */
    private String country;

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    /**
     * The success, failure and server-failure logout callbacks all do the same three things: clear
     * the login locally, restart at Splash on a new cleared task, and show a toast. The server
     * outcome never changes what the user sees.
     */
    @Override
    public void Responce_logout(Ser_Status_Change Response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change Response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    private void onRetryTrainsClick(View view) {
        clearSpinnerTrain();
        initSpinnerTrain();
    }


    /**
     * Course retry needs a selected training to supply the uuid. With positionTrain at -1 it only
     * clears the course spinner.
     */
    private void onRetryCoursesClick(View view) {
        clearSpinnerCourse();
        if (positionTrain >= 0)
            initSpinnerCourse(dataSpinnerTrain.get(positionTrain).getUuid());
    }

    /**
     * Shows the retry icon, empties the course spinner so no stale entries stay selectable, and
     * attaches a RetryClickListener built with 1. The train variant below does the same with 0.
     */
    private void onViewRetrySpinnerCourse() {
        ivRetryCourse.setVisibility(View.VISIBLE);
        clearSpinnerCourse();
        ivRetryCourse.setOnClickListener(new RetryClickListener(this, 1));
    }

    private void onViewRetrySpinnerTrain() {
        ivRetryTrain.setVisibility(View.VISIBLE);
        clearSpinnerTrain();
        ivRetryTrain.setOnClickListener(new RetryClickListener(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Fills the country spinner from the CountryCodes array and preselects the device's country
     * when the adapter finds it. getPositionForDeviceCountry returns -1 when it does not, and the
     * spinner's default selection is then left alone.
     */
    private void setupSpinnerCountery() {

        countrySelector.setOnItemSelectedListener(this);
        String[] countries = getResources().getStringArray(R.array.CountryCodes);
        adapter = new CountriesListAdapter(this, countries);
        countrySelector.setAdapter(adapter);
        int position = adapter.getPositionForDeviceCountry();
        if (position != -1) {
            countrySelector.setSelection(position);
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // The stored value is the adapter's code for that row, not the row's display text.
        country = adapter.getCountryCode(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Builds a Locale with an empty language and the given region, then returns that region's name
     * in the default locale, trimmed. For "DE" on an English device the result is "Germany".
     */
    private String getCountryDisplayName(String code) {
        Locale locale = new Locale("", code);
        return locale.getDisplayCountry().trim();
    }

    /**
     * Splits on commas and converts the second token. For "x, DE" the tokens are "x" and " DE",
     * giving "DE" after the trim. A string with no comma has a single token, and tokens[1] throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getNameCountry(String country) {
        String delims = "[,]";
        String[] tokens = country.split(delims);


        return getCountryDisplayName(tokens[1].trim());
    }


    /**
     * Returns the open instance; it is null before any onCreate has run and once it is destroyed.
     */
    public static Act_Gift_Add getInstance() {

        return act_gift_add;
    }

    @Override
    public void onDestroy() {
        // The identity check keeps a newer instance's reference in place when an older instance is
        // destroyed later.
        if (act_gift_add == this)
            act_gift_add = null;
        super.onDestroy();
    }

    /**
     * These static helpers read and write the private fields of the given activity instance. They
     * let code outside the class drive the same selection state, lists and loaders that the inner
     * listeners use.
     */
    public static Context getContext(Act_Gift_Add activity) {
        return activity.contInst;
    }

    public static ClsSharedPreference getSharedPreference(Act_Gift_Add activity) {
        return activity.sharedPreference;
    }

    public static List getCourseList(Act_Gift_Add activity) {
        return activity.dataSpinnerCourse;
    }

    /**
     * Setters return their argument so a caller can use the assignment inline. The list setters
     * store the given list itself, and the spinner adapter is not rebuilt.
     */
    public static List setCourseList(Act_Gift_Add activity, List courseList) {
        activity.dataSpinnerCourse = courseList;
        return courseList;
    }

    public static int getPositionCourse(Act_Gift_Add activity) {
        return activity.positionCourse;
    }

    public static int setPositionCourse(Act_Gift_Add activity, int position) {
        activity.positionCourse = position;
        return position;
    }

    public static List getTrainList(Act_Gift_Add activity) {
        return activity.dataSpinnerTrain;
    }

    public static List setTrainList(Act_Gift_Add activity, List trainList) {
        activity.dataSpinnerTrain = trainList;
        return trainList;
    }

    public static int setPositionTrain(Act_Gift_Add activity, int position) {
        activity.positionTrain = position;
        return position;
    }

    public static void loadCourses(Act_Gift_Add activity, String trainUuid) {
        activity.initSpinnerCourse(trainUuid);
    }

    public static int getPositionTrain(Act_Gift_Add activity) {
        return activity.positionTrain;
    }

    public static void handleTrainCheckChanged(Act_Gift_Add activity, CompoundButton buttonView, boolean isChecked) {
        activity.onTrainRadioChecked(buttonView, isChecked);
    }

    public static void retryLoadTrains(Act_Gift_Add activity, View view) {
        activity.onRetryTrainsClick(view);
    }

    public static void retryLoadCourses(Act_Gift_Add activity, View view) {
        activity.onRetryCoursesClick(view);
    }

    public static String getCountry(Act_Gift_Add activity) {
        return activity.country;
    }

    public static BottomSheetDialog getBottomSheetDialog(Act_Gift_Add activity) {
        return activity.mBottomSheetDialog;
    }

    /**
     * Only stores the reference. Showing the dialog is left to the caller, as the submit flow does
     * right after setting it.
     */
    public static BottomSheetDialog setBottomSheetDialog(Act_Gift_Add activity, BottomSheetDialog bottomSheetDialog) {
        activity.mBottomSheetDialog = bottomSheetDialog;
        return bottomSheetDialog;

    }

    @BindView(R.id.clShare)
    public View clShare;

    @BindView(R.id.tv_reagent_code)
    public TextView tv_reagent_code;


    private String reagentCode;

    /**
     * Holds the referral code last received with error code 102. It backs the share text, and
     * tv_reagent_code displays the same code.
     */
    public static String getReagentCode(Act_Gift_Add activity) {
        return activity.reagentCode;
    }

    public static String setReagentCode(Act_Gift_Add activity, String code) {
        activity.reagentCode = code;
        return code;
    }

    private String text_share;

    public static String setTextShare(Act_Gift_Add activity, String textShare) {
        activity.text_share = textShare;
        return textShare;
    }

    public static void showCourseRetry(Act_Gift_Add activity) {
        activity.onViewRetrySpinnerCourse();
    }

    /**
     * Both the code text and the copy icon copy the text currently shown in tv_reagent_code,
     * rather than the stored field.
     */
    @OnClick({R.id.tv_reagent_code, R.id.iv_copy_code})
    public void onClickNumberPay() {
        String myString = tv_reagent_code.getText().toString();
        setClipboard(contInst, "" + myString);
    }

    private void setClipboard(Context context, String text) {
        // Replaces the system clipboard's primary clip with plain text, using the same string as
        // the clip label and the confirmation toast.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("کد معرف کپی گردید", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "کد معرف کپی گردید", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_share)
    public void iv_share(View view) {

        // Starts a plain-text send through the system chooser, with the app name as the subject.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The share text and referral code are joined with an HTML break. Html.fromHtml then turns
        // the break into a newline and strips any markup from the share text before it is sent as
        // plain text.
        String sAux = text_share + "<br> کد معرف من: " + reagentCode;
        sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(sAux).toString());

        startActivity(Intent.createChooser(sendIntent, "Share With..."));
    }
}
