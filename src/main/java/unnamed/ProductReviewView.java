package unnamed;

import com.syrira.apps.data.models.productdetail.ProductDetails;

import java.util.List;

/**
 * A list of a seller's products with their latest reviews (the seller store's review tab), as its
 * SellerProductReviewPresenter sees it.
 */
public interface ProductReviewView {
    /** The first page arrived: the list shows these products only. */
    void replaceProducts(List<ProductDetails> products);

    /** A further page arrived. */
    void appendProducts(List<ProductDetails> products);

    void setLoading(boolean visible);

    void showEmptyState();

    void showNoInternetError();

    void showServerError();

    void showMessage(String message);
}
