package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.syrira.apps.Syrira
import com.syrira.apps.data.models.response.StaticLandingPageResponse
import com.syrira.apps.data.remote.MapiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A static landing page (official stores or partner deals): the page's HTML, fetched from the
 * mobile API, is shown in the web view; pageState is 0 while nothing is shown and 1 once a page is.
 * The toolbar's back arrow closes the screen.
 */
class StaticLoaderViewModel(context: Context, val binding: WebViewLayoutBinding) : BaseViewModel(context) {
    @JvmField val pageState = ObservableInt(0)
    @JvmField val title = ObservableField<String>("")
    @JvmField val subtitleVisibility = ObservableInt(View.GONE)
    @JvmField val loadingState = LoadingState()
    @JvmField val servicePair: Pair<MapiService, MapiService> =
        Syrira.getInstance().getRetrofitHelper().neoHelper.mapiServicePair
    @JvmField val onNavigationBack = View.OnClickListener { (this.context as? Activity)?.finish() }

    init {
        observe(loadingState.isLoading) {
            val activity = this.context as? BaseActivity
            if (it.get()) activity?.showLoading() else activity?.hideLoading()
        }
    }

    fun loadOfficialStore() {
        load(servicePair.second.officialStoreLandingPage) { loadOfficialStore() }
    }

    fun loadPartnerDeals() {
        load(servicePair.second.partnerDealsLandingPage, StaticLoaderErrorHandler(this))
    }

    private fun load(request: io.reactivex.Observable<ApiResponse<StaticLandingPageResponse>>, retry: () -> Unit) {
        loadingState.isLoading.set(true)
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(StaticLoaderViewModelListener(this, this, retry))
            .also { addDisposable(it) }
    }

    /** Shows the first content block of the answer, its store links opening in the app; an empty answer leaves pageState at 0. */
    fun showPage(response: StaticLandingPageResponse?) {
        val content = response?.datas?.firstOrNull { !it.tbscpAppsContent.isNullOrEmpty() }?.tbscpAppsContent
        if (content == null) {
            pageState.set(0)
            return
        }
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = DeepLinkWebViewClient(binding.root.context)
        binding.webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        pageState.set(1)
    }

    override fun hideLoading() {
        loadingState.isLoading.set(false)
    }

    override fun onFinish() {
        loadingState.isLoading.set(false)
    }

    class LoadingState {
        @JvmField val isLoading = ObservableBoolean(false)
    }
}
