/*
 * Screens run their server calls through this class. request subscribes a Retrofit observable on
 * the io scheduler, gets its Response back on the main thread and routes it by status code to the
 * screen's TView, or to the shared UnauthorizedView on 401. Logout does the same for the logout
 * endpoint with its own wait, success and failure callbacks. Every subscription goes into one
 * CompositeDisposable, so onDestroy must be called when the screen goes away; once it has run,
 * later subscriptions added to the composite are disposed at once.
 */
package garvidor.companyapp.training.Network;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Runs a screen's server calls the way the app's presenters do: wait, 200 to Response, 401 to
 * SetLogOut, other codes to onServerFailure, no answer to onFailure.
 */
public class RequestPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds every pending subscription from request and Logout; only onDestroy clears it.
     */
    private CompositeDisposable disposable;

    public RequestPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public <T> void request(Observable<Response<T>> call, TView<T> view) {
        // showWait runs on the calling thread before the subscription. Both answer paths (onNext
        // and onError) call removeWait first, so each showWait is matched by one removeWait;
        // onComplete adds nothing.
        view.showWait();
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<T> response) {
                        view.removeWait();
                        // Only an exact 200 counts as success, so any other 2xx such as 201 goes
                        // to onServerFailure. A 401 skips the view's result callbacks and calls
                        // SetLogOut instead.
                        if (response.code() == 200)
                            view.Response(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            view.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.removeWait();
                        // Network errors, timeouts and failures to parse the body arrive here;
                        // Throwable.getMessage may be null, and that null is passed on as is.
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String token, String id_user, String deviceId, String mac, int platform) {
        unauthorizedView.showWait_logout();
        // platform fills the device_type field and the fixed 19 fills the version field of the
        // logout form.
        retrofitApiInterface.logout(token, id_user, deviceId, mac, platform, 19)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Logout succeeds only on 201, as in the other presenters.
                        if (response.code() == 201)
                            unauthorizedView.Responce_logout(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            unauthorizedView.onServerFailure_logout(response.body());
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

    public void onDestroy() {
        // Cancels every outstanding call started through this instance, so no view callback runs
        // for answers that arrive afterwards.
        disposable.dispose();
    }
}
