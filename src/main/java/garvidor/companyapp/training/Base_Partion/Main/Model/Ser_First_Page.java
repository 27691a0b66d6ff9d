/*
 * Models the first-page response, which Gson fills from JSON by matching each field to its
 * @SerializedName key. Alongside the invite text, the wallet string and the channel, forum and
 * message counts, it carries an Obj_Settings under "settings" and a StaticUuids block with three
 * ObjUuid entries. StaticUuids and ObjUuid are non-static inner classes, so building them in code
 * needs an enclosing instance, as in page.new StaticUuids() and then uuids.new ObjUuid().
 * Ser_SortConfigs reuses StaticUuids, so changing its keys affects both responses.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_First_Page {

    /**
     * The JSON key text_invite_friends maps to a field spelled textInviteFreinds, and the
     * accessors keep that spelling. Renaming the field or its methods changes the Java API but not
     * the JSON binding.
     */
    @SerializedName("text_invite_friends")
    @Expose
    private String textInviteFreinds;


    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;
    @SerializedName("static_uuids")
    @Expose
    private StaticUuids static_uuids;
    /**
     * Kept as a string, so any numeric use of the wallet value needs parsing by the caller.
     */
    @SerializedName("wallet")
    @Expose
    private String wallet;

    /**
     * The counts are ints and read 0 when their keys are missing.
     */
    @SerializedName("channel_count")
    @Expose
    private int channel_count;

    @SerializedName("forum_count")
    @Expose
    private int forum_count;

    /**
     * Read as a long, so values beyond the int range still fit.
     */
    @SerializedName("current_time")
    @Expose
    private long current_time;

    @SerializedName("message_count")
    @Expose
    private int message_count;

    public String getTextInviteFreinds() {
        return textInviteFreinds;
    }

    public int getChannel_count() {
        return channel_count;
    }

    public int getForum_count() {
        return forum_count;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setTextInviteFreinds(String textInviteFreinds) {
        this.textInviteFreinds = textInviteFreinds;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public void setForum_count(int forum_count) {
        this.forum_count = forum_count;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public StaticUuids getStatic_uuids() {
        return static_uuids;
    }

    public String getWallet() {
        return wallet;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public void setStatic_uuids(StaticUuids static_uuids) {
        this.static_uuids = static_uuids;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }


    /**
     * Any of the three entries is null when its key is missing, so callers check each one before
     * reading its uuid or id.
     */
    public class StaticUuids {

        @SerializedName("blog_live_uuid")
        @Expose
        private ObjUuid blogLiveUuid;
        @SerializedName("product_podcasts_uuid")
        @Expose
        private ObjUuid productPodcastsUuid;

        @SerializedName("product_videos_uuid")
        @Expose
        private ObjUuid productVideosUuid;

        public ObjUuid getBlogLiveUuid() {
            return blogLiveUuid;
        }

        public ObjUuid getProductPodcastsUuid() {
            return productPodcastsUuid;
        }

        public ObjUuid getProductVideosUuid() {
            return productVideosUuid;
        }

        public void setBlogLiveUuid(ObjUuid blogLiveUuid) {
            this.blogLiveUuid = blogLiveUuid;
        }

        public void setProductPodcastsUuid(ObjUuid productPodcastsUuid) {
            this.productPodcastsUuid = productPodcastsUuid;
        }

        public void setProductVideosUuid(ObjUuid productVideosUuid) {
            this.productVideosUuid = productVideosUuid;
        }

        /**
         * Pairs a uuid with a title, and the id that the file list (get_allfile) takes. Either
         * string is null when the server leaves it out.
         */
        public class ObjUuid {

            /**
             * An int, so it reads 0 when the key is absent. Unlike uuid and title, it has a getter
             * but no setter.
             */
            @SerializedName("id")
            @Expose
            private int id;

            public int getId() {
                return id;
            }

            @SerializedName("uuid")
            @Expose
            private String uuid;

            @SerializedName("title")
            @Expose
            private String title;

            public String getTitle() {
                return title;
            }

            public String getUuid() {
                return uuid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }


}
