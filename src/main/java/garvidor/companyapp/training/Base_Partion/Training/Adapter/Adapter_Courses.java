/*
 * Binds a list of courses into cards, each with an image, title, file count, price label, percent
 * text with a progress bar, and connector views above and below. setData supplies the list and a
 * continuous flag. The flag, together with the row's position, decides which connectors show. The
 * price string chooses the display case. Config entry 11 from Splash.CONFIGS decides whether
 * registered courses show their progress, and a check after the switch settles progress
 * visibility. Tapping a card opens Act_Course_Single_New with the course uuid under
 * "product_uuid".
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Courses extends RecyclerView.Adapter<Adapter_Courses.ItemViewHolder> {

    private List<Obj_Data> listinfo;
    private Context continst;
    private Number_Formater_Aln number_formater_aln;
    private ClsSharedPreference sharedPreference;
    /**
     * Read once in the constructor. Only index 11 is consulted while binding.
     */
    private List<Obj_Configs> configs;
    /**
     * 0 hides both connectors on every card. Any other value shows them according to each card's
     * position.
     */
    private int continuous;
    /**
     * Held in a field so the check after the switch can test the same row's price. It is
     * overwritten on each bind.
     */
    private String price;


    public Adapter_Courses(Context continst) {
        this.continst = continst;
        number_formater_aln = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(continst);
        configs = Splash.CONFIGS;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_image)
        public ImageView iv_image;

        @BindView(R.id.progressbar)
        public ProgressBar progressbar;

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.tv_count_file)
        public TextView tv_count_file;

        @BindView(R.id.tv_present)
        public TextView tv_present;

        @BindView(R.id.tv_price)
        public TextView tv_price;

        @BindView(R.id.ll_click)
        public LinearLayout ll_click;

        @BindView(R.id.ll_attach_up)
        public LinearLayout ll_attach_up;

        @BindView(R.id.ll_attach_down)
        public LinearLayout ll_attach_down;

        @BindView(R.id.viewMiddle)
        public View viewMiddle;

        @BindView(R.id.ll_present)
        public LinearLayout ll_present;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    public List<Obj_Data> getData() {

        return listinfo;
    }

    /**
     * Empties the list object the caller passed in, in place, and does not notify the
     * RecyclerView.
     */
    public void clear() {
        listinfo.clear();

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // The listener captures the position this bind received and looks up the uuid only when
        // tapped.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(continst, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                continst.startActivity(intent);
            }
        });

        setSize(holder);

        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .dontAnimate()
                .into(holder.iv_image);

        holder.tv_title.setText(listinfo.get(position).getTitle());

        // Recycled holders keep the last row's state, so the percent, progress and price
        // visibility are reset before the price case overrides them.
        holder.tv_present.setText("0%");
        holder.progressbar.setProgress(0);
        holder.tv_price.setVisibility(View.VISIBLE);
        price = listinfo.get(position).getPrice();
        // "0" shows a fixed label with the percent written as "%40". "-1" hides the price and
        // writes "40%". "-2" shows a fixed label and fills the percent only when config 11 passes.
        // "-3" hides the price and leaves "0%". "-4" is handled at its own case. Any other string,
        // such as "150000", is shown as money.
        switch (price) {
            case "0":
                holder.tv_price.setText("رایگان");
                holder.tv_present.setText("%" + listinfo.get(position).getPercent());
                holder.progressbar.setProgress(listinfo.get(position).getPercent());
                break;
            case "-1":
                holder.tv_price.setVisibility(View.GONE);
                holder.tv_present.setText(listinfo.get(position).getPercent() + "%");
                holder.progressbar.setProgress(listinfo.get(position).getPercent());
                break;
            case "-2":
                holder.tv_price.setText("ثبت نام شده");
                // The percent is filled only when entry 11 has type 12 and status 1. Otherwise the
                // reset "0%" and empty bar stay.
                if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                    holder.tv_present.setText(listinfo.get(position).getPercent() + "%");
                    holder.progressbar.setProgress(listinfo.get(position).getPercent());
                }
                break;
            case "-3":
                holder.tv_price.setVisibility(View.GONE);
                break;
            case "-4":
                // INVISIBLE keeps the price's layout space, unlike the GONE used for "-1" and
                // "-3".
                holder.tv_price.setVisibility(View.INVISIBLE);
                holder.ll_present.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                break;
            default:
                // The price is formatted by GetMoneyFormat, then passed through replaceEngToArb,
                // and a fixed currency suffix is appended.
                holder.tv_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.ll_present.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                break;
        }
        // The file count comes from count_children followed by a fixed suffix.
        holder.tv_count_file.setText(listinfo.get(position).getCount_children() + " فایل");
        // With three rows and continuous set, row 0 shows only the down connector, row 1 shows
        // both, and row 2 shows only the up one. A single-row list shows neither.
        if (continuous == 0 || listinfo.size() == 1) {
            holder.ll_attach_down.setVisibility(View.GONE);
            holder.ll_attach_up.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                holder.ll_attach_up.setVisibility(View.GONE);
                holder.ll_attach_down.setVisibility(View.VISIBLE);
            } else if (position == listinfo.size()-1) {
                // The last card's down connector is INVISIBLE rather than GONE, so it keeps its
                // space.
                holder.ll_attach_down.setVisibility(View.INVISIBLE);
                holder.ll_attach_up.setVisibility(View.VISIBLE);
            } else {
                holder.ll_attach_down.setVisibility(View.VISIBLE);
                holder.ll_attach_up.setVisibility(View.VISIBLE);
            }
        }
        // This runs after the switch and overrides ll_present and viewMiddle. For example, a
        // priced row that the default branch hid shows its progress again when percent is 40. A
        // registered row hides them while config 11 does not allow its percent.
        if(listinfo.get(position).getPercent()==-1 || (price.equals("-2") && !(configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1))){
            holder.ll_present.setVisibility(View.GONE);
            holder.viewMiddle.setVisibility(View.GONE);
        }else
        {
            holder.ll_present.setVisibility(View.VISIBLE);
            holder.viewMiddle.setVisibility(View.VISIBLE);
        }

    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_course, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Nothing here notifies the RecyclerView, and getItemCount needs this list, so this must run
     * before binding and the caller refreshes afterwards.
     */
    public void setData(List<Obj_Data> data, int continuous) {
        listinfo = data;
        this.continuous = continuous;
    }

    /**
     * The image is sized from getTileSize with height 16 and width 9, both with last argument 3.
     * It is called on every bind, so recycled views are resized again.
     */
    public void setSize(ItemViewHolder holder) {
        //layout
        ViewGroup.LayoutParams mParam_img = holder.iv_image.getLayoutParams();
        mParam_img.height = Global.getTileSize(continst, 16, 3);
        mParam_img.width = Global.getTileSize(continst, 9, 3);
        holder.iv_image.setLayoutParams(mParam_img);

    }
}
