package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads an image's type with one header parser. */
public interface ImageTypeParser {
    ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
}
