package unnamed;

/**
 * Names the gallery screen for screen tracking (its simple name is the screen name reported).
 */
public final class GalleryScreen {
    private GalleryScreen() {
    }
}
