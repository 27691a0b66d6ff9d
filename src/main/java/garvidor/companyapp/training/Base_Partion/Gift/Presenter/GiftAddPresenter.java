/*
 * Turns the gift screen's needs into API calls and hands each call, together with its callback
 * view, to a RequestPresenter that runs it. Every method builds a Call from retrofitApiInterface
 * and passes it on. RequestPresenter, created with the unauthorized view, does the sending and the
 * reporting. onDestroy forwards to RequestPresenter and belongs at the end of the screen's life.
 */
package garvidor.companyapp.training.Base_Partion.Gift.Presenter;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.ListIntroduceView;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Network.RequestPresenter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of the gift screen: the trains and courses to pick from, the gift's preparation and
 * logout. Each call reports to the TView it is given; a 401 goes to the UnauthorizedView.
 */
public class GiftAddPresenter {
    /**
     * Used here only to build the Call objects; RequestPresenter gets the same instance.
     */
    private RetrofitApiInterface retrofitApiInterface;
    private RequestPresenter requestPresenter;

    public GiftAddPresenter(RetrofitApiInterface retrofitApiInterface, ListIntroduceView listIntroduceView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        requestPresenter = new RequestPresenter(retrofitApiInterface, unauthorizedView);
    }

    /**
     * An empty parentUuid gives the trains; a train's uuid gives its courses.
     */
    public void getMenuListTrainCourse(String token, String uuid, String parentUuid, int page, TView<Ser_AllTrainsProducts_Model> view) {
        // The page number goes straight to menu_list, so paging through the list is up to the
        // caller.
        requestPresenter.request(retrofitApiInterface.menu_list(token, uuid, parentUuid, page, 19), view);
    }

    public void prepareGift(String token, String uuid, String productUuid, int type, String mobile, String country, TView<Ser_Submit_Payment> view) {
        // type, mobile and country go to prepare_gift exactly as given, with no checks here. The
        // answer reaches view as a Ser_Submit_Payment.
        requestPresenter.request(retrofitApiInterface.prepare_gift(token, uuid, productUuid, type, mobile, country, 19), view);
    }

    /**
     * Logout goes through RequestPresenter without a callback view, so the caller gets nothing
     * back from here.
     */
    public void Logout(String token, String id_user, String deviceId, String mac, int platform) {
        requestPresenter.Logout(token, id_user, deviceId, mac, platform);
    }

    public void onDestroy() {
        requestPresenter.onDestroy();
    }
}
