/*
 * A ViewPager that can advance its own pages on a timer and wrap from the last page back to the
 * first. A Runnable posted on a Handler moves currentIndex forward, reports it to an optional
 * IndexCallback and reposts itself after delay milliseconds. A page-change listener keeps
 * currentIndex in step with the shown page and, when autoScroll is set, restarts the wait. A touch
 * listener pushes the next step back while the user drags.
 */
package com.syrira.apps.customs;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import unnamed.IndexCallback;

public class SliderView extends ViewPager {

    public IndexCallback indexListener;

    public boolean autoScroll = false;
    public int currentIndex = 0;
    public long delay = 5000;
    /**
     * With an adapter of 3 pages and currentIndex 2, the test 2 < 2 fails and the index wraps to
     * 0. Any exception, such as one from a missing adapter, cancels pending posts and so stops the
     * cycle.
     */
    public Runnable autoScrollRunnable = new Runnable() {
        public void run() {
           try{
               if (pager==null) return;
               if (getCurrentIndex()<pager.getAdapter().getCount()-1) {
                   currentIndex++;
               } else {
                   currentIndex = 0;
               }
               // indexListener is optional; when it is unset the page still advances.
               if (indexListener != null)
                   indexListener.onIndex(currentIndex);
               pager.setCurrentItem(currentIndex);

               handler.postDelayed(autoScrollRunnable,delay);
           }catch (Exception e){
               if (handler!=null)
                   handler.removeCallbacks(autoScrollRunnable);
           }

        }
    };
    public OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Dragging with autoScroll on reschedules the step for half the delay, which is 2000
            // ms when delay is 4000; returning false lets the pager still handle the swipe.
            if (event.getAction() == MotionEvent.ACTION_MOVE && autoScroll) {
                handler.removeCallbacks(autoScrollRunnable);
                handler.postDelayed(autoScrollRunnable, delay / 2);
            }
            return false;
        }
    };


    /**
     * This constructor shortens delay to 4000 ms, while the attribute constructor keeps the field
     * default of 5000.
     */
    public SliderView(Context context) {
        super(context);
        delay = 4000;
        setOnTouchListener(touchListener);
        addOnPageChangeListener(pageChangeListener);
    }


    public int getCurrentIndex(){
        return currentIndex;
    }


    public SliderView pager = this;
    public Handler handler = new Handler();

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentIndex = position;
            if (handler!=null)
                if (autoScroll) {
                    handler.removeCallbacks(autoScrollRunnable);
                    handler.postDelayed(autoScrollRunnable, delay);
                }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(touchListener);
        addOnPageChangeListener(pageChangeListener);
    }
}
