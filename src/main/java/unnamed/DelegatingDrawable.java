/*
 * Wraps another Drawable and forwards drawing, measurement, state, level, bounds, alpha, filter,
 * hotspot and tint calls to it, so a caller can hold this object while the wrapped one does the
 * work. The constructor registers this object as the wrapped drawable's callback, so invalidation
 * and animation scheduling requested by the wrapped drawable are re-issued as this drawable's own
 * requests and reach whatever view hosts it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DelegatingDrawable extends Drawable implements Drawable.Callback {

    public Drawable wrapped;

    /**
     * A null drawable is accepted here, but every forwarding method dereferences wrapped, so one
     * must be present before the drawable is drawn or configured.
     */
    public DelegatingDrawable(Drawable drawable) {
        if (wrapped != null) {
            wrapped.setCallback(null);
        }

        wrapped = drawable;
        if (drawable != null) {
            // Without this callback the wrapped drawable's invalidate and schedule requests would
            // not pass through this drawable.
            drawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return wrapped.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return wrapped.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return wrapped.getTransparentRegion();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The who argument is ignored; any invalidation of the wrapped drawable redraws this
        // drawable as a whole.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return wrapped.isAutoMirrored();
    }

    @Override
    public boolean isStateful() {
        return wrapped.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        wrapped.jumpToCurrentState();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Keeps the wrapped bounds equal to this drawable's bounds whenever they change.
        wrapped.setBounds(bounds);
    }

    @Override
    public boolean onLevelChange(int level) {
        // The returned flag tells Drawable.setLevel whether a redraw is needed.
        return wrapped.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Re-scheduled against this drawable's own callback rather than the wrapped one's.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        wrapped.setAutoMirrored(mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        wrapped.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        wrapped.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        wrapped.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        // Hotspot and tint calls go through DrawableCompat, which handles API levels where the
        // platform methods are absent.
        DrawableCompat.setHotspot(wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(wrapped, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return wrapped.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(wrapped, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(wrapped, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(wrapped, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || wrapped.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
