/*
 * Gson wrapper of the configs answer; Splash stores its data list as the static Splash.CONFIGS.
 */
package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Configs {
    @SerializedName("data")
    @Expose
    private List<Obj_Configs> data;

    public List<Obj_Configs> getData() {
        return data;
    }
}
