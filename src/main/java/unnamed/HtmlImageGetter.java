/*
 * Supplies images for Html-rendered text by returning an empty placeholder at once and loading the
 * real image on an AsyncTask. The task opens the source, resolved against baseUri when one is set,
 * and builds a drawable sized to the image, optionally recompressing it first. Back on the main
 * thread, it points the placeholder at the loaded drawable, gives the placeholder the same bounds
 * and reapplies the TextView's text so the span is laid out at the new size. The task reaches its
 * targets through weak references and drops the result if they are gone.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;

public class HtmlImageGetter implements Html.ImageGetter {

    public TextView textView;
    public URI baseUri;
    /**
     * When true, images are compressed and decoded again at the given quality before display.
     */
    public boolean recompress = false;
    /**
     * Compression quality from 0 to 100, passed to Bitmap.compress.
     */
    public int quality = 50;
    public boolean resizeEnabled;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
        resizeEnabled = false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Drawable getDrawable(String source) {
        // Returned empty here and filled in later by the task's onPostExecute.
        PlaceholderDrawable placeholder = new PlaceholderDrawable();
        new ImageLoadTask(placeholder, this, textView, resizeEnabled, recompress, quality).execute(new String[]{source});
        return placeholder;
    }

    public class PlaceholderDrawable extends BitmapDrawable {
        public Drawable delegate;

        @SuppressWarnings("deprecation")
        public PlaceholderDrawable() {
        }

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until a loaded image has been set as the delegate.
            if (delegate != null)
                delegate.draw(canvas);
        }
    }

    public static class ImageLoadTask extends AsyncTask {
        /**
         * These are weak references, so a pending download does not keep the placeholder, the
         * view's resources or the getter reachable.
         */
        public final WeakReference<PlaceholderDrawable> targetDrawable;
        public final WeakReference<Resources> resources;
        public final WeakReference<HtmlImageGetter> getter;
        public String source;
        public float scale;
        public boolean recompress;
        public int quality;

        public ImageLoadTask(PlaceholderDrawable targetDrawable, HtmlImageGetter getter, View target, boolean resizeEligible, boolean recompress, int quality) {
            this.recompress = false;
            this.quality = 50;
            this.targetDrawable = new WeakReference<>(targetDrawable);
            this.getter = new WeakReference<>(getter);
            new WeakReference(target);
            this.resources = new WeakReference(target.getResources());
            this.recompress = recompress;
            this.quality = quality;
        }

        public final InputStream openStream(String source) throws IOException {
            HtmlImageGetter getter = this.getter.get();
            // If the getter has been collected, the load ends with a null stream.
            if (getter == null) {
                return null;
            } else {
                URI baseUri = getter.baseUri;
                // A relative source such as "img/a.png" is resolved against baseUri; without a
                // baseUri the source must already be an absolute URL.
                URL url = baseUri != null ? baseUri.resolve(source).toURL() : URI.create(source).toURL();
                return (InputStream) url.getContent();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public Object doInBackground(Object[] params) {
            this.source = ((String[]) params)[0];
            // Without resources no drawable can be built, so the task returns null.
            if (this.resources.get() != null) {
                try {
                    Drawable d;
                    if (this.recompress) {
                        Resources res = this.resources.get();
                        String source = this.source;
                        InputStream is = this.openStream(source);
                        d = new BitmapDrawable(res, is);
                        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        // A source ending in .png or .PNG is recompressed as PNG; any other, such
                        // as "photo.jpg", is recompressed as JPEG.
                        if (!source.endsWith(".png") && !source.endsWith(".PNG")) {
                            format = Bitmap.CompressFormat.JPEG;
                        } else {
                            format = Bitmap.CompressFormat.PNG;
                        }

                        bitmap.compress(format, this.quality, byteArrayOutputStream);
                        bitmap.recycle();
                        is.close();
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        InputStream bais = new ByteArrayInputStream(byteArray);
                        bitmap = BitmapFactory.decodeStream(bais);
                        byteArrayOutputStream.close();
                        // Scale is fixed at 1, so the bounds equal the intrinsic size; a 200 by
                        // 100 pixel image gets bounds (0, 0, 200, 100).
                        this.scale = 1.0f;
                        d = new BitmapDrawable(res, bitmap);
                        d.setBounds(0, 0, (int) ((float) d.getIntrinsicWidth() * this.scale), (int) ((float) d.getIntrinsicHeight() * this.scale));
                    } else {
                        Resources res = this.resources.get();
                        String source = this.source;
                        InputStream is = this.openStream(source);
                        d = new BitmapDrawable(res, is);
                        if (is != null)
                            is.close();
                        // Same bounds rule as in the recompress branch.
                        this.scale = 1.0f;
                        d.setBounds(0, 0, (int) ((float) d.getIntrinsicWidth() * this.scale), (int) ((float) d.getIntrinsicHeight() * this.scale));
                    }

                    return d;
                } catch (Exception ignored) {
                }
            }

            // Also reached after any exception during loading, which leaves the placeholder empty.
            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPostExecute(Object result) {
            Drawable d = (Drawable) result;
            if (d != null) {
                PlaceholderDrawable targetDrawable = this.targetDrawable.get();
                if (targetDrawable != null) {
                    // The placeholder takes the loaded image's size so the text layout reserves
                    // that much room.
                    targetDrawable.setBounds(0, 0, (int) ((float) d.getIntrinsicWidth() * this.scale), (int) ((float) d.getIntrinsicHeight() * this.scale));
                    targetDrawable.delegate = d;
                    HtmlImageGetter getter = this.getter.get();
                    if (getter != null) {
                        getter.textView.invalidate();
                        TextView textView = getter.textView;
                        // Setting the same text again makes the TextView lay it out anew, which
                        // picks up the placeholder's new bounds.
                        textView.setText(textView.getText());
                    }
                }
            }

        }
    }
}
