/*
 * Decodes an 84-bit payload into bracketed AI text. It writes a compressed GTIN from bit 8, then a
 * 20-bit weight from bit 48, whose leading digit goes into the weight AI as a prefix and whose
 * remainder follows. Last comes an optional 16-bit date from bit 68, formatted as YYMMDD.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class Gs1DateDecoder extends WeightDecoder {

  public final String dateAi;
  public final String prefixAi;

  public Gs1DateDecoder(BitRow information, String prefixAi, String dateAi) {
    super(information);
    this.dateAi = dateAi;
    this.prefixAi = prefixAi;
  }

  @Override
  public String decodeInformation() throws NotFoundException {

    // Any other length is rejected, because the fixed bit offsets below assume exactly 84 bits.
    if (super.information.size != 84) {
      throw NotFoundException.INSTANCE;
    }
    
    StringBuilder buf = new StringBuilder();
    encodeCompressedGtin(buf, 8);
    encodeCompressedWeight(buf, 48, 20);
    
    int dayOfYear = AppIdDecoder.extractNumericValue(super.generalDecoder.information, 68, 16);
    // The value 38400 leaves the date AI out entirely.
    if (dayOfYear != 38400) {
      buf.append('(');
      buf.append(dateAi);
      buf.append(')');

      // The value packs (year*12 + month-1)*32 + day. For example, 3300 gives day 4 (3300 % 32),
      // then 103 gives month 8 (103 % 12 + 1) and year 8, so the output is "080804".
      int day = dayOfYear % 32;
      dayOfYear /= 32;
      int month = dayOfYear % 12 + 1;
      dayOfYear /= 12;

      int year = dayOfYear;

      // Each part is padded to two digits; values of 100 or more are not padded or cut.
      if (year / 10 == 0) {
        buf.append('0');
      }
      buf.append(year);
      if (month / 10 == 0) {
        buf.append('0');
      }
      buf.append(month);
      if (day / 10 == 0) {
        buf.append('0');
      }
      buf.append(day);
    }

    return buf.toString();
  }

  @Override
  public void appendAiWeight(StringBuilder buf, int weight) {
    buf.append('(');
    buf.append(prefixAi);
    // For example, weight 312345 writes "(" + prefixAi + "3)", and getWeightRemainder keeps 12345.
    buf.append(weight / 100000);
    buf.append(')');
  }

  @Override
  public int getWeightRemainder(int weight) {
    return weight % 100000;
  }

}
