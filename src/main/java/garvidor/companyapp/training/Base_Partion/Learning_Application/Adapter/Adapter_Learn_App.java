/*
 * Shows a RecyclerView list of learning items, each with a title, a rich-text description, a
 * thumbnail and a play button. setData supplies the list, and getItemCount and onBindViewHolder
 * read it directly, so setData must run before the adapter is used. Thumbnail and video addresses
 * are built by putting the base file URL from shared preferences in front of each item's path.
 * Tapping the card or the play button opens the video player. Tapping an image inside the
 * description opens either the video player or a picture viewer.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Learn_App extends RecyclerView.Adapter<Adapter_Learn_App.ItemViewHolder> {

    /**
     * Held by reference, not copied, so later changes to the caller's list are seen on the next
     * bind.
     */
    private List<Obj_Data> listinfo;
    /**
     * Used to inflate rows, start activities and load images. Item clicks cast it to Activity, so
     * it must be an Activity.
     */
    private Context continst;
    /**
     * Base length in pixels from which setViewItem sizes the thumbnail and the play button.
     */
    private int sizeScreen;
    private ClsSharedPreference sharedPreference;

    public Adapter_Learn_App(Context c, int sizeScreen) {
        continst = c;
        this.sizeScreen = sizeScreen;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlItem)
        public RelativeLayout rlItem;
        @BindView(R.id.ivImg)
        public ImageView ivImg;
        @BindView(R.id.ivPlay)
        public ImageView ivPlay;
        @BindView(R.id.tvtitle)
        public TextView tvtitle;
        @BindView(R.id.tvContent)
        public RichText tvContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // A binding error is printed and swallowed, so the holder is still built but its
                // view fields stay null.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

        holder.tvtitle.setText(listinfo.get(position).getTitle());

        // Taps on description images get every image source of that text plus the index of the
        // tapped one.
        holder.tvContent.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> list, int position_img) {
                ArrayList<String> image_url = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    image_url.add(list.get(i));
                }
                // A source containing the marker text is treated as a video. The marker is removed
                // and the rest goes to the player without the base URL prefix.
                if (list.get(position_img).contains("ThisIsVideo")) {
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", list.get(position_img).replace("ThisIsVideo", ""));
                    intent.putExtra("type", "online");
                    continst.startActivity(intent);
                } else {
                    // Any other source opens the picture viewer with the whole list, its size and
                    // the tapped index, so the viewer can start at that image.
                    Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", list.size());
                    intent.putExtra("img_position", position_img);
                    intent.putStringArrayListExtra("img_url", image_url);
                    continst.startActivity(intent);
                }
            }
        });


        // The thumbnail URL is the base file URL plus the item's image path. The placeholder shows
        // while it loads, and dontAnimate skips the fade on reused rows.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large)
                .dontAnimate()
                .into(holder.ivImg);

        // The card and the play button start the same player with the same "online" type and the
        // same scale animation.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(continst, Act_VideoPlayer.class);
                // Unlike description videos, this URL is the base file URL followed by the item's
                // file path.
                intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
                intent.putExtra("type", "online");
                continst.startActivity(intent);
                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        });
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(continst, Act_VideoPlayer.class);
                intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
                intent.putExtra("type", "online");
                continst.startActivity(intent);
                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

            }
        });
        // Runs on every bind, so reused rows always get sizes derived from sizeScreen.
        setViewItem(holder);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_learn_app, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Does not notify the adapter, so the caller must refresh it after replacing the list.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * With sizeScreen 1080, the thumbnail height becomes 360 and the play button becomes 108 by
     * 108. The thumbnail keeps its existing width.
     */
    public void setViewItem(ItemViewHolder holder) {
        ViewGroup.LayoutParams layoutParams_img = holder.ivImg.getLayoutParams();
        layoutParams_img.height = (sizeScreen / 3);
        holder.ivImg.setLayoutParams(layoutParams_img);

        ViewGroup.LayoutParams layoutParams_play = holder.ivPlay.getLayoutParams();
        layoutParams_play.height = (sizeScreen / 10);
        layoutParams_play.width = (sizeScreen / 10);
        holder.ivPlay.setLayoutParams(layoutParams_play);
    }
}
