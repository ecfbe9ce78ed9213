package unnamed

/** A suggestion chosen on the configuration page fills the solr endpoint input. */
class SolrClickListener(private val viewModel: ConfigPageViewModel) : ConfigItemAdapter.ClickListener {
    override fun onClick(item: Pair<String, String>) {
        viewModel.solrText.set(item.second)
    }
}
