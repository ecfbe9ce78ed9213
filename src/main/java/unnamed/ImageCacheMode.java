package unnamed;

/**
 * The default image options (see ImageOptions), under the name the adapters use.
 */
public class ImageCacheMode extends ImageOptions {
    public static final ImageCacheMode DEFAULT = new ImageCacheMode();
}
