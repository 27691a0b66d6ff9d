/*
 * Screens extend this class, inject retrofitApi, then call createPresenter before any request.
 * request turns a call and two optional views into the TView built by view(), so each screen
 * supplies only what to do with a successful body. The presenter is built with this screen as its
 * UnauthorizedView, so the logout callbacks come back here, and all three of them end in
 * restartLoggedOut.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

import io.reactivex.Observable;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RequestPresenter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Base of the app's screens: the injected server, a presenter for its calls, the preferences,
 * and the logout that follows a 401 (the session is cleared and Splash starts a fresh task).
 */
public class ActBase extends AppCompatActivity implements UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApi;
    /**
     * Both fields are null until createPresenter runs, so request or SetLogOut before it throws a
     * NullPointerException.
     */
    public RequestPresenter requestPresenter;
    public ClsSharedPreference sharedPreference;
    /**
     * Kept in a field because the button listeners must reach the dialog they belong to, which a
     * local variable cannot do inside its own initializer.
     */
    private Dialog_Custom dialogStop;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for every screen that
        // extends this class.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Runs after the screen's injection, since the presenter needs the injected server.
     */
    public void createPresenter() {
        sharedPreference = new ClsSharedPreference(this);
        requestPresenter = new RequestPresenter(retrofitApi, this);
    }

    /**
     * Runs one call with view(wait, retry, onResponse).
     */
    public <T> void request(Observable<Response<T>> call, View wait, View retry, Consumer<T> onResponse) {
        requestPresenter.request(call, view(wait, retry, onResponse));
    }

    /**
     * Callbacks of one call: wait shows while it runs; a failure shows the app's error text and
     * the retry view. Either view may be null.
     */
    public <T> TView<T> view(View wait, View retry, Consumer<T> onResponse) {
        return new TView<T>() {
            @Override
            public void Response(T response) {
                onResponse.accept(response);
            }

            @Override
            public void onFailure(String msg) {
                // The presenter's message text is dropped; every network failure shows the same
                // errorserver string.
                showFailure(R.string.errorserver, retry);
            }

            @Override
            public void onServerFailure(T response) {
                // The body of the failed server reply is not read; only the error_server_Failure
                // text and the retry view appear.
                showFailure(R.string.error_server_Failure, retry);
            }

            @Override
            public void removeWait() {
                if (wait != null)
                    wait.setVisibility(View.GONE);
            }

            @Override
            public void showWait() {
                if (wait != null)
                    wait.setVisibility(View.VISIBLE);
                // Hiding retry as a call starts clears the retry view that a previous failure left
                // visible, e.g. after a tap on retry.
                if (retry != null)
                    retry.setVisibility(View.GONE);
            }
        };
    }

    private void showFailure(int message, View retry) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (retry != null)
            retry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The token and uuid are read as arguments before logoutUser runs on the next line;
        // swapping the two lines would send whatever logoutUser leaves behind.
        requestPresenter.Logout(sharedPreference.get_api_token(), sharedPreference.get_uuid(), Global.getDeviceId(this), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every screen of the task, so back cannot return to a
        // logged-in screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    /**
     * Asks to close the running player before another file plays; yes stops PlayerService.
     */
    public void showdialog_stop() {
        // The first listener dismisses and sends ACTION_STOP to PlayerService through
        // startService; the second only dismisses and leaves playback running.
        dialogStop = new Dialog_Custom(this, view -> {
            dialogStop.dismiss();
            startService(new Intent(this, PlayerService.class).setAction(PlayerService.ACTION_STOP));
        }, view -> dialogStop.dismiss());
        dialogStop.setTitle("بستن پخش کننده فایل");
        dialogStop.setMessag("برای پخش فایل ابتدا بایستی پخش کننده فایل را ببندید، آیا مایل به بستن پخش کننده فایل میباشید؟");
        dialogStop.setOkText("بلی");
        dialogStop.setCancelText("فعلا نه");
        dialogStop.show();
    }

    /**
     * Runs once the logout call ends, whatever its outcome, so the user is logged out on the
     * device even when the server call fails.
     */
    private void restartLoggedOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Toast.makeText(this, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        restartLoggedOut();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        restartLoggedOut();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        restartLoggedOut();
    }

    /**
     * No wait view is shown for the logout call, so both of its wait hooks are empty.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }
}
