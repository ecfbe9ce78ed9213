package unnamed

/** Runs what waited for the payment page's cookies to be cleared (closing or leaving the page). */
class ClearCookiesRunnable(private val callback: () -> Unit) : Runnable {
    override fun run() {
        callback()
    }
}
