/*
 * A barcode decoder that inverts every luminance source before HybridBinarizer binarizes it. The
 * reader therefore sees light-on-dark codes as dark-on-light.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.Decoder;

public class ResponseConverterAdapter extends Decoder {
    public ResponseConverterAdapter(Reader delegate) {
        super(delegate);
    }

    @Override
    public BinaryBitmap toBitmap(LuminanceSource source) {
        // Builds a new bitmap per call from source.invert() through HybridBinarizer.
        return new BinaryBitmap(new HybridBinarizer(source.invert()));
    }
}
