package unnamed;

import android.widget.ImageView;

/** Puts a drawable resource into an image view and hands the view back for further styling. */
public final class ImageHandler {

    private ImageHandler() {
    }

    public static ImageView load(ImageView view, int drawableRes) {
        if (view != null) {
            view.setImageResource(drawableRes);
        }
        return view;
    }
}
