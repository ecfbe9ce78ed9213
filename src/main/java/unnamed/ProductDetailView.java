package unnamed;

import com.syrira.apps.data.models.productdetail.GetProductChildParams;
import com.syrira.apps.data.models.productdetail.Option;
import com.syrira.apps.data.models.productdetail.ProductDetails;
import com.syrira.apps.data.models.productdetail.RelatedProduct;
import com.syrira.apps.data.models.productdetail.SellerData;
import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse;
import com.syrira.apps.data.models.v2.Installment;
import com.syrira.apps.data.models.v4.TierPrice;
import com.syrira.apps.data.models.v5.local.Promotions;

import java.util.List;

/**
 * The view side of the product detail screen, driven by its presenter.
 */
public interface ProductDetailView extends BaseView {
    void hideKeyboard();

    void hideInstallments();

    void hideRelatedProducts();

    /**
     * Deprecated; the method stays for callers that still check whether the view is active.
     */
    @Deprecated
    boolean isActive();

    void navigateToChildProduct(GetProductChildParams getProductChildParams);

    void resetCart();

    void selectTab(int tab);

    void setAddToCartEnabled(boolean enabled);

    void setLoading(boolean loading);

    void showAddedToCart();

    /**
     * Availability arrives as three display strings, not raw values.
     */
    void showAvailability(String price, String stock, String expressDelivery);

    void showBanners(List<BannerModel> list);

    void showBuyNowDialog();

    void showEmptyReviews();

    void showEmptyState();

    /**
     * Takes a string resource id, while showMessage takes literal text.
     */
    void showErrorMessage(int resId);

    /**
     * Opens the gallery at the given index into the url array.
     */
    void showGallery(String[] urls, int position);

    void showInstallments(List<Installment> list, String pickupAddress);

    void showLoginPrompt();

    void showLoginScreen();

    void showMessage(String message);

    void showNoConnection();

    void showNoProducts();

    void showOptions(List<Option> list);

    void showOutOfStock();

    /**
     * Supply is a boxed Double, so it may be null, unlike the primitive prices.
     */
    void showPriceBreakdown(Double supply, int pickup, List<Installment> list, String pickupAddress);

    void showPriceRange(double startPrice, double endPrice);

    void showProductDetails(ProductDetails productDetails);

    void showProductImage(String url);

    void showPromoMessage(String message);

    void showPromotions(Promotions promotions);

    void showRatingBar(float rating, int reviews);

    void showRefreshing();

    void showRelatedProducts(List<RelatedProduct> list);

    void showSellerData(SellerData sellerData);

    /**
     * Takes two prices, the address and the index of the chosen shipping option.
     */
    void showShippingCost(double price, double price2, String shippingAddress, int selectedShippingIndex);

    void showShippingInfo(String supply, String pickup, String variantId, String productId);

    /**
     * Carries the product id and quantity so the chosen list can receive that item.
     */
    void showShoppingLists(ShoppingListsResponse shoppingListsResponse, String productId, int quantity);

    void showSizeOptions(List<Option> list);

    void showStockCount(int count);

    /**
     * Quantity and grand total are passed so the view can mark the tier that applies.
     */
    void showTierPrices(List<TierPrice> list, int quantity, double grandTotal, boolean isSoldByCookmate, boolean isSingleEditionWhitelabel);

    void showToast(String message);

    void showWarning(String message);

    void showWishlistAdded();

    void updateCartCount(int totalCount);

    /**
     * Sets whether quantity can be changed, along with the current quantity.
     */
    void updateQuantity(boolean enabled, int quantity);

    void setInWishlist(boolean inWishlist);
}
