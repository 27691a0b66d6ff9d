/*
 * Loads a course's file list for a view and logs the user out. Each Retrofit call runs on the IO
 * scheduler and delivers its result on the Android main thread. Both requests follow the same
 * pattern: show a wait indicator, send the call, route the response by HTTP code to the matching
 * view callback, and send thrown errors to a failure callback. All subscriptions go into one
 * CompositeDisposable, so onDestroy cancels every request still in flight and must be the last
 * call on an instance. A 401 from either request goes to UnauthorizedView.SetLogOut rather than to
 * the file view.
 */
package garvidor.companyapp.training.Base_Partion.Video_File;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class VideoFilePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private VideoFileView selectedFileView;
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public VideoFilePresenter(RetrofitApiInterface retrofitApiInterface, VideoFileView selectedFileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.selectedFileView = selectedFileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(
            String token,
            String id_user,
            String lang,
            int course_id,
            int gId
    ) {
        // Paired with removeWait in both onNext and onError, so the indicator is cleared whether
        // the server answers or the call fails.
        selectedFileView.showWait();

        // The last two arguments are fixed constants on every call; only token, user, language,
        // course_id and gId vary.
        retrofitApiInterface.get_allfile(
                token,
                id_user,
                lang,
                course_id,
                gId,
                0,
                19
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_all_file>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onDestroy cancel the call; RxJava disposes
                        // anything added after the composite is disposed, so a request started
                        // after onDestroy never reaches the view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_all_file> response) {
                        // The indicator is removed before branching, so it is already gone when
                        // the 401 branch hands control to the logout flow.
                        selectedFileView.removeWait();
                        // Only 200 counts as success; any other code, including other 2xx codes,
                        // is reported through onServerFailure.
                        if (response.code() == 200)
                            selectedFileView.Response(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            selectedFileView.onServerFailure(response.body());
                    }


                    @Override
                    public void onError(Throwable e) {
                        selectedFileView.removeWait();
                        // getMessage may return null for exceptions built without a message, so
                        // the view can receive null here.
                        selectedFileView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        disposable.dispose();
    }

    public void Logout(String token, String id_user, String deviceId, String lang, int platform) {
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(
                token,
                id_user,
                deviceId,
                lang,
                platform,
                19
        )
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
                        // Logout treats 201, not 200, as success; a 200 reply ends up in
                        // onServerFailure_logout.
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
}
