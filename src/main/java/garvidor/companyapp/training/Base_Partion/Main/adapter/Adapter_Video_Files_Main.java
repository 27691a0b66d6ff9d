/*
 * Shows a list of Obj_Data items as tiles with a title and a cover image, and opens the tapped
 * item's file in a way chosen by its file type. A tap first requires login, then decrypts the
 * item's online path with AES/CBC into a relative link that is appended to the base file URL from
 * prefs. Type 1 opens the video player, and type 2 opens the voice dialog after offering to stop a
 * running PlayerService. Type 3 either decrypts a local encrypted PDF in DownloadFileAsync and
 * opens Pdfact, or records a download row and opens the download list. setData must be called
 * before the adapter is used, and Dialog_CustomeInst and downloadTask are shared fields that each
 * new dialog or PDF task replaces.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Video_Files_Main extends RecyclerView.Adapter<Adapter_Video_Files_Main.ItemViewHolder> {
    /**
     * Supplies the base file URL, login state and user uuid, and carries the voice link to
     * Dialog_Play_Voice.
     */
    public ClsSharedPreference prefs;
    private Context continst;
    /**
     * Stays null until setData runs, so getItemCount and binding throw before that.
     */
    private List<Obj_Data> listinfo;
    private DbAdapter dbAdapter;
    /**
     * A new dialog is created in every onPreExecute and dismissed in onPostExecute.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds the decrypted link of the PDF being prepared. doInBackground reads it to find the
     * encrypted local file, so it must be set before execute.
     */
    public String pdfLink;
    /**
     * Only the latest task is kept; showPdfFile cancels the previous one before replacing it.
     */
    public DownloadFileAsync downloadTask;
    /**
     * The most recently created confirmation dialog. Click handlers dismiss whichever instance is
     * current.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * The click paths cast this context to ActBase and Activity, so it must be such an activity
     * for those branches to work.
     */
    public Adapter_Video_Files_Main(Context context) {
        continst = context;
        prefs = new ClsSharedPreference(context);
        dbAdapter = new DbAdapter(context);
    }

    /**
     * Compares fully qualified class names against every service that ActivityManager reports, and
     * returns false when none matches.
     */
    private boolean checkServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Runs from the OK button of the player dialog. It sends PlayerService the stop action and
     * opens Dialog_Play_Voice only if the service is still running, so nothing opens if it stopped
     * in the meantime. The link stored here is the base URL plus getFile().getPath(), not the
     * decrypted online path.
     */
    private void playVoiceComment(int position, View v) {
        Dialog_CustomeInst.dismiss();

        if (checkServiceRunning(PlayerService.class)) {
            Intent intent1 = new Intent(continst, PlayerService.class);
            intent1.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(intent1);
            Intent intent = new Intent(continst, Dialog_Play_Voice.class);

            // The link travels through prefs rather than as an intent extra, and it is stored
            // before the activity starts.
            prefs.setLinkVoiceComment(prefs.get_file_url() + listinfo.get(position).getFile().getPath());
            continst.startActivity(intent);
        }
    }

    private void dismissDialog(View v) {
        Dialog_CustomeInst.dismiss();


    }

    /**
     * Cancels any running PDF task before starting a new one, so two tasks never write the shared
     * output file together. The array passed to execute is ignored; the link reaches the task
     * through pdfLink.
     */
    private void showPdfFile(String link) {

        pdfLink = link;
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        downloadTask = new DownloadFileAsync();
        downloadTask.execute(new String[]{""});


    }

    /**
     * Shown when an audio item is tapped while PlayerService is running. OK goes to
     * playVoiceComment with the captured position, and cancel only dismisses.
     */
    private void showPlayerDialog(final int position) {
        Dialog_CustomeInst = new Dialog_Custom(
                continst
                , v -> playVoiceComment(position, v),
                this::dismissDialog
        );
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");


        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Shown to logged-out users. OK dismisses the dialog and opens Act_Login; cancel only
     * dismisses.
     */
    private void showLoginDialog() {
        Dialog_CustomeInst = new Dialog_Custom(
                continst
                , new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                Intent intent1 = new Intent(continst, Act_Login.class);
                continst.startActivity(intent1);
            }
        },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog_CustomeInst.dismiss();

                    }
                }
        );
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");

        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Called by the progress dialog's stop button. After cancel, AsyncTask calls onCancelled
     * instead of onPostExecute, so Pdfact is not opened.
     */
    public void cancel_asyntask() {
        if (downloadTask != null) {
            downloadTask.cancel(true);

        }
    }


    /**
     * Base64-decodes Encrypt_key, decrypts it with AES/CBC/PKCS5Padding using the key bytes from
     * Global.getkt(0) and a fixed IV, and returns the result as UTF-8 text. The key must be 16, 24
     * or 32 bytes, or init throws InvalidKeyException. The declared exceptions propagate to the
     * caller, which treats them as an empty link.
     */
    public String decrypte_link(String Encrypt_key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] convertedOnlineFileLinkByte = Encrypt_key.getBytes();

        byte[] codeLinkByte = Global.getkt(0).getBytes();


        byte[] iv = "0000000000000000".getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        SecretKeySpec secretKeySpec = new SecretKeySpec(codeLinkByte, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] ret_byte = cipher.doFinal(Base64.decode(convertedOnlineFileLinkByte, Base64.DEFAULT));

        // cut as many bytes off the end as there are zero bytes in the result
        int trim = 0;
        // For example, a 20-byte result that ends in 4 zero bytes and has no other zeros keeps its
        // first 16 bytes.
        for (int i = ret_byte.length - 1; i >= 0; i--)
            if (ret_byte[i] == 0)
                trim++;

        // When the result has no zero bytes, the decrypted array is used unchanged.
        if (trim > 0) {
            byte[] newArray = new byte[ret_byte.length - trim];
            System.arraycopy(ret_byte, 0, newArray, 0, ret_byte.length - trim);
            ret_byte = newArray;
        }

        return new String(ret_byte, "UTF-8");

    }

    /**
     * Returns the same list reference that setData stored, so changes made through it affect what
     * the adapter shows.
     */
    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Fills the title and cover, installs the tap handler, and then resizes the cover. The handler
     * captures this bind's position and reads listinfo at that index when tapped.
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {


        holder.tv_name.setText(listinfo.get(position).getTitle());


        // The cover URL is the base URL plus the item's relative cover path. ALL caches both the
        // source and the resized image, and dontAnimate avoids a fade when views are recycled.
        Glide
                .with(continst)
                .load(prefs.get_file_url() + listinfo.get(position).getFile().getCover())
                .placeholder(Global.getPlaceHolderWithType(listinfo.get(position).getFile().getType()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.image);


        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A logged-out tap never reaches decryption.
                if (!prefs.isLoggedIn()) {
                    showLoginDialog();
                } else {


                    String convertedOnlineFileLink = "";
                    // Each crypto failure is only logged, which leaves the link empty and leads to
                    // the toast below.
                    try {
                        convertedOnlineFileLink = decrypte_link(listinfo.get(position).getFile().getOnline_path());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (BadPaddingException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                    // An empty link, whether from a failed decryption or an empty plaintext, stops
                    // here with a toast.
                    if (convertedOnlineFileLink.isEmpty()) {
                        Toast.makeText(continst, "فایل قابل نمایش نیست", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // File type 1 plays a video, 2 plays audio and 3 shows a PDF; any other type
                    // makes the tap do nothing.
                    if (listinfo.get(position).getFile().getType() == 1) {

                        // While PlayerService is running, the video is not opened; ActBase shows
                        // its stop dialog instead.
                        if (checkServiceRunning(PlayerService.class)) {
                            ((ActBase) continst).showdialog_stop();
                        } else {
                            // The player receives the full URL and the mode "online".
                            Intent intent = new Intent(continst, Act_VideoPlayer.class);

                            intent.putExtra("file_name",
                                    prefs.get_file_url() +
                                            convertedOnlineFileLink
                            );
                            intent.putExtra("type", "online");
                            continst.startActivity(intent);
                        }
                    } else if (listinfo.get(position).getFile().getType() == 2) {
                        // The audio path shows the stop-player confirmation first if PlayerService
                        // is running.
                        if (checkServiceRunning(PlayerService.class)) {


                            showPlayerDialog(position);


                        } else {


                            Intent intent = new Intent(continst, Dialog_Play_Voice.class);

                            prefs.setLinkVoiceComment(prefs.get_file_url() + convertedOnlineFileLink);
                            continst.startActivity(intent);
                        }

                    } else if (listinfo.get(position).getFile().getType() == 3) {

                        // Looks for a local copy named by Global.namefileEncrtput from the link,
                        // in the location for the item's own getType(). DownloadFileAsync looks up
                        // the same name with type 3.
                        if (Global.getProviderFindFile(continst).getFileByType(Global.namefileEncrtput(convertedOnlineFileLink), listinfo.get(position).getType()).exists()) {
                            showPdfFile(convertedOnlineFileLink);
                        } else {
                            // With no local copy, a download row is recorded: status 0, token set
                            // to the decrypted link, and id set to the item uuid. The database is
                            // opened just for this insert and closed right after.
                            dbAdapter.open();
                            Obj_File objFile = new Obj_File();
                            objFile.setName(listinfo.get(position).getTitle());
                            objFile.setStatus(0);
                            objFile.setToken(convertedOnlineFileLink);
                            objFile.setSize(listinfo.get(position).getFile().getSize());
                            objFile.setTime(listinfo.get(position).getFile().getTime());
                            objFile.setType(listinfo.get(position).getFile().getType());
                            objFile.setId(listinfo.get(position).getUuid());
                            objFile.setSort(listinfo.get(position).getSort());
                            objFile.setImg(listinfo.get(position).getFile().getCover());

                            objFile.setUser_id(prefs.get_uuid());

                            // The raw price is stored in is_free. A price string that is not an
                            // integer throws NumberFormatException inside the click handler.
                            objFile.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));//اگر قیمت داشته بود پولی هست


                            dbAdapter.INSERT_Files(objFile);

                            dbAdapter.close();
                            // The download list is opened with this item's uuid as id_file.
                            Intent intent = new Intent(continst, Act_ListDownload.class);
                            intent.putExtra("id_file", listinfo.get(position).getUuid());
                            continst.startActivity(intent);
                            ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }

                    }


                }
            }
        });


        // Resizes the cover on every bind, so recycled views get the same size again.
        setViewItems(holder);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(continst).inflate(R.layout.item_video_files_main, viewGroup, false);

        return new ItemViewHolder(v);
    }


    /**
     * Replaces the list reference without notifying the adapter, so callers must notify it
     * themselves if the list is already shown.
     */
    public void setData(List<Obj_Data> list) {
        listinfo = list;
    }

    /**
     * Sets the cover size on each call from Global.getTileSize, with first argument 9 for width
     * and 16 for height, and 3 as the second argument for both.
     */
    public void setViewItems(ItemViewHolder holder) {

        ViewGroup.LayoutParams imageParams = holder.image.getLayoutParams();


        imageParams.width = Global.getTileSize(continst, 9, 3);
        imageParams.height = Global.getTileSize(continst, 16, 3);


        holder.image.setLayoutParams(imageParams);


    }


    /**
     * The ButterKnife-generated ViewBinding fills these public fields from the item layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.clItem)
        public ConstraintLayout clItem;
        @BindView(R.id.root)
        public ConstraintLayout root;
        @BindView(R.id.tv_name)
        public TextView tv_name;



        public ItemViewHolder(View itemView) {
            super(itemView);
            // A binding failure is only logged, and the view fields then stay null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decrypts the locally stored encrypted PDF for pdfLink with AES/CTR while showing percent
     * progress, then opens Pdfact. The output always goes to namePdfFile.pdf in the PDF directory,
     * overwriting the previous copy, and Pdfact receives no extra.
     */
    public class DownloadFileAsync extends AsyncTask {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog can be dismissed with back, and its stop button cancels the task.
            mProgressDialog = new ProgressDialog(continst);
            mProgressDialog.setMessage("در حال آماده سازی پخش فایل متنی ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);

            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancel_asyntask();
                }
            });
            mProgressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Reads and writes in chunks of 1 MiB.
            final int BUFFER = 1024 * 1024;
            InputStream input = null;
            OutputStream output = null;

            long total = 0;

            // The encrypted source is found by the name derived from pdfLink with type 3.
            File file = Global.getProviderFindFile(continst).getFileByType(Global.namefileEncrtput(pdfLink), 3);

            File file1 = new File(Global.getProviderFindFile(continst).getLocalDirFilePdf() + "/namePdfFile.pdf");

            try {


                // If either file fails to open, the stream stays null, the later read or close
                // throws, and the outer catch makes the task return null.
                try {
                    input = new FileInputStream(file);
                    output = new FileOutputStream(file1);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // wrap key data in Key/IV pair
                byte[] secret_key = Global.getkf(0).getBytes();
                // decryption pass

                byte[] iv = "0000000000000000".getBytes();


                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                SecretKeySpec secretKeySpec = new SecretKeySpec(secret_key, "AES");
                // CTR without padding decrypts to exactly the input length, so file.length()
                // serves as the plaintext total for progress.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
                input = new CipherInputStream(input, cipher);

                int fileLenth = (int) file.length();
                try {
                    byte data[] = new byte[BUFFER];
                    int count = 0;
                    while ((count = input.read(data)) != -1) {

                        total += count;

                        // For example, with fileLenth 5,000,000 and 1,048,576 bytes read,
                        // 104,857,600 / 5,000,000 gives 20 by integer division. total is a long,
                        // so total*100 does not overflow, and for an empty file the loop never
                        // runs, so the division is never reached.
                        int i = (int) ((total * 100) / (fileLenth));
                        publishProgress(new String[]{"" + i});
                        output.write(data, 0, count);
                    }
                } finally {
                    input.close();
                    output.close();
                }
                // Success returns the output file, and any exception in this block returns null.
                return file1;

            } catch (Exception e) {
            }
            return null;

        }


        /**
         * A null result shows a toast; otherwise Pdfact is started.
         */
        @Override
        public void onPostExecute(Object decrypted) {


            mProgressDialog.dismiss();
            if (decrypted == null) {
                Toast.makeText(continst, "فایل قابل نمایش نیست", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(continst, Pdfact.class);
            continst.startActivity(intent);
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // The values are the single-element String[] from publishProgress, holding the percent
            // as text, which is parsed back to an int for the bar.
            String[] values_Str = (String[]) values;

            Log.d("ANDRO_ASYNC", values_Str[0]);
            mProgressDialog.setProgress(Integer.parseInt(values_Str[0]));
        }
    }


}
