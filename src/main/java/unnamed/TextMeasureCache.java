/*
 * Caches the measured width of a string in a TextPaint and recomputes it only when marked dirty.
 * updateFont applies a new text appearance to the paint, marks the width dirty and notifies the
 * weakly held listener. The font callback marks the width dirty again when an asynchronous font
 * load finishes or fails. Callers must call measureText after each change to get a fresh width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

public class TextMeasureCache {

    public float width;
    public boolean dirty = true;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A weak reference, so the cache does not keep its listener alive; every use checks whether
     * the referent has been cleared.
     */
    public WeakReference<MeasureListener> listener = new WeakReference<>(null);
    public TextAppearance font;

    public TextMeasureCache(MeasureListener l) {
        listener = new WeakReference<>(l);
    }

    public float measureText(String s) {
        // The cached width is returned whatever s is. Measuring "ab" and then "abcd" with no font
        // change in between returns the width of "ab" both times.
        if (!dirty) {
            return width;
        }

        float calculatedWidth;
        // A null string measures as zero and is cached like any other result.
        if (s == null) {
            calculatedWidth = 0.0F;
        } else {
            calculatedWidth = paint.measureText((CharSequence) s, 0, s.length());
        }
        width = calculatedWidth;
        dirty = false;
        return calculatedWidth;
    }

    public void updateFont(TextAppearance newFont, Context context) {
        // This is a reference comparison, so passing the same appearance object again does
        // nothing. Passing null clears the font and notifies the listener but leaves the paint and
        // the dirty flag unchanged.
        if (this.font != newFont) {
            this.font = newFont;
            if (newFont != null) {
                newFont.updateMeasureState(context, paint, callback);
                MeasureListener l = listener.get();
                if (l != null) {
                    // The listener's drawable state is copied into the paint between the measure
                    // update and the draw update, so the draw update sees it.
                    paint.drawableState = l.getState();
                }
                newFont.updateDrawState(context, paint, callback);
                dirty = true;
            }

            MeasureListener l = listener.get();
            if (l != null) {
                l.onChanged();
                l.onStateChange(l.getState());
            }
        }
    }

    public interface MeasureListener {
        boolean onStateChange(int[] state);

        void onChanged();

        int[] getState();
    }

    public final TextAppearanceFontCallback callback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            // A font resolved synchronously arrives during the updateFont call that requested it,
            // and that call already marks the width dirty and notifies.
            if (fontResolvedSynchronously) {
                return;
            }

            dirty = true;
            MeasureListener l = listener.get();
            if (l != null) {
                l.onChanged();
            }
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            dirty = true;
            MeasureListener l = listener.get();
            if (l != null) {
                l.onChanged();
            }
        }
    };
}
