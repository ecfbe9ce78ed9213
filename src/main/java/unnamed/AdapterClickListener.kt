package unnamed

/** A suggestion chosen on the configuration page fills the goMapi endpoint input. */
class AdapterClickListener(private val viewModel: ConfigPageViewModel) : ConfigItemAdapter.ClickListener {
    override fun onClick(item: Pair<String, String>) {
        viewModel.goMapiText.set(item.second)
    }
}
