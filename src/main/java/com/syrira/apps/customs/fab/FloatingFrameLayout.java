package com.syrira.apps.customs.fab;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.syrira.apps.Syrira;

/**
 * FrameLayout the user can drag; on release it snaps to the nearer side edge with a 15 px margin,
 * and a short tap counts as a click.
 */
public class FloatingFrameLayout extends FrameLayout implements View.OnTouchListener {
    public View.OnTouchListener externalTouchListener = null;


    public float downX;
    public float downY;
    public float offsetX;
    public float offsetY;


    public FloatingFrameLayout(Context context) {
        super(context);
        this.setOnTouchListener(this);
    }

    public FloatingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
    }

    public FloatingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(this);
    }




    public float baseX = 0f;
    public float baseY = 0f;

    // Loads the stored base position, or stores the current one if none is saved yet
    private void getBasePosition(){
        // Stored under "BX"/"BY"; a value of 0 or less on either axis counts as not saved.
        SharedPreferences ffl = Syrira.getInstance().getSharedPreferences("FFL", Context.MODE_PRIVATE);
        if (ffl!=null) {
            baseX = ffl.getFloat("BX", 0f);
            baseY = ffl.getFloat("BY", 0f);
            if (baseX>0f && baseY>0f)return;
        }
        baseX = getX();
        baseY = getY();
        // Only a position with both coordinates positive is saved, so an unlaid-out view at (0,0)
        // is never stored.
        if (baseX>0f && baseY>0f)
            if (ffl!=null){
                ffl.edit().putFloat("BX", baseX).apply();
               ffl.edit().putFloat("BY", baseY).apply();
            }
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // pass the event to the external listener first
        if (externalTouchListener != null) externalTouchListener.onTouch(view, event);


        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getRawX();
                downY = event.getRawY();
                // The offset keeps the touch point at the same spot on the view while dragging,
                // instead of jumping the view's corner to the finger.
                offsetX = view.getX() - downX;
                offsetY = view.getY() - downY;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + offsetX;
                newX = Math.max(0, newX); // Don't allow the FAB past the left hand side of the parent
                // If the view is wider than its parent, this bound is negative and wins over the 0
                // bound above.
                newX = Math.min(parentWidth - viewWidth, newX); // Don't allow the FAB past the right hand side of the parent

                float newY = event.getRawY() + offsetY;
                newY = Math.max(0, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight, newY); // Don't allow the FAB past the bottom of the parent

                // Duration 0 makes the view follow the finger with no lag.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();

                return true;

            }
            case MotionEvent.ACTION_UP: {
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                float upDX = upRawX - downX;
                float upDY = upRawY - downY;
                // A release within 10 px of the down point on both axes is a tap; if
                // performClick() returns false, the view still snaps to an edge.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10 && performClick()) { // A handled click
                    return true;
                }

                View parent = (View) view.getParent();
                float newX = view.getX();
                float newY = view.getY();

                // Prevent dragging behind the left and right of the parent
                if ((view.getWidth() / 2.0f) + newX > parent.getWidth() / 2.0f) {
                    // Right side
                    newX = Math.max(0, parent.getWidth() - view.getWidth()) - 15f;

                } else {
                    // Left side
                    newX = Math.min(parent.getWidth() - view.getWidth(), 0) + 15f;

                }

                // top and bot are measured within the parent, in the same coordinates as getY()
                // and newY.
                float top = view.getY();
                float bot = parent.getHeight()-view.getY()-view.getHeight();
                float marg = 15f;
                if (top<marg)
                    newY = marg;
                if (bot<marg)
                    newY = parent.getHeight()  - view.getHeight()-marg;


                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(200)
                        .start();


                // Returning false on release lets other handlers see the up event after the snap
                // starts.
                return false;
            }
            default:
                // This calls this layout's own onTouchEvent even when the event came from another
                // view.
                return super.onTouchEvent(event);
        }



    }
}
