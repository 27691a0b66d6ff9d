/*
 * Holds app-wide settings read from JSON through Gson, which matches each field to its
 * @SerializedName key rather than to its Java name. Seven string keys sit at the top level. A
 * nested "general" object, bound to the inner class Obj_general, repeats those seven keys and adds
 * wallet, watermark, update, privacy-status and other keys. The getters and setters only read and
 * write fields, with no parsing or checks, so any conversion of these strings is left to the
 * caller. Ser_First_Page and Ser_SortConfigs both embed this class under their "settings" key.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The top-level fields and their same-named copies inside general are separate fields. A value
 * read from "general" does not fill the matching top-level field, so a caller must choose which
 * one to read.
 */
public class Obj_Settings {

    /**
     * Every String field here stays null when its key is absent from the JSON; Gson does not
     * substitute an empty string.
     */
    @SerializedName("new_app_url")
    @Expose
    private String new_app_url;

    @SerializedName("server_url")
    @Expose
    private String server_url;

    @SerializedName("privacy")
    @Expose
    private String privacy;

    @SerializedName("file_url")
    @Expose
    private String file_url;

    @SerializedName("version_app")
    @Expose
    private String version_app;

    @SerializedName("version_text")
    @Expose
    private String version_text;

    @SerializedName("about_us")
    @Expose
    private String about_us;

    public String getAbout_us ()
    {
        return about_us;
    }

    public String getFile_url ()
    {
        return file_url;
    }

    /**
     * Returns null when the JSON has no "general" object, so callers reach the nested values only
     * after a null check.
     */
    public Obj_general getGeneral ()
    {
        return general;
    }

    public String getNew_app_url ()
    {
        return new_app_url;
    }

    public String getPrivacy ()
    {
        return privacy;
    }

    public String getServer_url ()
    {
        return server_url;
    }

    public String getVersion_app ()
    {
        return version_app;
    }

    public String getVersion_text ()
    {
        return version_text;
    }

    public void setAbout_us (String about_us)
    {
        this.about_us = about_us;
    }

    public void setFile_url (String file_url)
    {
        this.file_url = file_url;
    }

    /**
     * Replaces the whole nested object. Obj_general is a non-static inner class, so building one
     * in code needs an enclosing instance, as in settings.new Obj_general().
     */
    public void setGeneral (Obj_general general)
    {
        this.general = general;
    }

    public void setNew_app_url (String new_app_url)
    {
        this.new_app_url = new_app_url;
    }

    public void setPrivacy (String privacy)
    {
        this.privacy = privacy;
    }

    public void setServer_url (String server_url)
    {
        this.server_url = server_url;
    }

    public void setVersion_app (String version_app)
    {
        this.version_app = version_app;
    }

    public void setVersion_text (String version_text)
    {
        this.version_text = version_text;
    }


    /**
     * Declared after the accessors, but Gson binds fields by reflection, so the field's position
     * in the class does not affect reading.
     */
    @SerializedName("general")
    @Expose
    private Obj_general general;

    /**
     * Superset of the top-level settings: its first seven keys match the outer class, and every
     * key from rules_url onward exists only here.
     */
    public class Obj_general {

        @SerializedName("new_app_url")
        @Expose
        private String new_app_url;

        @SerializedName("server_url")
        @Expose
        private String server_url;

        @SerializedName("privacy")
        @Expose
        private String privacy;

        @SerializedName("file_url")
        @Expose
        private String file_url;

        @SerializedName("version_app")
        @Expose
        private String version_app;

        @SerializedName("version_text")
        @Expose
        private String version_text;

        @SerializedName("about_us")
        @Expose
        private String about_us;

        @SerializedName("rules_url")
        @Expose
        private String rules_url;

        @SerializedName("raychat_link")
        @Expose
        private String raychat_link;

        @SerializedName("currency_type")
        @Expose
        private String currency_type;

        @SerializedName("gift_text_to_friends")
        @Expose
        private String gift_text_to_friends;

        @SerializedName("limited_device")
        @Expose
        private String limited_device;

        /**
         * Read as an int, so an absent key leaves 0, which callers cannot tell apart from a 0 sent
         * by the server.
         */
        @SerializedName("update_status")
        @Expose
        private int update_status;

        @SerializedName("update_msg")
        @Expose
        private String update_msg;

        /**
         * Like update_status, the watermark position and size are ints that default to 0 when
         * their keys are missing.
         */
        @SerializedName("watermark_position")
        @Expose
        private int watermark_position;

        @SerializedName("watermark_size")
        @Expose
        private int watermark_size;

        /**
         * The colour arrives as text; turning it into a colour value is left to whoever reads it.
         */
        @SerializedName("watermark_color")
        @Expose
        private String watermark_color;

        @SerializedName("walletChargeMaximum")
        @Expose
        private String walletChargeMaximum;

        @SerializedName("walletChargeMinimum")
        @Expose
        private String walletChargeMinimum;

        /**
         * Kept as a raw string with no format check; it is null when the server leaves it out.
         */
        @SerializedName("chargeWalletReagentCode")
        @Expose
        private String chargeWalletReagentCode;

        /**
         * An int like update_status, so a missing key and an explicit 0 look the same to callers.
         */
        @SerializedName("privacy_status")
        @Expose
        private int privacy_status;

        public String getAbout_us() {
            return about_us;
        }

        public String getChargeWalletReagentCode() {
            return chargeWalletReagentCode;
        }

        /**
         * Returns the stored int as is, 0 when the key was absent.
         */
        public int getPrivacy_status() {
            return privacy_status;
        }

        public String getCurrency_type ()
        {
            return currency_type;
        }

        public String getFile_url ()
        {
            return file_url;
        }

        public String getGift_text_to_friends ()
        {
            return gift_text_to_friends;
        }

        public String getLimited_device ()
        {
            return limited_device;
        }

        public String getNew_app_url ()
        {
            return new_app_url;
        }

        public String getPrivacy ()
        {
            return privacy;
        }

        public String getRaychat_link ()
        {
            return raychat_link;
        }

        /**
         * rules_url has a getter but no setter, so only deserialization fills it.
         */
        public String getRules_url ()
        {
            return rules_url;
        }

        public String getServer_url ()
        {
            return server_url ;
        }

        public String getUpdate_msg ()
        {
            return update_msg;
        }

        public int getUpdate_status ()
        {
            return update_status;
        }

        public String getVersion_app ()
        {
            return version_app;
        }

        public String getVersion_text ()
        {
            return version_text;
        }

        /**
         * Returns the raw string from the JSON; no parsing or range check happens here or in
         * getWalletChargeMinimum.
         */
        public String getWalletChargeMaximum ()
        {
            return walletChargeMaximum;
        }

        public String getWalletChargeMinimum ()
        {
            return walletChargeMinimum;
        }

        public String getWatermark_color ()
        {
            return watermark_color;
        }

        public int getWatermark_position ()
        {
            return watermark_position;
        }

        public int getWatermark_size ()
        {
            return watermark_size;
        }

        public void setAbout_us (String about_us)
        {
            this.about_us = about_us;
        }

        public void setChargeWalletReagentCode (String chargeWalletReagentCode)
        {
            this.chargeWalletReagentCode = chargeWalletReagentCode;
        }

        public void setCurrency_type (String currency_type)
        {
            this.currency_type = currency_type;
        }

        public void setFile_url (String file_url)
        {
            this.file_url = file_url;
        }

        public void setGift_text_to_friends (String gift_text_to_friends)
        {
            this.gift_text_to_friends = gift_text_to_friends;
        }

        public void setLimited_device (String limited_device)
        {
            this.limited_device = limited_device;
        }

        public void setNew_app_url (String new_app_url)
        {
            this.new_app_url = new_app_url;
        }

        public void setPrivacy (String privacy)
        {
            this.privacy = privacy;
        }

        public void setPrivacy_status (int privacy_status)
        {
            this.privacy_status = privacy_status;
        }

        public void setRaychat_link (String raychat_link)
        {
            this.raychat_link = raychat_link;
        }

        public void setServer_url (String server_url)
        {
            this.server_url = server_url;
        }

        public void setUpdate_msg (String update_msg)
        {
            this.update_msg = update_msg;
        }

        public void setUpdate_status (int update_status)
        {
            this.update_status = update_status;
        }

        public void setVersion_app (String version_app)
        {
            this.version_app = version_app;
        }

        public void setVersion_text (String version_text)
        {
            this.version_text = version_text;
        }

        public void setWalletChargeMaximum (String walletChargeMaximum)
        {
            this.walletChargeMaximum = walletChargeMaximum;
        }


        public void setWalletChargeMinimum (String walletChargeMinimum)
        {
            this.walletChargeMinimum = walletChargeMinimum;
        }

        public void setWatermark_color (String watermark_color)
        {
            this.watermark_color = watermark_color;
        }

        public void setWatermark_position (int watermark_position)
        {
            this.watermark_position = watermark_position;
        }

        public void setWatermark_size (int watermark_size)
        {
            this.watermark_size = watermark_size;
        }
    }
}
