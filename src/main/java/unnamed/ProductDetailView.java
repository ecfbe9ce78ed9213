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

    /** Whether the chosen product and quantity may go to the cart now. */
    boolean canAddToCart();

    void hideBanners();

    void hideDescription();

    void hideFlashSaleBadge();

    void hideOptions();

    void hideSellerTitle();

    /** Re-reads the cart badge after a cart change. */
    void refreshCartState();

    /**
     * The buy button's state: 100 while a configurable product still needs its options picked,
     * 115 when the product cannot be bought.
     */
    void setButtonState(int state);

    void setCartLoading(boolean loading);

    void setDetailsLoading(boolean loading);

    void setProductName(String name);

    void showAddToCartButton();

    void showCartUpdated();

    /** The long description, HTML; empty when the product has none. */
    void showDescription(String description);

    /** A null message shows the generic error. */
    void showError(String message);

    void showFlashSaleBadge();

    void showInstallmentConditions(List<Installment> installments, String separatorAndCurrency);

    void showInstallmentInfo(String title, String description, String label, String content);

    void showInstallmentPrice(double monthlyPrice, int terms, List<Installment> installments, String termsOfPayment);

    void showLoadError();

    void showNetworkError();

    void showOptionSelector(List<Option> options);

    /** The price to pay, the struck-out regular price (0 for none) and the discount badge. */
    void showPriceInfo(double price, double regularPrice, String discountText, int discount);

    void showProductInfo(ProductDetails productDetails);

    void showProductNotFound();

    void showPromoLabel(String label);

    /** 0: more than can be bought, 1: fewer than the minimum, 2: no quantity chosen yet. */
    void showQuantityError(int error);

    void showRating(float rating, int ratingCount);

    void showRelatedItems(List<RelatedProduct> relatedProducts);

    /** Whether the product is in the cart, and the position of its quantity among the tiers. */
    void showSavedCartTier(boolean inCart, int tierPosition);

    void showSellerTitle(String sellerTitle);

    /** The add-to-shopping-list answer code. */
    void showShoppingListItemAdded(int code);

    /** The short description, HTML, with the SKU in front when there is one. */
    void showShortDescription(String shortDescription);

    /** The chosen options resolved to this simple product, which is now shown. */
    void showSimpleProduct(GetProductChildParams requestParams);
}
