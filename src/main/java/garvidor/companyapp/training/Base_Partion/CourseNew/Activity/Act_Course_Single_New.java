/*
 * Loads the product once the screen is injected, then fills the title, file count, price and rich
 * description from the first item of the reply. Retry calls load again, and taps inside the
 * description open either the video player or the picture pager.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * The page of the product the extra "product_uuid" names: title, description, price and the
 * number of its files.
 */
public class Act_Course_Single_New extends ActBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_single);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.tvRetry).setOnClickListener(view -> load());
        ((Global) getApplication()).getGitHubComponent().inject_course(this);
        // Runs after the injection on the line above, since it builds the presenter from
        // retrofitApi.
        createPresenter();
        load();
    }

    private void load() {
        // rlLoading and rlRetry become the wait and retry views of this call; a success takes the
        // first item of data, so the reply must carry at least one item.
        request(retrofitApi.product(sharedPreference.get_api_token(), sharedPreference.get_uuid(), getIntent().getStringExtra("product_uuid"), 19),
                findViewById(R.id.rlLoading), findViewById(R.id.rlRetry), product -> show(product.getData().get(0)));
    }

    private void show(Obj_Data product) {
        Number_Formater_Aln formater = new Number_Formater_Aln();
        ((TextView) findViewById(R.id.tv_title)).setText(product.getTitle());
        ((TextView) findViewById(R.id.tv_count_file)).setText(product.getCount_children() + " فایل");
        TextView tvPrice = findViewById(R.id.tv_price);
        // The "-2" test must stay before the leading-minus test, or registered products would lose
        // their label; e.g. "-3" is hidden, while "150000" goes through GetMoneyFormat, then
        // replaceEngToArb, and gets the currency word.
        if ("0".equals(product.getPrice()))
            tvPrice.setText("رایگان");
        else if ("-2".equals(product.getPrice()))
            tvPrice.setText("ثبت نام شده");
        else if (product.getPrice().startsWith("-"))
            tvPrice.setVisibility(View.GONE);
        else
            tvPrice.setText(formater.replaceEngToArb(formater.GetMoneyFormat(product.getPrice())) + " تومان");
        ((RichText) findViewById(R.id.tvDescription)).setRichText(product.getDescription(), (images, index) -> {
            // Entries carrying the ThisIsVideo marker are video links: the marker is cut out and
            // the rest goes to Act_VideoPlayer; other entries open the picture pager at the tapped
            // index, with the whole list.
            if (images.get(index).contains("ThisIsVideo"))
                startActivity(new Intent(this, Act_VideoPlayer.class).putExtra("file_name", images.get(index).replace("ThisIsVideo", "")));
            else
                startActivity(new Intent(this, Act_ShowPic_adpter.class).putStringArrayListExtra("img_url", new ArrayList<>(images)).putExtra("img_position", index));
        });
    }
}
