package unnamed

import com.syrira.apps.data.models.response.checkout.FindStoreResponse

/** Answer of the store search by kelurahan: the stores found replace the picker's list. */
class FindStoreObserver(
    private val viewModel: StorePickerViewModel,
    base: BaseViewModel,
    retry: () -> Unit
) : ResultCallback<ApiResponse<FindStoreResponse>>(base, retry) {

    override fun onSuccess(response: ApiResponse<FindStoreResponse>) {
        viewModel.showStores(response.data?.stores ?: emptyList())
    }

    override fun onFinally() {
        super.onFinally()
        viewModel.loadingState.loading.set(false)
    }
}
