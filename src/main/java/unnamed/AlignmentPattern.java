/*
 * A result point that also carries a float weight, fixed at construction.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class AlignmentPattern extends ResultPoint {

  public final float weight;

  public AlignmentPattern(float posX, float posY, float weight) {
    super(posX, posY);
    this.weight = weight;
  }

}
