/*
 * Gson wrapper whose data key holds the list of Obj_Data items; getData returns null when the key
 * is absent.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * A list of products: trains, the courses of a train, or posts.
 */
public class Ser_AllTrainsProducts_Model {
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;

    public List<Obj_Data> getData() {
        return data;
    }
}
