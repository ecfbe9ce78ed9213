/*
 * Binds one yes/no field of the address form. checked and unchecked start from model.booleanValue.
 * Each change of checked writes the value back to the model both as a boolean and as the text
 * "TRUE" or "FALSE", hides the keyboard, and reports the model to the listener at model.index.
 */
package unnamed

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.local.CreateAddressItem
import com.syrira.apps.modules.createAddress.CreateAddressActivity

class CreateAddressViewModel(
    context: Context,
    private val model: CreateAddressItem,
    binding: CreateAddressBinding,
    listener: ActionListener.CreateAddressItemListener<in CreateAddressItem>
) : AddressPickerNavigator(context) {

    val title = ObservableField("")
    val checked = ObservableBoolean(false)
    val unchecked = ObservableBoolean(true)
    private val callback = listener as ActionListener.CreateAddressItemListener<CreateAddressItem>

    init {
        // Only type 10 gets a title, the default-address string; if that lookup throws, the title
        // is set to an empty string.
        if (model.type == 10) {
            var label = ""
            try {
                label = context.getString(R.string.default_address)
            } catch (e: Exception) {
                // ignored
            }
            title.set(label)
        }
        checked.set(model.booleanValue)
        unchecked.set(!model.booleanValue)

        observe(checked) {
            model.booleanValue = checked.get()
            model.textValue = if (checked.get()) "TRUE" else "FALSE"
            try {
                AppUtils.hideKeyboard(context as CreateAddressActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            callback.onChange(model.index, model)
        }
    }
}
