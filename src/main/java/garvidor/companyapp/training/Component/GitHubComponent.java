/*
 * Dagger component built over NetModule: each inject_ method fills the @Inject fields of the one
 * screen or dialog type it takes, and Global builds a single instance of it. Being @Singleton, any
 * singleton-scoped binding in NetModule is shared by every object injected through that instance.
 * A screen has to call its own method, passing itself, before it uses an injected field; Dagger
 * fills only the fields of the declared parameter type, so a subclass passed in gets only its
 * parent's fields.
 */
package garvidor.companyapp.training.Component;

import javax.inject.Singleton;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learn_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Act_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Act_Trains;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Network.NetModule;

/**
 * Injects the server's RetrofitApiInterface into each screen that has an @Inject field.
 */
@Singleton
@dagger.Component(modules = NetModule.class)
public interface GitHubComponent {
    void inject_gift_add(Act_Gift_Add activity);

    void inject_register(Act_Register activity);

    void inject_edit_profile(Dialog_EditProfile activity);

    void inject_splash(Splash activity);

    void inject_main(Act_Main activity);

    void inject_login(Act_Login activity);

    /**
     * Act_WalletCharge is the wallet screen whose payment and history calls report through
     * WalletView.
     */
    void inject_wallet(Act_WalletCharge activity);

    void inject_free_file(Act_FreeFileList activity);

    void inject_trains(Act_Trains activity);

    void inject_course(Act_Course_Single_New activity);

    void inject_learn(Act_Learn_App activity);

    void inject_profile(Act_Profile activity);

    void inject_select_type(Act_SelectType activity);

    void inject_pay_wallet(Dialog_Codeoffe_wallet activity);

}
