package unnamed

import android.content.Context
import com.syrira.apps.data.listeners.ActionListener

/** A SinglePicker over region models (provinces, cities, kecamatan, kelurahan), shown by name. */
class RegionPicker<T>(context: Context, private val nameOf: (T) -> String) {
    val picker = SinglePicker<T>(context)

    fun show(title: String, list: List<T>, listener: ActionListener.AdapterItemListener<in T>) {
        val items = ArrayList<PickerItem<T>>()
        for (model in list) {
            val item = PickerItem<T>()
            item.label = nameOf(model)
            item.value = model
            items.add(item)
        }
        picker.showPicker(title, items, ActionListener.AdapterItemListener<PickerItem<T>> { index, item ->
            item.value?.let { listener.onClick(index, it) }
        })
    }
}
