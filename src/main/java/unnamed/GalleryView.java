package unnamed;

import java.util.List;

/**
 * The full-screen image gallery (GalleryActivity) as its GalleryPresenter sees it.
 */
public interface GalleryView {
    void onStartLoading();

    void onError(String message);

    /** The images to page through, starting at index. */
    void showImages(List<String> urls, int index);
}
