package com.syrira.apps.customs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.IndicatorAnimationListener;

/**
 * Page indicator for a banner pager: one dot per page, the current page's dot drawn solid. When
 * the page changes, the selected dot slides to its new place.
 */
public class FixedInkPageIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final int DOT_DIAMETER_DP = 8;
    private static final int GAP_DP = 8;

    public ViewPager viewPager;
    public int pageCount;
    public int currentPage;
    /** Where the selected dot is drawn, in pages; moves from the old to the new page. */
    public float selectedPosition;
    public boolean animating;

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotDiameter;
    private final float gap;
    private ValueAnimator moveAnimator;

    public FixedInkPageIndicator(Context context) {
        this(context, null);
    }

    public FixedInkPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedInkPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        dotDiameter = DOT_DIAMETER_DP * density;
        gap = GAP_DP * density;
        unselectedPaint.setColor(0x8AFFFFFF);
        selectedPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getCount();
        currentPage = viewPager.getCurrentItem();
        selectedPosition = currentPage;
        requestLayout();
        invalidate();
    }

    /** Puts the selected dot back on the current page once a slide is over. */
    public static void resetState(FixedInkPageIndicator indicator) {
        indicator.selectedPosition = indicator.currentPage;
        indicator.moveAnimator = null;
        indicator.invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? pageCount : adapter.getCount();
        if (count != pageCount) {
            pageCount = count;
            requestLayout();
        }
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
        float from = selectedPosition;
        currentPage = position;
        animating = true;
        moveAnimator = ValueAnimator.ofFloat(from, position);
        moveAnimator.setDuration(200);
        moveAnimator.addUpdateListener(animation -> {
            selectedPosition = (float) animation.getAnimatedValue();
            invalidate();
        });
        moveAnimator.addListener(new IndicatorAnimationListener(this));
        moveAnimator.start();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageCount * dotDiameter + Math.max(0, pageCount - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotDiameter + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount <= 0) return;
        float radius = dotDiameter / 2f;
        float total = pageCount * dotDiameter + (pageCount - 1) * gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(left + radius + i * (dotDiameter + gap), cy, radius, unselectedPaint);
        }
        canvas.drawCircle(left + radius + selectedPosition * (dotDiameter + gap), cy, radius, selectedPaint);
    }
}
