/*
 * Maps a file name and type to a path under the app's internal files folder, and gives the cache
 * folder that holds the decrypted PDF. Both methods create their folder when called and return a
 * path whether or not the file exists yet.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded files live: one folder per file type in the app's own storage, and the folder
 * of the decrypted PDF being read.
 */
public class ProviderFindFile {
    private Context context;

    public ProviderFindFile(Context context) {
        this.context = context;
    }

    public File getFileByType(String name, int type) {
        File dir = new File(context.getFilesDir(), "files_" + type);
        // mkdirs returns false when the folder already exists; its result is not checked.
        dir.mkdirs();
        return new File(dir, name);
    }

    public String getLocalDirFilePdf() {
        // A cache folder, so the system may delete its contents when storage runs low.
        File dir = new File(context.getCacheDir(), "pdf");
        dir.mkdirs();
        return dir.getPath();
    }
}
