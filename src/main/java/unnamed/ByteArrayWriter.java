/*
 * Fills a fixed-size byte array with one entry per bit, each entry 1 or 0, advancing a single
 * write position.
 */
package unnamed;

public final class ByteArrayWriter {

  public final byte[] bytes;
  public int position;

  public ByteArrayWriter(int len) {
    bytes = new byte[len];
    position = 0;
  }

  /**
   * Writing past the array's end throws ArrayIndexOutOfBoundsException.
   */
  public void appendBits(boolean bit, int numBits) {
    for (int j = 0; j < numBits; j++) {
      bytes[position++] = (byte) (bit ? 1 : 0);
    }
  }
}
