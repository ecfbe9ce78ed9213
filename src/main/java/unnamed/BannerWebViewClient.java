package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syrira.apps.ui.activities.SearchActivity;

/**
 * Links tapped in the search screen's HTML promo banner: web links open in the in-app browser,
 * app links go through the deep link routing; nothing loads inside the banner itself.
 */
public class BannerWebViewClient extends WebViewClient {

    public final SearchActivity activity;

    public BannerWebViewClient(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) return true;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            DeeplinkNavigator.openWebView(activity, url);
        } else {
            DeepLinkRouter.route(activity, url);
        }
        return true;
    }
}
