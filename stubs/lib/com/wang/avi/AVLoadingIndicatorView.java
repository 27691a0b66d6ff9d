/*
 * Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no registry serves here:
 * a loading indicator that the app only shows and hides. It draws a plain spinning bar.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1565C0);
        paint.setStrokeWidth(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws one spinning bar whatever the layout asks for; the library draws the style named
        // by indicatorName.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
        canvas.rotate(angle, cx, cy);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        angle = (angle + 10) % 360;
        if (getVisibility() == VISIBLE)
            postInvalidateDelayed(50);
    }
}
