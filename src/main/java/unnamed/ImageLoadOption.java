package unnamed;

/**
 * The default image options (see ImageOptions), under the name the adapters use.
 */
public class ImageLoadOption extends ImageOptions {
    public static final ImageLoadOption DEFAULT = new ImageLoadOption();
}
