/*
 * Gson model of one configuration entry as a type and status pair. Splash keeps the whole list in
 * Splash.CONFIGS.
 */
package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One switch of the app's configuration: entry i has type i + 1, and status 1 turns it on.
 */
public class Obj_Configs {
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("status")
    @Expose
    private int status;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
