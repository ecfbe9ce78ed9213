package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.syrira.apps.R;

/**
 * Represents the attributes of a {@code TextAppearance} ({@code android.R.styleable#TextAppearance}
 * style in Android styles.xml).
 *
 */
public class TextAppearance {
    public final float textSize;
    public final ColorStateList textColor;
    public final ColorStateList textColorHint;
    public final ColorStateList textColorLink;
    public final int textStyle;
    public final int typefaceIndex;
    public final String fontFamily;
    public final int fontId;

    public boolean fontResolved = false;
    public Typeface typeface;

    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    /**
     * Reads all attributes up front. The TypedArray is recycled at the end and must not be used
     * after that.
     */
    public TextAppearance(Context context, int id) {
        TypedArray a = context.obtainStyledAttributes(id, R.styleable.TextAppearance);

        // A missing size gives 0.
        textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, 0);
        textColor =
                CheckoutNavigator.getColorStateList(
                        context, a, R.styleable.TextAppearance_android_textColor);
        textColorHint =
                CheckoutNavigator.getColorStateList(
                        context, a, R.styleable.TextAppearance_android_textColorHint);
        textColorLink =
                CheckoutNavigator.getColorStateList(
                        context, a, R.styleable.TextAppearance_android_textColorLink);
        textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        // With no typeface attribute the index is 1, which ensureTypeface maps to sans serif.
        typefaceIndex = a.getInt(R.styleable.TextAppearance_android_typeface, 1);

        // The app fontFamily attribute wins over android:fontFamily. Both fontId and fontFamily
        // are read from whichever one was chosen.
        int fontFamilyResourceId = R.styleable.TextAppearance_fontFamily;
        if (!a.hasValue(fontFamilyResourceId)) {
            fontFamilyResourceId = R.styleable.TextAppearance_android_fontFamily;
        }
        // 0 means the family is not a font resource, and loadFontAsync then skips loading.
        fontId = a.getResourceId(fontFamilyResourceId, 0);
        fontFamily = a.getString(fontFamilyResourceId);

        shadowColor = CheckoutNavigator.getColorStateList(context, a,
                R.styleable.TextAppearance_android_shadowColor);

        shadowDx = a.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
        shadowDy = a.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
        shadowRadius = a.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);
        a.recycle();
    }

    /**
     * Does nothing once a typeface exists. Otherwise it tries the family name first, then falls
     * back to the index.
     */
    public final void ensureTypeface() {
        // Try the font family name first.
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle);
        }

        if (typeface == null) {
            // 1 = sans, 2 = serif, 3 = monospace
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }

            // The index fallback still gets textStyle applied.
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    /**
     * Loads the font of this appearance and reports the resulting {@link Typeface} to the callback.
     *
     * @param context {@link Context} to possibly fetch the {@link Typeface}.
     */
    public void loadFontAsync(Context context, com.google.android.material.resources.TextAppearanceFontCallback callback) {
        ensureTypeface();
        // With no font resource there is nothing to load, so the fallback typeface is final.
        if (fontId == 0) { // No font ID
            fontResolved = true;
        }
        // Once resolved, later calls report the cached typeface synchronously with the flag true
        // and never load again.
        if (fontResolved) {
            callback.onFontRetrieved(typeface, true);
            return;
        }

        try {
            // Both outcomes mark the font resolved, so a load is attempted at most once, whether
            // it succeeds or fails.
            ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrieved(Typeface typeface) {
                    // Apply the text style to the retrieved Typeface.
                    Typeface bolded = Typeface.create(typeface, textStyle);
                    TextAppearance.this.typeface = bolded;
                    fontResolved = true;
                    callback.onFontRetrieved(TextAppearance.this.typeface, false);
                }

                @Override
                public void onFontRetrievalFailed(int reason) {
                    // If the font retrieval fails then the result will just be the resulting,
                    // system-determined Typeface
                    fontResolved = true;
                    callback.onFontRetrievalFailed(reason);
                }
            };
            // Fonts are not loaded from a restricted context.
            if (context.isRestricted()) {
                // Reports failure without attempting a load.
                fontCallback.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(context, fontId, new TypedValue(), 0 /* style */,
                        fontCallback);
            }
        } catch (Resources.NotFoundException e) {
            fontResolved = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            fontResolved = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Updates the drawing state ({@code type}, {@code color}, etc.) in {@code TextPaint}. The {@link
     * Typeface} update happens async and may not be immediately reflected, if it hasn't yet been
     * retrieved.
     *
     * @param context Context to retrieve font.
     * @param tp {@code TextPaint} to set properties on.
     * @param callback Font retrieval callback.
     */
    public void updateDrawState(Context context, TextPaint tp, com.google.android.material.resources.TextAppearanceFontCallback callback) {
        ensureTypeface();
        applyTextStyle(tp, typeface);
        // The paint gets the fallback typeface now; the callback updates it when the font arrives.
        loadFontAsync(context, new TextAppearanceFontCallback(this, tp, callback));

        // Uses the color for the paint's drawable state, or black when no color is set.
        tp.setColor(
                textColor != null
                        ? textColor.getColorForState(tp.drawableState, textColor.getDefaultColor())
                        : Color.BLACK);

        tp.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT);
    }

    public void applyTextStyle(TextPaint tp, Typeface typeface) {
        tp.setTypeface(typeface);

        // Fakes only the style bits the typeface lacks. Example: BOLD_ITALIC text on a BOLD
        // typeface fakes only italic, giving a skew of -0.25 and no fake bold.
        int fake = textStyle & ~typeface.getStyle();
        tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
        tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);

        tp.setTextSize(textSize);
    }
}
