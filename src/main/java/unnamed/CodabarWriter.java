/*
 * Turns a text into a Codabar bar pattern as a boolean array of modules, true for bar and false
 * for space. encode first settles the start and stop guards, wrapping the text in 'A' when it has
 * none. It then sizes the array from each inner character's width. Finally it writes each
 * character's seven-element pattern, looked up in CodabarDecoder's ALPHABET and ENCODINGS tables,
 * with a one-module space between characters.
 */
package unnamed;

import com.google.zxing.oned.OneDimensionalCodeWriter;

public final class CodabarWriter extends OneDimensionalCodeWriter {
  public static final char[] GUARDS_START = new char[] { 'A', 'B', 'C', 'D' };
  public static final char[] GUARDS_ALT = new char[] { 'T', 'N', '*', 'E' };
  public static final char[] DELIMITERS = new char[] { '/', ':', '+', '.' };
  public static final char startGuard = GUARDS_START[0];

  @Override
  public boolean[] encode(String pContents) {
    if (pContents.length() < 2) { // At least two characters are needed
      // Use default start/end guards
      pContents = startGuard + pContents + startGuard;
    } else {
      // Case is folded, so lowercase guards such as 'a' or 't' are accepted.
      char startInUpper = Character.toUpperCase(pContents.charAt(0));
      char endInUpper = Character.toUpperCase(pContents.charAt(pContents.length() - 1));
      boolean validStartEnd1 = CodabarDecoder.contains(GUARDS_START, startInUpper);
      boolean validStartEnd2 = CodabarDecoder.contains(GUARDS_START, endInUpper);
      boolean validStartEnd3 = CodabarDecoder.contains(GUARDS_ALT, startInUpper);
      boolean validStartEnd4 = CodabarDecoder.contains(GUARDS_ALT, endInUpper);

      // Both ends must come from the same guard set. Mixing sets, as in "A123T", or a guard at
      // only one end throws.
      if (validStartEnd1) {
        if (!validStartEnd2) {
          throw new IllegalArgumentException("Invalid start/end guards: " + pContents);
        }
      } else if (validStartEnd3) {
        if (!validStartEnd4) {
          throw new IllegalArgumentException("Invalid start/end guards: " + pContents);
        }
      } else {  // does not start with valid start/end guards
        if (validStartEnd2 || validStartEnd4) {
          throw new IllegalArgumentException("Invalid start/end guards: " + pContents);
        }
        // Use default start/end guards
        pContents = startGuard + pContents + startGuard;
      }
    }

    int resultLength = 20; // width of the start and end guards
    for (int index = 1; index < pContents.length() - 1; index++) {
      if (Character.isDigit(pContents.charAt(index)) || pContents.charAt(index) == '-') {
        resultLength += 9;
      } else if (pContents.charAt(index) == '$') {
        resultLength += 9;
      } else if (CodabarDecoder.contains(DELIMITERS, pContents.charAt(index))) {
        resultLength += 10;
      } else {
        throw new IllegalArgumentException("Cannot encode : '" + pContents.charAt(index) + '\'');
      }
    }
    // Every character except the last is followed by a one-module space, hence length - 1. For
    // example, "A1B" gives 20 + 9 = 29 modules plus 2 gaps, 31 in all.
    boolean[] result = new boolean[resultLength + pContents.length() - 1];
    int position = 0;
    for (int index = 0; index < pContents.length(); index++) {
      char c = Character.toUpperCase(pContents.charAt(index));
      if (index == 0 || index == pContents.length() - 1) { // The start/end guards
        // Alternate guards are written as their start-set counterparts: T, N, * and E become A, B,
        // C and D.
        switch (c) {
          case 'T':
            c = 'A';
            break;
          case 'N':
            c = 'B';
            break;
          case '*':
            c = 'C';
            break;
          case 'E':
            c = 'D';
            break;
          default:
            break;
        }
      }
      int code = 0;
      for (int i = 0; i < CodabarDecoder.ALPHABET.length; i++) {
        if (c == CodabarDecoder.ALPHABET[i]) {
          code = CodabarDecoder.ENCODINGS[i];
          break;
        }
      }
      boolean color = true;
      int counter = 0;
      boolean isEdge = false;
      while (counter < 7) { // A character consists of 7 digit.
        result[position] = color;
        position++;
        // A set bit makes the current element wide. The color is written a second time through
        // isEdge before flipping, so a character spans 7 elements plus one module per set bit.
        if (((code >> (6 - counter)) & 1) == 0 || isEdge) {
          color = !color; // Flip the color.
          counter++;
          isEdge = false;
        } else {
          isEdge = true;
        }
      }
      // No space follows the final guard.
      if (index < pContents.length() - 1) {
        result[position] = false;
        position++;
      }
    }
    return result;
  }

}
