/*
 * Adapts a stock-check API result into calls on the StockChecker's CompleteListener. A successful
 * response passes its body to onComplete. onError and onNetworkError both end in onFailure with a
 * message. When the request has no listener, every outcome is ignored.
 */
package unnamed;

import com.syrira.apps.R;
import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.models.response.checkout.CheckStockResponse;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CheckStockCallback extends ResultCallback<ApiResponse<CheckStockResponse>> {
    public final StockChecker request;

    public CheckStockCallback(StockChecker request, BaseViewModel baseViewModel, Function0<Unit> function0) {
        super(baseViewModel, function0);
        this.request = request;
    }

    @Override
    public void onError(String message) {
        ActionListener.CompleteListener<CheckStockResponse, StockChecker> completeListener = this.request.getListener();
        if (completeListener != null) {
            StockChecker checkStockRequest = this.request;
            // A null message is replaced by the empty string, so onFailure never receives null.
            if (message == null) {
                message = "";
            }
            Intrinsics.checkNotNull(completeListener);
            completeListener.onFailure(checkStockRequest, message);
        }
    }

    /** No answer came: the check fails as a refused one does, so the seller stays unconfirmed. */
    @Override
    public void onNetworkError(IOException e) {
        // The localized network-error text comes from the inherited viewModel's context and is
        // routed through onError, so listener handling stays in one place.
        onError(viewModel.getContext().getString(R.string.hint_network_error));
    }

    @Override
    public void onSuccess(ApiResponse<CheckStockResponse> apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "t");
        ActionListener.CompleteListener<CheckStockResponse, StockChecker> completeListener = this.request.getListener();
        if (completeListener != null) {
            StockChecker checkStockRequest = this.request;
            CheckStockResponse checkStockResponse = apiResponse.body;
            // A success response without a body throws here instead of reaching the listener.
            Intrinsics.checkNotNull(checkStockResponse);
            Intrinsics.checkNotNullExpressionValue(checkStockResponse, "t.body()!!");
            completeListener.onComplete(checkStockRequest, checkStockResponse);
        }
    }
}
