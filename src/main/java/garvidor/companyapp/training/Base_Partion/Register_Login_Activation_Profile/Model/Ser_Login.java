/*
 * Gson model of the login answer. On top of the status and message inherited from
 * Ser_Status_Change, it carries the session pair api_token and uuid and the profile fields that
 * Act_Login copies into shared preferences.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Answer of login: the session (api token and uuid) and the user's profile; an empty name means
 * the user has not registered yet.
 */
public class Ser_Login extends Ser_Status_Change {
    @SerializedName("api_token")
    @Expose
    private String api_token;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("family")
    @Expose
    private String family;
    @SerializedName("national_code")
    @Expose
    private String national_code;
    /**
     * The int flags default to 0 when the key is missing, while missing strings stay null; this is
     * why Act_Login checks name for both null and empty.
     */
    @SerializedName("foreign")
    @Expose
    private int foreign;
    @SerializedName("gender")
    @Expose
    private int gender;

    public String getApi_token() {
        return api_token;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getNational_code() {
        return national_code;
    }

    public int getForeign() {
        return foreign;
    }

    public int getGender() {
        return gender;
    }
}
