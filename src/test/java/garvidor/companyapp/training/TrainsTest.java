/*
 * Covers Act_Trains with its category filter, server search and price rows, the course page,
 * Act_Learn_App and the profile tabs. The screens read feature switches from the static
 * Splash.CONFIGS list, so configs() replaces that list before each launch. A later call also
 * changes rows bound afterwards on a screen that is already open. The row helpers bind
 * Adapter_Courses directly with one parsed item, which checks each price case without the server.
 * The other tests wait for server-filled lists through holder(), and the last test stops and
 * restarts the server to drive the retry panels.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learn_App;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Act_Profile;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Act_Trains;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Category_List_Train;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import stubserver.TrainingServer;

/**
 * The trains list, the course page, learn the app and the profile tabs.
 */
public class TrainsTest extends AppTest {

    /** Configs 1 to 12, with config 10 (index 9) and 12 (index 11) on or off. */
    private static void configs(int status10, int status12) {
        // Builds twelve objects such as {"type":1,"status":1}, with a comma before every object
        // except the first. Only types 10 and 12 take the given statuses; every other type gets
        // status 1.
        StringBuilder json = new StringBuilder("[");
        for (int type = 1; type <= 12; type++)
            json.append(type > 1 ? "," : "").append("{\"type\":").append(type).append(",\"status\":")
                    .append(type == 10 ? status10 : type == 12 ? status12 : 1).append("}");
        // CONFIGS is static, so the new list stays in effect for every later screen and row until
        // configs is called again.
        Splash.CONFIGS = new Gson().fromJson(json + "]", new TypeToken<List<Obj_Configs>>() {}.getType());
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Waits until the item at the position is bound, then returns its holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static int highlight(RecyclerView categories, int position) {
        // Returns the drawable resource that the category row's background was created from. The
        // selected category uses bg_stork_main and the others use bg_stork_gray.
        return shadowOf(((Adapter_Category_List_Train.ViewHolder) holder(categories, position)).ll_main.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aCategoryShowsItsTrainsAndARowOpensItsPage() {
        configs(1, 1);
        Act_Trains trains = launch(Act_Trains.class);
        RecyclerView list = trains.findViewById(R.id.rv_train);
        // The unfiltered list holds two trains, and clicking the second category narrows it to
        // one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        holder(trains.findViewById(R.id.rv_category), 1).itemView.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        ((Adapter_Courses.ItemViewHolder) holder(list, 0)).ll_click.performClick();
        Intent page = nextStarted(trains);
        assertEquals("t-java", page.getStringExtra("product_uuid"));
        RecyclerView categories = trains.findViewById(R.id.rv_category);
        holder(categories, 0).itemView.performClick();
        // Clicking the first category again must move the highlight back from the second row to
        // the first.
        waitFor(() -> highlight(categories, 0) == R.drawable.bg_stork_main && highlight(categories, 1) == R.drawable.bg_stork_gray);

        Act_Course_Single_New course = launch(Act_Course_Single_New.class, new Intent().putExtra("product_uuid", "t-english"));
        waitFor(() -> text(course, R.id.tv_title).equals("زبان انگلیسی"));
        // The course page formats the price with Persian digits, a thousands separator and the
        // currency word, and shows the count of files.
        assertEquals("۱,۲۰۰,۰۰۰ تومان", text(course, R.id.tv_price));
        assertEquals("2 فایل", text(course, R.id.tv_count_file));
        TextView description = course.findViewById(R.id.tvDescription);
        ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class)[0].onClick(description);
        assertEquals(server.url() + "files/video/intro.mp4", nextStarted(course).getStringExtra("file_name"));
    }

    @Test
    public void searchFiltersTheTrainsOnTheServer() {
        configs(1, 1);
        Act_Trains trains = launch(Act_Trains.class, new Intent().putExtra("search", "انگلیسی"));
        RecyclerView list = trains.findViewById(R.id.rv_train);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static Adapter_Courses.ItemViewHolder row(Act_Trains host, String price, int percent) {
        return row(host, null, price, percent);
    }

    /** Binds one row of the price, into the reused holder if one is given, and returns its holder. */
    private static Adapter_Courses.ItemViewHolder row(Act_Trains host, Adapter_Courses.ItemViewHolder reused, String price, int percent) {
        // Parses a one-item list with the given price and percent, so each call tests a single
        // price case.
        List<Obj_Data> data = new Gson().fromJson("[{\"uuid\":\"x\",\"title\":\"x\",\"price\":\"" + price + "\",\"percent\":" + percent + "}]",
                new TypeToken<List<Obj_Data>>() {}.getType());
        Adapter_Courses adapter = new Adapter_Courses(host);
        adapter.setData(data, 0);
        // Passing a holder that was already bound checks that binding resets what an earlier case
        // set. A row bound as "-3" hides its price, so rebinding it as "0" must show the price
        // again.
        Adapter_Courses.ItemViewHolder holder = reused != null ? reused : adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void eachPriceShowsAsItsCaseSays() {
        configs(1, 1);
        Act_Trains host = launch(Act_Trains.class);
        // Price cases: "0" shows the free text with "%40"; "-1" hides the price and shows the
        // percent as "30%"; "-2" shows the registered text with the progress set to the percent;
        // "-3" hides the price; "-4" makes the price invisible and hides the percent block; a
        // positive amount is formatted with the currency word, and percent -1 hides the percent
        // block.
        Adapter_Courses.ItemViewHolder free = row(host, "0", 40);
        assertEquals("رایگان", free.tv_price.getText().toString());
        assertEquals("%40", free.tv_present.getText().toString());
        assertEquals(View.GONE, row(host, "-1", 30).tv_price.getVisibility());
        assertEquals("30%", row(host, "-1", 30).tv_present.getText().toString());
        Adapter_Courses.ItemViewHolder registered = row(host, "-2", 70);
        assertEquals("ثبت نام شده", registered.tv_price.getText().toString());
        assertEquals(70, registered.progressbar.getProgress());
        assertEquals(View.GONE, row(host, "-3", 10).tv_price.getVisibility());
        Adapter_Courses.ItemViewHolder hidden = row(host, "-4", -1);
        assertEquals(View.INVISIBLE, hidden.tv_price.getVisibility());
        assertEquals(View.GONE, hidden.ll_present.getVisibility());
        Adapter_Courses.ItemViewHolder amount = row(host, "250000", -1);
        assertEquals("۲۵۰,۰۰۰ تومان", amount.tv_price.getText().toString());
        assertEquals(View.GONE, amount.ll_present.getVisibility());
        assertEquals(View.VISIBLE, row(host, row(host, "-3", 10), "0", 40).tv_price.getVisibility());
        // With config 12 off, the progress of a registered row stays at 0.
        configs(1, 0);
        assertEquals(0, row(host, "-2", 70).progressbar.getProgress());
    }

    @Test
    public void aLessonOpensThePlayerOrThePictures() {
        prefs.set_file_url(server.url() + "files/");
        Act_Learn_App learn = launch(Act_Learn_App.class);
        RecyclerView.ViewHolder lesson = holder(learn.findViewById(R.id.rv_list), 0);
        lesson.itemView.findViewById(R.id.rlItem).performClick();
        // Clicking the first lesson plays learn1.mp4 under the file URL. The clickable span in its
        // content opens the picture viewer instead.
        assertEquals(server.url() + "files/video/learn1.mp4", nextStarted(learn).getStringExtra("file_name"));
        TextView content = lesson.itemView.findViewById(R.id.tvContent);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Intent pictures = nextStarted(learn);
        assertEquals(Act_ShowPic_adpter.class.getName(), pictures.getComponent().getClassName());
        Act_ShowPic_adpter viewer = launch(Act_ShowPic_adpter.class, pictures);
        assertEquals(0, viewer.pager.getCurrentItem());
        // The viewer opens on the first picture of a one-picture pager.
        assertEquals(1, viewer.pager.getAdapter().getCount());
    }

    @Test
    public void theProfileTabsFollowThePagerAndConfig10() {
        loginSara();
        configs(1, 1);
        Act_Profile profile = launch(Act_Profile.class);
        RecyclerView tabs = profile.findViewById(R.id.recyclerTabLayout);
        int width = profile.getResources().getDisplayMetrics().widthPixels;
        // With config 10 on, each tab takes a third of the screen width. With it off (checked at
        // the end), each takes half, so config 10 adds one tab.
        assertEquals(width / 3, holder(tabs, 0).itemView.getLayoutParams().width);
        assertTrue(holder(tabs, 0).itemView.findViewById(R.id.view_comment).getVisibility() == View.VISIBLE);
        ViewPager pager = profile.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        // Moving the pager moves the view_comment indicator to the selected tab and hides it on
        // the others.
        waitFor(() -> holder(tabs, 1).itemView.findViewById(R.id.view_comment).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, holder(tabs, 0).itemView.findViewById(R.id.view_comment).getVisibility());
        // Clicking a tab moves the pager back to that page.
        holder(tabs, 0).itemView.performClick();
        assertEquals(0, pager.getCurrentItem());

        configs(0, 1);
        Act_Profile half = launch(Act_Profile.class);
        assertEquals(width / 2, holder(half.findViewById(R.id.recyclerTabLayout), 0).itemView.getLayoutParams().width);
    }

    @Test
    public void theLearnListAndTheCoursePageRetryAFailedLoad() throws Exception {
        // Derives the port from the URL's digits, as in GiftTest, so the server can be restarted
        // at the same address.
        int port = Integer.parseInt(server.url().replaceAll("\\D", ""));
        server.stop();
        Act_Learn_App learn = launch(Act_Learn_App.class);
        Act_Course_Single_New course = launch(Act_Course_Single_New.class, new Intent().putExtra("product_uuid", "t-english"));
        waitFor(() -> shown(learn, R.id.rlRetry) && shown(course, R.id.rlRetry));
        server = TrainingServer.start(port);
        click(learn, R.id.tvRetry);
        click(course, R.id.tvRetry);
        // Waiting for row 0 to be bound shows that the learn list loaded after the retry.
        holder(learn.findViewById(R.id.rv_list), 0);
        waitFor(() -> text(course, R.id.tv_title).equals("زبان انگلیسی"));
        assertTrue(!shown(learn, R.id.rlRetry) && !shown(course, R.id.rlRetry));
    }
}
