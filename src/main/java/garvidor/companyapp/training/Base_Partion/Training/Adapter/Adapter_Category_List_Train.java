/*
 * Shows a row of category cards, each with an image and a title, and keeps one card highlighted as
 * the selected one. setData supplies the list and the starting selection. getItemCount reads that
 * list, so setData has to run before the RecyclerView binds. A tap rebinds the previously selected
 * card so it loses its highlight, stores the new position, and passes the category uuid and
 * position to the listener. It then paints the tapped card's highlight directly.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Category_List_Train extends RecyclerView.Adapter<Adapter_Category_List_Train.ViewHolder> {

    private List<Obj_Category> list_category ;
    private Context context;
    private ClsSharedPreference sharedPreference;
    /**
     * Index of the highlighted card. Adapter positions start at 0, so the initial -1 matches no
     * card until setData or a tap sets it.
     */
    private int selectposition = -1;
    private onClickListener listener;
    public Adapter_Category_List_Train(Context context ) {
        this.context=context;
        sharedPreference=new ClsSharedPreference(context);

    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_trains_moreTrains)
        public ImageView ivItemTrainsMoreTrains;
        @BindView(R.id.tv_category_title_trains)
        public TextView tvCategoryTitleTrains;
        @BindView(R.id.ll_main)
        public LinearLayout ll_main;
        @BindView(R.id.cv_parent_category_allTrains)
        public CardView parent;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public List<Obj_Category> getData() {
        return list_category;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_trains_categories, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The background is chosen on every bind because a recycled holder keeps whatever
        // background the row it last showed was given.
        if(selectposition == position){

            holder.ll_main.setBackground(context.getResources().getDrawable(R.drawable.bg_stork_main));
        }else {

            holder.ll_main.setBackground(context.getResources().getDrawable(R.drawable.bg_stork_gray));

        }
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card selected before is rebound so that it drops its highlight.
                notifyItemChanged(selectposition);
                // The position is stored before the listener runs, so any rebind the listener
                // triggers already sees the new selection.
                selectposition = position;
                listener.onItemClick(list_category.get(position).getUuid(), position);
                // The tapped card is repainted here directly rather than through
                // notifyItemChanged, so its highlight appears at once.
                holder.ll_main.setBackground(context.getResources().getDrawable(R.drawable.bg_stork_main));
            }
        });


//image
        ViewGroup.LayoutParams lp_img = holder.ivItemTrainsMoreTrains.getLayoutParams();
        // Both sizes come from getTileSize with the same last argument 3, and the card width below
        // reuses the image width, so card and image stay equally wide.
        lp_img.width = Global.getTileSize(context, 9, 3);
        lp_img.height = Global.getTileSize(context, 16, 3);
        holder.ivItemTrainsMoreTrains.setLayoutParams(lp_img);


        ViewGroup.LayoutParams lp_parent = holder.parent.getLayoutParams();
        lp_parent.width = Global.getTileSize(context, 9, 3);
        holder.parent.setLayoutParams(lp_parent);

        // The URL joins the stored file URL and the category's image path with no separator added.
        // The placeholder shows until Glide finishes, and dontAnimate skips the fade-in.
        Glide.with(context)
                .load(sharedPreference.get_file_url()+list_category.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.ivItemTrainsMoreTrains);

        // A TextView only runs a marquee while it is selected, so this lets a long title scroll
        // when its layout uses that ellipsize mode.
        holder.tvCategoryTitleTrains.setSelected(true);
        holder.tvCategoryTitleTrains.setText(list_category.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return list_category.size();
    }

    public interface onClickListener{
        void onItemClick(String uuid, int position);
    }

    /**
     * Neither field change notifies the RecyclerView, so the caller has to refresh after replacing
     * the list or the selection.
     */
    public void setData(List<Obj_Category> data,int position) {
       this.list_category=data;
       selectposition=position;
    }

    /**
     * The click handler calls this listener on every tap, so it has to be set before any card can
     * be clicked.
     */
    public void setListener(onClickListener listener) {
        this.listener=listener;
    }


}
