package unnamed

/** Retry of the partner deals page request, when it failed for want of a connection. */
class StaticLoaderErrorHandler(private val viewModel: StaticLoaderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadPartnerDeals()
    }
}
