package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/** Reads the orientation from a marked stream, rewinding it after each parser. */
public final class OrientationStreamReader implements OrientationParser {
    public final InputStream is;
    public final ArrayPool byteArrayPool;

    public OrientationStreamReader(InputStream is, ArrayPool byteArrayPool) {
        this.is = is;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public int getOrientation(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(is, byteArrayPool);
        } finally {
            is.reset();
        }
    }
}
