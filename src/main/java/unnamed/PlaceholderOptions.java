package unnamed;

/**
 * The default image options (see ImageOptions), under the name the adapters use.
 */
public class PlaceholderOptions extends ImageOptions {
    public static final PlaceholderOptions DEFAULT = new PlaceholderOptions();
}
