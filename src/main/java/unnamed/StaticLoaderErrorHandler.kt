package unnamed

/** Retry of a static landing page request that failed for want of a connection. */
class StaticLoaderErrorHandler(private val viewModel: StaticLoaderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
