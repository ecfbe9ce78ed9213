package unnamed;

import android.content.Context;

/**
 * A screen driven by a presenter: the presenter reaches the screen's context through it.
 */
public interface BaseView2 {
    Context getViewContext();
}
