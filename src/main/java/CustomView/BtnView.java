/*
 * A text view that adds nothing to its parent; its one constructor takes the XML attributes, so it
 * is created by layout inflation.
 */
package CustomView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A toggle button of the home screen: its background (bg_btn_view) tells the selected state.
 */
public class BtnView extends AppCompatTextView {
    public BtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
