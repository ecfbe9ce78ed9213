package unnamed

import com.syrira.apps.data.models.response.StaticLandingPageResponse

/** Answer of a static landing page request: the page is shown by its view model. */
class StaticLoaderViewModelListener(
    private val viewModel: StaticLoaderViewModel,
    base: BaseViewModel,
    retry: () -> Unit
) : ResultCallback<ApiResponse<StaticLandingPageResponse>>(base, retry) {

    override fun onSuccess(response: ApiResponse<StaticLandingPageResponse>) {
        viewModel.showPage(response.data)
    }
}
