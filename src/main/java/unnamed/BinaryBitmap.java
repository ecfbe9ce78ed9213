package unnamed;

import com.google.zxing.Binarizer;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

/**
 * Wraps a Binarizer and caches the bit matrix it produces.
 */
public final class BinaryBitmap {

  public final Binarizer binarizer;
  /**
   * Null until the first successful getBlackMatrix call. A failed call leaves it null, so the next
   * call asks the binarizer again.
   */
  public BitMatrix blackMatrix;

  public BinaryBitmap(Binarizer binarizer) {
    if (binarizer == null) {
      throw new IllegalArgumentException("Binarizer must be non-null.");
    }
    this.binarizer = binarizer;
  }

  /**
   * Returns the bit matrix of the image, asking the binarizer for it only on the first call.
   *
   * @throws NotFoundException if the binarizer can't produce a matrix
   */
  public BitMatrix getBlackMatrix() throws NotFoundException {
    // The matrix is created on demand the first time it is requested, then cached.
    if (blackMatrix == null) {
      blackMatrix = binarizer.getBlackMatrix();
    }
    return blackMatrix;
  }

  @Override
  public String toString() {
    try {
      return getBlackMatrix().toString();
    } catch (NotFoundException e) {
      // A matrix that can't be produced prints as an empty string instead of throwing.
      return "";
    }
  }
}
