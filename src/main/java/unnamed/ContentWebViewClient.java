package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the home rows that show server HTML (top seller): a link tapped inside the
 * content opens as a deep link from the hosting screen instead of inside the small web view.
 */
public class ContentWebViewClient extends WebViewClient {

    public final Context context;

    public ContentWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!(context instanceof Activity)) return false;
        DeepLinkRouter.route((Activity) context, url);
        return true;
    }
}
