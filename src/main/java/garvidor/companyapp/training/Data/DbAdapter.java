/*
 * SQLite store for the download list, with one table keyed by file id and user id. open must be
 * called before any read or write, since db is set only there, and close releases the helper's
 * connection. INSERT_Files writes whole rows, getFiles reads one user's rows in sort order, and
 * setStatus changes the status of one row.
 */
package garvidor.companyapp.training.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;

/**
 * The download list: one row per file and user, status 0 while it waits and 1 once downloaded.
 */
public class DbAdapter {
    private static final String TABLE = "files";
    private SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        // Version 1; onUpgrade does nothing, so raising the version would leave the existing table
        // as it is.
        helper = new SQLiteOpenHelper(context, "training.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The composite primary key lets the same file appear once for each user.
                db.execSQL("CREATE TABLE " + TABLE + " (id TEXT, user_id TEXT, name TEXT, token TEXT, size INTEGER, time TEXT,"
                        + " type INTEGER, sort INTEGER, img TEXT, is_free INTEGER, status INTEGER, PRIMARY KEY (id, user_id))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * Adds the file to the user's list, or puts it back to waiting if it is there.
     */
    public void INSERT_Files(Obj_File file) {
        ContentValues values = new ContentValues();
        values.put("id", file.getId());
        values.put("user_id", file.getUser_id());
        values.put("name", file.getName());
        values.put("token", file.getToken());
        values.put("size", file.getSize());
        values.put("time", file.getTime());
        values.put("type", file.getType());
        values.put("sort", file.getSort());
        values.put("img", file.getImg());
        values.put("is_free", file.getIs_free());
        values.put("status", file.getStatus());
        // CONFLICT_REPLACE deletes any row with the same id and user_id and inserts this one, so
        // every column, status included, takes the new values.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<Obj_File> getFiles(String userId) {
        List<Obj_File> files = new ArrayList<>();
        // Try-with-resources closes the cursor even when a column lookup throws;
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column.
        try (Cursor c = db.query(TABLE, null, "user_id = ?", new String[]{userId}, null, null, "sort")) {
            while (c.moveToNext()) {
                Obj_File file = new Obj_File();
                file.setId(c.getString(c.getColumnIndexOrThrow("id")));
                // The user id comes from the argument, since the query matched only rows with that
                // value.
                file.setUser_id(userId);
                file.setName(c.getString(c.getColumnIndexOrThrow("name")));
                file.setToken(c.getString(c.getColumnIndexOrThrow("token")));
                file.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                // Only id, name, token, type and status are read back; size, time, sort, img and
                // is_free are not set on the returned objects.
                file.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
                files.add(file);
            }
        }
        // Empty when the user has no rows.
        return files;
    }

    public void setStatus(String id, String userId, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        // The primary key makes this match one row at most; an unknown pair changes nothing and
        // raises no error.
        db.update(TABLE, values, "id = ? AND user_id = ?", new String[]{id, userId});
    }
}
