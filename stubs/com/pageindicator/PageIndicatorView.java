// Stand-in for com.rd.PageIndicatorView (com.romandanylyk:pageindicatorview, not served): a row of dots, the selected one in the selected colour, without animation.
package com.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int count = 3;
    private int selected;
    private int radius;
    private int padding;
    private int selectedColor = Color.parseColor("#ffffff");
    private int unselectedColor = Color.parseColor("#33ffffff");
    private boolean dynamicCount;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        // The attributes go only to View; unlike the library, none of the indicator's own XML
        // attributes are read, so count, radius and colours keep these defaults.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        radius = (int) (6 * density);
        padding = (int) (8 * density);
    }

    public void setDynamicCount(boolean dynamicCount) {
        // The flag is only stored; the count changes only through setCount, unlike the library,
        // which follows the pager's adapter when the count is dynamic.
        this.dynamicCount = dynamicCount;
    }

    /** Radius in dp. */
    public void setRadius(int radiusDp) {
        radius = (int) (radiusDp * density);
        requestLayout();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        if (selected >= count) selected = Math.max(count - 1, 0);
        requestLayout();
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int position) {
        selected = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    /** Page scroll state changed: nothing to animate here. */
    public void a(int state) {}

    /** Page selected. */
    public void b(int position) {
        setSelected(position);
    }

    /** Page scrolled: the stand-in moves only on selection. */
    public void c(int position, float offset) {}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count > 0 ? count * 2 * radius + (count - 1) * padding : 0;
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * radius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : unselectedColor);
            // Dots are always drawn left to right in one row, without the right-to-left and
            // vertical layouts the library offers.
            canvas.drawCircle(getPaddingLeft() + radius + i * (2 * radius + padding), cy, radius, paint);
        }
    }
}
