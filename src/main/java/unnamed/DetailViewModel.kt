package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * View model of SimplePickerActivity (layout activity_simple_picker with its sheet
 * sub_simple_picker_sheet): the sheet's title and its list of rows. A tap on the screen outside the
 * sheet (handleClick) or on the sheet's back button (onViewClick) leaves the picker.
 */
class DetailViewModel(context: Context, @JvmField val binding: ScreenBinding) : AddressPickerNavigator(context) {
    @JvmField
    val title = ObservableField<String>("")

    @JvmField
    val adapter = PickerAdapter<Any>()

    init {
        val sheet = binding.bindingHolder as PickerSheetBinding
        sheet.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        sheet.recyclerView.adapter = adapter
    }

    fun handleClick(view: View) {
        (context as? Activity)?.onBackPressed()
    }

    fun onViewClick(view: View) {
        (context as? Activity)?.onBackPressed()
    }
}
