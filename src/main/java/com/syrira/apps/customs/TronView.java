/*
 * A ViewPager that can step to the next page on a timer and wrap to the first page after the last.
 * slideRunnable computes the next index from the current item, shows that page, reposts itself
 * after displayTime milliseconds and then tells an optional OnSlidingListener. Any exception
 * prints its trace and cancels pending posts.
 */
package com.syrira.apps.customs;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class TronView extends ViewPager {


    public static final String TAG = TronView.class.getCanonicalName();
    public interface OnSlidingListener{
        void onSlide(int index);
    }
    public long displayTime = 5000;
    public boolean autoSlide = false;
    public int index = 0;

    public Runnable slideRunnable = new Runnable() {
        public void run() {
           try{
               if (pager==null) return;
               // With 4 pages and current item 3, the test 3 < 3 fails, so index becomes 0.
               if (pager.getCurrentItem()<pager.getAdapter().getCount()-1) {
                   index = pager.getCurrentItem()+1;
               } else {
                   index = 0;
               }
               pager.setCurrentItem(index);
               handler.postDelayed(slideRunnable,displayTime);
               if (slidingListener==null)return;
               slidingListener.onSlide(index);
           }catch (Exception e){
               e.printStackTrace();
               if (handler!=null)
                   handler.removeCallbacks(slideRunnable);
           }

        }
    };

    public TronView(Context context) {
        super(context);
        // Keeps up to 8 pages on each side of the current one alive instead of recreating them
        // while sliding.
        setOffscreenPageLimit(8);
    }

    public int getIndex(){
        return index;
    }

    public TronView pager = this;
    public Handler handler = new Handler();
    public OnSlidingListener slidingListener;

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    public void setOnSlidingListener(OnSlidingListener slidingListener){
        this.slidingListener = slidingListener;
    }



    public TronView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(8);
    }
}
