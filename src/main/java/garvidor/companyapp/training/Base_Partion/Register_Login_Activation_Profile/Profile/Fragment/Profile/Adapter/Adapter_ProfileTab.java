/*
 * Draws the tab strip for a ViewPager whose adapter is a ViewPager_Forum. The tab count and each
 * title come from that pager adapter, and clicking a tab moves the pager to that page. On each
 * bind, a tab is sized from the screen width and an entry in Splash.CONFIGS. A tab is styled as
 * selected only when its position equals the current indicator position.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

public class Adapter_ProfileTab extends RecyclerTabLayout.Adapter<Adapter_ProfileTab.ViewHolder> {
    /**
     * Read once in the constructor, so the pager must already have its adapter set, and that
     * adapter must be a ViewPager_Forum for the cast to succeed.
     */
    private ViewPager_Forum mAdapater;
    private Context context;

    public Adapter_ProfileTab(Context c, ViewPager viewPager) {
        super(viewPager);
        context = c;
        mAdapater = (ViewPager_Forum) viewPager.getAdapter();
    }
    
    @Override
    public int getItemCount() {
        // There is one tab per pager page, so a tab position is used directly as a page index.
        return mAdapater.getCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tab_profile, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.BindData(i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Re-read from the static Splash.CONFIGS on every bind, so a change to that list shows on
         * the next bind.
         */
        private List<Obj_Configs> configs;
        @BindView(R.id.cl_item)
        public ConstraintLayout cl_item;
        @BindView(R.id.tv_title)
        public TextView title;
        @BindView(R.id.view_comment)
        public View view_comment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setConfigs() {
            try {
                configs = Splash.CONFIGS;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * CONFIGS must hold at least ten entries, because entry 9 is read. On a 1080-pixel-wide
         * screen, a tab is 360 pixels wide with that entry enabled and 540 without it.
         */
        public void BindData(int position) {
            setConfigs();
            // a third of the screen width per tab when this config is enabled, otherwise half
            if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1)
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 3, ViewGroup.LayoutParams.MATCH_PARENT));
                else
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.MATCH_PARENT));


            title.setText(mAdapater.getPageTitle(position));
            // Both branches set the title colour, background and marker visibility, so a recycled
            // holder never keeps another tab's look.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                view_comment.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);
            }

            // getAdapterPosition is read at click time, so the listener stays correct after the
            // holder is reused.
            itemView.setOnClickListener(this::onItemSelected);

        }

        private void onItemSelected(View view) {
            getViewPager().setCurrentItem(getAdapterPosition());
        }
    }

}
