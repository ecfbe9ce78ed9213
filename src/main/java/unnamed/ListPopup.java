package unnamed;

import android.widget.ListView;

/**
 * Common interface for popup window showing a list of options.
 */
public interface ListPopup {
    /** Dismiss the popup window. */
    void dismiss();

    /** Shows the popup window or brings an existing window to the foreground. */
    void show();

    /** @return {@code true} if the popup is showing, {@code false} otherwise. */
    boolean isShowing();

    /** @return the ListView displayed within the popup window */
    ListView getListView();
}
