/*
 * Image-load listener that shows the placeholder drawable when a load starts and does nothing when
 * a load is cleared. Both constructors ignore their holder.
 */
package unnamed;

import android.widget.ImageView;

import com.syrira.apps.R;

    public class ImagePlaceholderLoader implements ImageLoadListener {

        public ImagePlaceholderLoader(ProductViewHolder holder) {
        }

        public ImagePlaceholderLoader(ProductAdapter2.ProductViewHolder holder) {
        }

        @Override
        public void onLoadStarted(ImageView view) {
            view.setImageResource(R.drawable.img_placeholder_mobile);
        }

        @Override
        public void onLoadCleared(ImageView view) {
        }
    }
