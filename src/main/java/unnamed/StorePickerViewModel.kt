package unnamed

import android.view.View
import android.widget.EditText
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrira.apps.Syrira
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.StorePickerItem
import com.syrira.apps.data.local.StorePickerParams
import com.syrira.apps.data.models.request.FindStoreRequest
import com.syrira.apps.data.models.response.GetRegionResponse
import com.syrira.apps.data.models.v2.RegionCityModel
import com.syrira.apps.data.models.v2.RegionSubDistrictModel
import com.syrira.apps.data.models.v2.RegionVillagesModel
import com.syrira.apps.data.models.v4.RegionProvince
import com.syrira.apps.data.models.v4.StoreModelV4
import com.syrira.apps.data.remote.MapiService
import com.syrira.apps.modules.storePicker.StorePickerActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The store picker: starts with the stores the checkout passed (the pre-selected one marked),
 * filters them by the name typed in the search field, and can look stores up by area (province,
 * city, kecamatan, kelurahan, then a search by kelurahan). Choosing a store returns it to the
 * checkout with the seller's uniqueId. expanded shows the area search instead of the list.
 */
class StorePickerViewModel(
    val activity: StorePickerActivity,
    val binding: StorePickerFormBinding,
    val storePickerParams: StorePickerParams?
) : BaseViewModel(activity), ActionListener.StorePickerItemListener<StorePickerItem> {
    val provinsiName = ObservableField<String>("Pilih Provinsi")
    val kotaName = ObservableField<String>("Pilih Kota")
    val kecamatanName = ObservableField<String>("Pilih Kecamatan")
    val kelurahanName = ObservableField<String>("Pilih Kelurahan")
    val kelurahanLabelText = ObservableField<String>("Kota")
    val searchText = ObservableField<String>("")
    val bottomVisible = ObservableBoolean(false)
    val expanded = ObservableBoolean(false)
    val statusVisibility = ObservableInt(View.GONE)
    val loadingVisibility = ObservableInt(View.GONE)
    val loadingState = LoadingState()
    val searchHolder = SearchHolder(binding.mSearchInput)
    val navigationListener = View.OnClickListener { goBack() }

    val mapiService: MapiService = Syrira.getInstance().getRetrofitHelper().neoHelper.mapiService
    val findStoreRequest = FindStoreRequest()

    val provinsiList = ArrayList<RegionProvince>()
    val kotaList = ArrayList<RegionCityModel>()
    val kecamatanList = ArrayList<RegionSubDistrictModel>()
    val kelurahanList = ArrayList<RegionVillagesModel>()
    var provinsiSelected: RegionProvince? = null
    var kotaSelected: RegionCityModel? = null
    var kecamatanSelected: RegionSubDistrictModel? = null
    var kelurahanSelected: RegionVillagesModel? = null
    val provinsiPicker = RegionPicker<RegionProvince>(activity) { it.provinceName ?: "" }
    val kotaPicker = RegionPicker<RegionCityModel>(activity) { it.regencyName ?: "" }
    val kecamatanPicker = RegionPicker<RegionSubDistrictModel>(activity) { it.subdistrictName ?: "" }
    val kelurahanPicker = RegionPicker<RegionVillagesModel>(activity) { it.villageName ?: "" }

    /** Every store known to the picker; the list shows those whose name matches the search text. */
    val stores = ArrayList<StoreModelV4>()
    val adapter = StorePickerAdapter()
    val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

    init {
        adapter.listener = this
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        storePickerParams?.stores?.let { stores.addAll(it) }
        observe(searchText) { refreshList() }
        observe(loadingState.loading) {
            loadingVisibility.set(if (it.get()) View.VISIBLE else View.GONE)
        }
        refreshList()
        loadProvinces()
    }

    // ---- list ----

    fun showStores(found: List<StoreModelV4>) {
        stores.clear()
        stores.addAll(found)
        expanded.set(false)
        searchText.set("")
        refreshList()
    }

    fun refreshList() {
        val keyword = searchText.get()?.trim() ?: ""
        val preSelected = storePickerParams?.preSelectedId ?: ""
        adapter.items.clear()
        for (store in stores) {
            if (keyword.isNotEmpty() && !(store.name ?: "").contains(keyword, ignoreCase = true)) continue
            val item = StorePickerItem()
            item.store = store
            item.selected = preSelected.isNotEmpty() && preSelected == store.id
            adapter.items.add(item)
        }
        adapter.notifyDataSetChanged()
        statusVisibility.set(if (adapter.items.isEmpty()) View.VISIBLE else View.GONE)
        bottomVisible.set(adapter.items.isNotEmpty())
    }

    override fun onClickChoose(position: Int, item: StorePickerItem) {
        val store = item.store ?: return
        activity.finishWithStore(storePickerParams?.uniqueId ?: "", store)
    }

    override fun onClickCheckStock(position: Int, item: StorePickerItem) {
        onClickChoose(position, item)
    }

    override fun onClickSetFavourite(position: Int, item: StorePickerItem) {}

    // ---- navigation ----

    fun goBack() {
        if (expanded.get()) {
            expanded.set(false)
        } else {
            activity.close()
        }
    }

    /** Clears the name search. */
    fun clear() {
        searchText.set("")
    }

    /** Clears the area choices. */
    fun reset() {
        provinsiSelected = null
        provinsiName.set("Pilih Provinsi")
        clearFrom(1)
    }

    fun showError(message: String, listener: android.content.DialogInterface.OnDismissListener?) {
        showMessageDialog(message, listener)
    }

    // ---- area search ----

    fun selectProvinsi(provinsi: RegionProvince) {
        provinsiSelected = provinsi
        provinsiName.set(provinsi.provinceName ?: "")
        clearFrom(1)
        load(service().getCities(provinsi.provinceCode)) { kotaList.addAll(it.dataRegency ?: emptyList()) }
    }

    fun selectKota(kota: RegionCityModel) {
        kotaSelected = kota
        kotaName.set(kota.regencyName ?: "")
        clearFrom(2)
        load(service().getSubdistrict(kota.regencyCode)) { kecamatanList.addAll(it.dataSubdistricts ?: emptyList()) }
    }

    fun selectKecamatan(kecamatan: RegionSubDistrictModel) {
        kecamatanSelected = kecamatan
        kecamatanName.set(kecamatan.subdistrictName ?: "")
        clearFrom(3)
        load(service().getVillages(kecamatan.subdistrictCode)) { kelurahanList.addAll(it.dataVillages ?: emptyList()) }
    }

    fun selectKelurahan(kelurahan: RegionVillagesModel) {
        kelurahanSelected = kelurahan
        kelurahanName.set(kelurahan.villageName ?: "")
    }

    /** Searches the stores of the chosen kelurahan (the submit button does the same). */
    fun findStores() {
        val params = storePickerParams ?: return
        val kelurahan = kelurahanSelected ?: return
        findStoreRequest.email = params.email
        findStoreRequest.orderNo = params.orderNo
        findStoreRequest.logisticName = params.method
        findStoreRequest.keyword = null
        findStoreRequest.sellerId = params.sellerId
        findStoreRequest.kelurahanId = kelurahan.villageCode.toLongOrNull() ?: return
        loadingState.loading.set(true)
        mapiService.findStoreByKelurahan(findStoreRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(FindStoreObserver(this, this, FindStoreResultHandler(this)))
            .also { addDisposable(it) }
    }

    private fun clearFrom(level: Int) {
        if (level <= 1) {
            kotaSelected = null
            kotaName.set("Pilih Kota")
            kotaList.clear()
        }
        if (level <= 2) {
            kecamatanSelected = null
            kecamatanName.set("Pilih Kecamatan")
            kecamatanList.clear()
        }
        if (level <= 3) {
            kelurahanSelected = null
            kelurahanName.set("Pilih Kelurahan")
            kelurahanList.clear()
        }
    }

    private fun loadProvinces() {
        load(service().provinces) { provinsiList.addAll(it.dataProvince ?: emptyList()) }
    }

    private fun service() = Syrira.getInstance().getRetrofitHelper().service

    private fun load(call: Call<GetRegionResponse>, onLoaded: (GetRegionResponse) -> Unit) {
        loadingState.loading.set(true)
        call.enqueue(object : Callback<GetRegionResponse> {
            override fun onResponse(call: Call<GetRegionResponse>, response: Response<GetRegionResponse>) {
                if (context == null) return   // the picker has closed
                loadingState.loading.set(false)
                val body = response.body()
                if (response.isSuccessful && body != null) onLoaded(body)
                else showMessage("Gagal memuat daftar wilayah")
            }

            override fun onFailure(call: Call<GetRegionResponse>, t: Throwable) {
                if (context == null) return
                loadingState.loading.set(false)
                if (!call.isCanceled) showNetworkError()
            }
        })
    }

    override fun hideLoading() {
        loadingState.loading.set(false)
    }

    class LoadingState {
        val loading = ObservableBoolean(false)
        val isLoading: Boolean
            get() = loading.get()
    }

    class SearchHolder(val searchInput: EditText)
}
