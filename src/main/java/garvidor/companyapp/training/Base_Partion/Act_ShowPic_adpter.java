/*
 * Builds a ViewPager in code with an adapter over the URL list; each page is a fresh ImageView
 * that Glide fills, and pages the pager no longer keeps are removed from it.
 */
package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.R;

/**
 * Shows the pictures of the extra "img_url" one per page, starting at "img_position".
 */
public class Act_ShowPic_adpter extends AppCompatActivity {
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> images = getIntent().getStringArrayListExtra("img_url");
        pager = new ViewPager(this);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(Act_ShowPic_adpter.this);
                // The placeholder shows until Glide has loaded the URL; Glide.with ties the load
                // to this screen's lifecycle.
                Glide.with(Act_ShowPic_adpter.this).load(images.get(position)).placeholder(R.drawable.ic_placholder_large).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // test.
                return view == object;
            }
        });
        // Runs after setAdapter, since the pager needs the page count; e.g. position 3 of five
        // pictures opens on the fourth, and an absent extra opens the first.
        pager.setCurrentItem(getIntent().getIntExtra("img_position", 0));
    }
}
