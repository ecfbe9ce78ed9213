package unnamed;

/**
 * Immutable search state for choosing encoding modes; each step method returns a new state and
 * leaves this one unchanged.
 */
public final class EncodingState {

  // The tokens emitted so far.
  public final ChainedHandler token;

  // The current mode of the encoding (or the mode to which we'll return if
  // we're in Binary Shift mode).
  public final int mode;

  // If non-zero, the number of most recent bytes that should be output
  // in Binary Shift mode.
  public final int bytes;

  // The total number of bits generated (including Binary Shift).
  public final int bits;

  public static final EncodingState EMPTY =
      new EncodingState(ChainedHandler.EMPTY, 0, 0, 0);

  public EncodingState(ChainedHandler token, int mode, int bytes, int bits) {
    this.token = token;
    this.mode = mode;
    this.bytes = bytes;
    this.bits = bits;
  }

  // Returns true if "this", after latching to the mode of "that" and paying
  // for the pending Binary Shift bytes, uses no more bits than "that".
  public boolean isCheaperThan(EncodingState that) {
    // LATCH_TABLE packs the bit count in the high 16 bits and the code value in the low 16 bits;
    // only the count is needed here.
    int newBits = bits + (AztecModeTables.LATCH_TABLE[this.mode][that.mode] >> 16);
    int splitCost = 0;
    if (this.bytes < that.bytes) {
      // Header cost that "that" has already paid and "this" has not, e.g. 31 bytes (10) against 32
      // bytes (20) gives 10.
      splitCost = bytesLatchCost(that) - bytesLatchCost(this);
    } else if (this.bytes > that.bytes && that.bytes > 0) {
      // "this" needs to shift out and then shift in the next set of bytes.
      splitCost = 10;
    }
    return (newBits + splitCost) <= that.bits;
  }

  // Bit cost of the Binary Shift header for the bytes collected so far.
  public static int bytesLatchCost(EncodingState state) {
    int bytes = state.bytes;
    // Header cost by run length: 1 to 31 bytes cost 10 bits, 32 to 62 cost 20, and 63 or more cost
    // 21.
    if (bytes > 62) {
      return 21;
    }
    if (bytes > 31) {
      return 20;
    }
    if (bytes > 0) {
      return 10;
    }
    return 0;
  }

  // Add a byte to the Binary Shift run, latching to upper mode first when
  // the current mode is punct (4) or digit (2).
  public EncodingState advance(int j) {
    ChainedHandler token = this.token;
    int mode = this.mode;
    int bits = this.bits;
    if (mode == 4 || mode == 2) {
      int latch = AztecModeTables.LATCH_TABLE[mode][0];
      int value = latch & 0xFFFF;
      int bitCount = latch >> 16;
      if (token == null) throw null;
      token = new ValueToken(token, value, bitCount);
      bits += bitCount;
      mode = 0;
    }

    // Bytes that open a new length field cost extra bits.
    int next_byte_cost;
    // Adding a byte costs 8 bits plus any header increase: 0 and 31 add 10 (8 + 10 = 18), and 62
    // adds 1 (8 + 1 = 9), matching bytesLatchCost.
    if (bytes == 0 || bytes == 31) {
      next_byte_cost = 18;
    } else if (bytes == 62) {
      next_byte_cost = 9;
    } else {
      next_byte_cost = 8;
    }
    EncodingState newState = new EncodingState(token, mode, this.bytes + 1, bits + next_byte_cost);
    // A run of 2078 bytes is closed at once. "j" is the index of the byte just added, so the run
    // ends at j + 1.
    return newState.bytes == 2078 ? newState.endBinaryShift(j + 1) : newState;
  }

  // Close the pending Binary Shift run with a single token for its bytes.
  // "j" is the index just past the last byte of the run.
  public EncodingState endBinaryShift(int j) {
    if (bytes == 0) {
      return this;
    }
    ChainedHandler token = this.token;
    // Start index of the run, e.g. j = 10 with 3 pending bytes gives offset 7.
    int offset = j - bytes;
    if (token == null) throw null;
    ByteRunToken shiftToken = new ByteRunToken(token, offset, bytes);
    // Bits stay the same because advance already counted the header and byte bits.
    return new EncodingState(shiftToken, mode, 0, bits);
  }

  // Latch from the current mode to the given mode, then emit the value.
  public EncodingState latchTo(int latchMode, int value) {
    int bits = this.bits;
    ChainedHandler token = this.token;
    if (latchMode != this.mode) {
      int latch = AztecModeTables.LATCH_TABLE[this.mode][latchMode];
      int latchValue = latch & 0xFFFF;
      int bitCount = latch >> 16;
      if (token == null) throw null;
      ValueToken latchToken = new ValueToken(token, latchValue, bitCount);
      token = latchToken;
      bits += bitCount;
    }

    // Digit mode (2) uses 4-bit codes, the other modes 5-bit codes.
    int latchModeBitCount = latchMode == 2 ? 4 : 5;
    if (token == null) throw null;
    ValueToken valueToken = new ValueToken(token, value, latchModeBitCount);
    token = valueToken;
    bits += latchModeBitCount;

    return new EncodingState(token, latchMode, 0, bits);
  }

  // Shift to the given mode for a single value and stay in the current mode.
  public EncodingState shiftTo(int shiftMode, int value) {
    ChainedHandler token = this.token;

    // Digit mode (2) uses 4-bit codes, the other modes 5-bit codes.
    int shiftModeBitCount = this.mode == 2 ? 4 : 5;
    // The shift code takes the width of the current mode, but the shifted value is always 5 bits.
    int shiftValue = AztecModeTables.SHIFT_TABLE[this.mode][shiftMode];
    int bitCount = shiftModeBitCount;
    if (token == null) throw null;
    ValueToken shiftToken = new ValueToken(token, shiftValue, bitCount);
    token = shiftToken;

    token = new ValueToken(token, value, 5);

    int bits = this.bits + shiftModeBitCount + 5;
    // The mode stays the same because a shift affects only the single value.
    return new EncodingState(token, this.mode, 0, bits);
  }

  @Override
  public String toString() {
    return String.format(
        "%s bits=%d bytes=%d", AztecModeTables.MODE_NAMES[mode], bits, bytes);
  }
}
