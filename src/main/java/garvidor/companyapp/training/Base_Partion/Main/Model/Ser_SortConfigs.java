/*
 * Models a response that pairs a list of sort configurations with the same settings and
 * static-uuid blocks that Ser_First_Page carries. It reuses Obj_Settings and
 * Ser_First_Page.StaticUuids, so both responses share one JSON shape for those parts. Gson fills
 * the fields by their @SerializedName keys.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_SortConfigs {
    /**
     * Starts as null and stays null when the key is absent, so getSort_config can return null
     * rather than an empty list.
     */
    @SerializedName("sort_config")
    @Expose
    private List<Obj_SortConfigs> sort_config = null;
    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;
    @SerializedName("static_uuids")
    @Expose
    private Ser_First_Page.StaticUuids static_uuids;

    public Obj_Settings getSettings() {
        return settings;
    }

    public List<Obj_SortConfigs> getSort_config() {
        return sort_config;
    }

    public Ser_First_Page.StaticUuids getStatic_uuids() {
        return static_uuids;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public void setSort_config(List<Obj_SortConfigs> sort_config) {
        this.sort_config = sort_config;
    }

    public void setStatic_uuids(Ser_First_Page.StaticUuids static_uuids) {
        this.static_uuids = static_uuids;
    }
}
