/*
 * A field decoder that hands all the work to the inherited generalDecoder. It passes a fresh empty
 * buffer and 5 to decodeAllCodes and returns the text that call produces.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class NumericFieldDecoder extends ExpandedFieldDecoder {
    public NumericFieldDecoder(BitRow information) {
        super(information);
    }

    @Override
    public String decode() throws NotFoundException, FormatException {
        StringBuilder buf = new StringBuilder();

        return generalDecoder.decodeAllCodes(buf, 5);
    }
}
