/*
 * Drives the order-history detail screen. A load builds a request from the session email and an
 * order number, shows the number as a white HTML title, logs a tracking event and asks the
 * order-history controller for the detail; the reply comes back through this presenter's own
 * callback methods. Reordering goes to the cart controller when the view reports the cart ready;
 * otherwise the presenter counts cart rows in Realm and opens the cart only if any exist.
 * reOrderItems reads the order number stored by the last load, so a load has to run first.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.request.ReOrderRequest;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.GetOrderHistoryDetailResponseV3;
import com.syrira.apps.data.models.response.GetOrderHistoryRequestV3;
import com.syrira.apps.data.models.response.ReOrderResponse;
import com.syrira.apps.data.models.v3.OrderHistoryModel;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.remote.controller.OrderHistoryController;
import com.syrira.apps.ui.orderHistory.detail.OrderHistoryDetailActivity;
import com.google.gson.JsonSyntaxException;

public class OrderHistoryDetailPresenter extends BasePresenter<OrderActionListener> implements OrderHistoryController.OrderDetailCallback{

    /**
     * The tag comes from the activity's simple name, not from this presenter's.
     */
    public static final String TAG = OrderHistoryDetailActivity.class.getSimpleName();

    public OrderHistoryModel orderHistory;
    /**
     * Both load methods reuse this one request object, and each overwrites the email and order
     * number.
     */
    public GetOrderHistoryRequestV3 orderHistoryRequest = new GetOrderHistoryRequestV3();

    /**
     * Handle for the pending cart-count query; releaseResources cancels it.
     */
    public CancellableTask disposable;
    public OrderTracker tracker = new OrderTracker();

    public final void countCartItems() {
        // This is a one-element array because lambdas cannot assign a captured local. The query
        // lambda writes the count into it and the completion lambda reads it.
        final int[] count = {0};

        // Passes in the query, the completion step and the error handler; the returned handle is
        // kept so the work can be cancelled.
        disposable = RealmDatabase.getInstance().execute(
                realm -> countCartProducts(count, realm),
                () -> handleCartCount(count),
                this::handleCountError
        );
    }
    /**
     * Receives the result of the reorder call made in reOrderItems.
     */
    public ApiCallback<ReOrderResponse> reOrderCallback = new ApiCallback<ReOrderResponse>() {
        @Override
        public void onResponseSuccessful(ReOrderResponse responseBody) {
            responseBody.toString();

            try {
                view.openCart();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }

        @Override
        public void onResponseNotSuccessful(String errorMessage) {
            if (!isViewAttached()) {
                return;
            }

            // Parses the error body as JSON into ErrorReturnBody to show its message. Malformed
            // JSON or a null result falls back to a generic error, shown with a null message.
            try {
                GsonHelper gsonHelper = new GsonHelper();
                ErrorReturnBody errorReturnBody =
                        gsonHelper.fromJson(errorMessage, ErrorReturnBody.class);
                view.showErrorMessage(errorReturnBody.getMessage());
            } catch (JsonSyntaxException | NullPointerException e) {
                view.showErrorMessage(null);
            }
        }

        @Override
        public void onNullResponse() {
            if (isViewAttached()) {
                view.showErrorMessage(null);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            t.getLocalizedMessage();
            if (isViewAttached()) {
                view.showErrorMessage(null);
            }
        }

        @Override
        public void onDone() {
            if (isViewAttached()) {
                view.setLoadingVisible(false);
            }
        }

        @Override
        public void onNetNotConnected() {
            if (isViewAttached()) {
                view.showNoInternetError();
            }
        }
    };

    /**
     * Static, so the query lambda needs no presenter. It calls ensureOpen before building the
     * query, then stores the number of ProductCartModelRealm rows in count[0].
     */
    public static void countCartProducts(int[] count, RealmDatabase realmDatabase) {
        realmDatabase.ensureOpen();

        RealmResults<ProductCartModelRealm> productCartModelRealmRealmResults =
                new RealmQuery<>(realmDatabase, ProductCartModelRealm.class).findAll();

        count[0] = productCartModelRealmRealmResults.size();
    }

    public void handleCartCount(int[] count) {
        if (!isViewAttached()) {
            return;
        }

        // For example, three rows open the cart, while zero rows show a generic error.
        if (count[0] > 0) {
            view.openCart();
        } else {
            view.showErrorMessage(null);
        }
    }

    public void handleCountError (Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        view.showErrorMessage(null);
    }

    public void releaseResources() {
        view = null;

        if (tracker !=null)
            tracker.clear();

        if (disposable != null && !disposable.isCancelled())
            disposable.cancel();
    }


    public void loadOrderDetail(OrderHistoryModel orderHistory, String status) {
        if (!isViewAttached()) {
            return;
        }

        String email = SessionManager.getEmail();

        // An empty session email or a missing order ends in a generic error and no request is
        // sent.
        if (email.isEmpty()||orderHistory == null) {
            view.showErrorMessage(null);
        } else {
            // onDone hides this loading indicator again.
            view.setLoadingVisible(true);

            orderHistoryRequest.setEmail(email);
            orderHistoryRequest.setOrderNo(orderHistory.getAlfaOrder());
            orderHistoryRequest.setStatus(status);

            Spanned title;
            // Html.fromHtml with a flags argument exists only from API 24; older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                title = Html.fromHtml(AppUtils2.startHtml("<font color=\"#FFFFFF\">").append(orderHistory.getAlfaOrder()).append("</font>").toString(),Html.FROM_HTML_MODE_LEGACY);
            } else {
                title = Html.fromHtml(AppUtils2.startHtml("<font color=\"#FFFFFF\">").append(orderHistory.getAlfaOrder()).append("</font>").toString());
            }

            view.showTitle(title);

            // A NullPointerException while tracking is printed and ignored, so the detail request
            // still goes out.
            try {
                tracker.trackEvent("Detail Pesanan Saya "+orderHistory.getAlfaOrder());
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }

            // This presenter is the callback, so the reply arrives in onResponseSuccessful or one
            // of the other overrides below.
            Syrira.getInstance().getOrderHistoryController().getOrderHistoryDetail(orderHistoryRequest, this);
        }
    }

    /**
     * Used when only an order number is known. No loading indicator is shown, the status keeps
     * whatever an earlier load set, and an empty email shows the empty layer instead of an error.
     */
    public void loadOrderDetailByNumber(String orderNumber) {
        if (!isViewAttached() || view == null) {
            return;
        }

        String email = SessionManager.getEmail();

        if (email.isEmpty()) {
            view.showEmptyLayer();
        } else {

            orderHistoryRequest.setEmail(email);
            orderHistoryRequest.setOrderNo(orderNumber);

            Spanned title;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                title = Html.fromHtml("<font color=\"#FFFFFF\">" + orderNumber + "</font>", Html.FROM_HTML_MODE_LEGACY);
            } else {
                title = Html.fromHtml("<font color=\"#FFFFFF\">" + orderNumber + "</font>");
            }

            view.showTitle(title);

            try {
                tracker.trackEvent("Detail Pesanan Saya "+orderNumber);
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }

            Syrira.getInstance().getOrderHistoryController().getOrderHistoryDetail(orderHistoryRequest, this);
        }
    }

    /**
     * The string arguments go unchanged to the cart controller, together with a ReOrderRequest
     * built from the order number stored by the last load.
     */
    public void reOrderItems(Boolean fromResetCart,
                      Boolean pushReorder,
                      String tagKey,
                      String revenue,
                      String tax,
                      String shipping,
                      String transactionId,
                      String totalTransaction,
                      String afid) {

        if (!isViewAttached()) {
            return;
        }

        // If the cart is not ready, no reorder is sent; the cart count instead decides between
        // opening the cart and showing an error.
        if (view.isCartReady()) {
            if (isViewAttached()) {
                view.setLoadingVisible(true);
                Syrira.getInstance().getCartController().reOrder(new ReOrderRequest(orderHistoryRequest.getOrderNo()),fromResetCart,
                        pushReorder,
                        tagKey,
                        revenue,
                        tax,
                        shipping,
                        transactionId,
                        totalTransaction,
                        afid,reOrderCallback);
            }
        } else {
            countCartItems();
        }
    }

    @Override
    public void onResponseSuccessful(GetOrderHistoryDetailResponseV3 body) {
        if (!isViewAttached()) {
            return;
        }

        // The response's head detail is both stored in orderHistory and handed to the view.
        orderHistory = body.getHeadDetailHistory();
        view.showOrderDetail(body.getHeadDetailHistory());
    }

    @Override
    public void onResponseNotSuccessful(String errorMessage) {
        if (!isViewAttached()) {
            return;
        }

        // These error bodies go through ErrorBodyParser, unlike reorder errors, which are parsed
        // with GsonHelper.
        ErrorReturnBody returnBody = ErrorBodyParser.parse(errorMessage);
        view.showErrorMessage(returnBody.getMessage());
    }

    @Override
    public void onNullResponse() {
        if (!isViewAttached()) {
            return;
        }

        // A null response and a failure both leave the screen with a generic error and the empty
        // layer, and no detail.
        view.showErrorMessage(null);
        view.showEmptyLayer();
    }

    @Override
    public void onNetNotConnected() {
        if (isViewAttached()) {
            view.showNoInternetError();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (!isViewAttached()) {
            return;
        }

        view.showErrorMessage(null);
        view.showEmptyLayer();
    }

    /**
     * Ends the loading state that loadOrderDetail started.
     */
    @Override
    public void onDone() {
        if (isViewAttached()) {
            view.setLoadingVisible(false);
        }
    }
}
