package unnamed

/** Retry of a store search that failed for want of a connection: the search runs again. */
class FindStoreResultHandler(private val viewModel: StorePickerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.findStores()
    }
}
