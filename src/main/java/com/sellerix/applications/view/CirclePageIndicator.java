/*
 * Draws one dot per page of the attached ViewPager's adapter and sizes itself from that page
 * count. A page-selection listener moves the filled dot. setViewPager has to be called first:
 * until then the count is zero and nothing is drawn. The dot size, the outline width and the gaps
 * all come from one density-scaled radius.
 */
package com.sellerix.applications.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot is filled.
 */
public class CirclePageIndicator extends View {

    private final float radius;
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp: 4 px at density 1 and 12 px at density 3. The outline of an
        // unselected dot is a third of that.
        radius = 4 * getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.STROKE);
        pagePaint.setStrokeWidth(radius / 3);
        pagePaint.setColor(0xFFCCCCCC);
        currentPaint.setColor(0xFF1E88E5);
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        viewPager = view;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        viewPager.setCurrentItem(initialPosition);
        currentPage = initialPosition;
        // The width depends on the page count, so a new pager needs a new measure as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        // The pager's adapter is read here with no null check, so it must be set before
        // setViewPager is called.
        return viewPager == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Each dot is 2r wide and each gap is 2r, so centres are 4r apart. With 3 pages and r = 4
        // that is 24 + 16 + 1 = 41 px plus padding. The +1 makes up for the int cast truncating.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius * 2 + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float step = radius * 4;
        // Centres the row in the actual width, then adds r to reach the first centre. For a width
        // of 41 with 3 dots and r = 4: (41 − 40)/2 + 4 = 4.5, giving centres at 4.5, 20.5 and
        // 36.5.
        float left = (getWidth() - (count * 2 * radius + (count - 1) * radius * 2)) / 2 + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, i == currentPage ? currentPaint : pagePaint);
        }
    }
}
