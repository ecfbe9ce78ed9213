/*
 * A touch listener that decides when a press on the source view should be handed over to a
 * ListPopup and then relays the gesture to it. While not forwarding, ACTION_DOWN posts two delayed
 * tasks: one stops ancestors from intercepting, and the other may start forwarding on a long
 * press. Dragging beyond the view's bounds plus touch slop also starts forwarding when canForward
 * allows it. Once forwarding, each event is translated into the popup list's coordinates and
 * passed to forwardEvent until UP, CANCEL or a refusal ends it and the popup is dismissed. The
 * forwarding flag and the pointer id carry state from one event to the next.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * A {@link View.OnTouchListener} that forwards touch events to a {@link ListPopup}, allowing for
 * click and drag actions.
 */
public abstract class PopupForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {

    /**
     * The system's scaled touch slop for this view's context. It widens the bounds a drag may
     * reach before forwarding starts.
     */
    public final float touchSlop;

    public final int tapTimeout;
    public final int longPressDelay;

    public final View view;

    /**
     * The id of the first pointer from the last ACTION_DOWN. Move events and forwarded events
     * track only this pointer; detaching resets it to -1.
     */
    public int activePointerId;

    /**
     * This flag is rewritten at the end of every onTouch call and can also be set to true by
     * LongPressRunnable between events.
     */
    public boolean forwarding;

    /**
     * A single scratch array reused for every getLocationOnScreen call, so translating an event
     * allocates no array.
     */
    public final int[] locationBuffer = new int[2];

    /**
     * Created lazily on the first ACTION_DOWN and reposted on each later one.
     */
    public Runnable disallowInterceptTask;

    public Runnable longPressTask;


    public PopupForwardingListener(View src) {
        view = src;
        // LongPressRunnable starts forwarding only when the view is not long-clickable. With this
        // setting, that path stays inactive unless the flag is cleared later.
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);

        touchSlop = ViewConfiguration.get(src.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // The midpoint between the tap and long-press timeouts. For example, timeouts of 100 and
        // 500 ms give (500 + 100) / 2 = 300 ms.
        longPressDelay = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Returns the popup to which this listener is forwarding events.
     *
     * @return the popup to which this listener is forwarding events
     */
    public abstract ListPopup getPopup();

    
    /**
     * Returns whether the dropdown popup should be shown.
     *
     * @return {@code true} to allow forwarding
     */
    public abstract boolean canForward();

    /**
     * Cancels the pending long-press and disallow-intercept callbacks.
     */
    public final void cancelCallbacks() {
        if (longPressTask != null) {
            view.removeCallbacks(longPressTask);
        }
        if (disallowInterceptTask != null) {
            view.removeCallbacks(disallowInterceptTask);
        }
    }

    /**
     * Always returns true. The caller in onTouch negates it, so ending a forward always leaves
     * handled as false.
     */
    public boolean dismissPopup() {
        final ListPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }

        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The previous state is kept so that the event ending a forward is still reported as
        // consumed.
        final boolean wasForwarding = forwarding;
        boolean handled = false;

        if (wasForwarding) {
            final View src = view;
            final ListPopup popup = getPopup();

            if (popup != null && popup.isShowing()) {
                PopupView dst = (PopupView) popup.getListView();
                if (dst != null && dst.isShown()) {
                    // The copy drops historical samples and is moved from source-view to popup
                    // coordinates. For example, with the source at screen (100,200), the popup at
                    // (80,260) and a touch at (10,5), the result is 10+100-80 = 30 and 5+200-260 =
                    // -55.
                    final MotionEvent e = MotionEvent.obtainNoHistory(event);
                    // Convert the event from the source view's coordinates to the popup's.
                    src.getLocationOnScreen(locationBuffer);
                    e.offsetLocation(locationBuffer[0], locationBuffer[1]);
                    dst.getLocationOnScreen(locationBuffer);
                    e.offsetLocation(-locationBuffer[0], -locationBuffer[1]);

                    handled = dst.forwardEvent(e, activePointerId);
                    e.recycle();
                    final int action = event.getActionMasked();
                    // UP and CANCEL always end forwarding, even when the popup consumed them.
                    final boolean keepForwarding = action != MotionEvent.ACTION_UP
                            && action != MotionEvent.ACTION_CANCEL;
                    handled = handled && keepForwarding;
                }
            }

            if (!handled) {
                // Forwarding has ended; dismiss the popup.
                handled = !dismissPopup();
            }
        } else {
            boolean drop;
            {
                final View src = view;
                // A disabled view never starts forwarding and posts no tasks.
                if (!src.isEnabled()) {
                    drop = false;
                } else {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            activePointerId = event.getPointerId(0);

                            if (disallowInterceptTask == null) {
                                disallowInterceptTask = new DisallowInterceptRunnable();
                            }
                            // After the tap timeout, ancestors are told to stop intercepting, so a
                            // held press is not taken over by a scrolling parent.
                            src.postDelayed(disallowInterceptTask, tapTimeout);

                            if (longPressTask == null) {
                                longPressTask = new LongPressRunnable();
                            }
                            src.postDelayed(longPressTask, longPressDelay);
                            drop = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // findPointerIndex returns a negative index when the tracked pointer
                            // is absent from this event, and that case never triggers a drop.
                            final int activePointerIndex = event.findPointerIndex(activePointerId);
                            if (activePointerIndex >= 0) {
                                final float x = event.getX(activePointerIndex);
                                final float y = event.getY(activePointerIndex);
                                // The accepted range is -slop <= x < width + slop, and the same
                                // for y. For example, with width 200 and slop 16, x = -20 and x =
                                // 216 drop, while x = 215 stays inside.
                                drop = !(x >= -touchSlop && y >= -touchSlop
                                        && x < src.getRight() - src.getLeft() + touchSlop
                                        && y < src.getBottom() - src.getTop() + touchSlop);
                                if (drop) {
                                    // The pointer left the current view's bounds. Always drop events
                                    // until the next up/down event.
                                    cancelCallbacks();
                                    src.getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            } else {
                                drop = false;
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            cancelCallbacks();
                            drop = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            cancelCallbacks();
                            drop = false;
                            break;
                        default:
                            drop = false;
                    }
                }
            }

            // Forwarding starts only when the pointer has left the bounds and the subclass allows
            // it.
            handled = drop && canForward();

            // Start forwarding once the pointer has left the view and forwarding is allowed.
            if (handled) {
                // Make sure we cancel any ongoing source event streams.
                final long now = SystemClock.uptimeMillis();
                final MotionEvent event2 =
                        MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                // The synthetic cancel goes to the source view itself, clearing its pressed state
                // before the popup takes over.
                view.onTouchEvent(event2);
                event2.recycle();
            }
        }

        forwarding = handled;
        // Returns true while forwarding continues and also on the single event that ends it.
        return handled || wasForwarding;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching clears forwarding and the pointer id and removes the pending
        // disallow-intercept task.
        forwarding = false;
        activePointerId = -1;
        if (disallowInterceptTask != null) {
            view.removeCallbacks(disallowInterceptTask);
        }
    }

    /**
     * Runs longPressDelay after ACTION_DOWN, unless a move outside the bounds, an UP or a CANCEL
     * removed it first. It starts forwarding without the pointer leaving the view.
     */
    public class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            cancelCallbacks();

            final View src = view;
            if (src.isEnabled() && !src.isLongClickable() && canForward()) {
                // Ensures that nothing else will be processing the rest of
                // the pressed event stream
                src.getParent().requestDisallowInterceptTouchEvent(true);
                forwarding = true;

                // Cancel the source view's own handling of the current press.
                final long now = SystemClock.uptimeMillis();
                final MotionEvent event =
                        MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                src.onTouchEvent(event);
                event.recycle();
            }
        }
    }

    /**
     * Posted tapTimeout after ACTION_DOWN. The parent is null-checked because the view may have
     * been detached by the time this runs.
     */
    public class DisallowInterceptRunnable implements Runnable {
        @Override
        public void run() {
            final ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }


}
