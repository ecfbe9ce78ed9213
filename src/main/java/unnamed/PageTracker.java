package unnamed;

/**
 * Screen-view tracker of a page (see ScreenTracker): setScreenName reports the view, release
 * stops the reporting when the page goes away.
 */
public class PageTracker extends ScreenTracker {
}
