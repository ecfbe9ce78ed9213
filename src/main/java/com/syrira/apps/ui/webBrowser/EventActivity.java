/*
 * Shows a web page in a WebView and turns certain page loads into native navigation. onCreate
 * wires the toolbar buttons, configures the WebView settings and user agent, installs
 * EventWebViewClient and loads the address that resolveUrl builds from the launching intent's
 * extras. The client's onPageStarted checks each starting URL: promo links on the store host go to
 * ProductListActivity or back to the caller as a result, cart, wishlist and product-view links
 * open the native product detail, and a URL containing "done" closes the screen. onPageFinished
 * injects a script and a stylesheet from the app's assets into each loaded page. The url field is
 * shared by resolveUrl, the refresh button and the HTTP auth check.
 */
package com.syrira.apps.ui.webBrowser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrira.apps.R;
import com.syrira.apps.data.remote.URLLoader;
import com.syrira.apps.ui.productListing.ProductListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.ApplicationComponentImpl;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CampaignInfo;
import unnamed.CheckoutNavigator;
import unnamed.PerformanceTracer;
import unnamed.PromoParser;

public class EventActivity extends BaseActivity implements URLLoader.URLLoaderListener {

  /**
   * Suffix added to the WebView's default user agent in onCreate, so the server sees both the
   * browser identity and the app's version, build number and flavor.
   */
  public static final String

      USER_AGENT =
      String.format("ExampleStore-Android/%s ExampleStore/%s Flavor/%s", "2.6.1",
          26100, "production");

  public static final String TAG = EventActivity.class.getSimpleName();

  public ImageView backButton;
  public ImageView refreshButton;
  public WebView webView;
  public ImageView loadingImage;
  public String productListSource;
  /**
   * Starts empty, so the refresh button's length check fails until resolveUrl has stored an
   * address; the HTTP auth handler also reads it to decide which host gets credentials.
   */
  public String url = "";
  public PerformanceTracer analyticsTracker;

  public final String resolveUrl() {
    Bundle arguments = getIntent().getExtras();
    if (arguments == null) {
      return "";
    }
    url = arguments.getString("url");
    if (getIntent().hasExtra("data")) {
      try {
        url = url + "?data=" + URLEncoder.encode(arguments.getString("data"), "UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }

    return url;
  }

  /**
   * Back first walks the WebView's own history and leaves the activity only when there is no
   * earlier page.
   */
  @Override public void onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @SuppressLint("SetJavaScriptEnabled") @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    URLLoader urlLoader =
        ((ApplicationComponentImpl.ActivityComponentImpl) activityComponent).applicationComponent.urlLoaderProvider.get();
    setContentView(R.layout.activity_event);

    backButton = findViewById(R.id.back_button);
    refreshButton = findViewById(R.id.refresh_button);
    TextView titleText = findViewById(R.id.title_text);
    webView = findViewById(R.id.event_webview);
    loadingImage = findViewById(R.id.loading_image);

    backButton.setOnClickListener(v -> {
      onBackPressed();
    });

    // Stops the current load and reloads; when url holds more than one character, history is
    // cleared and the resolved address is loaded again, so refresh returns to the starting page
    // rather than the page last shown.
    refreshButton.setOnClickListener(v -> {

      webView.stopLoading();

      webView.reload();

      if (url.length() > 1) {

        // An exception while reloading is printed and does not propagate out of the click handler.
        try {

          webView.clearHistory();
          webView.loadUrl(url);
        } catch (Exception e) {

          e.printStackTrace();
        }
      }
    });

    if (loadingImage != null) {
      // The animated logo stands in for the page while it loads; onPageStarted makes it visible
      // and onPageFinished hides it.
      loadingImage.setBackgroundResource(R.drawable.syrira_logo_animated);

      // Get the background, which has been compiled to an AnimationDrawable object.
      AnimationDrawable progressAnimation =
          (AnimationDrawable) (loadingImage != null ? loadingImage.getBackground() : null);
      if (progressAnimation != null) {
        // Start the animation.
        progressAnimation.start();
      }
    }
    // Remote debugging of the web content is turned on only for debuggable builds.
    WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    WebSettings webSettings = webView != null ? webView.getSettings() : null;
    if (webSettings != null) {
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setLoadsImagesAutomatically(true);
      webSettings.setJavaScriptEnabled(true);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);

      // Appends USER_AGENT to the default agent, and on a rooted device a further " ROOTED"
      // marker, so the server can tell those devices apart.
      webSettings.setUserAgentString(String.format("%s %s", webSettings.getUserAgentString(), USER_AGENT));
      if (AppUtils.isDeviceRooted()) webSettings.setUserAgentString(webSettings.getUserAgentString() + " ROOTED");
    }

    webView.setWebViewClient(new EventWebViewClient());

    Bundle extras = getIntent().getExtras();

    // The product-list source and the performance trace are set up only when the intent carries
    // extras; onStop stops the trace only if it was created.
    if (extras != null) {
      productListSource = extras.getString("PRODUCT_LIST_SOURCE");
      analyticsTracker = new PerformanceTracer();
      analyticsTracker.startTrace("WebView Activity ");
    }

    // resolveUrl both stores the address in url and returns it; the load below uses the returned
    // value.
    resolveUrl();
    webView.loadUrl(resolveUrl());
  }

  /**
   * URLLoader callback: shows the given HTML directly, with no base URL, unless the activity is
   * already finishing.
   */
  @Override public void onLoaded(String data) {
    if (isFinishing()) return;
    webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
  }

  public class EventWebViewClient extends WebViewClient {

    @Override public void onPageStarted(WebView view, final String url, Bitmap favicon) {

      // A promo link must mention the promo path in its lowercased, trimmed form, and the parsed
      // URI must be http or https, on a host containing the store name, with a path starting with
      // /promo. A loadInWebView=true query keeps such a page in the WebView.
      if (url.toLowerCase().trim().contains("examplestore.example/promo")) {
        boolean shouldOverride = false;

        Uri uri = Uri.parse(url);
        if (uri != null) {
          String host = uri.getHost();

          String scheme = uri.getScheme();
          if (scheme != null) {

            if ((scheme.equals("http") || scheme.equals("https")) && host != null && host.contains("examplestore")) {
              if (uri.getPath() != null && uri.getPath().startsWith("/promo")) {
                if (!uri.getBooleanQueryParameter("loadInWebView", false)) {

                  shouldOverride = true;

                  // When the caller asked for a scan-promo result, the URI is returned as the
                  // "url" extra with RESULT_OK; otherwise a product list is opened.
                  if (getIntent().getBooleanExtra("isRequestScanPromo", false)) {
                    Intent delegatedResult = new Intent();
                    delegatedResult.putExtra("url", uri);
                    setResult(Activity.RESULT_OK, delegatedResult);
                  } else {
                    Intent productListActivityIntent = new Intent(EventActivity.this, ProductListActivity.class);
                    // Example: /promo/summer gives promo_id "summer"; a bare /promo has one
                    // segment and falls back to "main-promo".
                    if (uri.getPathSegments().size() > 1) {
                      productListActivityIntent.putExtra("promo_id", uri.getLastPathSegment());
                    } else {
                      productListActivityIntent.putExtra("promo_id", "main-promo");
                    }
                    // Campaign tracking parameters carried in the promo URI are saved before the
                    // product list starts.
                    CampaignInfo campaignInfo =
                        PromoParser.parseCampaignInfo(new Intent().setData(uri));
                    if (campaignInfo != null) CheckoutNavigator.saveUtmParams(campaignInfo);
                    startActivity(productListActivityIntent);
                  }

                  finish();
                }
              }
            }
          }
        }

        if (shouldOverride) {
          view.stopLoading();
        }
        // Any URL containing the promo text returns here, even when not overridden, so it never
        // reaches the done or cart checks and does not show the loading image.
        return;
      }

      // A URL containing "done" anywhere closes the activity.
      if (url.contains("done")) {
        finish();
      } else if (url.contains("checkout/cart/add") || url.contains("wishlist/index/add")) {
        // Takes the segment after "product". For example,
        // .../checkout/cart/add/product/123/form_key/x gives "123"; if "product" occurs more than
        // once, the last match wins. The load is stopped either way, and the detail screen opens
        // only when an id was found.
        String[] urlList = url.split("/");
        String productId = "";
        for (int e = 0; e < urlList.length; e++) {
          if (urlList[e].equalsIgnoreCase("product") && e + 1 < urlList.length) {
            productId = urlList[e + 1];
          }
        }
        webView.stopLoading();
        if (productId.length() > 0) {
          CheckoutNavigator.openProductDetail(EventActivity.this, productId, 1, productListSource);
        }
      } else if (url.contains("catalog/product/view/")) {
        // Same scan keyed on "id": .../catalog/product/view/id/456 gives "456".
        String[] urlList = url.split("/");
        String productId = "";
        for (int e = 0; e < urlList.length; e++) {
          if (urlList[e].equalsIgnoreCase("id") && e + 1 < urlList.length) {
            productId = urlList[e + 1];
          }
        }
        webView.stopLoading();
        if (productId.length() > 0) {

          CheckoutNavigator.openProductDetail(EventActivity.this, productId, 1, productListSource);
        }
      } else {

        // Any other page stays hidden behind the loading image until onPageFinished.
        loadingImage.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
      }
    }

    /**
     * Credentials are supplied only when the challenge comes from the host of the resolved url,
     * compared without regard to case; other hosts get the base class handling.
     */
    @Override public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
      String expectedHost = Uri.parse(EventActivity.this.url).getHost();
      if (expectedHost != null && expectedHost.equalsIgnoreCase(host)) {
        handler.proceed("HTTP_AUTH_USERNAME", "HTTP_AUTH_PASSWORD");
      } else {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
      }
    }

    @Override public void onPageFinished(WebView view, String url) {

      loadingImage.setVisibility(View.GONE);
      webView.setVisibility(View.VISIBLE);
      try {
        // The asset is read whole and Base64-encoded without line breaks so it fits in one
        // single-quoted JavaScript string. The page then decodes it with atob and appends it to
        // head as a script element.
        InputStream inputStream = getAssets().open("script.js");
        byte[] buffer = new byte[inputStream.available()];
        inputStream.read(buffer);
        inputStream.close();
        String encoded = android.util.Base64.encodeToString(buffer, Base64.NO_WRAP);
        view.loadUrl("javascript:(function() {"
            + "var parent = document.getElementsByTagName('head').item(0);"
            + "var script = document.createElement('script');"
            + "script.type = 'text/javascript';"
            + "script.innerHTML = window.atob('"
            + encoded
            + "');"
            + "parent.appendChild(script)"
            + "})()");
      } catch (IOException e) {
        e.printStackTrace();
      }

      try {
        // The same injection for the stylesheet, as a style element. This block catches any
        // Exception, while the script block catches only IOException.
        InputStream inputStream = getAssets().open("style2.css");
        byte[] buffer = new byte[inputStream.available()];
        inputStream.read(buffer);
        inputStream.close();
        String encoded = android.util.Base64.encodeToString(buffer, Base64.NO_WRAP);
        view.loadUrl("javascript:(function() {"
            + "var parent = document.getElementsByTagName('head').item(0);"
            + "var style = document.createElement('style');"
            + "style.type = 'text/css';"
            + "style.innerHTML = window.atob('"
            + encoded
            + "');"
            + "parent.appendChild(style)"
            + "})()");
      } catch (Exception e) {
        e.printStackTrace();
      }
      super.onPageFinished(view, url);
    }
  }

  /**
   * Ends the trace started in onCreate, if one was created.
   */
  @Override public void onStop() {
    if (analyticsTracker != null) analyticsTracker.stopTrace();
    super.onStop();
  }
}
