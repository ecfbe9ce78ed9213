package unnamed

/** A suggestion chosen on the configuration page fills the baseUrl endpoint input. */
class BaseUrlClickListener(private val viewModel: ConfigPageViewModel) : ConfigItemAdapter.ClickListener {
    override fun onClick(item: Pair<String, String>) {
        viewModel.baseUrlText.set(item.second)
    }
}
