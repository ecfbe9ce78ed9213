package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Wraps an existing FontCallback and reapplies the TextAppearance to the paint before
 * notifying the wrapped callback.
 */
public class TextAppearanceFontCallback extends FontCallback {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final FontCallback delegate;

    public TextAppearanceFontCallback(
            TextAppearance appearance,
            TextPaint paint,
            FontCallback delegate) {
        this.appearance = appearance;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void a(int reason) {
        delegate.a(reason);
    }

    /**
     * The appearance is applied to the paint before the delegate hears of the font, so the paint
     * already uses it.
     */
    @Override
    public void b(Typeface tf, boolean fontResolvedSynchronously) {
        appearance.d(paint, tf);
        delegate.b(tf, fontResolvedSynchronously);
    }
}
