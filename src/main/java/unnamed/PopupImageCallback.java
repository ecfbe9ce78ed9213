package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Image result of the home popup: the close button shows once the picture is there; a popup whose
 * picture cannot be loaded is closed, since it would show nothing.
 */
public class PopupImageCallback implements ImageLoadListener {

    public final HomeFragment fragment;
    public final FrameLayout closeWrapper;

    public PopupImageCallback(HomeFragment fragment, FrameLayout closeWrapper) {
        this.fragment = fragment;
        this.closeWrapper = closeWrapper;
    }

    @Override
    public void onLoadStarted(ImageView target) {
        if (closeWrapper != null) closeWrapper.setVisibility(View.GONE);
    }

    @Override
    public void onImageLoaded(ImageView view) {
        if (closeWrapper != null) closeWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageFailed(ImageView view) {
        if (fragment.neoPopUpInfo != null && fragment.neoPopUpInfo.isShowing()) {
            fragment.neoPopUpInfo.dismiss();
        }
    }
}
