package unnamed;

/** The screen that shows the recently viewed products (SearchActivity). */
public interface ViewHistoryListener {
}
