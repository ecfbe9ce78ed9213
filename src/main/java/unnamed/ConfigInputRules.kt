package unnamed

/**
 * Rules of the configuration page's inputs: a field's suggestions are hidden once its text is a
 * complete http(s) endpoint.
 */
object ConfigInputRules {
    fun interface Rule {
        fun evaluate(text: String?): Boolean
    }

    private val URL = Regex("^https?://[^\\s/?#]+(:\\d+)?(/[^\\s]*)?$", RegexOption.IGNORE_CASE)

    @JvmField
    val hideSuggestions = Rule { text -> text != null && URL.matches(text.trim()) }
}
