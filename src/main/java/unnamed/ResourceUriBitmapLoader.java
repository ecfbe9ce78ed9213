/*
 * Turns android.resource URIs into Bitmaps: the resolver first loads the URI as a Drawable
 * resource, which DrawableToBitmap.convert then receives with the shared pool and the requested
 * size.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

public class ResourceUriBitmapLoader implements UriModelLoader<Uri, Bitmap> {

    public final ResourceResolver resourceResolver;
    public final BitmapPool bitmapPool;

    public ResourceUriBitmapLoader(ResourceResolver resourceResolver, BitmapPool bitmapPool) {
        this.resourceResolver = resourceResolver;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(Uri model, Options options) throws IOException {
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(model.getScheme());
    }

    @Override
    public Resource<Bitmap> loadBitmap(Uri model, int width, int height,
                    Options options) throws IOException {
        Resource<Drawable> drawableResource = resourceResolver.resolve(model);

        // A URI the resolver can't turn into a drawable yields null instead of an exception.
        if (drawableResource == null) return null;

        Drawable drawable = drawableResource.get();

        return DrawableToBitmap.convert(bitmapPool, drawable, width, height);
    }
}
