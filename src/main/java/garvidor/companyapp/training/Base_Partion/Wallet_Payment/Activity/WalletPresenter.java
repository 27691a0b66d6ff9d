/*
 * Drives the wallet screen's network calls: an online payment charge, paged wallet history,
 * logout, a product list, and a product-based charge. Each method shows a wait state, runs its
 * Retrofit call on the IO scheduler with results observed on the main thread, and routes the
 * response by HTTP code. A 401 always goes to UnauthorizedView.SetLogOut, other non-success codes
 * go to a server-failure callback, and thrown errors go to a failure callback with the exception
 * message. Charge and history report to the WalletView given at construction, while the product
 * list and product charge report to a TView the caller passes per call. Every subscription lands
 * in one CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_Peyment_cafebazar;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_Wallet_Product;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class WalletPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private WalletView walletView;
    /**
     * Shared by all five requests; after onDestroy disposes it, RxJava disposes any subscription
     * added later, so calls made after onDestroy never reach their view.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public WalletPresenter(RetrofitApiInterface retrofitApiInterface, WalletView walletView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.walletView = walletView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Charge(
            String token
            , String id_user
            , String bank_id
            , String price
            , int income
            ,String back_url
            ,String mobile
            ,int coupon_id
    ) {
        walletView.showWait();

        // Empty strings fill two parameters this method does not expose, and 19 is passed as a
        // fixed constant on every call.
        retrofitApiInterface.submit_payment_online(
                token
                , id_user
                , bank_id
                , ""
                , price
                , income
                ,back_url
                ,mobile
                ,""
                ,coupon_id
                , 19
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        // Only 200 is success here, so any other 2xx code lands in
                        // onServerFailure.
                        if (response.code() == 200) {
                            walletView.Response(response.body());
                        } else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            walletView.onServerFailure(response.body());
                        // Unlike the logout flow, the indicator is removed after the branch, so it
                        // is still shown while Response, SetLogOut or onServerFailure runs.
                        walletView.removeWait();
                    }


                    @Override
                    public void onError(Throwable e) {
                        walletView.removeWait();
                        // The view can receive null here when the exception carries no message.
                        walletView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * page and pageSize go to the server unchanged with no bounds check here, so the caller owns
     * the paging state.
     */
    public void GetListHistoryWallet(String token
            , String id_user
            , int page
            , int pageSize) {
        // History has its own wait and failure callbacks, so its loading state stays separate from
        // the indicator used by Charge.
        walletView.showwaitList();

        retrofitApiInterface.history_wallet(token, id_user, page, pageSize, 19)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_History_Wallet>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_History_Wallet> response) {
                        if (response.code() == 200) {
                            walletView.RessponseListHistoryWallet(response.body());
                        } else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            walletView.OnServerFailureList(response.body());
                        // Cleared after dispatch, including after a 401 has started the logout
                        // flow.
                        walletView.RemoveWaitList();
                    }


                    @Override
                    public void onError(Throwable e) {
                        walletView.RemoveWaitList();
                        walletView.OnFailureList(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Call when the owning screen is destroyed; it cancels pending requests for both WalletView
     * and any TView passed in, and the presenter cannot be reused afterward.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Same flow as the logout in the video file presenter: the wait indicator is cleared first,
     * then 201 is success and 401 triggers SetLogOut.
     */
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
                        // A 200 reply is not success here and goes to onServerFailure_logout.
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

    /**
     * Reports to the productView argument rather than walletView, so the caller picks which view
     * shows this list's loading and errors; the 401 case still uses the shared unauthorizedView.
     */
    public void GetProductCafebazaar(String token, String uid, int kindPersonnel, TView<Ser_Wallet_Product> productView) {
        productView.showWait();
        retrofitApiInterface.walletProduct(token, uid, kindPersonnel, 19)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Wallet_Product>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Wallet_Product> response) {
                        if (response.code() == 200) {
                            productView.Response(response.body());
                        } else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            productView.onServerFailure(response.body());
                        productView.removeWait();
                    }


                    @Override
                    public void onError(Throwable e) {
                        productView.removeWait();
                        productView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The trailing empty string, 0 and 19 are fixed; everything else comes from the caller.
     * Results go to chargeView with the same 200, 401 and other-code split as the product request.
     */
    public void submitCharge(String token, String uid, String kindPersonnel, String ptId, String ptType, String phone, long priceid, TView<Ser_Peyment_cafebazar> chargeView) {
        chargeView.showWait();
        retrofitApiInterface.charge_wallet_cafebazaar(token, uid, kindPersonnel, ptId, ptType, phone,priceid,"",0, 19)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Peyment_cafebazar>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Peyment_cafebazar> response) {
                        if (response.code() == 200) {
                            chargeView.Response(response.body());
                        } else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            chargeView.onServerFailure(response.body());
                        // removeWait runs after dispatch, so chargeView's Response and failure
                        // callbacks run while the wait state is still active.
                        chargeView.removeWait();
                    }


                    @Override
                    public void onError(Throwable e) {
                        chargeView.removeWait();
                        chargeView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
