/*
 * Gson fills these fields from the server's JSON by the key in each @SerializedName; a key absent
 * from the reply leaves a String or the nested file null and a number 0. Act_Course_Single_New
 * reads title, price, description and count_children from the first item of a product reply, and
 * lists of these items come through replies such as Ser_all_file.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of the server's lists: a train, a course, a file or a post. A price of "0" is free;
 * "-1" to "-4" are the states that Adapter_Courses shows; any other value is an amount.
 */
public class Obj_Data {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image_path")
    @Expose
    private String imagePath;
    /**
     * Kept as text so the state codes and amounts can be compared with equals;
     * Act_Course_Single_New tests "0", then "-2", then any leading minus before it formats an
     * amount.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("percent")
    @Expose
    private int percent;
    /**
     * Shown on the product page as the number of files, e.g. 12 becomes "12" followed by the files
     * word.
     */
    @SerializedName("count_children")
    @Expose
    private int count_children;
    @SerializedName("sort")
    @Expose
    private int sort;
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * Null when the reply has no "file" object, so a caller has to check it before reading type,
     * path or online_path.
     */
    @SerializedName("file")
    @Expose
    private FileInfo file;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPrice() {
        return price;
    }

    public int getPercent() {
        return percent;
    }

    public int getCount_children() {
        return count_children;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public FileInfo getFile() {
        return file;
    }

    /**
     * The file of an item. type is 1 for video, 2 for voice and 3 for PDF; online_path is the
     * encrypted link (AES/CBC with Global.getkt(0), Base64).
     */
    public class FileInfo {
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("cover")
        @Expose
        private String cover;
        @SerializedName("path")
        @Expose
        private String path;
        @SerializedName("online_path")
        @Expose
        private String online_path;
        @SerializedName("size")
        @Expose
        private long size;
        @SerializedName("time")
        @Expose
        private String time;

        public int getType() {
            return type;
        }

        public String getCover() {
            return cover;
        }

        public String getPath() {
            return path;
        }

        public String getOnline_path() {
            return online_path;
        }

        public long getSize() {
            return size;
        }

        public String getTime() {
            return time;
        }
    }
}
