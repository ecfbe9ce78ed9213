package unnamed;

import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.models.response.checkout.CheckStockResponse;

/**
 * Forwards the stock-check result to the request's own complete listener; when the request has no
 * listener, both outcomes are dropped.
 */
public final class CheckStockCallback extends ResultCallback<ApiResponse<CheckStockResponse>> {
    public final CheckStockRequest request;

    public CheckStockCallback(CheckStockRequest request, BaseViewModel baseViewModel, Function0 function0) {
        super(baseViewModel, function0);
        this.request = request;
    }

    @Override
    public void onError(String str) {
        ActionListener.CompleteListener completeListener = this.request.completeListener;
        if (completeListener != null) {
            CheckStockRequest checkStockRequest = this.request;
            // A null error message is passed on as an empty string, so onFailure never receives
            // null.
            if (str == null) {
                str = "";
            }
            NullChecks.checkNotNull(completeListener);
            completeListener.onFailure(checkStockRequest, str);
        }
    }

    @Override
    public void onSuccess(ApiResponse<CheckStockResponse> apiResponse) {
        NullChecks.checkParameterNotNull(apiResponse, "t");
        ActionListener.CompleteListener completeListener = this.request.completeListener;
        if (completeListener != null) {
            CheckStockRequest checkStockRequest = this.request;
            CheckStockResponse checkStockResponse = apiResponse.body;
            // A response with a null body fails here instead of reaching onComplete.
            NullChecks.checkNotNull(checkStockResponse);
            NullChecks.checkExpressionNotNull(checkStockResponse, "t.body()!!");
            completeListener.onComplete(checkStockRequest, checkStockResponse);
        }
    }
}
