/*
 * Gson maps the reply's "data" array to Obj_Category items; the list is null when the key is
 * absent.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Category {
    @SerializedName("data")
    @Expose
    private List<Obj_Category> data;

    public List<Obj_Category> getData() {
        return data;
    }
}
