package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/** Reads the image type from a marked stream, rewinding it after each parser. */
public final class ImageTypeStreamReader implements ImageTypeParser {
    public final InputStream is;

    public ImageTypeStreamReader(InputStream is) {
        this.is = is;
    }

    @Override
    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(is);
        } finally {
            is.reset();
        }
    }
}
