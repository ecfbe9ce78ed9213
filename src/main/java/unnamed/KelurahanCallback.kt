package unnamed

import com.syrira.apps.data.models.response.GetRegionResponse

/**
 * Answer of the kelurahan list of the address's kecamatan: the kelurahan with code villageCode is
 * handed to callback (which opens the map picker on it); the loading dialog closes either way.
 */
class KelurahanCallback(
    private val form: CreateAddressViewModel2,
    private val villageCode: String,
    private val callback: CenterCallback,
    viewModel: BaseViewModel,
    retry: () -> Unit
) : ResultCallback<ApiResponse<GetRegionResponse>>(viewModel, retry) {

    override fun onSuccess(response: ApiResponse<GetRegionResponse>) {
        val villages = response.body?.dataVillages
        val village = villages?.firstOrNull { it.villageCode == villageCode }
        form.loadingState.loading.set(false)
        callback.onResult(village)
    }

    override fun onFinally() {
        super.onFinally()
        form.loadingState.loading.set(false)
    }
}
