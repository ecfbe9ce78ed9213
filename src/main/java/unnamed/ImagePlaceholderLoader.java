package unnamed;

import android.widget.ImageView;

import com.syrira.apps.R;

    public class ImagePlaceholderLoader implements ImageCallback {

        public ImagePlaceholderLoader(ProductAdapter.ProductViewHolder holder) {
        }

        @Override
        public void showPlaceholder(ImageView view) {
            // Sets the fixed placeholder drawable whatever the view showed before.
            view.setImageResource(R.drawable.img_placeholder_mobile);
        }

        @Override
        public void clearImage(ImageView view) {
        }
    }
