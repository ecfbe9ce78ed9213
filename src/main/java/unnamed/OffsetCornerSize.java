/*
 * A corner size equal to another corner size plus a fixed offset, clamped so it never drops below
 * zero. Nested offsets are merged during construction, so an instance never wraps another
 * OffsetCornerSize.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {

  public final CornerSize wrapped;
  public final float offset;

  public OffsetCornerSize(float offset, @NonNull CornerSize other) {
    // Traverse deepest source size operations in longest lineage until we reach the original.
    while (other instanceof OffsetCornerSize) {
      // For example, offset 2 over OffsetCornerSize(3, base) becomes a single wrapper of base with
      // offset 5.
      offset += ((OffsetCornerSize) other).offset;
      other = ((OffsetCornerSize) other).wrapped;
    }

    this.wrapped = other;
    this.offset = offset;
  }

  /**
   * For example, a wrapped size of 4 with offset -6 gives -2, which is returned as 0.
   */
  @Override
  public float getCornerSize(@NonNull RectF bounds) {
    // Add offset and clamp to zero value.
    return Math.max(0, wrapped.getCornerSize(bounds) + offset);
  }

  @Override
  @SuppressWarnings("EqualsGetClass")
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof OffsetCornerSize)) {
      return false;
    }

    OffsetCornerSize that = (OffsetCornerSize) o;
    // Because nesting is flattened, two chains whose offsets add up to the same total over equal
    // bases compare equal.
    return wrapped.equals(that.wrapped) && offset == that.offset;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares; the offset is boxed to a Float.
    return Arrays.hashCode(new Object[] {wrapped, offset});
  }
}
