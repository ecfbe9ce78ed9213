package unnamed

import android.content.Context
import androidx.databinding.Observable

/**
 * Root of the screen view models: keeps the context, lets subclasses watch observable fields
 * (observe / observeField) and drops those watches and the context when the screen is destroyed.
 */
open class AddressPickerNavigator(@JvmField var context: Context?) {
    val observed = ArrayList<Pair<Observable, Observable.OnPropertyChangedCallback>>()

    /** Runs block with the field every time it changes. */
    fun <T : Observable> observe(field: T, block: (T) -> Unit) {
        observeField(field) { block(it) }
    }

    /** Runs callback with the field every time it changes. */
    fun <T : Observable> observeField(field: T, callback: (T) -> Any?) {
        val propertyCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                callback(field)
            }
        }
        field.addOnPropertyChangedCallback(propertyCallback)
        observed.add(Pair(field, propertyCallback))
    }

    /** The context, for Java callers (the field stays public as well). */
    fun getContext(): Context? = context

    open fun onResume() {}

    open fun onPause() {}

    open fun onStart() {}

    open fun onCleared() {}

    open fun onDestroy() {
        release()
    }

    /** Removes every watch registered through observe / observeField and forgets the context. */
    open fun release() {
        for ((field, callback) in observed) {
            field.removeOnPropertyChangedCallback(callback)
        }
        observed.clear()
        onCleared()
        context = null
    }
}
