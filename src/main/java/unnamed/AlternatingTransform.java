package unnamed;

public class AlternatingTransform extends BinarizerBase {

    public boolean alternate = true;

    public AlternatingTransform(Reader2 reader) {
        super(reader);
    }

    @Override
    public BinaryBitmap transform(LuminanceSource source) {
        // Each call flips the flag, so calls alternate between inverted and normal luminance,
        // starting with inverted. The flag is per instance and unsynchronized.
        if (alternate) {
            alternate = false;
            return new BinaryBitmap(new SourceBinarizer(source.invert()));
        } else {
            alternate = true;
            return new BinaryBitmap(new SourceBinarizer(source));
        }
    }
}
