package com.syrira.apps.customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

/**
 * The drawer pane of the drawer screens (DrawerActivity): the category menu slides in over the
 * content. A closed pane can only be opened from the left edge, so horizontal swipes inside the
 * content (pagers, sliders) keep working.
 */
public class SyriraSlidingPaneLayout extends SlidingPaneLayout {

    /** Width, in dp, of the left strip from which a closed pane can be dragged open. */
    private static final int EDGE_DP = 24;

    public SyriraSlidingPaneLayout(Context context) {
        super(context);
    }

    public SyriraSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyriraSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if (!isOpen() && ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN
                && ev.getX() > EDGE_DP * getResources().getDisplayMetrics().density) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
