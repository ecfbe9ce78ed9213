/*
 * Material corner size that scales with the shape: the corner is the bounds height times the fixed
 * ratio, so ratio 0.5 on a rectangle 40 pixels tall gives 20.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class HeightRatioSizer implements CornerSize {

    public final float ratio;

    public HeightRatioSizer(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public float getCornerSize(RectF loadingBounds) {
        return loadingBounds.height() * ratio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HeightRatioSizer)) return false;
        HeightRatioSizer rhs = (HeightRatioSizer) o;
        // Equality compares only the ratio, and hashCode hashes that same boxed float, so equal
        // sizers get equal hashes.
        return ratio == rhs.ratio;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { ratio });
    }
}
