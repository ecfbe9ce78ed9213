/*
 * The order inside onFontRetrieved matters: the style and typeface are applied to the paint first,
 * so the delegate sees the updated paint. A failed retrieval only passes the reason on and leaves
 * the paint unchanged.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Wraps an existing FontCallback and reapplies the TextAppearance to the paint before
 * notifying the wrapped callback.
 */
public class TextAppearanceFontCallback extends com.google.android.material.resources.TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final com.google.android.material.resources.TextAppearanceFontCallback delegate;

    public TextAppearanceFontCallback(
            TextAppearance appearance,
            TextPaint paint,
            com.google.android.material.resources.TextAppearanceFontCallback delegate) {
        this.appearance = appearance;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface tf, boolean fontResolvedSynchronously) {
        appearance.applyTextStyle(paint, tf);
        delegate.onFontRetrieved(tf, fontResolvedSynchronously);
    }
}
