package unnamed

import android.net.Uri
import java.net.URLDecoder
import java.util.Locale

/**
 * Reads the parts of the app's deep links (syrira://<context>/<param>?utm_...): the context path
 * that picks the screen, its parameter, the product id of a product web page and the campaign of
 * the UTM parameters.
 */
object DeepLinkHelper {

    /** The screen a link names: the host of syrira://pdp/123 is "pdp"; null for no host. */
    @JvmStatic
    fun getContextPath(deeplink: String?): String? {
        if (deeplink.isNullOrEmpty()) return null
        val host = Uri.parse(deeplink.trim()).host
        return if (host.isNullOrEmpty()) null else host.lowercase(Locale.getDefault())
    }

    /**
     * The link's parameter, after syrira://<context>/: for a web view link all of it (the url,
     * decoded), for the others the first path segment, without the query.
     */
    @JvmStatic
    fun getParam(deeplink: String?): String? {
        if (deeplink.isNullOrEmpty()) return null
        val link = deeplink.trim()
        val schemeEnd = link.indexOf("://")
        if (schemeEnd < 0) return null
        val slash = link.indexOf('/', schemeEnd + 3)
        if (slash < 0 || slash == link.length - 1) return null
        var rest = link.substring(slash + 1)
        if (getContextPath(link) == "webview") {
            return decode(rest)
        }
        val query = rest.indexOf('?')
        if (query >= 0) rest = rest.substring(0, query)
        val nextSlash = rest.indexOf('/')
        if (nextSlash >= 0) rest = rest.substring(0, nextSlash)
        return if (rest.isEmpty()) null else decode(rest)
    }

    /**
     * The product id of a product web page: the last path segment without ".html", and of a
     * "name-123" slug the part after the last dash.
     */
    @JvmStatic
    fun getProductId(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        var segment = Uri.parse(url.trim()).lastPathSegment ?: return ""
        if (segment.endsWith(".html")) segment = segment.substring(0, segment.length - 5)
        val dash = segment.lastIndexOf('-')
        if (dash >= 0 && dash < segment.length - 1) {
            val tail = segment.substring(dash + 1)
            if (tail.all { it.isDigit() }) return tail
        }
        return segment
    }

    /** The UTM parameters of the link as a campaign; null when it has none. */
    @JvmStatic
    fun getCampaign(deeplink: String?): CampaignInfo? {
        if (deeplink.isNullOrEmpty()) return null
        val uri = Uri.parse(deeplink.trim())
        if (uri.isOpaque) return null
        val source = uri.getQueryParameter("utm_source")
        val medium = uri.getQueryParameter("utm_medium")
        val name = uri.getQueryParameter("utm_campaign")
        val term = uri.getQueryParameter("utm_term")
        val content = uri.getQueryParameter("utm_content")
        if (source == null && medium == null && name == null && term == null && content == null) return null
        val campaign = CampaignInfo()
        campaign.source = source
        campaign.medium = medium
        campaign.name = name
        campaign.term = term
        campaign.content = content
        return campaign
    }

    private fun decode(value: String): String = try {
        URLDecoder.decode(value, "UTF-8")
    } catch (e: Exception) {
        value
    }
}
