package unnamed

import android.view.View

/**
 * Hides a screen's loading indicator once it runs: a BaseActivity's loading dialog, or the
 * in-app browser's progress bar after a link was handed to another app.
 */
class HideLoadingRunnable private constructor(
    private val activity: BaseActivity?,
    private val browser: BrowserWebController?
) : Runnable {

    constructor(activity: BaseActivity) : this(activity, null)

    constructor(browser: BrowserWebController) : this(null, browser)

    override fun run() {
        activity?.hideLoading()
        browser?.progressVisibility?.set(View.GONE)
    }
}
