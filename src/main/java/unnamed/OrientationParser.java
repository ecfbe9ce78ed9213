package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads an image's EXIF orientation with one header parser. */
public interface OrientationParser {
    int getOrientation(ImageHeaderParser parser) throws IOException;
}
