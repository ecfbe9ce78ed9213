/*
 * SeekBar whose constructor runs TintInstaller on itself and lets a SeekBarTintHelper read extra
 * attributes. The view then keeps the helper's drawable in step with its own drawable state and
 * draws it after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TintSeekBar extends SeekBar {
    public final SeekBarTintHelper tintHelper;

    public TintSeekBar(Context context) {
        this(context, (AttributeSet) null);
    }

    public TintSeekBar(Context context, AttributeSet attributeSet) {
        // When no style is given, the seekBarStyle theme attribute is used as the default.
        this(context, attributeSet, AttrRes.seekBarStyle);
    }

    public TintSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TintInstaller.install(this, getContext());
        this.tintHelper = new SeekBarTintHelper(this);
        // The helper reads the same attribute set and default style that the view received.
        this.tintHelper.loadFromAttributes(attributeSet, i);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarTintHelper seekBarTintHelper = this.tintHelper;
        Drawable drawable = seekBarTintHelper.drawable;
        if (drawable != null && drawable.isStateful()) {
            int[] drawableState = seekBarTintHelper.view.getDrawableState();
            // setState reports whether the drawable's look changed, so only a real change triggers
            // a redraw.
            if (drawable.setState(drawableState)) {
                seekBarTintHelper.view.invalidateDrawable(drawable);
            }
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.tintHelper.drawable;
        if (drawable != null) {
            // Without this, the helper's drawable would animate into the new state instead of
            // snapping to it with the bar.
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the bar, so the helper's drawable appears on top of it.
        this.tintHelper.draw(canvas);
    }
}
