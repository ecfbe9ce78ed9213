package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the home page's scrollY at the feed's current vertical offset, so the host can tell
 * whether the page is scrolled away from its top.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {

    public final HomeFragment fragment;

    public ScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.scrollY = recyclerView.computeVerticalScrollOffset();
    }
}
