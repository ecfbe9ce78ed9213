package unnamed

/**
 * One choice of a SinglePicker: the text shown in the list and the value handed back when it is
 * chosen.
 */
class PickerItem<T> {
    var label: String = ""
    var value: T? = null
}
