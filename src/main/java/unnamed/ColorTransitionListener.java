package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Applies the animated colour to an image: as a colour filter on the given drawable or the view
 * when ignoreTint is set, else as the view's image tint.
 */
public final class ColorTransitionListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView imageView;
    public final Drawable image;
    public final boolean ignoreTint;

    public ColorTransitionListener(ImageView imageView, Drawable image, boolean ignoreTint) {
        this.imageView = imageView;
        this.image = image;
        this.ignoreTint = ignoreTint;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        if (image != null) {
            image.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            image.invalidateSelf();
        } else if (ignoreTint) {
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
        }
    }
}
