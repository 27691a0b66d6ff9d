package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;

/**
 * The start: Splash against the server stand-in reaches the home screen, which shows its
 * sections in the server's order. It prints the texts the home screen shows and saves it as
 * target/start.png (the README's start command runs this test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTest {

    @Test
    public void startReachesHomeWithItsSections() throws Exception {
        Splash splash = launch(Splash.class);
        Act_Main main = launch(Act_Main.class, nextStarted(splash));
        waitFor(() -> shown(main, R.id.ll_free_files) && shown(main, R.id.ll_video_files) && shown(main, R.id.ll_category)
                && shown(main, R.id.ll_training) && shown(main, R.id.ll_blog));
        List<Integer> order = new ArrayList<>();
        LinearLayout base = main.findViewById(R.id.ll_base);
        for (int id : new int[]{R.id.ll_training, R.id.ll_free_files, R.id.ll_category, R.id.ll_video_files, R.id.ll_blog})
            order.add(base.indexOfChild(main.findViewById(id)));
        for (int i = 1; i < order.size(); i++)
            assertTrue("sections follow the server's order", order.get(i - 1) < order.get(i));
        assertFalse(shown(main, R.id.ll_story));
        assertFalse(shown(main, R.id.ll_shop));
        assertTrue(shown(main, R.id.rl_new_verion));
        assertEquals(main.getString(R.string.guest_user), text(main, R.id.tv_name_user));

        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(main.findViewById(R.id.layout_main), texts);
        System.out.println("Home screen shows: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(texts.contains("زبان انگلیسی"));
    }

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
