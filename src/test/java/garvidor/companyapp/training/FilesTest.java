/*
 * Robolectric tests of Act_FreeFileList against the stub server. files points the app's file URL
 * at the server, list opens a course and waits for its first row, and tap clicks a row and returns
 * the screen it starts. In course 101, row 0 is a video and row 1 a PDF; in course 102, row 0 is a
 * voice. Tests that tap without loginSara see the guest path.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * A course's files: the list, and each tap: log in first, play a video, play a voice, stop the
 * running player, download and read a PDF.
 */
public class FilesTest extends AppTest {

    /**
     * Expected links in these tests are this prefix plus each file's relative path.
     */
    private String files() {
        String url = server.url() + "files/";
        prefs.set_file_url(url);
        return url;
    }

    private static Act_FreeFileList list(int courseId) {
        Act_FreeFileList list = launch(Act_FreeFileList.class, new Intent().putExtra("course_id", courseId));
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // Rows load from the server, so a bound holder at position 0 shows that the first answer
        // arrived.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** Taps the file at the position and returns the next screen started. */
    private static Intent tap(Act_FreeFileList list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The click goes to the row's clItem child, not to the itemView itself.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.clItem).performClick();
        return nextStarted(list);
    }

    /**
     * Makes ActivityManager report PlayerService as running, so a check for a running player sees
     * it without the real service starting.
     */
    static void playerRuns() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(RuntimeEnvironment.getApplication(), PlayerService.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(Collections.singletonList(info));
    }

    /**
     * The latest dialog must be showing; clicking tvOkDialog confirms it, and the caller then
     * checks the screen that follows.
     */
    static void okOfLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvOkDialog).performClick();
    }

    @Test
    public void aGuestIsAskedToLogInFirst() {
        files();
        Act_FreeFileList list = list(101);
        // With no token the list still loads both files of course 101, but a tap opens a dialog
        // whose OK leads to Act_Login.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        RecyclerView rv = list.findViewById(R.id.rv_list);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clItem).performClick();
        okOfLatestDialog();
        assertEquals(Act_Login.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void aVideoPlaysItsDecryptedLink() {
        loginSara();
        String files = files();
        Intent video = tap(list(101), 0);
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        // The extra already holds the full link, file URL plus path, and the same string must
        // reach the VideoView.
        assertEquals(files + "video/intro.mp4", video.getStringExtra("file_name"));
        Act_VideoPlayer player = launch(Act_VideoPlayer.class, video);
        assertEquals(files + "video/intro.mp4", shadowOf(player.videoView).getVideoURIString());
    }

    @Test
    public void aVoicePlaysAndTheRunningPlayerIsStoppedFirst() {
        loginSara();
        String files = files();
        Act_FreeFileList list = list(102);
        assertEquals(Dialog_Play_Voice.class.getName(), tap(list, 0).getComponent().getClassName());
        // Tapping a voice stores its link for the service before Dialog_Play_Voice opens.
        assertEquals(files + "voice/part1.mp3", prefs.getLinkVoiceComment());

        // Clearing the link and faking a running player tests the second path: a dialog appears,
        // and after OK the app sends ACTION_STOP to PlayerService, opens the dialog and stores the
        // link again.
        prefs.setLinkVoiceComment("");
        playerRuns();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clItem).performClick();
        okOfLatestDialog();
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.ACTION_STOP, stop.getAction());
        assertEquals(Dialog_Play_Voice.class.getName(), nextStarted(list).getComponent().getClassName());
        assertEquals(files + "voice/part1.mp3", prefs.getLinkVoiceComment());
    }

    @Test
    public void aPdfIsDownloadedThenDecryptedAndShown() throws Exception {
        loginSara();
        files();
        Act_FreeFileList list = list(101);
        Intent download = tap(list, 1);
        assertEquals(Act_ListDownload.class.getName(), download.getComponent().getClassName());
        // Row 1 of course 101 is a PDF not yet on disk, so a tap opens the download list with the
        // file id in id_file.
        assertEquals("f-p1", download.getStringExtra("id_file"));

        Act_ListDownload downloads = launch(Act_ListDownload.class, download);
        RecyclerView rows = downloads.findViewById(R.id.rv_list);
        // The row text ends with the downloaded string once the download completes; only then does
        // a click open Pdfact.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView).getText().toString().endsWith(downloads.getString(R.string.downloaded)));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent read = nextStarted(downloads);
        assertEquals(Pdfact.class.getName(), read.getComponent().getClassName());
        File pdf = new File(Global.getProviderFindFile(downloads).getLocalDirFilePdf(), "namePdfFile.pdf");
        // The file at index 3 of the seeded files holds the content; the bytes saved as
        // namePdfFile.pdf must equal its UTF-8 bytes exactly.
        String seed = server.db().getAsJsonArray("files").get(3).getAsJsonObject().get("content").getAsString();
        assertArrayEquals(seed.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(pdf.toPath()));
        // Pdfact's content view wraps a container of page views; this file must give two children,
        // and the child at index 1 shows a bitmap as wide as the screen.
        ViewGroup pages = (ViewGroup) ((ViewGroup) launch(Pdfact.class, read).findViewById(android.R.id.content)).getChildAt(0);
        pages = (ViewGroup) pages.getChildAt(0);
        assertEquals(2, pages.getChildCount());
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels,
                ((BitmapDrawable) ((ImageView) pages.getChildAt(1)).getDrawable()).getBitmap().getWidth());

        // After the local PDF is deleted, tapping row 1 opens Pdfact directly, and the file exists
        // again with the same bytes.
        pdf.delete();
        assertEquals(Pdfact.class.getName(), tap(list, 1).getComponent().getClassName());
        assertArrayEquals(seed.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void theVoiceDialogPlaysTheStoredLinkThroughTheService() {
        String link = files() + "voice/part1.mp3";
        prefs.setLinkVoiceComment(link);
        // ShadowMediaPlayer can prepare only a data source it has media info for: here a 10,000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        Dialog_Play_Voice voice = launch(Dialog_Play_Voice.class);
        // Robolectric only records the started service, so the test feeds that intent to a real
        // service controller.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1);
        // The prepared listener starts playback, so isPlaying turns true once the looper runs.
        waitFor(() -> service.get().player.isPlaying());
        assertEquals(DataSource.toDataSource(link), shadowOf(service.get().player).getDataSource());
        // The click switches tvPlay's label to the play string and records a second intent, which
        // the next line delivers to the service to pause it.
        click(voice, R.id.tvPlay);
        assertEquals(voice.getString(R.string.play), text(voice, R.id.tvPlay));
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
        assertTrue(!service.get().player.isPlaying());
        // ACTION_STOP must make the service call stopSelf.
        service.withIntent(new Intent(PlayerService.ACTION_STOP)).startCommand(0, 3);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aRejectedSessionLogsOut() {
        prefs.setLogin("stale-token", "u-sara");
        Activity list = launch(Act_FreeFileList.class, new Intent().putExtra("course_id", 101));
        nextStarted(list);
        assertTrue(!prefs.isLoggedIn());
    }
}
