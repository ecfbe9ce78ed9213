package unnamed

/**
 * The view model of an address form row that holds a choice (province, city, kecamatan,
 * kelurahan, map pin): reset clears what it shows when a parent choice changes.
 */
interface CreateAddressItemViewModel {
    fun reset()
}
