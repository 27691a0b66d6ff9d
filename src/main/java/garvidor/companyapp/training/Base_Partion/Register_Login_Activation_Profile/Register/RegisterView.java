/*
 * Callbacks for registration: wait shown and removed around the call, the answer in Register, a
 * server failure with its body, a failure message, and a separate callback for a refused reagent
 * code.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;

public interface RegisterView {
    void OnFailureReagentCode(Ser_User_Update value);

    void OnFailureRegister(String message);

    void OnServerFailureRegister(Ser_User_Update body);

    void Register(Ser_User_Update value);

    void RemoveWaitRegister();

    void ShowWaitRegister();
}
