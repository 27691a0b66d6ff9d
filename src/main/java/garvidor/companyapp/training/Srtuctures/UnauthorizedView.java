/*
 * RequestPresenter calls SetLogOut on any 401. The _logout methods mirror TView's wait, success
 * (on 201), server-failure and no-answer callbacks for the logout call.
 */
package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * A screen that logs the user out when the server answers 401.
 */
public interface UnauthorizedView {
    void SetLogOut();

    void removeWait_logout();

    void showWait_logout();

    void Responce_logout(Ser_Status_Change response);

    void onFailure_logout(String appErrorMessage);

    void onServerFailure_logout(Ser_Status_Change response);
}
