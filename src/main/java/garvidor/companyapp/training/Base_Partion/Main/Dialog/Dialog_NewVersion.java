/*
 * Shows an update prompt screen whose rich-text message comes from ClsSharedPreference, while
 * intent extras supply the download link and a type flag. Depending on Global.cafebazaar it offers
 * either a single store button or two direct options: download the APK inside the app, or open the
 * link in a browser. The in-app path runs DownloadFileAsync, which shows the progress dialog built
 * by onCreateDialog and writes the file to the public Download folder. It then calls installApk,
 * which hands the file to the package installer through doInstall. A type of "force" makes leaving
 * the screen close the whole task.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_NewVersion extends AppCompatActivity {
    /**
     * Id passed to showDialog and dismissDialog; onCreateDialog builds the progress dialog only
     * for this value and returns null for any other.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0; //progress bar type
    private Context contInst;
    private ClsSharedPreference sharedPreferences;
    /**
     * Set in onCreateDialog, which runs in onPreExecute before any progress arrives, so
     * onProgressUpdate always finds it assigned.
     */
    private ProgressDialog mProgressDialog;
    /**
     * type is never null after onCreate, while link_app stays null if the extra is missing.
     */
    private String link_app, version_app, updatetext, type;
    @BindView(R.id.tvGetApp)
    public View tvGetApp;
    @BindView(R.id.tvGetApp_explorer)
    public View tvGetApp_explorer;
    @BindView(R.id.tvGetApp_cafebazaar)
    public View tvGetApp_cafebazaar;
    @BindView(R.id.tvUpdate)
    public RichText tvUpdate;

    /**
     * Static entry point used by DownloadFileAsync; it only forwards to doInstall on the given
     * activity.
     */
    private static void installApk(Dialog_NewVersion parent, String dir, String fileName) {
        parent.doInstall(dir, fileName);
    }

    /**
     * Returns true only when every permission is granted, but a null context, a null array or an
     * empty array also yield true, so onCreate then skips the request.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Finishing this screen alone would return to the app behind it, so a "force" update also
        // closes every activity of the task beneath it.
        if (type.equals("force")) {
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_update_app);


        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The user must tap a button to leave, because touching outside the window does nothing.
        setFinishOnTouchOutside(false);

        ButterKnife.bind(this);

        contInst = this;

        link_app = getIntent().getStringExtra("link_app");
        version_app = getIntent().getStringExtra("version_app");
        updatetext = getIntent().getStringExtra("update_msg");
        type = getIntent().getStringExtra("type");

        // Defaulting to an empty string keeps the equals call in onBackPressed from throwing when
        // no type extra was sent.
        if (type == null)
            type = "";

        sharedPreferences = new ClsSharedPreference(contInst);

        // The text shown is the one stored in preferences, which replaces the update_msg extra
        // read above.
        updatetext = sharedPreferences.getVERSION_TEXT();

        // The callback gets every media URL in the text and the tapped index. An entry containing
        // ThisIsVideo opens the video player with that marker stripped. Any other entry opens the
        // picture viewer on the whole list at that position.
        tvUpdate.setRichText(updatetext, (imageUrl, currentImage) -> {

            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < imageUrl.size(); i++) {
                list.add(imageUrl.get(i));
            }
            if (imageUrl.get(currentImage).contains("ThisIsVideo")) {
                Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                intent.putExtra("file_name", imageUrl.get(currentImage).replace("ThisIsVideo", ""));
                intent.putExtra("type", "online");
                startActivity(intent);
            } else {
                Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                intent.putStringArrayListExtra("img_url", list);
                intent.putExtra("img_count", imageUrl.size());
                intent.putExtra("img_position", currentImage);
                startActivity(intent);
            }

        });

        String[] arrayRequiredPermissions;

        // The store build shows only the store button and never asks for INSTALL_PACKAGES; the
        // other build shows the download and browser buttons and adds it.
        if ("product".equals(Global.cafebazaar)) {
            tvGetApp.setVisibility(View.GONE);
            tvGetApp_explorer.setVisibility(View.GONE);
            tvGetApp_cafebazaar.setVisibility(View.VISIBLE);
            arrayRequiredPermissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK
            };

            // When storage permissions aren't needed this set becomes empty, so hasPermissions
            // returns true and nothing is requested.
            if (Global.checkNotNeedPermissionStorage())
                arrayRequiredPermissions = new String[]{};
        } else {
            tvGetApp.setVisibility(View.VISIBLE);
            tvGetApp_explorer.setVisibility(View.VISIBLE);
            tvGetApp_cafebazaar.setVisibility(View.GONE);
            arrayRequiredPermissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK,
                    Manifest.permission.INSTALL_PACKAGES
            };
            if (Global.checkNotNeedPermissionStorage())
                arrayRequiredPermissions = new String[]{
                        Manifest.permission.INSTALL_PACKAGES
                };

        }

        // Asks only when at least one permission in the chosen set is missing.
        if (!hasPermissions(this, arrayRequiredPermissions))
            ActivityCompat.requestPermissions(this, arrayRequiredPermissions, 1);

        // Portrait is locked only below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Returns true when the package manager knows the package name; NameNotFoundException is the
     * only not-installed signal.
     */
    public boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Reached through showDialog in onPreExecute; the dialog can't be cancelled, so it stays
        // until onPostExecute dismisses it.
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    @OnClick(R.id.tvGetApp)
    public void tvGetApp() {

        // Each tap starts a new download of the link_app URL.
        new DownloadFileAsync().execute(link_app);
    }

    private void doInstall(String dir, String fileName) {
        Intent promptInstall;
        // From Android N a file URI can't be handed to another app, so the APK is shared through a
        // FileProvider content URI with a read grant, and the authority must match a provider
        // declared with that name. Older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            promptInstall = new Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkURI = FileProvider.getUriForFile(
                    contInst,
                    "com.example.trainingapp.provider", new File(dir + "/" + fileName));
            promptInstall.setDataAndType(apkURI, "application/vnd.android.package-archive");
            contInst.startActivity(promptInstall);
        } else {
            promptInstall = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            promptInstall.setDataAndType(Uri.fromFile(new File(dir + "/" + fileName)), "application/vnd.android.package-archive");
            contInst.startActivity(promptInstall);
        }
    }

    @OnClick(R.id.tvGetApp_cafebazaar)
    public void tvGetApp_cafebazaar() {

        // Opens the store's details page only when the store package is installed; otherwise a
        // short toast is shown.
        if (appInstalledOrNot(contInst, "com.farsitel.bazaar")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("bazaar://details?id=com.example.trainingapp"));
            intent.setPackage("com.farsitel.bazaar");
            startActivity(intent);
        } else
            Toast.makeText(contInst, "برای نصب اپ نیاز به نصب کافه بازار می باشد.", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.tvGetApp_explorer)
    public void tvGetApp_explorer() {

        if (!(link_app.startsWith("http://") || link_app.startsWith("https://")))
            link_app = "http://" + link_app;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link_app));
        startActivity(i);
    }

    @OnClick(R.id.tvNotdl)
    public void tvNotdl() {
        // Goes through onBackPressed so a forced update also ends the task.
        onBackPressed();
    }

    /**
     * Runs the download off the main thread and reports percent strings back; its callbacks use
     * the enclosing activity's dialog and context.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        public String doInBackground(String... aurl) {
            int count;

            try {

                // Only the first argument is used as the URL.
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // getContentLength returns -1 when no length is sent; progress is then never
                // published, but the file is still written.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                String path = Environment.getExternalStorageDirectory().toString() + "/Download";
                File file = new File(path);
                file.mkdirs();
                // Any earlier file of that name is deleted, so each download starts from an empty
                // file.
                File outputfile = new File(file, "trainingapp.apk");
                if (outputfile.exists()) {
                    outputfile.delete();
                }
                try (FileOutputStream fos = new FileOutputStream(outputfile);
                     InputStream input = conexion.getInputStream()) {

                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // total is a long, so total*100 can't overflow int; for example, 500000 of
                        // 2000000 bytes gives 50000000/2000000 = 25.
                        if (lenghtOfFile > 0)
                            publishProgress(""+(int)((total*100)/lenghtOfFile));
                        fos.write(data, 0, count);
                    }


                    fos.flush();
                }
                // The folder is returned, not the file; onPostExecute adds the file name.
                return path;

            } catch (Exception e) {
            }
            // Any failure, from a bad URL to a write error, ends here with null, which
            // onPostExecute reports with a toast.
            return null;
        }

        /** path is the folder of the downloaded apk, or null when the download failed. */
        @Override
        public void onPostExecute(String path) {
            // Dismissed before branching, so the non-cancelable dialog closes on both success and
            // failure.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);

            if (path == null) {
                Toast.makeText(contInst, "دانلود نسخه جدید انجام نشد", Toast.LENGTH_SHORT).show();
                return;
            }

            installApk(Dialog_NewVersion.this, path, "/trainingapp.apk");

        }

        @Override
        public void onProgressUpdate(String... values) {
            Log.d("ANDRO_ASYNC", values[0]);
            // The values are integer strings built in doInBackground, so parseInt gets a plain
            // number.
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
