/*
 * Supplies a corner size for Material shapes that stays the same whatever the bounds are. Two
 * instances are equal when their sizes compare equal.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {

    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override // com.google.android.material.shape.CornerSize
    public float getCornerSize(RectF rect) {
        // The rectangle is ignored, so a large and a small shape get the same radius.
        return this.size;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }
        if (this.size != ((FixedCornerSize) obj).size) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // This equals 31 + Float.hashCode(size), because Arrays.hashCode works over a one-element
        // array.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
