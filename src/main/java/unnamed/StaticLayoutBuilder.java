package unnamed;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.Preconditions;

import java.lang.reflect.Constructor;

/**
 * Builds a StaticLayout with the public builder on API 23 and above, and through the non-public
 * constructor on older releases.
 */
public final class StaticLayoutBuilder {

    public static class StaticLayoutException extends Exception {
        public StaticLayoutException(Throwable cause) {
            super("Error thrown initializing StaticLayout " + cause.getMessage(), cause);
        }
    }

    /**
     * Static, so once the lookup succeeds every builder in the process reuses the cached
     * constructor.
     */
    public static boolean reflectionReady;

    // Obtained through reflection.
    public static Constructor<android.text.StaticLayout> layoutConstructor;

    public static Object textDirection;

    // We snapshot the values to build our layout, so we have default values
    // for all of them.
    public CharSequence text;
    public int start;
    public int end;
    public final TextPaint paint;
    public final int width;
    public Layout.Alignment alignment;
    public boolean isRtl;
    public boolean includePad;
    public TextUtils.TruncateAt ellipsize;
    public int maxLines;

    /**
     * Start building a layout.
     *
     * @param text text to render
     * @param paint base paint used for rendering this text
     * @param width required for determining layout and ellipsizing (if specified)
     */
    public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        start = 0;
        // Reading the length here throws on null text, so the null check in build only covers text
        // assigned later.
        end = text.length();
        alignment = Layout.Alignment.ALIGN_NORMAL;
        // Unlimited by default. Only a value of exactly 1 triggers the manual ellipsizing in
        // build.
        maxLines = Integer.MAX_VALUE;
        includePad = true;
        ellipsize = null;
    }

    /**
     * Build the layout.
     *
     * @return StaticLayout
     * @throws StaticLayoutException if there is an error creating the StaticLayout.
     */
    public StaticLayout build() throws StaticLayoutException {
        if (text == null) {
            text = "";
        }
        // note that this guards against negative values
        final int w = Math.max(0, width);
        CharSequence text = this.text;
        // Single-line text is pre-ellipsized to the width, so end is clamped afterwards to the
        // possibly shorter result.
        if (maxLines == 1) {
            text = TextUtils.ellipsize(text, paint, w, ellipsize);
        }
        end = Math.min(text.length(), end);
        if (Build.VERSION.SDK_INT >= 23) {
            // This writes the alignment field itself, so later builds from the same builder keep
            // ALIGN_OPPOSITE.
            if (isRtl) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, start, end, paint, w);
            builder.setAlignment(alignment);
            builder.setIncludePad(includePad);
            builder.setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            if (ellipsize != null) {
                builder.setEllipsize(ellipsize);
            }
            builder.setMaxLines(maxLines);
            return builder.build();
        } else {
            // If the lookup throws, it is wrapped and rethrown and reflectionReady stays false, so
            // the next build tries again.
            if (!reflectionReady) {
                // cache our reflection to optimize across calls
                try {
                    StaticLayoutBuilder.textDirection = (isRtl
                            && Build.VERSION.SDK_INT >= 23)
                            ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;

                    layoutConstructor = android.text.StaticLayout.class.getDeclaredConstructor(
                            CharSequence.class, int.class, int.class, TextPaint.class, int.class,
                            Layout.Alignment.class, TextDirectionHeuristic.class, float.class,
                            float.class, boolean.class, TextUtils.TruncateAt.class, int.class,
                            int.class
                    );
                    layoutConstructor.setAccessible(true);
                    reflectionReady = true;
                } catch (Exception e) {
                    throw new StaticLayoutException(e);
                }
            }
            try {
                final Constructor<android.text.StaticLayout> constructor = layoutConstructor;
                Preconditions.checkNotNull(constructor);
                final Object direction = textDirection;
                Preconditions.checkNotNull(direction);
                // Spacing is fixed at a multiplier of 1 and an addition of 0. Ellipsize is passed
                // as null, so on this path only the single-line pre-ellipsizing in build applies.
                return constructor.newInstance(
                        text, start, end, paint, w, alignment,
                        direction, 1.f /*spacingmult*/,
                        0.f /*spacingadd*/, includePad, null /*ellipsize*/,
                        w, maxLines
                );
            } catch (Exception e) {
                throw new StaticLayoutException(e);
            }
        }
    }
}
