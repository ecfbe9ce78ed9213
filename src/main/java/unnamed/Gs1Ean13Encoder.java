/*
 * Builds a "(01)"-prefixed, 14-digit GTIN string from bit-packed data. appendGtinPrefix writes the
 * prefix and a leading '9' and then calls appendCheckDigit, which appends twelve digits from four
 * 10-bit fields and a computed check digit.
 */
package unnamed;

public abstract class Gs1Ean13Encoder extends BitRowDecoder {
    public Gs1Ean13Encoder(BitRow row) {
        super(row);
    }

    public final void appendCheckDigit(StringBuilder buf, int blockStartPos, int checkDigit) {
        int i;
        int i2 = 0;
        for (int i3 = 0; i3 < 4; i3++) {
            int c = generalDecoder.extractNumericValue((i3 * 10) + blockStartPos, 10);
            // Each field is left-padded to three digits, so 7 becomes "007" and 42 becomes "042".
            if (c / 100 == 0) {
                buf.append('0');
            }
            if (c / 10 == 0) {
                buf.append('0');
            }
            buf.append(c);
        }
        // The third parameter is the buffer index where the 13 digits begin. Even offsets are
        // weighted by 3, and the check digit is (10 - sum % 10) % 10, so a sum of 47 gives 3 and a
        // sum of 50 gives 0.
        for (i = 0; i < 13; i++) {
            int charAt = buf.charAt(checkDigit + i) - '0';
            if ((i & 1) == 0) {
                charAt *= 3;
            }
            i2 += charAt;
        }
        i2 = 10 - (i2 % 10);
        if (i2 == 10) {
            i2 = 0;
        }
        buf.append(i2);
    }

    public final void appendGtinPrefix(StringBuilder buf, int firstDigit) {
        buf.append("(01)");
        int checkDigit = buf.length();
        buf.append('9');
        appendCheckDigit(buf, firstDigit, checkDigit);
    }
}
