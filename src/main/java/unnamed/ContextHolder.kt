package unnamed

/**
 * The view models that only need a context (and the observe helpers) name their root
 * ContextHolder; it is the same class as AddressPickerNavigator.
 */
typealias ContextHolder = AddressPickerNavigator
