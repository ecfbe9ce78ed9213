package unnamed

/** A suggestion chosen on the configuration page fills the mapi endpoint input. */
class MapiClickListener(private val viewModel: ConfigPageViewModel) : ConfigItemAdapter.ClickListener {
    override fun onClick(item: Pair<String, String>) {
        viewModel.mapiText.set(item.second)
    }
}
