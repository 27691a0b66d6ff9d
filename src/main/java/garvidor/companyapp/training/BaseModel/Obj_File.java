/*
 * A plain holder with one setter per column and no checks in any of them; Act_ListDownload reads
 * the rows of one user, queues those with status 0 for download and opens only those with status
 * 1.
 */
package garvidor.companyapp.training.BaseModel;

/**
 * A row of the download list kept by DbAdapter. status is 0 while the file waits and 1 once it
 * is downloaded; token is the decrypted link of the file.
 */
public class Obj_File {
    /**
     * token serves twice: it is appended to the file URL for the download and passed to
     * Global.namefileEncrtput to name the local file, so changing it after a download makes the
     * stored copy unreachable.
     */
    private String id, name, token, time, img, user_id;
    /**
     * type goes to getFileByType to choose the folder of the local copy; status is written through
     * DbAdapter.setStatus with id and user_id together.
     */
    private int status, type, sort, is_free;
    private long size;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
