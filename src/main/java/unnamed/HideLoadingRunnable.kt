package unnamed

import android.view.View
import com.syrira.apps.ui.activities.WishlistActivity

/**
 * Hides a screen's loading indicator once it runs: the wishlist screen's loading dialog and
 * progress bar, the loaded list showing instead, or the in-app browser's progress bar after a
 * link was handed to another app.
 */
class HideLoadingRunnable private constructor(
    private val activity: WishlistActivity?,
    private val browser: BrowserWebController?
) : Runnable {

    constructor(activity: WishlistActivity) : this(activity, null)

    constructor(browser: BrowserWebController) : this(null, browser)

    override fun run() {
        activity?.run {
            hideLoading()
            loadingBar.visibility = View.GONE
            emptyView.visibility = View.GONE
            failedContainer.visibility = View.GONE
            wishlistListView.visibility = View.VISIBLE
        }
        browser?.progressVisibility?.set(View.GONE)
    }
}
