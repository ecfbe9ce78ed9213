package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * <p>Implements decoding of the UPC-E format.</p>
 */
public final class UpcEReader extends EanUpcRowDecoder {

  /**
   * The pattern that marks the middle, and end, of a UPC-E pattern.
   * There is no "second half" to a UPC-E barcode.
   */
  public static final int[] MIDDLE_END_PATTERN = {1, 1, 1, 1, 1, 1};

  // Patterns of the six middle digits, indexed by number system and check digit.
  // A set bit marks a digit that was decoded with a G pattern.
  public static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
      {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
      {0x7, 0xB, 0xD, 0xE, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
  };

  /**
   * Reused between rows to avoid allocation; cleared at the start of each call.
   */
  public final int[] decodeMiddleCounters;

  public UpcEReader() {
    decodeMiddleCounters = new int[4];
  }

  @Override
  public int decodeMiddle(BitRow row,
                             int[] startRange,
                             StringBuilder result)
      throws NotFoundException {

    int[] counters = decodeMiddleCounters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.size;
    int rowOffset = startRange[1];

    int lgPatternFound = 0;

    // At most six digits; stops early if the row ends.
    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_AND_G_PATTERNS);
      // Matches of 10 and above are G patterns; % 10 recovers the digit.
      result.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        // Digit 0 sets bit 5 and digit 5 sets bit 0. E.g. G on the first three digits gives 0x38,
        // which is number system 0, check digit 0.
        lgPatternFound |= 1 << (5 - x);
      }
    }

    // Number system digit and check digit follow from the parity pattern
    for (int numSys = 0; numSys <= 1; numSys++) {
      for (int d = 0; d < 10; d++) {
        if (lgPatternFound == NUMSYS_AND_CHECK_DIGIT_PATTERNS[numSys][d]) {
          // The result becomes 8 characters: number system, six digits, check digit.
          result.insert(0, (char) ('0' + numSys));
          result.append((char) ('0' + d));
          return rowOffset;
        }
      }
    }
    // A parity pattern found in neither table is not UPC-E.
    throw NotFoundException.c;
  }
  
  @Override
  public int[] findMiddleGuard(BitRow row,
                                      int rowOffset)
      throws NotFoundException 
  {
    return findGuardPattern(row, rowOffset, true, MIDDLE_END_PATTERN);    
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.UPC_E;
  }

  @Override
  public boolean checkChecksum(String s) throws FormatException {
    // The checksum is verified on the expanded UPC-A form.
    return EanUpcRowDecoder.isValidChecksum(convertUpcEtoUpcA(s));
  }

  /**
   * Expands a UPC-E value back into its full, equivalent UPC-A code value.
   *
   * @param upce UPC-E code as string of digits
   * @return equivalent UPC-A code as string of digits
   */
  public static String convertUpcEtoUpcA(String upce) {
    // Character 0 is the number system and characters 1 to 6 are the body, so input shorter than 7
    // characters throws.
    char[] upceChars = new char[6];
    upce.getChars(1, 7, upceChars, 0);
    StringBuilder result = new StringBuilder(12);
    result.append(upce.charAt(0));
    char lastChar = upceChars[5];
    switch (lastChar) {
      // E.g. "0123450" plus check digit becomes "01200000345" plus check digit. Every branch
      // yields 11 digits before the check digit.
      case '0':
      case '1':
      case '2':
        result.append(upceChars, 0, 2);
        result.append(lastChar);
        result.append("0000");
        result.append(upceChars, 2, 3);
        break;
      case '3':
        result.append(upceChars, 0, 3);
        result.append("00000");
        result.append(upceChars, 3, 2);
        break;
      case '4':
        result.append(upceChars, 0, 4);
        result.append("00000");
        result.append(upceChars[4]);
        break;
      default:
        result.append(upceChars, 0, 5);
        result.append("0000");
        result.append(lastChar);
        break;
    }
    // Only append check digit in conversion if supplied
    if (upce.length() >= 8) {
      result.append(upce.charAt(7));
    }
    return result.toString();
  }

}
