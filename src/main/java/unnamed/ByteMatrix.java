package unnamed;

/**
 * A class which wraps a 2D array of bytes. The default usage is signed. If you want to use it as a
 * unsigned container, it's up to you to do byteValue & 0xFF at each location.
 */
public final class ByteMatrix {

  /**
   * Storage is row-first (bits[y][x]), while get and set take x before y.
   */
  public final byte[][] bits;
  public final int width;
  public final int height;

  public ByteMatrix(int width, int height) {
    bits = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public byte get(int x, int y) {
    return bits[y][x];
  }

  public void set(int x, int y, int value) {
    // Only the low 8 bits are kept, so 300 is stored as 44.
    bits[y][x] = (byte) value;
  }

  public void setFlag(int x, int y, boolean value) {
    bits[y][x] = (byte) (value ? 1 : 0);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytesY = bits[y];
      for (int x = 0; x < width; x++) {
        switch (bytesY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          // Any value other than 0 or 1 prints as two spaces, so every cell keeps a width of two
          // characters.
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
