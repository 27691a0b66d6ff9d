/*
 * Checks the home screen, Act_Main, as the test server configures it. Splash hands over to
 * Act_Main, whose sections appear in the order the server lists them, and each click handler,
 * drawer item and media widget starts the expected screen, intent or service. home() points the
 * file URL at the server before launching, because the file widgets build their links from it. The
 * first test also lays the window out at 1080 by 1920, collects every visible text and writes a
 * PNG snapshot to target/start.png. The class uses native graphics so that drawing produces real
 * pixels.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learn_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Act_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Act_Trains;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * The start: Splash against the server stand-in reaches the home screen, which shows its
 * sections in the server's order. It prints the texts the home screen shows and saves it as
 * target/start.png (the README's start command runs this test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTest {

    @Test
    public void startReachesHomeWithItsSections() throws Exception {
        // The intent that Splash starts is relaunched as Act_Main, so the home screen receives
        // whatever extras Splash put on it.
        Splash splash = launch(Splash.class);
        Act_Main main = launch(Act_Main.class, nextStarted(splash));
        // Each section becomes visible only after its data arrives, so all five are awaited before
        // their order is checked.
        waitFor(() -> shown(main, R.id.ll_free_files) && shown(main, R.id.ll_video_files) && shown(main, R.id.ll_category)
                && shown(main, R.id.ll_training) && shown(main, R.id.ll_blog));
        List<Integer> order = new ArrayList<>();
        LinearLayout base = main.findViewById(R.id.ll_base);
        // Collects each section's index among ll_base's children in the expected order. The loop
        // below requires each index to be strictly greater than the one before it.
        for (int id : new int[]{R.id.ll_training, R.id.ll_free_files, R.id.ll_category, R.id.ll_video_files, R.id.ll_blog})
            order.add(base.indexOfChild(main.findViewById(id)));
        for (int i = 1; i < order.size(); i++)
            assertTrue("sections follow the server's order", order.get(i - 1) < order.get(i));
        // Story and shop stay hidden and the new-version bar shows. With no login, the name shows
        // the guest string.
        assertFalse(shown(main, R.id.ll_story));
        assertFalse(shown(main, R.id.ll_shop));
        assertTrue(shown(main, R.id.rl_new_verion));
        assertEquals(main.getString(R.string.guest_user), text(main, R.id.tv_name_user));

        View root = main.getWindow().getDecorView();
        // Measures and lays the window out at an exact 1080 by 1920, so the views have real sizes
        // before texts are collected and the screen is drawn. Idling the main looper then runs any
        // work that layout posted.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(main.findViewById(R.id.layout_main), texts);
        System.out.println("Home screen shows: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory is missing. Try-with-resources closes
        // the file even when compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(texts.contains("زبان انگلیسی"));
    }

    private Act_Main home() {
        // The file widgets build their links from this URL, so it must be set before the screen
        // loads.
        prefs.set_file_url(server.url() + "files/");
        Act_Main main = launch(Act_Main.class);
        waitFor(() -> shown(main, R.id.ll_free_files) && shown(main, R.id.ll_video_files));
        return main;
    }

    /**
     * Clicks the view and asserts that the next started activity is the given class. It returns
     * the intent so that callers can check its extras.
     */
    private static Intent clickOpens(Act_Main main, int id, Class<?> screen) {
        click(main, id);
        Intent next = nextStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Opens the navigation drawer and waits until the item at the position is bound. It clicks the
     * item, asserts the started screen and returns its intent.
     */
    private static Intent drawerItem(Act_Main main, int position, Class<?> screen) {
        click(main, R.id.iv_navbar);
        RecyclerView items = main.findViewById(R.id.rv_navigation_drawer);
        waitFor(() -> items.findViewHolderForAdapterPosition(position) != null);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = nextStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void eachHandlerOpensItsScreen() {
        Act_Main main = home();
        clickOpens(main, R.id.tv_more_train, Act_Trains.class);
        clickOpens(main, R.id.tv_more_category, Act_Trains.class);
        assertEquals("p-blog", clickOpens(main, R.id.tv_more_blog, Act_Learn_App.class).getStringExtra("uuid"));
        ((TextView) main.findViewById(R.id.etSearch)).setText("جاوا");
        assertEquals("جاوا", clickOpens(main, R.id.imgSearch, Act_Trains.class).getStringExtra("search"));
        // The free-file "more" link passes the course id of the tab on show: 101 at first, and 102
        // after the podcast button switches the pager to its single item.
        assertEquals(101, clickOpens(main, R.id.tv_more_free_file, Act_FreeFileList.class).getIntExtra("course_id", 0));
        click(main, R.id.bvPadcast);
        ViewPager pager = main.findViewById(R.id.viewpager_free_files);
        waitFor(() -> pager.getAdapter().getCount() == 1);
        assertEquals(102, clickOpens(main, R.id.tv_more_free_file, Act_FreeFileList.class).getIntExtra("course_id", 0));
        // The new-version bar opens Dialog_NewVersion with the version as the string "20" and an
        // empty type.
        Intent update = clickOpens(main, R.id.tv_newverion, Dialog_NewVersion.class);
        assertEquals("20", update.getStringExtra("version_app"));
        assertEquals("", update.getStringExtra("type"));
        click(main, R.id.rl_reyChat);
        assertEquals(server.url() + "chat", nextStarted(main).getDataString());
        // For a guest, the message icon shows a dialog whose OK leads to login.
        click(main, R.id.ivMessage);
        FilesTest.okOfLatestDialog();
        assertEquals(Act_Login.class.getName(), nextStarted(main).getComponent().getClassName());
        drawerItem(main, 3, Act_Gift_Add.class);
        // For a guest, drawer position 5 opens login. For a logged-in user, the next test shows
        // the same position restarting Splash and clearing the login.
        drawerItem(main, 5, Act_Login.class);
    }

    @Test
    public void aUserSeesTheirNameAndMenu() {
        loginSara();
        Act_Main main = home();
        assertEquals("سارا احمدی", text(main, R.id.tv_name_user));
        assertTrue(shown(main, R.id.vBadgeMessage));
        drawerItem(main, 0, Act_Profile.class);
        assertEquals("0499370899", drawerItem(main, 1, Dialog_EditProfile.class).getStringExtra("codeMeli"));
        drawerItem(main, 2, Act_WalletCharge.class);
        clickOpens(main, R.id.ivMessage, Act_SelectType.class);
        drawerItem(main, 5, Splash.class);
        assertTrue(!prefs.isLoggedIn());
    }

    @Test
    public void theHomeWidgetsPlayTheirFiles() {
        loginSara();
        Act_Main main = home();
        ViewPager pager = main.findViewById(R.id.viewpager_free_files);
        // The pager creates its pages asynchronously. Clicking the first page plays intro.mp4
        // under the file URL set in home().
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).findViewById(R.id.clItem).performClick();
        assertEquals(server.url() + "files/video/intro.mp4", nextStarted(main).getStringExtra("file_name"));
        FilesTest.playerRuns();
        RecyclerView videos = main.findViewById(R.id.rvVideoFile);
        waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null);
        // Clicking the first video item and confirming its dialog must start PlayerService with
        // ACTION_STOP.
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clItem).performClick();
        FilesTest.okOfLatestDialog();
        assertEquals(PlayerService.ACTION_STOP, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
    }

    /**
     * Walks the tree depth first and collects the non-empty texts of visible views. A view that is
     * not VISIBLE cuts off its whole subtree, so texts inside a hidden section are never collected
     * even when their own views are VISIBLE.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
