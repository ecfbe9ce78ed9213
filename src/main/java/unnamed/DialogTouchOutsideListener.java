package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

/**
 * Passes touches outside the content area of a dialog's window on to the dialog.
 */
public class DialogTouchOutsideListener implements View.OnTouchListener {
    public final Dialog dialog;


    public final int offsetX;


    public final int offsetY;


    public final int touchSlop;


    /**
     * insetRect gives the offset of the content inside the dialog's window.
     */
    public DialogTouchOutsideListener(Dialog dialog, @NonNull Rect insetRect) {
        this.dialog = dialog;
        // Only the left and top offsets are needed because android.R.id.content is used
        // as the reference for the content bounds.
        this.offsetX = insetRect.left;
        this.offsetY = insetRect.top;
        // The window touch slop in pixels, scaled for the device density.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);
        float left = content.getLeft() + offsetX;
        float right = left + content.getWidth();
        float top = content.getTop() + offsetY;
        float bottom = top + content.getHeight();
        // Content bounds are shifted by the insets. For example, content at (0,0) sized 300x200
        // with insets 16 and 24 covers x 16–316 and y 24–224.
        if (new RectF(left, top, right, bottom).contains(event.getX(), event.getY())) {
            // Touch is inside the window. Do nothing.
            return false;
        }
        // A copy is modified, so the caller's event is left unchanged.
        MotionEvent eventCopy = MotionEvent.obtain(event);
        // A release outside the content is reported as an outside touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            eventCopy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Before API 28 the event is sent as a down event at a location beyond the touch slop.
            eventCopy.setAction(MotionEvent.ACTION_DOWN);
            // For example, a slop of 8 places the touch at (-9, -9), farther outside than the
            // slop.
            eventCopy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // Reports the click for accessibility before the dialog handles the touch.
        v.performClick();
        return dialog.onTouchEvent(eventCopy);
    }
}
