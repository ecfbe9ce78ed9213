/*
 * Shows an order's payment page in a WebView and closes the checkout once navigation shows the
 * payment succeeded, failed or was abandoned. onCreate binds the views and registers this activity
 * as the presenter's view. It then configures the WebView and parses the place-order JSON from the
 * "pork" extra into a URL, HTTP method and form payload, which it stores on the presenter and
 * loads. PaymentWebViewClient then checks each page start against configured hosts and keys, which
 * decides between closing the flow, completing the payment or sending analytics. Back, up and
 * reload all reuse the presenter's stored URL, method and payload, so these must be set before
 * those actions do anything useful.
 */
package com.syrira.apps.ui.payment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.PlaceOrderResponse;
import com.syrira.apps.data.models.response.PrepareQuoteResponse;
import com.syrira.apps.data.models.v2.GooglePulsaObject;
import com.syrira.apps.data.models.v2.KeyValuePairModel;
import com.syrira.apps.data.models.v4.PCRSingleton;
import com.syrira.apps.ui.activities.SuccessActivity;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ApplicationComponentImpl;
import unnamed.BannerTracker;
import unnamed.BasePresenter;
import unnamed.BaseActivity;
import unnamed.CheckoutNavigator;
import unnamed.ConnectionErrorDialog;
import unnamed.DeepLinkRouter;
import unnamed.PaymentPresenter;
import unnamed.PaymentView;
import unnamed.PulsaTrackingTask;
import unnamed.QuoteTrackingTask;
import unnamed.RequestHelper;
import unnamed.SslCancelListener;
import unnamed.SslProceedListener;

/**
 * Activity showing the payment page in a web view. It leaves the payment flow once the page
 * reports a success or an error.
 */
public class PaymentActivity extends BaseActivity implements PaymentView {
    public static final String TAG = PaymentActivity.class.getSimpleName();
    /**
     * Localized texts filled in by bindViews and used later by toasts and dialogs; they stay null
     * if binding fails.
     */
    public String serverErrorMessage, exitWarningTitle, exitWarningMessage, yesLabel, noLabel, okLabel, noInternetMessage, unsuccessfulMessage;
    /**
     * Taken from the activity's dependency component in onCreate; its paymentUrl, method and
     * payload are shared by the load in onCreate, the web client and the reload menu action.
     */
    public PaymentPresenter presenter;
    public WebView webView;
    /**
     * Set only by onPageFinished when a URL contains "/success?"; once true, back press uses
     * default activity handling and shows no exit confirmation.
     */
    public boolean paymentCompleted;
    public ImageView loadingImage;
    /**
     * Optional "cart" extra, handed to BannerTracker when the success page finishes loading.
     */
    public Bundle cartBundle;
    public Toolbar toolbar;
    public FrameLayout paymentTabLayout;
    public TextView paymentTabText;
    public TextView completedTabText;
    /**
     * Cookies from the place-order response, reapplied on every page start; while null,
     * setPaymentCookies does nothing.
     */
    public List<KeyValuePairModel> cookieList;

    /**
     * Builds a two-button dialog whose listeners each receive the pending SSL handler, so the
     * user's choice resolves that one request.
     */
    public static void showSslErrorDialog(final PaymentActivity paymentActivity, final SslErrorHandler sslErrorHandler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(paymentActivity);
        builder.setMessage("Continue");
        SslProceedListener proceedListener = new SslProceedListener(paymentActivity, sslErrorHandler);
        builder.setPositiveButton("Continue", proceedListener);
        SslCancelListener cancelListener = new SslCancelListener(paymentActivity, sslErrorHandler);
        builder.setNegativeButton("Cancel", cancelListener);
        Dialog dialog = builder.create();
        // Any exception thrown while showing the dialog is printed and swallowed, so the caller
        // carries on without a dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadUrl(final String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onPaymentError(String url) {
        try {
            webView.stopLoading();
            DeepLinkRouter.route(this, url);
        } catch (NullPointerException ignored) {
        }
        closePaymentFlow();
    }

    @Override
    public void openExternalApp(String url) {
        webView.stopLoading();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Trimming drops surrounding whitespace that would otherwise end up inside the parsed
            // URI.
            intent.setData(Uri.parse(url.trim()));
            startActivity(intent);
            finish();
            return;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.gojek.app"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onPaymentUrlReady(String uri, List<KeyValuePairModel> keyValuePairModels) {
        cookieList = keyValuePairModels;
        setPaymentCookies(Uri.parse(uri).getHost(), keyValuePairModels);
    }

    @Override
    public void onPaymentSuccess() {
        // The success screen is started before the checkout is closed, so it appears on top of the
        // closing flow.
        this.startActivity(new Intent(this, SuccessActivity.class));
        closePaymentFlow();
    }

    @Override
    public void showRetryDialog() {
        // The dialog is anchored to the web view and uses the no-connection text and OK label
        // loaded by bindViews.
        ConnectionErrorDialog connectionErrorDialog = new ConnectionErrorDialog(this);
        connectionErrorDialog.parentView = webView;
        connectionErrorDialog.message = noInternetMessage;
        connectionErrorDialog.actionText = okLabel;
        connectionErrorDialog.show();
    }

    @Override
    public void showLoadingImage() {
        // Hides the page until onPageFinished makes it visible again, so half-loaded content is
        // not shown; a missing loading image is tolerated.
        if (loadingImage != null) {
            loadingImage.setVisibility(View.VISIBLE);
        }
        webView.setVisibility(View.GONE);
    }

    /**
     * Must run after setContentView, since findViewById only resolves views of the inflated
     * layout.
     */
    public void bindViews() {
        webView = (WebView) findViewById(R.id.event_webview);
        paymentTabLayout = (FrameLayout) findViewById(R.id.paymentTabLayout);
        loadingImage = (ImageView) findViewById(R.id.loading_image);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        paymentTabText = (TextView) findViewById(R.id.tvLayerPembayaran);
        completedTabText = (TextView) findViewById(R.id.tvLayerSelesai);
        serverErrorMessage = getString(R.string.koneksi_server);
        exitWarningMessage = getString(R.string.warning_exit);
        exitWarningTitle = getString(R.string.warning_exit_title);
        yesLabel = getString(R.string.ya);
        noLabel = getString(R.string.tidak);
        okLabel = getString(R.string.ok);
        noInternetMessage = getString(R.string.no_inet_connection);
        unsuccessfulMessage = getString(R.string.warning_proses_belum_berhasil);
    }

    /**
     * Writes each pair as "key=value; domain=host", e.g. key "sid", value "abc", domain "pay.host"
     * gives "sid=abc; domain=pay.host". It persists after every cookie, using flush on API 21+ and
     * the legacy sync on all versions. A null list, or a null or empty domain, leaves the cookie
     * store untouched.
     */
    public final void setPaymentCookies(String domain, List<KeyValuePairModel> keyValuePairModels) {
        // Sets the given cookies on the domain
        if (keyValuePairModels != null && domain != null && !domain.isEmpty()) {
            // CookieSyncManager.getInstance throws unless createInstance was called first, so this
            // must come before the sync calls in the loop.
            CookieSyncManager.createInstance(webView.getContext());

            CookieManager cookieManager = CookieManager.getInstance();
            if (cookieManager == null)
                return;
            cookieManager.setAcceptCookie(true);

            for (KeyValuePairModel keyValuePairModel : keyValuePairModels) {
                cookieManager.setCookie(domain, keyValuePairModel.getKey() + "=" + keyValuePairModel.getValue() + "; domain=" + domain);
                if (Build.VERSION.SDK_INT >= 21) {
                    cookieManager.flush();
                }
                CookieSyncManager.getInstance().sync();
            }

            cookieManager.getCookie(domain);
        }
    }

    @Override
    public void onBackPressed() {
        if (paymentCompleted) {
            super.onBackPressed();
        } else {
            if (webView.canGoBack() && !webView.getUrl().equalsIgnoreCase(presenter.paymentUrl)) {
                webView.goBack();
            } else {
                final AlertDialogBuilder alertDialogBuilder = AlertDialogBuilder.create(this, false);
                alertDialogBuilder.setTitleAndMessage(exitWarningTitle, exitWarningMessage);
                alertDialogBuilder.builder.setPositiveButton(yesLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int n) {
                        // Confirming exit reports RESULT_CANCELED, clears the shared pcr held by
                        // PCRSingleton, and lets CheckoutNavigator unwind the cancelled payment
                        // before this activity finishes.
                        PaymentActivity.this.setResult(RESULT_CANCELED, new Intent());
                        PCRSingleton.getInstance().pcr = null;
                        CheckoutNavigator.finishWithCancelledPayment(PaymentActivity.this);
                        PaymentActivity.this.finish();
                    }
                });
                alertDialogBuilder.builder.setNegativeButton(noLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int n) {
                        // Declining only closes the dialog and leaves the payment page as it is.
                        dialogInterface.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast expects activityComponent to be a ScreenComponentImpl; the presenter comes from
        // the outer component's provider.
        presenter = ((ApplicationComponentImpl.ScreenComponentImpl) this.activityComponent).outer.paymentPresenterProvider.get();
        try {
            // If inflating or binding throws, the activity is told to finish.
            setContentView(R.layout.activity_payment_old);
            bindViews();
        } catch (Exception e) {
            finish();
        }
        // The presenter's view must be set before the parsing below, because isViewAttached and
        // every callback there go through presenter.view.
        presenter.view = this;
        updateCheckEnabled = false;
        try {
            // A missing toolbar or action bar raises a NullPointerException that is swallowed,
            // leaving the screen without an up arrow.
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
        }
        try {
            // The animation starts only if the background is an AnimationDrawable; a different
            // drawable type or a missing image fails silently.
            loadingImage.setBackgroundResource(R.drawable.syrira_logo_animated);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
            animationDrawable.start();
        } catch (ClassCastException | NullPointerException e) {
        }
        AppUtils.init();

        // JavaScript and DOM storage are enabled for the payment page. Mixed content is allowed in
        // compatibility mode on API 21+, caching is disabled so every load hits the network, and
        // the whole user agent is replaced by "Mobile".
        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setUserAgentString("Mobile");
        }

        // The client is installed before any load, so the first page start already goes through
        // the URL checks.
        webView.setWebViewClient(new PaymentWebViewClient());
        PaymentPresenter paymentPresenter = presenter;
        final Intent intent = getIntent();
        // Parsing only happens while the presenter has a view; a missing intent or empty "pork"
        // extra shows the server-error toast.
        if (paymentPresenter.isViewAttached()) {
            if (intent == null) {
                ((PaymentView) paymentPresenter.view).showServerError(null);
            } else {
                // Only the presence of the extra matters here, not its value.
                paymentPresenter.pulsaMode = intent.hasExtra("PULSA_MODE");
                String placeOrderJson = intent.getStringExtra("pork");
                if (placeOrderJson == null || placeOrderJson.length() < 1) {
                    ((PaymentView) paymentPresenter.view).showServerError(null);
                } else {
                    try {
                        final PlaceOrderResponse placeOrderResponse = paymentPresenter.gson.fromJson(placeOrderJson, PlaceOrderResponse.class);
                        // Payment URL, params and order ids are all required; if any is missing
                        // nothing is loaded and only the server-error toast appears.
                        if (placeOrderResponse == null || placeOrderResponse.getPaymentUrl() == null || placeOrderResponse.getParams() == null || placeOrderResponse.getOrderIds() == null) {
                            ((PaymentView) paymentPresenter.view).showServerError(null);
                        } else {
                            // Cookies are set before the request is built, so the first request to
                            // the payment host already carries them.
                            if (placeOrderResponse.getCookies() != null && placeOrderResponse.getCookies().size() > 0 && placeOrderResponse.getPaymentUrl() != null && !placeOrderResponse.getPaymentUrl().isEmpty())
                                ((PaymentView) paymentPresenter.view).onPaymentUrlReady(placeOrderResponse.getPaymentUrl(), placeOrderResponse.getCookies());
                            if (paymentPresenter.pulsaMode) {
                                // In pulsa mode the response is kept because PulsaTrackingTask
                                // later reads its pulsa object.
                                paymentPresenter.paymentResponse = placeOrderResponse;
                            }
                            if (placeOrderResponse.getParams() == null) {
                                placeOrderResponse.setParams(new ArrayList<KeyValuePairModel>());
                            } else if (placeOrderResponse.getOrderIds() == null) {
                                placeOrderResponse.setOrderIds(new ArrayList<Long>());
                            }
                            // The page loads only with a non-empty URL and at least one param or
                            // order id; otherwise the WebView stays blank.
                            if (placeOrderResponse.getPaymentUrl().length() > 0 && (placeOrderResponse.getParams().size() > 0 || placeOrderResponse.getOrderIds().size() > 0)) {
                                paymentPresenter.paymentUrl = placeOrderResponse.getPaymentUrl();
                                // Builds a form string, e.g. params {a:"x y"} and order ids 5 and
                                // 7 give "IS_MOBILE=1&OS=1&a=x%20y&orderId[]=5&orderId[]=7".
                                // Values are URI-encoded and keys are not. Pairs with a null key
                                // or value, or an empty key, are skipped.
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("IS_MOBILE=1");
                                stringBuilder.append("&OS=1");
                                for (final KeyValuePairModel keyValuePairModel : placeOrderResponse.getParams()) {
                                    if (keyValuePairModel.getKey() != null && keyValuePairModel.getValue() != null && keyValuePairModel.getKey().length() > 0) {
                                        stringBuilder.append("&");
                                        stringBuilder.append(keyValuePairModel.getKey());
                                        stringBuilder.append("=");
                                        stringBuilder.append(Uri.encode(keyValuePairModel.getValue()));
                                    }
                                }
                                final Iterator<Long> orderIdIterator = placeOrderResponse.getOrderIds().iterator();
                                while (orderIdIterator.hasNext()) {
                                    final long orderId = orderIdIterator.next();
                                    stringBuilder.append("&orderId[]=");
                                    stringBuilder.append(orderId);
                                }
                                paymentPresenter.payload = stringBuilder.toString();
                                // A non-empty method from the response overrides the presenter's
                                // current method; otherwise the existing value is kept.
                                if (placeOrderResponse.getMethod() != null && placeOrderResponse.getMethod().length() > 0) {
                                    paymentPresenter.method = placeOrderResponse.getMethod();
                                }
                                final String prefix = RequestHelper.getPayloadPrefix();
                                // POST appends the campaign query (skipped via the caught
                                // NullPointerException when quote or campaign is missing),
                                // prepends the optional prefix, and sends UTF-8 bytes. Any other
                                // method sends the payload as the URL's query string.
                                if (paymentPresenter.method.equalsIgnoreCase("post")) {
                                    try {
                                        paymentPresenter.payload += RequestHelper.buildCampaignQuery(paymentPresenter.getQuoteResponse().getCampaign());
                                    } catch (NullPointerException ignored) {
                                    }
                                    if (prefix != null) {
                                        paymentPresenter.payload = prefix + paymentPresenter.payload;
                                    }
                                    ((PaymentView) paymentPresenter.view).postUrl(paymentPresenter.paymentUrl, paymentPresenter.payload.getBytes(StandardCharsets.UTF_8));
                                } else {
                                    ((PaymentView) paymentPresenter.view).loadUrl(paymentPresenter.paymentUrl + "?" + paymentPresenter.payload);
                                }
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        ((PaymentView) paymentPresenter.view).showUnsuccessfulDialog();
                    }
                }
            }
        }
        // The cart bundle is read after the page load has been started; only a non-null extra
        // replaces the field.
        if (getIntent().getParcelableExtra("cart") != null) {
            cartBundle = getIntent().getParcelableExtra("cart");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_event, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PaymentPresenter paymentPresenter = presenter;
        final String paymentUrl = paymentPresenter.paymentUrl;
        final String method = paymentPresenter.method;
        final String payload = paymentPresenter.payload;
        if (item.getItemId() == android.R.id.home) {
            if (webView.canGoBack() && !webView.getUrl().equalsIgnoreCase(paymentUrl)) {
                webView.goBack();
            } else {
                final AlertDialogBuilder alertDialogBuilder = AlertDialogBuilder.create(this, false);
                alertDialogBuilder.setTitleAndMessage(exitWarningTitle, exitWarningMessage);
                alertDialogBuilder.builder.setPositiveButton(yesLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int n) {
                        PaymentActivity.this.setResult(RESULT_CANCELED, new Intent());
                        PCRSingleton.getInstance().pcr = null;
                        CheckoutNavigator.finishWithCancelledPayment(PaymentActivity.this);
                        PaymentActivity.this.finish();
                    }
                });
                alertDialogBuilder.builder.setNegativeButton(noLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int n) {
                        dialogInterface.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        } else if (item.getItemId() == R.id.action_reload) {
            // Reload restarts the current page, then, when a payment URL is stored, clears history
            // and replays the original request. The page thus starts again from the payment entry,
            // and back cannot return to the abandoned pages.
            webView.stopLoading();
            webView.reload();
            if (paymentUrl.length() > 1) {
                try {
                    webView.clearHistory();
                    if (method.equalsIgnoreCase("post")) {
                        webView.postUrl(paymentUrl, payload.getBytes("utf-8"));
                    } else {
                        webView.loadUrl(paymentUrl + "?" + payload);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    public void showServerError(String message) {
        AppUtils.showShortToast(this, serverErrorMessage);
    }

    @Override
    public void postUrl(String url, byte[] data) {
        webView.postUrl(url, data);
    }

    @Override
    public void closePaymentFlow() {
        try {
            webView.stopLoading();
            CheckoutNavigator.finishWithPaymentSuccess(this);
        } catch (NullPointerException ignored) {

        }
    }

    @Override
    public void showUnsuccessfulDialog() {
        AlertDialogBuilder alertDialogBuilder = AlertDialogBuilder.create(this, false);
        alertDialogBuilder.setTitleAndMessage(exitWarningTitle, unsuccessfulMessage);
        alertDialogBuilder.builder.setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int n) {
                PCRSingleton.getInstance().pcr = null;
                CheckoutNavigator.finishWithCancelledPayment(PaymentActivity.this);
                finish();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Inner class, so it reads and changes the activity's views, flags and presenter directly.
     */
    public class PaymentWebViewClient extends WebViewClient {
        PaymentWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            final String lowerCase = url.toLowerCase();
            if (lowerCase.contains("/success?")) {
                paymentTabText.setBackgroundResource(R.color.color_overlay_tab_checkout);
                completedTabText.setBackgroundResource(R.color.transparent);
                paymentCompleted = true;
                BannerTracker.trackSuccess(cartBundle);
            }
            if (loadingImage != null) {
                loadingImage.setVisibility(View.GONE);
            }
            webView.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            setPaymentCookies(presenter.paymentUrl != null ? Uri.parse(presenter.paymentUrl).getHost() : null, cookieList);
            BasePresenter basePresenter = presenter;

            // URLs with the external app scheme are handed off, and openExternalApp finishes the
            // activity.
            if (basePresenter.isViewAttached() && url.startsWith("gojek://")) {
                ((PaymentView) basePresenter.view).openExternalApp(url);
            }
            // All later checks run on the trimmed, lower-cased URL, which is why the configured
            // hosts and keys are lower-cased too.
            String lowerUrl = url.trim();
            lowerUrl = lowerUrl.toLowerCase();
            PaymentPresenter paymentPresenters = PaymentActivity.this.presenter;
            // The label lets the completion branch break out early, which skips the analytics
            // tracking further down.
            l1:
            if (paymentPresenters.isViewAttached()) {
                ((PaymentView) paymentPresenters.view).showLoadingImage();
                // The store's deep-link scheme counts as a payment error; the whole lower-cased
                // URL, scheme included, is routed.
                if (lowerUrl.startsWith("storeapp://")) {
                    lowerUrl.substring(11);
                    ((PaymentView) paymentPresenters.view).onPaymentError(lowerUrl);
                } else if (!(lowerUrl.equalsIgnoreCase("http://dev.shop.example/") || lowerUrl.equalsIgnoreCase("http://m.shop.example/") || lowerUrl.equalsIgnoreCase("http://stagingm.shop.example/") || lowerUrl.equalsIgnoreCase("http://stagingfo.shop.example/") || lowerUrl.equalsIgnoreCase("https://www.shop.example/") || lowerUrl.equalsIgnoreCase("http://www.shop.example/") || lowerUrl.contains(paymentPresenters.remoteConfig.getMainHost().toLowerCase()))) {
                    // A URL matching none of the staging, mobile or backup hosts and not
                    // containing "payment-method" is checked for completion keys and then leaves
                    // the block without tracking.
                    if (!(lowerUrl.contains(paymentPresenters.remoteConfig.getStagingHost().toLowerCase()) || lowerUrl.contains(paymentPresenters.remoteConfig.getMobileHost().toLowerCase()) || (paymentPresenters.remoteConfig.getBackupHost() != null && paymentPresenters.remoteConfig.getBackupHost().length() > 0 && lowerUrl.contains(paymentPresenters.remoteConfig.getBackupHost().toLowerCase())))) {
                        if (!lowerUrl.contains("payment-method")) {
                            // The payment-method key or the success key only completes the payment
                            // on the presenter; the fallback success key also opens the success
                            // screen.
                            if (lowerUrl.contains(paymentPresenters.remoteConfig.getPaymentMethodKey().toLowerCase()) || (paymentPresenters.remoteConfig.getSuccessKey() != null && paymentPresenters.remoteConfig.getSuccessKey().length() > 0 && lowerUrl.contains(paymentPresenters.remoteConfig.getSuccessKey().toLowerCase()))) {
                                paymentPresenters.completePayment();
                            } else if (lowerUrl.contains(paymentPresenters.remoteConfig.getSuccessKeyFallback().toLowerCase())) {
                                paymentPresenters.completePayment();
                                ((PaymentView) paymentPresenters.view).onPaymentSuccess();
                            }
                            break l1;
                        }
                    }
                    // Reached for pages on the configured hosts or containing "payment-method". It
                    // runs the matching tracking task synchronously on each such page start, using
                    // the quote response when present, or the stored pulsa object in pulsa mode.
                    if (!paymentPresenters.pulsaMode) {
                        if (paymentPresenters.getQuoteResponse() != null) {
                            final AnalyticsTracker analyticsTracker = paymentPresenters.analyticsTracker;
                            final PrepareQuoteResponse quoteResponse = paymentPresenters.getQuoteResponse();
                            new QuoteTrackingTask(analyticsTracker, quoteResponse).run();
                        }
                    } else {
                        final AnalyticsTracker analyticsTracker = paymentPresenters.analyticsTracker;
                        final GooglePulsaObject googlePulsaObject = paymentPresenters.paymentResponse.getGooglePulsaObject();
                        new PulsaTrackingTask(analyticsTracker, googlePulsaObject).run();
                    }
                } else {
                    ((PaymentView) paymentPresenters.view).closePaymentFlow();
                }
            }
            // Uses the original URL, so this match is case-sensitive; the tab bar is hidden while
            // that provider's pages are shown and restored for any other page.
            if (url.contains("akulaku")) {
                paymentTabLayout.setVisibility(View.INVISIBLE);
            } else {
                paymentTabLayout.setVisibility(View.VISIBLE);
            }
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            AppUtils2.newBuilder("Error : ").append(webResourceError.getErrorCode()).append(" - ").append(webResourceError.getDescription()).toString();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
            String paymentHost = presenter.paymentUrl != null ? Uri.parse(presenter.paymentUrl).getHost() : null;
            if (paymentHost != null && paymentHost.equalsIgnoreCase(host)) {
                httpAuthHandler.proceed("HTTP_AUTH_USER_PLACEHOLDER", "HTTP_AUTH_PASSWORD_PLACEHOLDER");
            } else {
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }
}
