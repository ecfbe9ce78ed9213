/*
 * Bridges font loading to a callback: a retrieved typeface is passed on, and on failure the
 * fallback typeface given at construction is passed instead. Once the public cancelled flag is
 * true, neither outcome reaches the callback.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceListener extends TextAppearanceFontCallback {
    public final FontApplyCallback callback;
    public boolean cancelled;
    /**
     * Fallback applied when retrieval fails.
     */
    public final Typeface typeface;

    public interface FontApplyCallback {
        void onApply(Typeface typeface);
    }

    public TypefaceListener(FontApplyCallback fontApplyCallback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = fontApplyCallback;
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public void onFontRetrievalFailed(int reason) {
        if (this.cancelled) {
            return;
        }
        this.callback.onApply(this.typeface);
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public void onFontRetrieved(Typeface typeface, boolean immediate) {
        if (this.cancelled) {
            return;
        }
        this.callback.onApply(typeface);
    }
}
