/*
 * Finds and decodes a Codabar barcode in one row of pixels. decodeRow first turns the row into run
 * lengths of alternating white and black. It then looks at each bar run for a start character that
 * has enough white space before it. findCode matches characters one after another until an end
 * character appears. Last, it checks each run against narrow and wide limits computed from the
 * row's own averages. The result, widths and widthCount fields are working buffers that are reset
 * and reused on every call, so calls on one instance must not overlap.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

import java.util.Arrays;
import java.util.Map;

/**
 * <p>Decodes Codabar barcodes.</p>
 */
public final class CodabarDecoder extends RotationRetryBarcodeReader {

  /**
   * Each index here is paired with the same index in ENCODINGS, and findCode returns that shared
   * index.
   */
  public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();

  /**
   * These represent the encodings of characters, as patterns of wide and narrow bars. The 7 least-significant bits of
   * each int correspond to the pattern of wide and narrow, with 1s representing "wide" and 0s representing narrow.
   */
  public static final int[] ENCODINGS = 
  {
    0b000000011, // 0
    0b000000110, // 1
    0b000001001, // 2
    0b001100000, // 3
    0b000010010, // 4
    0b001000010, // 5
    0b000100001, // 6
    0b000100100, // 7
    0b000110000, // 8
    0b001001000, // 9
    0b000001100, // -
    0b000011000, // $
    0b001000101, // :
    0b001010001, // /
    0b001010100, // .
    0b000010101, // +
    0b000011010, // A
    0b000101001, // B
    0b000001011, // C
    0b000001110  // D
  };

  /**
   * Codabar needs one of these at both ends of a symbol. They are removed from the text unless the
   * hints ask to keep them.
   */
  public static final char[] START_END_CHARS = {'A', 'B', 'C', 'D'};

  /**
   * Holds ENCODINGS indices while matching, then the decoded characters once they are converted.
   */
  public final StringBuilder result = new StringBuilder(20);
  /**
   * Run lengths of the current row, with bars at odd indices and spaces at even ones. Index 0 is
   * always a zero-length white run.
   */
  public int[] widths = new int[80];
  public int widthCount;

  /**
   * A null array contains nothing and gives false.
   */
  public static boolean contains(char[] array, char key) {
    if (array != null) {
      for (char c : array) {
        if (c == key) {
          return true;
        }
      }
    }
    return false;
  }

  // Assumes that widths[position] is a bar.
  public final int findCode(int position) {
        // A character takes seven runs, and the run right after them must also exist, so
        // position+7 has to fall inside the data.
        int end = position + 7;
	
        if (end >= widthCount) {
          return -1;
        }	
	
	int[] maxes = this.widths;
	
	int minVal = Integer.MAX_VALUE;
	int min = minVal;
	int max = 0;	
	
        // Bars and spaces get separate wide/narrow thresholds, so a row printed with thick bars
        // still classifies its spaces correctly.
        for (int i = position; i < end; i+=2) {
            int counter = maxes[i];
            if (counter < min) {
	      min = counter;
	    }
            if (counter > max) {
	      max = counter;
	    }
        }
        // For example, bar widths 2, 2, 6, 2 give a threshold of (2+6)/2 = 4, and only the 6
        // counts as wide. If all bars are equal, none is wider than the threshold.
        int barThreshold = (min + max) / 2;		
	min = minVal;
	max = 0;		
	for (int i = position+1; i < end; i+=2) {
            int counter = maxes[i];
            if (counter < min) {
	      min = counter;
	    }
            if (counter > max) {
	      max = counter;
	    }
        }
        int spaceThreshold = (min + max) / 2;		

        // The first run sets bit 6 and the seventh run sets bit 0, so the pattern is read left to
        // right.
        int bitMask = 1 << 7;
        int pattern = 0;
        for (int i = 0; i < 7; i++) {
          bitMask >>= 1;
          boolean isSpace = (i&0b1) == 0b1;
            int threshold = isSpace ? spaceThreshold : barThreshold;
            if (maxes[position+i] > threshold) {
                pattern |= bitMask;
            }
        }

        // A linear search returns the first matching index, or -1 when no table entry matches.
        for (int c = 0; c < ENCODINGS.length; c++) {
            if (ENCODINGS[c] == pattern) {
                return c;
            }
        }
        return -1;
    }

  @Override
  public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType,?> hints) throws NotFoundException {
	  
	// The buffers hold data from the previous row, so they are cleared before the run lengths are
	// rebuilt.
	Arrays.fill(widths, 0);
	widthCount = 0;
      
        int counterLength = 0;
	// Scanning starts at the first black pixel. Leading white is left out of widths and added back
	// later as an x offset.
	int index = row.getNextSet(0);
	int end = row.getSize();
	if (index >= end) {
          throw NotFoundException.getNotFoundInstance();
        }
	boolean isWhite = true;
        for (int i = index; i < end; i++) {
            // Because isWhite starts as true and the first pixel is black, the first switch
            // records a width of 0. This keeps every bar at an odd index.
            if (row.get(i) != isWhite) {
                counterLength++;
            } else {
              addWidth(counterLength);
              isWhite = !isWhite;
              counterLength = 1;
            }
        }
        // The last run has no following color change, so it is added here.
        addWidth(counterLength);
	
	// Look for whitespace before start pattern, >= 50% of width of start pattern
        for (int s = 1; s < widthCount; s+=2) {
            // s moves over odd indices only, so every candidate starts on a bar.
            int code1 = findCode(s);
            if ((code1 != -1) && contains(START_END_CHARS, ALPHABET[code1])) {
                // Now check for a quiet zone
                int sum = 0;
                for (int i = s; i < s + 7; i++) {
                    sum += widths[i];
                }
                // At s == 1 there is only white margin before the bar, so it is accepted.
                // Otherwise the space before must be at least half the character's width; a
                // character 40 wide needs 20.
                if (s == 1 || widths[s-1] >= sum / 2) {
                    result.setLength(0);
                    // Matching runs until an end character appears after at least two characters,
                    // or until the runs are used up. Any run that matches no character rejects the
                    // row.
                    int pos = s;  
                    do {
                        code1 = findCode(pos);
                        if (code1 == -1) {
                          throw NotFoundException.getNotFoundInstance();
                        }
                        result.append((char) code1);
                        // Each step moves over seven runs and the one-space gap between
                        // characters.
                        pos += 8;
                    } while ((result.length() <= 1 || !contains(START_END_CHARS, ALPHABET[code1])) && pos < widthCount);

                    // Look for whitespace after end pattern, >= 50% of width of end pattern
                    int lastPatternSize = 0;
                    // This adds up the seven runs of the last matched character.
                    for (int i = pos - 8; i < pos-1; i++) {
                        lastPatternSize += widths[i];
                    }
                    // The trailing space is checked only if runs remain after it. It must be at
                    // least half the last character's width.
                    if (pos < widthCount && (widths[pos-1] < lastPatternSize / 2)) {
                      throw NotFoundException.getNotFoundInstance();
                    }

                    // Sum the narrow and wide widths of bars and spaces
                    int[] totalSize  = new int[]{0, 0, 0, 0};
                    // Slots: 0 is a narrow bar, 1 a narrow space, 2 a wide bar, 3 a wide space.
                    int[] totalCount = new int[]{0, 0, 0, 0};

                    index = s;
                    // Both passes below stop at this index, so they cover every matched character
                    // exactly once.
                    int delimiterMatchCount = result.length() - 1;
                    int queryIndex = 0;
                    do {
                        int encoding = ENCODINGS[result.charAt(queryIndex)];
                        for (int i = 6; i >= 0; i--) {
                            // (i & 1) marks a space, and the lowest encoding bit (the wide flag of
                            // run i) picks the wide slot. Shifting right as i falls keeps the bits
                            // in line with findCode's order.
                            int ii = (i & 0x01) + ((encoding & 0x01) << 1);
                            totalSize[ii] += widths[index + i];
                            totalCount[ii] += 1;
                            encoding >>= 1;
                        }
                        if (queryIndex >= delimiterMatchCount) {
                          break;
                        }
                        index += 8;
                        queryIndex += 1;
                    } while (true);

                    // Narrow runs may be from 0 up to the midpoint of the narrow and wide
                    // averages. Wide runs may be from that midpoint to about twice the wide
                    // average. For example, narrow bars averaging 2 and five wide bars totaling 30
                    // give [0, 4] and [4, 12.3].
                    float[] min10 = new float[4];
		    float[] max10 = new float[4];		    
                    for (int i = 0; i < 2; i++) {
                        min10[i] = 0.0f;
                        int ii = i + 2;
                        float avg = (float) totalSize[i] / (float) totalCount[i];
                        int avgi = totalSize[ii];
                        float avgii = (float) avgi / (float) totalCount[ii];
                        min10[ii] = (avg + avgii) / 2.0f;
                        max10[i] = min10[ii];
                        max10[ii] = ((float) (avgi * 2) + 1.5f) / (float) totalCount[ii];
                    }
                    // The second pass uses the same slot mapping and rejects the row if any run
                    // falls outside its slot's limits.
                    index = s;
                    queryIndex = 0;
                    do {
                        int encoding = ENCODINGS[result.charAt(queryIndex)];
                        for (int i = 6; i >= 0; i--) {
                            int counter = widths[index + i];
                            int ii = (i & 0x01) + ((encoding & 0x01) << 1);
                            if ((counter < min10[ii]) || (counter > max10[ii])) {
                              throw NotFoundException.getNotFoundInstance();
                            }
                            encoding >>= 1;
                        }
                        if (queryIndex >= delimiterMatchCount) {
                          break;
                        }
                        index += 8;
                        queryIndex += 1;
                    } while (true);

                    for (int i = 0; i < result.length(); i++) {
                        // From here on, result holds characters instead of ENCODINGS indices.
                        result.setCharAt(i, ALPHABET[result.charAt(i)]);
                    }

                    char startChar = result.charAt(0);
                    if (!contains(START_END_CHARS, startChar)) {
                        // invalid start character
                      throw NotFoundException.getNotFoundInstance();
                    }

                    char endChar = result.charAt(result.length() - 1);
                    if (!contains(START_END_CHARS, endChar)) {
                        // invalid end character
                      throw NotFoundException.getNotFoundInstance();
                    }
		
                    // A result with no more than three characters is rejected.
                    if (result.length() <= 3) {
                      // Almost surely a false positive ( start + length + stop )
                      throw NotFoundException.getNotFoundInstance();
                    }

                    // With null hints or no RETURN_CODABAR_START_END key, the start and end
                    // characters are removed.
                    if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
                        result.deleteCharAt(result.length() - 1);
                        result.deleteCharAt(0);
                    }
			
	            // The x position of the first character is the margin before the first bar plus
	            // the sum of widths before s. The end point adds every width up to the final
	            // character's last bar.
	            int occupiedWidth = row.getNextSet(0);
                    // widths[0] is 0, so this adds the bar and space runs before s to the offset
                    // of the first black pixel.
                    for (int i = 0; i < s; i++) {
                        occupiedWidth += widths[i];
                    }

		    float startOffset = occupiedWidth;
                    int endPattern = s;
                    while (endPattern < (pos-1)) {
                        occupiedWidth += widths[endPattern++];
                    }
			
                    String resultString = result.toString();
                    ResultPoint[] resultPoints = new ResultPoint[] {
                        new ResultPoint(startOffset, (float) rowNumber),
                        new ResultPoint((float) occupiedWidth, (float) rowNumber)
                    };
                    BarcodeFormat resultFormat = BarcodeFormat.CODABAR;
                    // The Result carries no raw bytes and two points on the scanned row.
                    return new Result(resultString, null, resultPoints, resultFormat);
                }
            }
        }
        // This is reached when no candidate start character has the needed leading white space.
        throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Keeps widths[widthCount] writable by doubling the array as soon as it fills, for example from
   * 80 to 160.
   */
  public final void addWidth(int width) {
    widths[widthCount] = width;
    if (++widthCount >= widths.length) {
      int[] temp = new int[widthCount << 1];
      System.arraycopy(widths, 0, temp, 0, widthCount);
      widths = temp;
    }
  }
}
