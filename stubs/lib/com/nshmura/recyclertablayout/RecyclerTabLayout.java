/*
 * Stand-in for the RecyclerTabLayout library (com.nshmura.recyclertablayout), which no registry
 * serves here: a horizontal RecyclerView of tabs for a ViewPager. It follows the pager's page,
 * tells its adapter the indicator position and draws the indicator under that tab.
 */
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class RecyclerTabLayout extends RecyclerView {
    private final Paint indicatorPaint = new Paint();
    private Adapter<?> adapter;

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The indicator colour and its 6-pixel height are fixed here; the library takes them from
        // layout attributes.
        indicatorPaint.setColor(0xFF1565C0);
        setWillNotDraw(false);
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.setCurrentIndicatorPosition(adapter.getViewPager().getCurrentItem());
        setAdapter(adapter);
        // The indicator moves only when a page is selected; the library also follows the scroll
        // offset while a page is being dragged.
        adapter.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.setCurrentIndicatorPosition(position);
                adapter.notifyDataSetChanged();
                scrollToPosition(position);
                invalidate();
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = adapter == null ? null : getLayoutManager().findViewByPosition(adapter.getCurrentIndicatorPosition());
        if (tab != null)
            canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicatorPaint);
    }

    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        private final ViewPager viewPager;
        private int indicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public void setCurrentIndicatorPosition(int position) {
            indicatorPosition = position;
        }

        public int getCurrentIndicatorPosition() {
            return indicatorPosition;
        }
    }
}
