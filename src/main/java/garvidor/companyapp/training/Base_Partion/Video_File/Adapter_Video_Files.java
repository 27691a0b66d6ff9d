/*
 * Fills a RecyclerView of media items from a list of Obj_Data, loading each cover through Glide
 * and sizing its image from the screen size. A tap works only for a logged-in user: it decrypts
 * the item's online path with AES/CBC, then acts by file type. Video opens the player, audio hands
 * the link to the voice screen through shared preferences, and a PDF is either decrypted from a
 * stored copy in a background task or queued as a download record. Dialog_CustomeInst and
 * downloadTask are shared fields, so each new dialog or task replaces the previous one.
 */
package garvidor.companyapp.training.Base_Partion.Video_File;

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
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Video_Files extends RecyclerView.Adapter<Adapter_Video_Files.ItemViewHolder> {
    /**
     * Set only through setData; binding and getItemCount read it without a null check, so it must
     * be assigned before the adapter is attached.
     */
    private List<Obj_Data> listinfo;
    private Context continst;
    /**
     * Holds whichever dialog was built last; the dismiss callbacks close this field's current
     * value, so building a new dialog redirects them.
     */
    private Dialog_Custom Dialog_CustomeInst;
    public ClsSharedPreference sharedPreference;
    /**
     * Only one PDF task is tracked; show_pdffile and cancel_asyntask cancel it through this field.
     */
    public DownloadFileAsync downloadTask;
    /**
     * Decrypted link of the PDF being prepared, written by show_pdffile before the task starts and
     * read by doInBackground to locate the stored file.
     */
    public String pdfLink;
    /**
     * Created anew in each task's onPreExecute and used by that task's progress and post-execute
     * callbacks.
     */
    private ProgressDialog mProgressDialog;
    private DbAdapter dbAdapter;

    /**
     * The context starts activities and shows dialogs and toasts, and click paths cast it to
     * Activity and Act_FreeFileList, so it must be such an activity for those paths.
     */
    public Adapter_Video_Files(Context context) {
        continst = context;

        sharedPreference = new ClsSharedPreference(continst);
        dbAdapter = new DbAdapter(continst);


    }

    /**
     * Asks the user to stop the running player before an audio item plays; confirming runs
     * onPlayVoiceConfirmed with the same position, while cancelling only dismisses.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> onPlayVoiceConfirmed(position, v), v -> dismissDialog(v));

        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0635\u0648\u062a \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");

        Dialog_CustomeInst.setTitle("\u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644");

        Dialog_CustomeInst.setCancelText("\u0641\u0639\u0644\u0627 \u0646\u0647");

        Dialog_CustomeInst.show();
    }

    private void onPlayVoiceConfirmed(int position, View v) {
        Dialog_CustomeInst.dismiss();

        // Acts only while PlayerService is still running: it sends the stop action, stores the
        // item's file path under the file base URL, and opens Dialog_Play_Voice. This path uses
        // getPath, not the decrypted online path.
        if (isMyServiceRunning(PlayerService.class)) {


            Intent serviceIntent = new Intent(continst, PlayerService.class);
            serviceIntent.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(serviceIntent);


            Intent i = new Intent(continst, Dialog_Play_Voice.class);
            // The link is stored before startActivity so the voice screen can read it from shared
            // preferences when it starts.
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());


            continst.startActivity(i);
        }
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(continst);
        View view = layoutInflater.inflate(R.layout.item_video_files_main, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {


        holder.tv_name.setText(listinfo.get(position).getTitle());


        // The cover URL is the file base URL plus the cover path, and the placeholder image
        // depends on the file type.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getCover()).placeholder(Global.getPlaceHolderWithType(listinfo.get(position).getFile().getType())).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.image);


        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*
                 * اگر کاربر لاگین کرده بود که هرکاری میخواهد انجام دهد
                 * زمانی که در حالت کاربر مهمان یا کاربر هنوز اکانت خود را فعال نکرده بود
                 * اجازه دانلود یا پخش لینک را نداشسته باشد
                 * */
                boolean isLoggedIn = sharedPreference.isLoggedIn();


                if (isLoggedIn) {
                    String link = "";

                    // Any crypto failure is only logged and leaves link empty, so the check below
                    // shows a toast and stops.
                    try {
                        link = decrypte_link(listinfo.get(position).getFile().getOnline_path());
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
                    if (link.isEmpty()) {
                        Toast.makeText(continst, "فایل قابل نمایش نیست", Toast.LENGTH_SHORT).show();
                        return;
                    }


                    Intent i;
                    // Type 1 plays video, type 2 plays audio and type 3 opens a PDF; any other
                    // type returns without action.
                    if (listinfo.get(position).getFile().getType() == 1) {


                        // While the audio service runs, the hosting Act_FreeFileList is asked to
                        // offer stopping it instead of opening the player.
                        if (isMyServiceRunning(PlayerService.class)) {
                            ((Act_FreeFileList) continst).showdialog_stop();
                            return;

                        } else {

                            i = new Intent(continst, Act_VideoPlayer.class);
                            i.putExtra("file_name", sharedPreference.get_file_url() + link);
                            i.putExtra("type", "online");
                        }


                    } else if (listinfo.get(position).getFile().getType() == 2) {


                        if (isMyServiceRunning(PlayerService.class)) {


                            showdialog(position);
                            return;
                        }

                        // Every branch that reaches startActivity below assigns i; all other
                        // branches return early.
                        i = new Intent(continst, Dialog_Play_Voice.class);
                        sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + link);

                    } else if (listinfo.get(position).getFile().getType() == 3) {
                        // An existing stored copy, named from the link, means the PDF only needs
                        // local decryption; otherwise a download record is written and the
                        // download list opens.
                        if (Global.getProviderFindFile(continst).getFileByType(Global.namefileEncrtput(link), 3).exists()) {
                            show_pdffile(link);

                            return;

                        } else {
                            // The record stores the decrypted link as its token, status 0 and the
                            // current user's uuid; open and close bracket the single insert.
                            dbAdapter.open();

                            Obj_File objFile = new Obj_File();
                            objFile.setName(listinfo.get(position).getTitle());
                            objFile.setStatus(0);
                            objFile.setToken(link);
                            objFile.setSize(listinfo.get(position).getFile().getSize());
                            objFile.setTime(listinfo.get(position).getFile().getTime());
                            objFile.setType(listinfo.get(position).getFile().getType());
                            objFile.setId(listinfo.get(position).getUuid());

                            objFile.setSort(listinfo.get(position).getSort());
                            objFile.setImg(listinfo.get(position).getFile().getCover());

                            objFile.setUser_id(sharedPreference.get_uuid());

                            // getPrice must be a numeric string, or parseInt throws
                            // NumberFormatException out of the click handler.
                            objFile.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));

                            dbAdapter.INSERT_Files(objFile);
                            dbAdapter.close();

                            Intent intent1 = new Intent(continst, Act_ListDownload.class);

                            // The item's uuid passed here is also the id given to the record just
                            // inserted.
                            intent1.putExtra("id_file", listinfo.get(position).getUuid());
                            continst.startActivity(intent1);

                            ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                            return;


                        }
                    } else {
                        return;
                    }


                    continst.startActivity(i);


                } else {
                    showdialogin();


                }

            }
        });
        // Runs on every bind, so recycled holders get their sizes set again.
        setViewItems(holder);

    }


    @Override
    public int getItemCount() {
        // Throws if setData has not been called.
        return listinfo.size();
    }


    public void setViewItems(ItemViewHolder holder) {
        int sizepad = (int) continst.getResources().getDimension(R.dimen.padding_small);
        ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
        // Integer division happens at each step. Example: with a screen size of 1080 and
        // padding_small of 8 px, 1080/2 is 540, times 3 is 1620, divided by 4 is 405, minus 16
        // gives 389.
        lp.height = (((Global.getSizeScreen(continst) / 2) * 3) / 4) - (sizepad) - (sizepad);
        lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        holder.image.setLayoutParams(lp);
        lp = holder.root.getLayoutParams();
        lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        holder.root.setLayoutParams(lp);
    }

    /**
     * Offers to go to Act_Login: the confirm button dismisses and starts login, and the other
     * button only dismisses.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent i = new Intent(continst, Act_Login.class);
                continst.startActivity(i);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog_CustomeInst.dismiss();

            }
        });

        Dialog_CustomeInst.setTitle("حساب کاربری");

        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");

        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    private void show_pdffile(String link) {
        pdfLink = link;
        // Asks any earlier task to stop first, so only the newest task is tracked and can be
        // cancelled.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        downloadTask = new DownloadFileAsync();

        // The argument is ignored; doInBackground reads pdfLink instead.
        downloadTask.execute("");
    }

    public void cancel_asyntask() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    /**
     * Input is Base64 text of AES/CBC/PKCS5 ciphertext. The key comes from Global.getkt(0), and
     * the IV comes from the bytes of a fixed 16-character string, which gives the 16-byte block
     * length AES needs. Failures leave as the declared exceptions or unchecked ones.
     */
    public String decrypte_link(String base64Text) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] encryptedData = base64Text.getBytes();


        String secretKey = Global.getkt(0);
        String initialVectorString = "0000000000000000";
        byte[] secretKeyBytes = secretKey.getBytes();
        IvParameterSpec iv = new IvParameterSpec(initialVectorString.getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(secretKeyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);


        encryptedData = Base64.decode(encryptedData, Base64.DEFAULT);

        // doFinal strips PKCS5 padding and throws BadPaddingException when the key and data do not
        // match.
        byte[] original = cipher.doFinal(encryptedData);

        // drop the zero bytes used as padding
        if (original.length > 0) {
            // Counts every zero byte in the whole array, not only trailing ones, then cuts that
            // many bytes from the end. Example: 12 bytes ending in two zeros become 10 bytes.
            int count = 0;
            for (int i = original.length - 1; i >= 0; i--) {
                if (original[i] == 0)
                    count++;
            }

            if (count > 0) {
                byte[] temp = new byte[original.length - count];

                System.arraycopy(original, 0, temp, 0, original.length - count);

                original = temp;
            }
        }


        return new String(original, "UTF-8");
    }

    /**
     * Matches by fully qualified class name against each service ActivityManager reports as
     * running.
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

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.clItem)
        public ConstraintLayout clItem;
        @BindView(R.id.root)
        public ConstraintLayout root;


        public ItemViewHolder(View itemView) {
            super(itemView);

            // Binding failures are only logged, so the view fields can stay null and later use of
            // them would throw.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Cancel callback of showdialog; closes whatever dialog the shared field holds now.
     */
    private void dismissDialog(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Decrypts the stored PDF into a fixed file in the PDF directory while showing percentage
     * progress, then opens Pdfact on success.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            mProgressDialog = new ProgressDialog(continst);

            mProgressDialog.setMessage("در حال آماده سازی پخش فایل متنی ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            // The negative button cancels the task through cancel_asyntask.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancel_asyntask();
                }
            });
            mProgressDialog.show();
        }

        @Override
        public String doInBackground(String... aurl) {
            // Input is the same stored copy the click handler found; the output file is
            // overwritten on every run.
            File inputFile = Global.getProviderFindFile(continst).getFileByType(Global.namefileEncrtput(pdfLink), 3);

            File outputFile = new File(Global.getProviderFindFile(continst).getLocalDirFilePdf() + "/namePdfFile.pdf");


            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                try {
                    inputStream = new FileInputStream(inputFile);
                    outputStream = new FileOutputStream(outputFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }


                // The file uses AES/CTR without padding and a key from Global.getkf(0), distinct
                // from the link key, so decrypted length equals stored length.
                IvParameterSpec ivSpec = new IvParameterSpec("0000000000000000".getBytes());
                byte[] secretKeyBytes = Global.getkf(0).getBytes();

                SecretKeySpec secretKeySpec = new SecretKeySpec(secretKeyBytes, "AES");
                Cipher decryptCipher = Cipher.getInstance("AES/CTR/NoPadding");
                decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);


                InputStream in = new CipherInputStream(inputStream, decryptCipher);
                // Used as the denominator for progress percentages.
                int fileLength = (int) inputFile.length();


                byte data[] = new byte[1024 * 1024];
                long total = 0;
                int count;
                try {
                    while ((count = in.read(data)) != -1) {


                        total += count;
                        // publishing the progress....
                        publishProgress("" + (int) ((total * 100) / fileLength));
                        outputStream.write(data, 0, count);


                    }

                } finally {


                    // Closing in also closes inputStream. If opening a file failed, a null stream
                    // throws here, and the outer catch turns that into a null result.
                    in.close();
                    outputStream.close();


                }
                // The path serves only as a success signal; onPostExecute does not pass it on.
                return outputFile.getPath();
            } catch (Exception e) {
            }


            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);

            // Progress arrives as the string published above and is parsed back to a percentage.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String decrypted) {
            mProgressDialog.dismiss();
            // Null means any failure in doInBackground.
            if (decrypted == null) {
                Toast.makeText(continst, "فایل قابل نمایش نیست", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent i = new Intent(continst, Pdfact.class);
            continst.startActivity(i);

        }
    }


}
