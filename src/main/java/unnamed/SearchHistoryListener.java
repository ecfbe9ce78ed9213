package unnamed;

/**
 * The screen that shows the search history rows (SearchActivity). A tapped row searches its
 * keyword again on that screen; see SearchHistoryRowClickListener.
 */
public interface SearchHistoryListener extends SearchHistoryAdapter.Listener {
}
