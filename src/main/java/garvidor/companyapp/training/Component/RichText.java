/*
 * TextView that renders HTML through Html.fromHtml with an image getter, after rewriting each
 * video tag into an img tag. Every ImageSpan then gets a ClickableSpan over the same range, and
 * LinkMovementMethod passes those taps to the listener. Images load asynchronously with Glide:
 * each starts as a placeholder, and when the picture arrives the view sets its own text again so
 * the new drawable is drawn.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.R;

/**
 * Shows HTML text with its images. A video (&lt;video src&gt;) shows as an image whose source ends
 * in the marker "ThisIsVideo". A tap on an image reports the sources of all images and the index
 * of the tapped one.
 */
public class RichText extends AppCompatTextView {

    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> imageUrl, int currentImage);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String text, OnRichTextImageClickListener listener) {
        // The regex takes the src of a video tag and an optional closing tag, so <video
        // src="a.mp4"></video> becomes <img src="a.mp4ThisIsVideo">; null text renders as empty.
        String html = (text == null ? "" : text).replaceAll("<video[^>]*src=\"([^\"]*)\"[^>]*>(\\s*</video>)?", "<img src=\"$1ThisIsVideo\">");
        // loadImage runs once for each img tag while the HTML is parsed, before any picture has
        // loaded.
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(html, this::loadImage, null));
        ImageSpan[] images = builder.getSpans(0, builder.length(), ImageSpan.class);
        List<String> sources = new ArrayList<>();
        // Sources and click spans are built from the same array, so position i in the list always
        // matches images[i].
        for (ImageSpan image : images)
            sources.add(image.getSource());
        for (int i = 0; i < images.length; i++) {
            final int index = i;
            // The click span covers exactly the image span's range, so a tap on the picture
            // reports every source and that picture's index.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.imageClicked(sources, index);
                }
            }, builder.getSpanStart(images[i]), builder.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
        // Without this movement method the ClickableSpans would receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the placeholder at once and the picture when it has loaded, half the screen wide.
     */
    private Drawable loadImage(String source) {
        // Half the screen width at 16:9, so a 1080 px screen gives 540 by 303 (540*9/16 = 303.75,
        // truncated).
        int width = getResources().getDisplayMetrics().widthPixels / 2;
        LevelListDrawable holder = new LevelListDrawable();
        // Level 0 is the placeholder shown until the picture arrives.
        holder.addLevel(0, 0, ContextCompat.getDrawable(getContext(), R.drawable.ic_placholder_large));
        holder.setBounds(0, 0, width, width * 9 / 16);
        // Glide is given the source without the video marker, so a video's frame is loaded from
        // its own address.
        Glide.with(getContext()).load(source.replace("ThisIsVideo", "")).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Level 1 holds the loaded picture; switching the level swaps it in for the
                // placeholder.
                holder.addLevel(1, 1, resource);
                holder.setLevel(1);
                // Setting the same spanned text again makes the view lay out and draw once more,
                // so the new level shows.
                setText(getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
