package unnamed

import androidx.databinding.ObservableBoolean

/**
 * Loading state of a screen: while loading, the screen's loading dialog is shown (through
 * BaseActivity) and isLoading() tells the screen's callbacks to wait.
 */
class LoadingViewModel(private val activity: BaseActivity) {
    val loading = ObservableBoolean(false)

    fun isLoading(): Boolean = loading.get()

    fun setLoading(isLoading: Boolean) {
        if (loading.get() == isLoading) return
        loading.set(isLoading)
        if (isLoading) activity.showLoading() else activity.hideLoading()
    }
}
