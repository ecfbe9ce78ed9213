/*
 * Stops a WebView from loading app-scheme and site links and opens screens of the app for them
 * instead. Both shouldOverrideUrlLoading overloads pass the URL to handleUri. When handleUri
 * returns true, the WebView does not load the page; when it returns false, the WebView loads it
 * normally. The context must be an Activity for the seller and promo routes, because they start
 * screens for a result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syrira.apps.ui.activities.SearchActivity;
import com.syrira.apps.ui.productListing.ProductListActivity;
import com.syrira.apps.ui.sellerStore.SellerActivity;

public class DeepLinkWebViewClient extends WebViewClient {

    public static final String TAG = DeepLinkWebViewClient.class.getCanonicalName();

    public Context context;

    public DeepLinkWebViewClient(Context context) {
        this.context = context;
    }

    public final boolean handleUri(Uri uri) {
        String ss = "Uri =" + uri;

        String host = uri.getHost();

        // Every app-scheme link returns true, so the WebView never loads it, even when the seller
        // id fails to parse.
        if (uri.getScheme().equals("shopapp")) {
            if (host.equalsIgnoreCase("seller")) {
                // A path of "/123" gives seller id 123. A non-numeric or empty path opens
                // nothing.
                try {
                    int sellerId = Integer.parseInt(uri.getPath().substring(1));
                    Intent intent = new Intent(context, SellerActivity.class);
                    intent.putExtra("extraSellerId", sellerId);
                    ((Activity) context).startActivityForResult(intent, 1101);
                } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                // Other app-scheme hosts go to whatever activity handles the view action for this
                // URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
            return true;
        } else if(host != null && host.contains("shopapp.example")){
            // Matched in any case, so /Promo/x and /promo/x both open the product list with the
            // last path segment as the promo id.
            if (uri.getPath().toLowerCase().startsWith("/promo")) {
                Intent intent = new Intent(context, ProductListActivity.class);
                String promoKey = SearchActivity.EXTRA_PROMO_ID;
                intent.putExtra("promo_id", uri.getLastPathSegment());
                ((Activity) context).startActivityForResult(intent, 1101);
                return true;

            }

            // The seller id is the last dash-separated part of the path
            String[] urlSegments = uri.getPath().split("-");
            // A path of /shop-name-42 gives 42. A path with no dash keeps the whole path with its
            // leading slash, which fails to parse and falls through to false.
            String lastSegment = urlSegments[urlSegments.length - 1];

            try {
                Intent intent = new Intent(context, SellerActivity.class);
                intent.putExtra("extraSellerId", Integer.parseInt(lastSegment));
                ((Activity) context).startActivityForResult(intent, 1101);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Links that matched no route load normally in the WebView.
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUri(Uri.parse(url));
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUri(request.getUrl());
    }
}
