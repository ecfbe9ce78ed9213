package unnamed

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * An ObservableField that always holds a value: it starts with the given one, and get() never
 * answers null, so bound views and Kotlin callers can use it directly.
 */
open class NonNullObservableField<T : Any>(value: T, vararg dependencies: Observable) :
    ObservableField<T>(*dependencies) {

    init {
        set(value)
    }

    override fun get(): T = super.get()!!
}
