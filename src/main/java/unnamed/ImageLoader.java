package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrira.apps.R;
import com.syrira.apps.Syrira;

/**
 * Loads the app's remote images with Glide. Images on http(s) addresses are requested with the
 * Basic Authorization header of Syrira.getGlideHeaders(). An image goes either into a view (with
 * options, or with a listener told of each step) or, as a bitmap, to a callback.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** What Glide loads for the address: a GlideUrl with the app's headers, or the text as is. */
    static Object model(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return new GlideUrl(url, Syrira.getGlideHeaders());
        }
        return url;
    }

    // ---- into a view ----

    /**
     * Shows the image in the view. extra is the view's ImageOptions (null for the defaults), an
     * ImageLoadListener told of the load's steps, or an ImageCallback that also gets the bitmap.
     */
    public static void load(final ImageView view, String url, Object extra) {
        if (view == null) {
            return;
        }
        final ImageOptions options = extra instanceof ImageOptions ? (ImageOptions) extra : ImageOptions.DEFAULT;
        try {
            if (extra instanceof ImageCallback) {
                final ImageCallback callback = (ImageCallback) extra;
                Glide.with(view.getContext()).asBitmap().load(model(url)).apply(options.toRequestOptions())
                        .into(new BitmapImageViewTarget(view) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                super.onResourceReady(resource, transition);
                                callback.onLoaded(resource);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                callback.onFailed();
                            }
                        });
                return;
            }
            final ImageLoadListener listener = extra instanceof ImageLoadListener ? (ImageLoadListener) extra : null;
            Glide.with(view.getContext()).load(model(url)).apply(options.toRequestOptions())
                    .into(new DrawableImageViewTarget(view) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            if (listener != null) {
                                listener.onLoadStarted(view);
                            }
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            if (listener != null) {
                                listener.onImageLoaded(view);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (listener != null) {
                                listener.onImageFailed(view);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            super.onLoadCleared(placeholder);
                            if (listener != null) {
                                listener.onLoadCleared(view);
                            }
                        }
                    });
        } catch (IllegalArgumentException e) {
            // The view's activity is already destroyed: nothing to show it in.
            e.printStackTrace();
        }
    }

    /** Shows the placeholder again in a view whose image was cleared. */
    public static void resetImage(ImageView view) {
        if (view != null) {
            view.setImageResource(R.drawable.img_placeholder_mobile);
        }
    }

    // ---- as a bitmap ----

    /**
     * Loads the image as a bitmap for the callback: an ImageCallback (onLoaded / onFailed) or a
     * BitmapCallback (onBitmapLoaded / onLoadFailed).
     */
    public static void load(Context context, String url, final Object callback) {
        if (context == null) {
            return;
        }
        try {
            Glide.with(context).asBitmap().load(model(url)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (callback instanceof ImageCallback) {
                        ((ImageCallback) callback).onLoaded(resource);
                    } else if (callback instanceof BitmapCallback) {
                        ((BitmapCallback) callback).onBitmapLoaded(resource);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (callback instanceof ImageCallback) {
                        ((ImageCallback) callback).onFailed();
                    } else if (callback instanceof BitmapCallback) {
                        ((BitmapCallback) callback).onLoadFailed();
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } catch (IllegalArgumentException e) {
            // The activity is already destroyed.
            e.printStackTrace();
        }
    }
}
