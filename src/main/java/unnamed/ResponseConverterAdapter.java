package unnamed;

public class ResponseConverterAdapter extends BitmapDecoder {
    public ResponseConverterAdapter(Reader2 delegate) {
        super(delegate);
    }

    @Override
    public BinaryBitmap createConverter(LuminanceSource source) {
        // Builds a new bitmap per call from source.c() through ThresholdBinarizer.
        return new BinaryBitmap(new ThresholdBinarizer(source.c()));
    }
}
