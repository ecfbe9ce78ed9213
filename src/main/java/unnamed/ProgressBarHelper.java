/*
 * Reads a ProgressBar's indeterminate and progress drawables from XML attributes and replaces each
 * bitmap inside them with a rounded shape that tiles that bitmap. tileDrawable walks wrappers and
 * layers recursively. It wraps the progress and secondaryProgress layers in a ClipDrawable so the
 * bar's level reveals them from the left. The first bitmap found is kept in tileBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarHelper {

    /**
     * Order matters: applyAttributes reads index 0 as the indeterminate drawable and index 1 as
     * the progress drawable.
     */
    public static final int[] PROGRESS_ATTRS = {
            android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable
    };

    public final ProgressBar progressBar;
    public Bitmap tileBitmap;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * styleAttr is the default style attribute; the typed array is recycled at the end, so both
     * drawables must be read before that.
     */
    public void applyAttributes(AttributeSet attrs, int styleAttr) {
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(
                progressBar.getContext(), attrs, PROGRESS_ATTRS, styleAttr, 0);

        Drawable drawable = typedArray.getDrawable(0);
        if (drawable != null) {
            // Each animation frame is rebuilt with clipping, keeping its duration and the one-shot
            // flag; level 10000, the maximum drawable level, makes each clipped frame show in full
            // instead of being clipped away.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable background = (AnimationDrawable) drawable;
                int n = background.getNumberOfFrames();
                AnimationDrawable newBg = new AnimationDrawable();
                newBg.setOneShot(background.isOneShot());

                for (int i = 0; i < n; ++i) {
                    Drawable frame = tileDrawable(background.getFrame(i), true);
                    frame.setLevel(10000);
                    newBg.addFrame(frame, background.getDuration(i));
                }
                newBg.setLevel(10000);
                drawable = newBg;
            }
            progressBar.setIndeterminateDrawable(drawable);
        }

        drawable = typedArray.getDrawable(1);
        if (drawable != null) {
            progressBar.setProgressDrawable(tileDrawable(drawable, false));
        }

        typedArray.getWrappedTypeArray().recycle();
    }

    /**
     * When clip is true a bitmap result is wrapped in a ClipDrawable. Wrappers are changed in
     * place and returned, layers are rebuilt into a new LayerDrawable, and other drawables come
     * back unchanged.
     */
    public final Drawable tileDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapped = (WrappedDrawable) drawable;
            Drawable inner = wrapped.getWrappedDrawable();
            if (inner != null) {
                wrapped.setWrappedDrawable(tileDrawable(inner, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            int n = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[n];

            // Each layer's id decides clipping, so only progress and secondaryProgress layers are
            // clipped and every other layer stays whole.
            for (int i = 0; i < n; i++) {
                int id = background.getId(i);
                outDrawables[i] = tileDrawable(background.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable newBg = new LayerDrawable(outDrawables);

            // Ids are copied to the new LayerDrawable so the ProgressBar can still find its
            // progress layers by id.
            for (int i = 0; i < n; i++) {
                newBg.setId(i, background.getId(i));
            }

            return newBg;

        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmap = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bitmap.getBitmap();
            // Only the first bitmap is stored; later bitmaps are still drawn but don't replace it.
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }

            // A radius of 5 for x and y at all four corners; the null inset and inner radii give a
            // solid rounded shape.
            final float[] roundedCorners = new float[] {5, 5, 5, 5, 5, 5, 5, 5};
            final ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(roundedCorners, null, null));
            // REPEAT along x and CLAMP along y: the image repeats across the width and its edge
            // pixels fill any extra height.
            final BitmapShader bitmapShader = new BitmapShader(tileBitmap,
                    Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // The color filter of the original bitmap's paint is carried over, so its tint is
            // kept.
            shapeDrawable.getPaint().setColorFilter(bitmap.getPaint().getColorFilter());
            // LEFT gravity with HORIZONTAL clipping reveals the shape from the left as the level
            // rises; level 5000 shows the left half.
            return (clip) ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                    : shapeDrawable;
        }

        return drawable;
    }
}
