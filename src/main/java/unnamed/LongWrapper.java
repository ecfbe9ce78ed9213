package unnamed;

import java.io.Serializable;

/**
 * A mutable, serializable holder of a {@code long} value.
 */
public final class LongWrapper implements Serializable {

  /**
   * Public and mutable; any holder of this instance sees writes to it.
   */
  public long value;

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
