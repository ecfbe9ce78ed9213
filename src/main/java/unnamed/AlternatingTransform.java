/*
 * Decodes barcode frames, turning each luminance source into a bitmap from its inverted image and
 * its plain image by turns, so consecutive frames try both light-on-dark and dark-on-light codes.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.Decoder;

public class AlternatingTransform extends Decoder {

    /**
     * Starts true, so the first frame is decoded inverted.
     */
    public boolean alternate = true;

    public AlternatingTransform(Reader reader) {
        super(reader);
    }

    @Override
    public BinaryBitmap toBitmap(LuminanceSource source) {
        if (alternate) {
            alternate = false;
            return new BinaryBitmap(new HybridBinarizer(source.invert()));
        } else {
            alternate = true;
            return new BinaryBitmap(new HybridBinarizer(source));
        }
    }
}
