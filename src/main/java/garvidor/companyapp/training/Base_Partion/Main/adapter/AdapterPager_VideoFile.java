/*
 * Supplies the pages of a ViewPager from a list of Obj_Data items. Each page shows a title and a
 * Glide-loaded cover, and reacts to taps. A tap first requires a logged-in session, then decrypts
 * the item's online path with decrypte_link and branches on the file type. Type 1 opens
 * Act_VideoPlayer and type 2 opens Dialog_Play_Voice; either asks to stop PlayerService first if
 * it is running. Type 3 either decrypts a stored file into a PDF through DownloadFileAsync and
 * opens Pdfact, or records the file in DbAdapter and opens Act_ListDownload. fileToken,
 * downloadTask and mProgressDialog are shared between the tap handler and the background task.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class AdapterPager_VideoFile extends PagerAdapter {
    /**
     * The type 1 branch casts this context to Act_Main and the download branch casts it to
     * Activity, so the context must be such an activity for those taps to succeed.
     */
    private Context continst;
    /**
     * Stays null until setData is called, and getCount and instantiateItem both read it, so
     * setData must run before the pager asks for pages.
     */
    private List<Obj_Data> listinfo;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    /**
     * Holds whichever confirmation dialog was built last, so the click handlers of both showdialog
     * and showdialogin dismiss the instance currently stored here.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Written by show_pdffile just before a task starts and read by doInBackground to locate the
     * encrypted file.
     */
    public String fileToken;
    /**
     * Overwritten each time instantiateItem builds a page, so it holds the last page built, which
     * need not be the page on screen.
     */
    private int current_position;
    private String type;
    /**
     * Created anew in each task's onPreExecute, then updated and dismissed by that same task.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Keeps at most one decryption task alive, because show_pdffile cancels the previous one
     * before starting a new task.
     */
    public DownloadFileAsync downloadTask;

    /**
     * Builds the preference and database helpers from the given context; the item list arrives
     * later through setData.
     */
    public AdapterPager_VideoFile(Context continst, String type) {
        this.continst = continst;
        this.type = type;
        sharedPreference = new ClsSharedPreference(continst);
         dbAdapter = new DbAdapter(continst);
    }

    /**
     * Reports whether a service whose class name matches serviceClass appears in the system's list
     * of running services.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * OK handler of showdialog: if PlayerService is still running, it sends the stop action and
     * then opens Dialog_Play_Voice. If the service has already stopped, the tap only dismisses the
     * dialog.
     */
    private void onPlayVoiceClick(int pos_show, View view) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(continst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(intent);
            Intent intent2 = new Intent(continst, Dialog_Play_Voice.class);
            // Unlike the direct voice branch, this link joins the file URL with the item's plain
            // path rather than with the decrypted online path.
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(pos_show).getFile().getPath());
            continst.startActivity(intent2);
        }
    }

    private void onCancelClick(View view) {
        Dialog_CustomeInst.dismiss();

    }
    /**
     * Stores the token and replaces any running task, so only one task writes the output PDF at a
     * time; the empty string argument is not read by doInBackground.
     */
    private void show_pdffile(String id_file) {
        this.fileToken = id_file;
        if (downloadTask != null)
            downloadTask.cancel(true);

        downloadTask = new DownloadFileAsync();
        downloadTask.execute(new String[]{""});
    }
    /**
     * The OK button is bound to onPlayVoiceClick with the tapped position captured, so the
     * confirmation acts on the item that was tapped.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> onPlayVoiceClick(position, view), this::onCancelClick);
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0635\u0648\u062a \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle("\u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644");
        Dialog_CustomeInst.setCancelText("\u0641\u0639\u0644\u0627 \u0646\u0647");
        Dialog_CustomeInst.show();
    }
    /**
     * Login prompt: OK opens Act_Login and cancel just closes the dialog.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                Intent intent = new Intent(continst, Act_Login.class);
                continst.startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });

        Dialog_CustomeInst.setTitle("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0648\u06cc\u062f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc \u062f\u0647\u0645");
        Dialog_CustomeInst.setCancelText("\u0628\u06cc\u062e\u06cc\u0627\u0644");
        Dialog_CustomeInst.show();
    }
    /**
     * Also called from the progress dialog's stop button. A cancelled AsyncTask skips
     * onPostExecute, so Pdfact is not opened afterwards.
     */
    public void cancel_asyntask() {
        if (downloadTask != null)
            downloadTask.cancel(true);
    }
    /**
     * Untyped AsyncTask: progress values are percentage strings, and the result is the decrypted
     * File, or null when anything fails.
     */
    public class DownloadFileAsync extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objects) {
            File encryptedFile = Global.getProviderFindFile(continst).getFileByType(
                    Global.namefileEncrtput(fileToken),3);
            // Every run writes to this same path, replacing the previous result, and the intent
            // sent to Pdfact carries no extras.
            File pdfFile = new File(Global.getProviderFindFile(continst).getLocalDirFilePdf() + "/" + "namePdfFile" + ".pdf");

            int count;
            FileInputStream fis = null;
            InputStream input = null;
            OutputStream output = null;
            // A missing file is only logged by the inner catch; the null stream then fails once it
            // is used, and the outer catch makes the method return null.
            try {
                try {
                    fis = new FileInputStream(encryptedFile);
                    output = new FileOutputStream(pdfFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }


                // Reads up to 1 MiB of decrypted data per loop pass.
                byte[] buf = new byte[1048576];
                IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
                SecretKeySpec keySpec = new SecretKeySpec(Global.getkf(0).getBytes(), "AES");

                // CTR uses no padding, so the decrypted length equals the encrypted length, which
                // lets the encrypted file size serve as the progress total.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
                input = new CipherInputStream(fis, cipher);


                long total = 0;
                // Read before the loop starts, as the denominator for the progress percentage.
                int fileLength = (int) encryptedFile.length();

                try {
                    while ((count = input.read(buf)) != -1) {
                        total += count;
                        // The product is computed as a long before dividing, so large files do not
                        // overflow. For a 3 MiB file, a first full 1 MiB read gives
                        // 1048576*100/3145728 = 33.
                        publishProgress(new String[]{"" + (int) ((total * 100) / fileLength)});
                        output.write(buf, 0, count);
                    }
                } finally {
                    // Both streams are closed even when a read fails; the exception still reaches
                    // the outer catch.
                    input.close();
                    output.close();
                }
                return pdfFile;


            } catch (Exception ex) {

            }


            return null;

        }

        @Override
        public void onPostExecute(Object o) {
            // Dismissed before the result is checked, so the dialog closes on failure as well as
            // on success.
            mProgressDialog.dismiss();
            if (o == null) {
                Toast.makeText(continst, "\u0641\u0627\u06cc\u0644 \u0642\u0627\u0628\u0644 \u0646\u0645\u0627\u06cc\u0634 \u0646\u06cc\u0633\u062a", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only when doInBackground returned the written File.
            Intent mIntent = new Intent(continst, Pdfact.class);
            continst.startActivity(mIntent);
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            Log.d("ANDRO_ASYNC", values[0].toString());
            // Turns the string from publishProgress back into an int for the 0–100 bar.
            mProgressDialog.setProgress(Integer.parseInt(values[0].toString()));
        }

        @Override
        public void onPreExecute() {

            super.onPreExecute();
            mProgressDialog = new ProgressDialog(continst);
            mProgressDialog.setMessage("\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc \u067e\u062e\u0634 \u0641\u0627\u06cc\u0644 \u0645\u062a\u0646\u06cc ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            // Dismissing with the back key only closes the dialog; only the negative button below
            // cancels the task.
            mProgressDialog.setCancelable(true);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "\u062a\u0648\u0642\u0641 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    cancel_asyntask();
                }
            });
            mProgressDialog.show();
        }
    }
    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }
    /**
     * Base64-decodes the input, decrypts it with AES/CBC/PKCS5Padding using the bytes of
     * Global.getkt(0), strips zero bytes as described below, and decodes the result as UTF-8. The
     * checked crypto exceptions are left to the caller.
     */
    public String decrypte_link(String encrypted) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // AES accepts only 16, 24 or 32 byte keys; any other length makes cipher.init throw
        // InvalidKeyException.
        byte[] raw = Global.getkt(0).getBytes();

        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        byte[] original = cipher.doFinal(Base64.decode(encrypted.getBytes(), Base64.DEFAULT));

        // cut as many bytes off the end as there are zero bytes in the result
        int i = 0;
        // Example: decrypted bytes 'a','b',0,0 give i = 2, and the result keeps "ab".
        if (original.length > 0) {
            for (int j = original.length - 1; j >= 0; j--) {
                if (original[j] == 0) {
                    i++;
                }
            }

            if (i > 0) {
                byte[] trimmed = new byte[original.length - i];
                System.arraycopy(original, 0, trimmed, 0, original.length - i);
                original = trimmed;
            }
        }

        return new String(original, "UTF-8");
    }

    /**
     * The key object returned by instantiateItem is the page view itself, so it can be removed
     * directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        // Throws if setData has not been called.
        return listinfo.size();
    }


    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // Inflated without a parent so that it can be added to the container by hand further down.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_video_files_main, null);

        // Any failure while binding the page is only logged; the view is still returned, possibly
        // without its cover or click handler.
        try {

        setCurrent_position(position);
        ImageView img = view.findViewById(R.id.image);
        TextView tv_name = view.findViewById(R.id.tv_name);
        ConstraintLayout clItem = view.findViewById(R.id.clItem);


        tv_name.setText(listinfo.get(position).getTitle());
        container.addView(view);
            ViewGroup.LayoutParams imageParams = img.getLayoutParams();
        // If getSizeScreen returns 1080, the cover becomes 270 pixels high and 360 wide.
        imageParams.height = Global.getSizeScreen(continst) / 4;
        imageParams.width = Global.getSizeScreen(continst) / 3;
        img.setLayoutParams(imageParams);
        // The cover URL is the stored file URL plus the item's cover path; the placeholder depends
        // on the file type, and both data and resized images are cached on disk.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getCover())
                .placeholder(Global.getPlaceHolderWithType(listinfo.get(position).getFile().getType()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(img);


            clItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Without a session, the tap only shows the login prompt.
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else {


                        // Starts empty, so any checked decryption error falls through to the toast
                        // below instead of opening a player.
                        String fileLink = "";
                        try {
                            fileLink = decrypte_link(listinfo.get(position).getFile().getOnline_path());
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        } catch (NoSuchPaddingException e1) {
                            e1.printStackTrace();
                        } catch (NoSuchAlgorithmException e1) {
                            e1.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e1) {
                            e1.printStackTrace();
                        } catch (InvalidKeyException e1) {
                            e1.printStackTrace();
                        } catch (BadPaddingException e1) {
                            e1.printStackTrace();
                        } catch (IllegalBlockSizeException e1) {
                            e1.printStackTrace();
                        }
                        if (fileLink.isEmpty()) {
                            Toast.makeText(continst, "\u0641\u0627\u06cc\u0644 \u0642\u0627\u0628\u0644 \u0646\u0645\u0627\u06cc\u0634 \u0646\u06cc\u0633\u062a", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Intent in;

                        // Type 1 is played by Act_VideoPlayer unless PlayerService is running, in
                        // which case Act_Main shows its own stop dialog instead.
                        if (listinfo.get(position).getFile().getType() == 1) {
                            if (isMyServiceRunning(PlayerService.class)) {
                                ((Act_Main) continst).showdialog_stop();
                            } else {

                                in = new Intent(continst, Act_VideoPlayer.class);
                                // The full stream address is the stored file URL followed by the
                                // decrypted link.
                                in.putExtra("file_name", sharedPreference.get_file_url() + fileLink);
                                in.putExtra("type", "online");
                                continst.startActivity(in);
                            }
                        } else if (listinfo.get(position).getFile().getType() == 2) {

                            // Type 2: while PlayerService is running, the user must first confirm
                            // stopping it through showdialog.
                            if (isMyServiceRunning(PlayerService.class)) {

                                showdialog(position);

                            } else {
                                in = new Intent(continst, Dialog_Play_Voice.class);
                                // The voice link is handed to Dialog_Play_Voice through shared
                                // preferences rather than as an intent extra.
                                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + fileLink);
                                continst.startActivity(in);

                            }
                        }else if (listinfo.get(position).getFile().getType() == 3) {


                            // Type 3: the local encrypted file is found by a name derived from the
                            // decrypted link, which decides between opening it directly and
                            // downloading it.
                            if (Global.getProviderFindFile(continst).getFileByType
                                    (Global.namefileEncrtput(fileLink),listinfo.get(position).getType()).exists()) {
                                // The decrypted link becomes fileToken, which doInBackground uses
                                // again to find the same encrypted file.
                                show_pdffile(fileLink);

                            } else {

                                // The database is opened and closed around a single insert that
                                // records a status 0 entry for this file, before the download list
                                // opens on the item's uuid.
                                dbAdapter.open();
                                Obj_File objFile = new Obj_File();
                                objFile.setName(listinfo.get(position).getTitle());
                                objFile.setStatus(0);
                                objFile.setToken(fileLink);
                                objFile.setSize(listinfo.get(position).getFile().getSize());
                                objFile.setTime(listinfo.get(position).getFile().getTime());
                                objFile.setType(listinfo.get(position).getFile().getType());
                                objFile.setId(listinfo.get(position).getUuid());
                                objFile.setSort(listinfo.get(position).getSort());
                                objFile.setImg(listinfo.get(position).getFile().getCover());
                                objFile.setUser_id(sharedPreference.get_uuid());
                                // A price that is not an integer string throws
                                // NumberFormatException here, before the row is inserted; this
                                // handler has no catch around it.
                                objFile.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                                dbAdapter.INSERT_Files(objFile);
                                dbAdapter.close();
                                Intent mIntent = new Intent(continst, Act_ListDownload.class);

                                mIntent.putExtra("id_file", listinfo.get(position).getUuid());
                                continst.startActivity(mIntent);
                                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

                            }


                        }


                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Identity comparison, matching instantiateItem, which returns the page view itself as the
        // key.
        return view == object;

    }

    /**
     * Keeps the given list reference without notifying the pager; the caller must refresh the
     * adapter if it is already attached.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }
}
