/*
 * A Gson model for one entry of the sort configs answer. Gson fills it from the JSON by the
 * serialized names, and it is read only through the two getters.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One section of the home screen, by name ("free_files", "video_files", "category", "train",
 * "blog", ...); the list's order is the order of the sections, and status 0 hides one.
 */
public class Obj_SortConfigs {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * When the key is missing from the JSON, status stays 0. Act_Main shows a section only when
     * status is exactly 1, so a value such as 2 also hides it.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
