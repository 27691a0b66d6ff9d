/*
 * Callbacks for the edit-profile request: wait shown and removed around the call, Response with
 * the answer, a server failure with its body, and onFailure with a message.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;

public interface EditProfileView {
    void onFailure(String localizedMessage);

    void showWait();

    void removeWait();

    void Response(Ser_User_Update ser_user_update);

    void onServerFailure(Ser_User_Update body);
}
