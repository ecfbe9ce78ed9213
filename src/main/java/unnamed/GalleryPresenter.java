package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the image gallery: the image urls, the index shown, and the screen tracker.
 */
public class GalleryPresenter {

    public GalleryView view;
    public List<String> urls = new ArrayList<>();
    /** The image on screen; returned to the caller when the gallery closes. */
    public int index = 0;
    public AnalyticsTracker2 tracker = new AnalyticsTracker2();

    public boolean isViewAttached() {
        return view != null;
    }

    public void detach() {
        view = null;
    }
}
