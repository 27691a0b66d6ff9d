/*
 * onCreate lists the current user's rows and queues each one with status 0 on a single-thread
 * executor, so downloads run one after another off the UI thread. A finished download switches
 * back to the UI thread to set status 1 and rebuild the list. A tap reaches open, which acts only
 * on finished rows, and onDestroy interrupts the executor and closes the database.
 */
package garvidor.companyapp.training.Base_Partion.Download.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Component.Adapter_Items;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * The user's download list: each waiting file is downloaded (it stays encrypted) from the file
 * URL plus its link into the place ProviderFindFile names, and marked done; a tap on a done PDF
 * decrypts it and shows it.
 */
public class Act_ListDownload extends AppCompatActivity {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private DbAdapter dbAdapter;
    private ClsSharedPreference sharedPreference;
    private RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.downloads);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        sharedPreference = new ClsSharedPreference(this);
        dbAdapter = new DbAdapter(this);
        // Opened here and closed in onDestroy; the download callbacks use it on the UI thread
        // while the screen lives.
        dbAdapter.open();
        for (Obj_File file : showList())
            if (file.getStatus() == 0)
                executor.execute(() -> download(file));
    }

    /**
     * Builds a new adapter on every call, so it refreshes the list after each status change; each
     * label is the name followed by the downloaded or downloading string.
     */
    private List<Obj_File> showList() {
        List<Obj_File> files = dbAdapter.getFiles(sharedPreference.get_uuid());
        rvList.setAdapter(new Adapter_Items<>(files,
                file -> file.getName() + " - " + getString(file.getStatus() == 1 ? R.string.downloaded : R.string.downloading),
                (position, item) -> open((Obj_File) item)));
        return files;
    }

    private File localFile(Obj_File file) {
        // Both download and open go through this, so the encrypted copy is written and read at the
        // same path, derived from the token and the type.
        return Global.getProviderFindFile(this).getFileByType(Global.namefileEncrtput(file.getToken()), file.getType());
    }

    private void download(Obj_File file) {
        File target = localFile(file);
        // Writing to a .part file and renaming at the end means the target exists only once the
        // whole file has arrived; a failed transfer leaves only the part, which the next attempt
        // overwrites.
        File part = new File(target.getPath() + ".part");
        try (InputStream in = new URL(sharedPreference.get_file_url() + file.getToken()).openStream();
             OutputStream out = new FileOutputStream(part)) {
            copy(in, out);
        } catch (Exception e) {
            runOnUiThread(() -> Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show());
            // The row keeps status 0, so the file is queued again the next time the screen opens.
            return;
        }
        part.renameTo(target);
        runOnUiThread(() -> {
            dbAdapter.setStatus(file.getId(), file.getUser_id(), 1);
            showList();
        });
    }

    /**
     * Decrypts the downloaded file (AES/CTR with Global.getkf(0)) into namePdfFile.pdf and shows it.
     */
    private void open(Obj_File file) {
        if (file.getStatus() != 1)
            return;
        File pdf = new File(Global.getProviderFindFile(this).getLocalDirFilePdf() + "/namePdfFile.pdf");
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            // CTR needs no padding, so the decrypted output is as long as the stored file.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Global.getkf(0).getBytes(), "AES"), new IvParameterSpec("0000000000000000".getBytes()));
            try (InputStream in = new CipherInputStream(new FileInputStream(localFile(file)), cipher);
                 OutputStream out = new FileOutputStream(pdf)) {
                copy(in, out);
            }
            // The output path is fixed, so each open overwrites the previous decrypted copy.
            startActivity(new Intent(this, Pdfact.class));
        } catch (Exception e) {
            Toast.makeText(this, "فایل قابل نمایش نیست", Toast.LENGTH_SHORT).show();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        // Reads up to 64 KiB at a time until read returns -1; the callers' try-with-resources
        // close the streams, not this method.
        byte[] buffer = new byte[64 * 1024];
        int count;
        while ((count = in.read(buffer)) != -1)
            out.write(buffer, 0, count);
    }

    @Override
    public void onDestroy() {
        // shutdownNow drops the queued downloads and interrupts the running one; rows not yet
        // finished keep status 0.
        executor.shutdownNow();
        dbAdapter.close();
        super.onDestroy();
    }
}
