package unnamed;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.v5.remote.GetSellerReviewsResponse;

/**
 * Loads a seller's products with their reviews, page by page (PAGE_SIZE products a page), for a
 * ProductReviewView. productFilter is the seller (store) id; loadProducts asks for the next page
 * unless a page is on its way or the last one has come.
 */
public class SellerProductReviewPresenter {

    public static final int PAGE_SIZE = 10;

    public ProductReviewView view;
    public String productFilter = "";
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public int page = 1;

    public void loadProducts() {
        if (isLoading || isLastPage) return;
        if (productFilter == null || productFilter.isEmpty()) return;
        isLoading = true;
        final int requestedPage = page;
        if (view != null) view.setLoading(true);
        Syrira.getInstance().getSolrController().getSellerProductWithReview(productFilter, requestedPage, PAGE_SIZE, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                finishLoading();
                GetSellerReviewsResponse result = (GetSellerReviewsResponse) response;
                if (view == null) return;
                if (result == null || result.getData() == null || result.getData().isEmpty()) {
                    isLastPage = true;
                    if (requestedPage == 1) view.showEmptyState();
                    return;
                }
                if (requestedPage == 1) view.replaceProducts(result.getData());
                else view.appendProducts(result.getData());
                // The last page is the one that brings the count up to the total found.
                isLastPage = result.getData().size() < PAGE_SIZE
                        || (long) requestedPage * PAGE_SIZE >= result.getNumFound();
                page = requestedPage + 1;
            }

            @Override
            public void onError(int code, String message) {
                finishLoading();
                if (view != null) view.showServerError();
            }

            @Override
            public void onFailure(Throwable t) {
                finishLoading();
                if (view != null) view.showServerError();
            }

            @Override
            public void onNetNotConnected() {
                finishLoading();
                if (view != null) view.showNoInternetError();
            }
        });
    }

    /** The controller answers exactly once (and never with onDone), so each answer ends the load. */
    public final void finishLoading() {
        isLoading = false;
        if (view != null) view.setLoading(false);
    }
}
