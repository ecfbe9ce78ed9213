/*
 * Decodes a bit row into text. Rows whose size is under 48 are rejected; otherwise an inherited
 * prefix, "(392", one read digit, ")" and a decoded field's value are appended in that order.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class Ai392Decoder extends Gs1Ean13Encoder {

    public Ai392Decoder(BitRow info) {
        super(info);
    }

    @Override
    public String decodeAi392() throws NotFoundException, FormatException {
        if (row.size < 48) {
            throw NotFoundException.c;
        }
        StringBuilder buf = new StringBuilder();
        appendGtinPrefix(buf, 0x08);

        int lastAIdigit = generalDecoder.readNumeric(0x30, 0x02);
        buf.append("(392").append(lastAIdigit).append(')');

        DecodedNumericFix decodedInformation = generalDecoder.decodeField(0x32, null);
        buf.append(decodedInformation.value);

        return buf.toString();
    }
}
