package unnamed;

/**
 * The default image options (see ImageOptions), under the name the adapters use.
 */
public class ImageLoadOptions extends ImageOptions {
    public static final ImageLoadOptions DEFAULT = new ImageLoadOptions();
}
