/*
 * Decodes bit fields whose payload starts with a GTIN. The output starts with the "(01)" prefix,
 * then a number read from the bits, then the rest of the GTIN from appendGtin, and ends with the
 * remaining fields.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class GtinWithAisDecoder extends GtinFieldDecoder {

    public GtinWithAisDecoder(DecoderBits information) {
        super(information);
    }

    // Writes the GTIN under AI (01), then decodes the fields that follow it
    @Override
    public String decode() throws NotFoundException, FormatException {
        StringBuilder buf = AppUtils2.startBuilder("(01)");
        // This records the buffer offset just after "(01)", where the GTIN digits begin, and
        // passes it to appendGtin.
        int initialGtinPosition = buf.length();
        int firstGtinDigit = this.fieldDecoder.readNumber(4, 4);
        buf.append(firstGtinDigit);

        appendGtin(buf, 8, initialGtinPosition);

        return fieldDecoder.decodeRemaining(buf, 48);
    }
}
