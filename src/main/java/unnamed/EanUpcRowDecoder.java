/*
 * Decodes one scanned row of an EAN/UPC-family barcode. decodeRow finds a start guard with a white
 * quiet zone before it. The subclass then reads the digits through decodeMiddle, and the closing
 * guard and its trailing quiet zone are checked. Short texts and bad check digits are rejected, an
 * optional extension is read, and EAN-13 and UPC-A results get a possible country.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.Arrays;
import java.util.Map;

public abstract class EanUpcRowDecoder extends RotationRetryBarcodeReader {

    public static final int[] START_GUARD = {1, 1, 1};
    public static final int[] MIDDLE_GUARD = {1, 1, 1, 1, 1};
    public static final int[] END_GUARD = {1, 1, 1, 1, 1, 1};
    /**
     * Index i in L_AND_G_PATTERNS stands for digit i % 10, since entries 10 to 19 repeat the ten L
     * patterns in reversed form.
     */
    public static final int[][] L_PATTERNS;
    public static final int[][] L_AND_G_PATTERNS;

  /**
   * Treats the last character as the check digit and compares it with the digit computed from the
   * characters before it. An empty string is rejected at once.
   */
  public static boolean isValidChecksum(CharSequence s) throws FormatException
  {
    int length = s.length();
    if (length == 0) {
      return false;
    }

    int check = Character.digit(s.charAt(length - 1), 10);
    return computeChecksumDigit(s.subSequence(0, length - 1)) == check;
  }

  /**
   * Fills counters with the run widths at rowOffset and keeps the index of the pattern whose
   * variance is lowest and under 0.48. rowOffset is reused as scratch for the running best index,
   * and it throws NotFoundException if no pattern scores under 0.48.
   */
  public static int decodeDigit(BitRow row, int[] counters, int rowOffset, int[][] patterns)
    throws NotFoundException
  {
    recordPattern(row, rowOffset, counters);
    float bestVariance = 0.48F;
    int bestMatch = -1;
    int max = patterns.length;
    int j = 0;
    while (j < max)
    {
      float variance = patternMatchVariance(counters, patterns[j], 0.7F);
      rowOffset = bestMatch;
      if (variance < bestVariance)
      {
        bestVariance = variance;
        rowOffset = j;
      }
      j += 1;
      bestMatch = rowOffset;
    }
    if (bestMatch >= 0)
      return bestMatch;
    throw NotFoundException.INSTANCE;
  }
  
  public static int[] findGuardPattern(BitRow row, int rowOffset, boolean whiteFirst, int[] pattern)
    throws NotFoundException
  {
    return findGuardPatternWithBuffer(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
  }
  
  /**
   * Starts at the first unset pixel (whiteFirst) or set pixel from rowOffset and counts run widths
   * into counters, which must be all zero on entry. Each colour change with the last counter
   * filled tests the runs against pattern, and a match returns {pattern start, first pixel after
   * it}.
   */
  public static int[] findGuardPatternWithBuffer(BitRow row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters)
    throws NotFoundException
  {
    int width = row.size;
    if (whiteFirst)
      rowOffset = row.getNextUnset(rowOffset);
    else
      rowOffset = row.getNextSet(rowOffset);
    int patternLength = pattern.length;
    int counterPosition = 0;
    int patternStart = rowOffset;
    boolean isWhite = whiteFirst;
    for (int x = rowOffset; x < width; x++)
    {
      if (row.get(x) != isWhite)
      {
        counters[counterPosition] += 1;
      }
      else
      {
        if (counterPosition == patternLength - 1)
        {
          if (patternMatchVariance(counters, pattern, 0.7F) < 0.48F)
            return new int[] { patternStart, x };
          // drop the first two counters and keep looking
          patternStart += counters[0] + counters[1];
          int previous = counterPosition - 1;
          // Example with {a, b, c}: c moves to slot 0, the rest are zeroed, and the new run makes
          // it {c, 1, 0} with patternStart advanced by a + b. The search so slides by one bar and
          // one space and keeps the colours alternating.
          System.arraycopy(counters, 2, counters, 0, previous);
          counters[previous] = 0;
          counters[counterPosition] = 0;
          counterPosition = previous;
        }
        else
        {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite ^= true;
      }
    }
    throw NotFoundException.INSTANCE;
  }
  
  /**
   * Resumes the search just after each rejected candidate until a guard has white pixels in front
   * of it as wide as itself. The loop ends through NotFoundException once the row runs out.
   */
  public static int[] findStartGuard(BitRow row)
    throws NotFoundException
  {
    int[] counters = new int[START_GUARD.length];
    int[] guard = null;
    boolean valid = false;
    int nextStart = 0;
    while (!valid) {
      Arrays.fill(counters, 0, START_GUARD.length, 0);
      guard = findGuardPatternWithBuffer(row, nextStart, false, START_GUARD, counters);
      int start = guard[0];
      nextStart = guard[1];
      // the guard needs a quiet zone in front of it as wide as itself
      int quietStart = start - (nextStart - start);
      // Example: a guard at [10, 16) needs white over [4, 10). One at [3, 9) would need a start of
      // -3, so it is skipped and the search resumes at 9.
      if (quietStart >= 0) {
        valid = row.isRange(quietStart, start, false);
      }
    }
    return guard;
  }
  
  /**
   * Weights the digits 3, 1, 3, ... from the rightmost one and returns what lifts the sum to a
   * multiple of 10. A non-digit throws FormatException. Example: for 400638133393 the sum is 23 ×
   * 3 + 20 = 89, and (1000 - 89) % 10 = 1.
   */
  public static int computeChecksumDigit(CharSequence s) throws FormatException
  {
    int sum = 0;
    int length;
    for (length = s.length() - 1; length >= 0; length -= 2)
    {
      int digit = s.charAt(length) - '0';
      if ((digit < 0) || (digit > 9)) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    sum *= 3;
    for (length = s.length() - 2; length >= 0; length -= 2)
    {
      int digit = s.charAt(length) - '0';
      if ((digit < 0) || (digit > 9)) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    return (1000 - sum) % 10;
  }
  
  /**
   * One builder serves every decode on this instance and is emptied at the start of
   * decodeRowResult.
   */
  public final StringBuilder resultBuilder = new StringBuilder(20);
  public final ExtensionRowReader extensionReader = new ExtensionRowReader();
  public final CountryCodeTable countryCodeTable = new CountryCodeTable();

  @Override
  public Result decodeRow(int rowNumber, BitRow row, Map<DecodeHintType, ?> hints)
    throws NotFoundException, ChecksumException, FormatException
  {
    return decodeRowResult(rowNumber, row, findStartGuard(row), hints);
  }

  public boolean checkChecksum(String s)
    throws FormatException
  {
    return isValidChecksum(s);
  }

  public int[] findMiddleGuard(BitRow row, int startRange)
    throws NotFoundException
  {
    return findGuardPattern(row, startRange, false, START_GUARD);
  }

  public abstract int decodeMiddle(BitRow row, int[] startRange, StringBuilder result)
    throws NotFoundException;

  public abstract BarcodeFormat getBarcodeFormat();

  public Result decodeRowResult(int rowNumber, BitRow row, int[] startGuardRange, Map<DecodeHintType,?> hints)
    throws NotFoundException, ChecksumException, FormatException
  {
    ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new ResultPoint((startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
    }

    StringBuilder result = this.resultBuilder;
    result.setLength(0);
    int endStart = decodeMiddle(row, startGuardRange, result);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new ResultPoint(endStart, rowNumber));
    }

    int[] endRange = findMiddleGuard(row, endStart);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new ResultPoint((endRange[0] + endRange[1]) / 2.0f, rowNumber));
    }

    int end = endRange[1];
    // The trailing quiet zone must be as wide as the guard and lie inside the row. Example: a
    // guard at [90, 95) needs white over [95, 100) and a row of at least 101 pixels.
    int rowEnd = end + (end - endRange[0]);
    if ((rowEnd >= row.size) || (!row.isRange(end, rowEnd, false))) {
      throw NotFoundException.INSTANCE;
    }

    String resultString = result.toString();
    if (resultString.length() < 8) {
      throw FormatException.getFormatInstance();
    }
    if (!checkChecksum(resultString)) {
      throw ChecksumException.getChecksumInstance();
    }

    float leftPos = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
    float rightPos = (endRange[1] + endRange[0]) / 2.0f;

    BarcodeFormat format = getBarcodeFormat();
    Result decodeResult = new Result(resultString,
            null, new ResultPoint[] { new ResultPoint(leftPos, rowNumber), new ResultPoint(rightPos, rowNumber) },
            format);

    int extensionLength = 0;
    // A ReaderException from the extension read is ignored, which leaves extensionLength at 0 and
    // adds no extension metadata or points.
    try {
      Result extensionResult = this.extensionReader.decodeRow(rowNumber, row, endRange[1]);
      decodeResult.putMetadata(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.text);
      decodeResult.putAllMetadata(extensionResult.resultMetadata);
      ResultPoint[] extensionPoints = extensionResult.resultPoints;
      ResultPoint[] resultPoints = decodeResult.resultPoints;
      if (resultPoints == null) {
        decodeResult.resultPoints = extensionPoints;
      } else if ((extensionPoints != null) && (extensionPoints.length > 0)) {
        ResultPoint[] mergedExtensionPoints = new ResultPoint[resultPoints.length + extensionPoints.length];
        System.arraycopy(resultPoints, 0, mergedExtensionPoints, 0, resultPoints.length);
        System.arraycopy(extensionPoints, 0, mergedExtensionPoints, resultPoints.length, extensionPoints.length);
        decodeResult.resultPoints = mergedExtensionPoints;
      }
      extensionLength = extensionResult.text.length();
    } catch (ReaderException re) {
      // the extension is optional
    }

    // A code without an extension counts as length 0, so with this hint set to {2, 5} a plain code
    // is rejected.
    int[] allowedExtensions = hints == null ? null : (int[])hints.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
    if (allowedExtensions != null) {
      boolean allowedExtension = false;
      int len = allowedExtensions.length;
      int index = 0;
      while (index < len) {
        int length = allowedExtensions[index];
        if (extensionLength == length) {
          allowedExtension = true;
          break;
        }
        index++;
      }
      if (!allowedExtension) {
        throw NotFoundException.INSTANCE;
      }
    }

    // The ranges are scanned in order, and the scan stops at the first low end above the prefix,
    // so the ranges must be ascending; a one-element range is a single value. Example: with {0,
    // 19} then {30, 39}, prefix 25 passes the first range and stops at the second, giving no
    // country.
    if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
      CountryCodeTable countryCode = this.countryCodeTable;
      countryCode.initialize();
      // These three characters are digits, because computeChecksumDigit already rejected any
      // non-digit before the last character.
      int prefix = Integer.parseInt(resultString.substring(0, 3));
      String countryId = null;

      for (int i = 0; i < countryCode.ranges.size(); i++) {
        int[] range = countryCode.ranges.get(i);
        int low = range[0];
        if (prefix < low) {
          break;
        }
        int high = range.length == 1 ? low : range[1];
        if (prefix <= high) {
          countryId = countryCode.countryCodes.get(i);
          break;
        }
      }
      if (countryId != null) {
        decodeResult.putMetadata(ResultMetadataType.POSSIBLE_COUNTRY, countryId);
      }
    }

    return decodeResult;
  }

  static {
    L_PATTERNS = new int[][]{{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2}, {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};

    // Example: the {3, 2, 1, 1} pattern for digit 0 becomes {1, 1, 2, 3} at index 10.
    L_AND_G_PATTERNS = new int[20][];
    System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);

    // the G patterns are the L patterns reversed
    for (int i = 10; i < 20; i++) {
      int[] widths = L_PATTERNS[i - 10];
      int[] reversedWidths = new int[widths.length];
      for (int j = 0; j < widths.length; j++) {
        reversedWidths[j] = widths[widths.length - j - 1];
      }
      L_AND_G_PATTERNS[i] = reversedWidths;
    }
  }

}
