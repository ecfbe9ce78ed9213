/*
 * Relays each possible result point found while decoding to the decoder currently set, and drops
 * it while none is set.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.journeyapps.barcodescanner.Decoder;

public class ListenerRegistry implements ResultPointCallback {
    public Decoder collector;

    @Override
    public void foundPossibleResultPoint(ResultPoint resultPoint) {
        // Reading the field once into a local makes the null check and the call use the same
        // decoder.
        Decoder current = this.collector;
        if (current != null) {
            current.foundPossibleResultPoint(resultPoint);
        }
    }
}
