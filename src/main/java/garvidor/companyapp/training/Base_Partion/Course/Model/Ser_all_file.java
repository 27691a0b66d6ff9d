/*
 * Gson maps the reply's "data" array to Obj_Data items; Act_FreeFileList hands this list as it is
 * to Adapter_Video_Files.
 */
package garvidor.companyapp.training.Base_Partion.Course.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * The files of a course.
 */
public class Ser_all_file {
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;

    public List<Obj_Data> getData() {
        return data;
    }
}
