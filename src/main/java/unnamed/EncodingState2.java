/*
 * Mutable holder for a running bit count and the current encoding mode, starting at zero bits in
 * NUMERIC mode.
 */
package unnamed;

public final class EncodingState2 {

  public int bitCount;
  public Mode mode;

  public EncodingState2() {
    bitCount = 0;
    mode = Mode.NUMERIC;
  }

  public void addBits(int numBits) {
    bitCount += numBits;
  }

  public enum Mode {
    NUMERIC,
    ALPHA,
    ISO_IEC_646
  }
}
