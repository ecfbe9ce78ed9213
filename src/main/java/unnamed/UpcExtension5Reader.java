/*
 * Decodes the five-digit UPC/EAN extension from one barcode row, starting just after the start
 * guard. It reads five digits and records which ones used the G pattern set as a five-bit parity
 * value. It then checks that value against a weighted digit sum and builds a result, adding a
 * suggested-price string to its metadata when the digits encode one. The counters array and result
 * builder are reused across calls, so one instance must not decode two rows at the same time.
 */
package unnamed;

import com.google.zxing.NotFoundException;

import java.util.EnumMap;

public final class UpcExtension5Reader {

  /**
   * Index i holds the parity pattern that a weighted sum ending in digit i must produce.
   */
  public static final int[] checkParities = {
      0x18, 0x14, 0x12, 0x11, 0x0C,
      0x06, 0x03, 0x0A, 0x09, 0x05
  };

  public final int[] counters = new int[4];
  public final StringBuilder resultBuilder = new StringBuilder();

  public Result decodeRow(int rowNumber,
                          BitRow row,
                          int[] startGuardRange) throws NotFoundException {
    StringBuilder resultBuilder = this.resultBuilder;
    resultBuilder.setLength(0);
    int[] counters = this.counters;
    // The counters and builder still hold the previous call's values, so they are reset first.
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;

    int rowOffset = startGuardRange[1];
    int rowLength = row.size;

    int checkParity = 0;

    // The loop stops early if the row runs out; fewer than five digits then fails the length check
    // below.
    for (int x = 0; x < 5 && rowOffset < rowLength; x++) {
      int bestMatch = EanUpcRowDecoder.decodeDigit(row, counters, rowOffset, EanUpcRowDecoder.L_AND_G_PATTERNS);
      // Values of 10 or more mean the G pattern matched, and the digit is the value modulo 10; for
      // example, 13 gives 3.
      resultBuilder.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        // The first digit sets bit 4 and the last sets bit 0. For example, G patterns on the first
        // and third digits give binary 10100.
        checkParity |= 1 << (4 - x);
      }
      if (x != 4) {
        // Read off separator if not last
        rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
      }
    }

    if (resultBuilder.length() != 5) {
      throw NotFoundException.INSTANCE;
    }

    for (int i = 0; i < 10; i++) {
      if (checkParity == checkParities[i]) {
        String resultString = resultBuilder.toString();

        // The weighted digit sum must match the index of the parity pattern
        int length = resultString.length();
        int sum = 0;
        // Example for 90000: positions 3 and 1 sum to 0, and times 3 that is 0. Adding positions
        // 4, 2 and 0 gives 9, and 9 times 3 is 27, so the parity must equal checkParities[7].
        for (int j = length - 2; j >= 0; j -= 2) {
          sum += resultString.charAt(j) - '0';
        }
        sum *= 3;
        for (int j = length - 1; j >= 0; j -= 2) {
          sum += resultString.charAt(j) - '0';
        }
        if (sum * 3 % 10 != i) {
          throw NotFoundException.INSTANCE;
        }

        String display = null;

        if (resultString.length() == 5) {
          // 90000 gives no price, and 99990 and 99991 give fixed texts. Every other code uses its
          // first digit to pick a currency prefix and its last four digits as an amount in
          // hundredths.
          switch (resultString) {
            case "90000":
              // no suggested price
              break;
            case "99990":
              display = "Used";
              break;
            case "99991":
              display = "0.00";
              break;
            default:
              String currency;
              switch (resultString.charAt(0)) {
                case '0':
                  currency = "\u00A3";
                  break;
                case '5':
                  currency = "$";
                  break;
                default:
                  currency = "";
              }
              // Example: 51299 gives "$" and price 1299, shown as $12.99. For 50005 the cents 5
              // are padded to 05, giving $0.05.
              int price = Integer.parseInt(resultString.substring(1));
              String cents = String.valueOf(price % 100);
              display = currency + price / 100 + "." + (cents.length() < 2 ? "0".concat(cents) : cents);
          }
        }

        EnumMap<ResultMetadataType, Object> _metadata = null;
        if (display != null) {
          _metadata = new EnumMap<>(ResultMetadataType.class);
          _metadata.put(ResultMetadataType.SUGGESTED_PRICE, display);
        }

        // The two points mark the middle of the start guard and the end of the last digit on this
        // row.
        Result result = new Result(
            resultString,
            null,
            new ResultPoint[]{
              new ResultPoint((startGuardRange[0] + startGuardRange[1]) / 2.0f, (float) rowNumber),
              new ResultPoint(rowOffset, (float) rowNumber)
            },
            BarcodeFormat.UPC_EAN_EXTENSION);

        if (_metadata != null) {
          result.putAllMetadata(_metadata);
        }

        return result;
      }
    }
    // Reached when no parity pattern matched.
    throw NotFoundException.INSTANCE;
  }
}
