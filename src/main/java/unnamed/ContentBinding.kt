package unnamed

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.syrira.apps.R
import com.syrira.apps.Syrira
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.CreateAddressItem
import com.syrira.apps.data.models.response.GetRegionResponse
import com.syrira.apps.data.models.v2.RegionCityModel
import com.syrira.apps.data.models.v2.RegionSubDistrictModel
import com.syrira.apps.data.models.v2.RegionVillagesModel
import com.syrira.apps.data.models.v4.RegionProvince
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * View model of an address form row that holds a region choice (layout
 * sub_create_address_item_select, binding AddressFormBinding): the province (type 5), city (6),
 * kecamatan (7) or kelurahan (8). The choices of a row are the regions under the parent's choice
 * (model.preSelectionParameter); provinces are loaded when the row is made. A choice puts its code
 * in model.textValue and its name in model.labelValue (a kelurahan also its model in objectValue,
 * for the map center and fences) and is reported to the form through callback.onChange.
 */
class ContentBinding(
    context: Context,
    val model: CreateAddressItem,
    val binding: ItemDetailBinding,
    listener: ActionListener.CreateAddressItemListener<in CreateAddressItem>
) : AddressPickerNavigator(context), CreateAddressItemViewModel {
    @Suppress("UNCHECKED_CAST")
    val callback = listener as ActionListener.CreateAddressItemListener<CreateAddressItem>

    /** The row's title. */
    val labelText = ObservableField("")
    /** The chosen region's name, or the "Pilih ..." prompt. */
    val valueText = ObservableField("")
    /** The row's message (model.errorMessage), shown while labelVisibility is VISIBLE. */
    val hintText = ObservableField("")
    val labelVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)

    val provinces = ArrayList<RegionProvince>()
    val navigator = RegionPicker<RegionProvince>(context) { it.provinceName ?: "" }
    val cityPicker = RegionPicker<RegionCityModel>(context) { it.regencyName ?: "" }
    val districtPicker = RegionPicker<RegionSubDistrictModel>(context) { it.subdistrictName ?: "" }
    val villagePicker = RegionPicker<RegionVillagesModel>(context) { it.villageName ?: "" }

    init {
        labelText.set(
            when (model.type) {
                5 -> "Provinsi"
                6 -> "Kota/Kabupaten"
                7 -> "Kecamatan"
                else -> "Kelurahan"
            }
        )
        showValue()
        val message = model.errorMessage ?: ""
        if (message.isNotEmpty()) {
            hintText.set(message)
            labelVisibility.set(View.VISIBLE)
        }
        if (model.type == 5) {
            load(service().provinces) { provinces.addAll(it.dataProvince ?: emptyList()) }
        }
    }

    fun pickCity() = pickUnder({ service().getCities(it) }, { it.dataRegency }, cityPicker, { it.regencyCode }, { it.regencyName })

    fun pickDistrict() = pickUnder({ service().getSubdistrict(it) }, { it.dataSubdistricts }, districtPicker, { it.subdistrictCode }, { it.subdistrictName })

    fun pickVillage() = pickUnder({ service().getVillages(it) }, { it.dataVillages }, villagePicker, { it.villageCode }, { it.villageName })

    /** Loads the regions under the parent's choice (model.preSelectionParameter) and offers them in the picker. */
    private fun <T> pickUnder(
        request: (String) -> Call<GetRegionResponse>,
        regions: (GetRegionResponse) -> List<T>?,
        picker: RegionPicker<T>,
        code: (T) -> String?,
        name: (T) -> String?
    ) {
        val parent = model.preSelectionParameter ?: ""
        if (parent.isEmpty()) return
        load(request(parent)) { response ->
            picker.show(prompt(), regions(response) ?: emptyList(), ActionListener.AdapterItemListener { _, region ->
                choose(code(region) ?: "", name(region) ?: "", region)
            })
        }
    }

    /** Stores the chosen region in the row and tells the form. */
    fun choose(code: String, name: String, value: Any?) {
        model.textValue = code
        model.labelValue = name
        model.objectValue = value
        showValue()
        callback.onChange(model.index, model)
    }

    /** A parent choice changed: the form has cleared the row's value (resetItem). */
    override fun reset() {
        showValue()
    }

    private fun showValue() {
        val name = model.labelValue ?: ""
        valueText.set(if (name.isNotEmpty()) name else prompt())
    }

    private fun prompt(): String {
        val resId = when (model.type) {
            5 -> R.string.act_province_select
            6 -> R.string.act_city_select
            7 -> R.string.act_district_select
            else -> R.string.act_village_select
        }
        return context?.getString(resId) ?: ""
    }

    private fun service() = Syrira.getInstance().getRetrofitHelper().service

    private fun load(call: Call<GetRegionResponse>, onLoaded: (GetRegionResponse) -> Unit) {
        progressVisibility.set(View.VISIBLE)
        call.enqueue(object : Callback<GetRegionResponse> {
            override fun onResponse(call: Call<GetRegionResponse>, response: Response<GetRegionResponse>) {
                progressVisibility.set(View.GONE)
                val body = response.body()
                if (response.isSuccessful && body != null && context != null) onLoaded(body)
            }

            override fun onFailure(call: Call<GetRegionResponse>, t: Throwable) {
                progressVisibility.set(View.GONE)
            }
        })
    }
}
