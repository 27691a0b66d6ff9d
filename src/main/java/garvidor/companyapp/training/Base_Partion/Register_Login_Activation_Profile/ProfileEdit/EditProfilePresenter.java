/*
 * Sends a profile edit or a logout request through the Retrofit API on an I/O thread and reports
 * the outcome to a view on the Android main thread. Each call first shows a wait indicator. It
 * then routes the HTTP status code to one view callback and hides the indicator on every response
 * or error. Edit results go to the edit-profile view, while logout results and a 401 from either
 * call go to the unauthorized view. Both requests share one CompositeDisposable, and onDestroy
 * disposes it, which cancels any request still in flight.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class EditProfilePresenter {
    /**
     * Holds the subscriptions of both requests; once disposed, any later addition is disposed at
     * once, so the presenter cannot be reused after onDestroy.
     */
    private CompositeDisposable disposable;
    private EditProfileView editProfileView;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;


    public EditProfilePresenter(RetrofitApiInterface retrofitApiInterface, EditProfileView editProfileView, UnauthorizedView unauthorizedView) {
        this.disposable = new CompositeDisposable();
        this.retrofitApiInterface = retrofitApiInterface;
        this.editProfileView = editProfileView;
        this.unauthorizedView = unauthorizedView;
    }

    /**
     * The wait indicator shown here is hidden in onNext or onError, whichever arrives; onComplete
     * does nothing. The trailing 19 sent with the request is a fixed value, not a parameter.
     */
    public void edit(String api_token, String username, String name, String family, String national_code, int foreign_nationality, int gender, final int role_id){
        editProfileView.showWait();
        // subscribeOn moves the network call onto the I/O scheduler and observeOn delivers results
        // on the main thread, so the view callbacks may touch widgets; the order of the two
        // operators does not change this.
        retrofitApiInterface.edit(api_token ,username ,name ,family ,national_code ,foreign_nationality ,gender ,role_id , 19)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> value) {
                        editProfileView.removeWait();
                        // Only 200 counts as success. A 203 passes the HTTP reason phrase rather
                        // than the body, and a 401 triggers a logout. Any other code passes
                        // body(), which Retrofit leaves null for codes outside 2xx, so
                        // onServerFailure must accept null.
                        if (value.code()==200){
                            editProfileView.Response(value.body());
                        }else if (value.code()==203){
                            editProfileView.onFailure(value.message());
                        }else if(value.code() == 401){
                            unauthorizedView.SetLogOut();
                        }else {
                            editProfileView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        editProfileView.removeWait();
                        // Network failures and parse errors land here instead of onNext, so no
                        // status code is available.
                        editProfileView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String api_token, String username, String api_key, String imei, int device_type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(api_token, username, api_key, imei, device_type, 19)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Logout success is 201, unlike 200 for edit; a 200 here would fall
                        // through to onServerFailure_logout.
                        if (value.code() == 201) {

                            unauthorizedView.Responce_logout(value.body());

                        } else if (value.code() == 401) {

                            unauthorizedView.SetLogOut();
                        } else {
                            unauthorizedView.onServerFailure_logout(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels pending requests so no callback reaches a view that is being destroyed; call it from
     * the host's teardown.
     */
    public void onDestroy(){
        disposable.dispose();
    }



}
