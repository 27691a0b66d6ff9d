/*
 * Sends the registration update through the Retrofit API on an I/O thread and reports the result
 * to a RegisterView on the main thread. The view's wait indicator is shown before the request and
 * hidden on every response or error, then one callback is chosen from the HTTP status. onDestroy
 * disposes the shared CompositeDisposable, which cancels a pending request.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class RegisterPresenter {
    private CompositeDisposable compositeDisposable;
    private RegisterView registerView;
    private RetrofitApiInterface retrofitApiInterface;

    public RegisterPresenter(RegisterView registerView, RetrofitApiInterface retrofitApiInterface){
        this.registerView = registerView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }
    /**
     * Besides the given fields, the request carries an empty string and the fixed value 19;
     * useridActive is passed through unchanged.
     */
    public void Update(  String api_token,String username,String first_name,String last_name,String national_code,int foreign_nationality,String reagent_code,int gender,int useridActive){
        registerView.ShowWaitRegister();
        retrofitApiInterface.update( api_token, username, first_name, last_name, national_code, foreign_nationality, reagent_code, gender, "", useridActive, 19)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> value) {
                        registerView.RemoveWaitRegister();
                        // A 200 goes to Register, where the body's own status still decides
                        // success, and a 203 reports a bad referral code. Every other code,
                        // including 401, goes to OnServerFailureRegister with a body that Retrofit
                        // leaves null outside 2xx.
                        if (value.code() == 200) {
                            registerView.Register(value.body());
                        } else if (value.code() == 203) {
                            registerView.OnFailureReagentCode(value.body());
                        } else {
                            registerView.OnServerFailureRegister(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors arrive here with no status code.
                        registerView.RemoveWaitRegister();
                        registerView.OnFailureRegister(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * After this, new requests are disposed as soon as they subscribe, so create a new presenter
     * rather than reusing this one.
     */
    public void onDestroy(){
        compositeDisposable.dispose();
    }

}
