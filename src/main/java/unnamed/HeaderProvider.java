package unnamed;

/**
 * Supplies the extra HTTP headers Glide sends with each image request (Syrira.getGlideHeaders):
 * Glide's own {@link com.bumptech.glide.load.model.Headers}, so it can be handed to a GlideUrl.
 */
public interface HeaderProvider extends com.bumptech.glide.load.model.Headers {
}
