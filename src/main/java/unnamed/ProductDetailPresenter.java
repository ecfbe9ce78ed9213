/*
 * Drives a product detail page. loadProduct stores the request parameters and fetchProductDetails
 * asks the product controller for details; productDetailCallback stores the reply in
 * productResponse and hands the product to bindProductDetails. That method fills the view with
 * images, pricing, installments, description, related products, options, quantity tiers and button
 * state, then records the product in a view history kept at five entries. addToCart checks the
 * selected tier quantity against sale limits and stock, then either sends a remote cart request
 * for a logged-in user or writes the local cart, and a successful remote add is also mirrored
 * locally. Most entry points return early when no view is attached, and release() detaches the
 * view and cancels pending work.
 */
package unnamed;

import android.util.LongSparseArray;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.local.RealmHelper;
import com.syrira.apps.data.models.productdetail.GetProductChildParams;
import com.syrira.apps.data.models.productdetail.GetProductParams;
import com.syrira.apps.data.models.productdetail.Option;
import com.syrira.apps.data.models.productdetail.ProductDetailResponse;
import com.syrira.apps.data.models.productdetail.ProductDetails;
import com.syrira.apps.data.models.request.AddToRemoteCartRequest;
import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.response.ReturnBody;
import com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse;
import com.syrira.apps.data.models.v2.ImageObject;
import com.syrira.apps.data.models.v2.Installment;
import com.syrira.apps.data.models.v2.ProductViewHistoryModel;
import com.syrira.apps.data.models.v4.CartResponse;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.models.v4.TierPrice;
import com.syrira.apps.data.models.v5.local.Promotions;
import com.syrira.apps.data.remote.controller.ProductController;
import com.syrira.apps.data.remote.controller.ShoppingListController;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the Realm transaction listener so local cart writes report back through
 * onTransactionSuccess and onTransactionError. Its accept method detaches change listeners from
 * view history results.
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailView> implements RealmHelper.RealmTransactionInterfaces, PresenterLifecycle<RealmResults<ProductViewHistoryModel>> {

    public ProductController productController;
    public RealmDb database;
    public LongSparseArray<Map<String, String>> selectedOptions;
    /**
     * Holds the quantity that addToCart sends. While tierQuantityChosen is false,
     * updateButtonState resets it to quantity 1 at the unit price and then clamps it to the min,
     * step, max and stock limits.
     */
    public TierPrice selectedTier;
    /**
     * Starts false. addToCart stops with quantity error 2 until it is true, and updateButtonState
     * overwrites selectedTier only while it stays false; this class never sets it to true itself.
     */
    public boolean tierQuantityChosen;
    public List<BannerModel> banners;
    public ProductDetails productDetails;
    /**
     * Set by loadProduct and copied onto productDetails in addToCart before the add-to-cart
     * tracking call.
     */
    public String productListSource = "";
    /**
     * Handle returned by the local cart write, kept so release() can cancel a write still in
     * flight.
     */
    public CancellableTask cartTask;
    public Promotions promotions = null;
    /**
     * Last full detail reply. showInstallments, showRelatedProducts and bindProductDetails read it
     * without a null check, so they rely on productDetailCallback.onResponse having stored it
     * first.
     */
    public ProductDetailResponse productResponse;
    /**
     * Rebuilt by updateTierPrices on every call and read later by updateSelectedTier when the
     * saved cart arrives.
     */
    public List<TierPrice> tierPrices = new ArrayList<>();
    public GetProductParams productParams = new GetProductParams();
    /**
     * Shared by the three product callbacks: each token expiry increments it, and reaching 3
     * resets it to 0 and reports an error.
     */
    public int retryCount;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Takes the Realm instance used for view history from the data manager and starts with an
     * empty selected tier that the user has not chosen.
     */
    public ProductDetailPresenter(DataManager dataManager) {

        this.database = dataManager.getRealmHelper().getRealm();
        this.selectedOptions = new LongSparseArray<>();
        this.selectedTier = new TierPrice();
        this.tierQuantityChosen = false;
        dataManager.getPreferencesHelper().getGroupIds();
    }

    /**
     * Pre-increments, so the returned value is already the new count; callers assign it back to
     * the same field.
     */
    public static int incrementRetry(ProductDetailPresenter presenter) {
        return ++presenter.retryCount;
    }

    /**
     * Checks run in a fixed order, and the first failure ends the call. A configurable product, a
     * view that refuses, and an unchosen quantity (error 2) come first. The quantity is then
     * checked: above 999999 gives error 0, below 1 or below the minimum gives error 1, above a
     * positive max sale quantity gives error 0, and above stock for a stock-managed product gives
     * error 0. Example: min 3, max 10, stock 5, quantity 7 passes min and max but fails stock, so
     * error 0 is shown. Only the remote path uses the other arguments.
     */
    public void addToCart(Boolean isVoucherAvailable, Boolean isProtectionAvailable, String voucherCode, String locationId, String fullName, String phoneNumber, String label, String warehouseCode, String provinceCode) {
        if (!isViewAttached()) return;

        if (productDetails.getType().equalsIgnoreCase("configurable")) {
            return;
        }

        if (!view.canAddToCart()) {
            return;
        }

        if (!tierQuantityChosen) {
            view.showQuantityError(2);
            return;
        }


        int quantity = selectedTier.getTierQuantity();
        // getQuantity is the stock quantity here, compared only when stock is managed.
        int maxQuantity = productDetails.getQuantity();
        int max = productDetails.getMaxSaleQuantity();
        int min = productDetails.getMinSaleQuantity();
        if (quantity > 999999) {
            view.showQuantityError(0);
            return;
        }

        if (quantity < 1) {
            view.showQuantityError(1);
            return;
        }

        if (quantity < min) {
            view.showQuantityError(1);
            return;
        }

        // A max sale quantity of 0 means no upper sale limit is applied.
        if (max != 0 && max > 0) {
            if (quantity > max) {
                view.showQuantityError(0);
                return;
            }
        }

        if (productDetails.isManageStock() && quantity > maxQuantity) {
            view.showQuantityError(0);
            return;
        }

        if (productListSource != null) {
            productDetails.setProductListSource(productListSource);
        }

        BannerTracker.trackAddToCart(productDetails, quantity);

        // A logged-in user goes through the remote cart and cartCallback, while a guest writes
        // straight to the local Realm cart.
        if (SessionManager.isLoggedIn()) {
            if (isViewAttached() && view != null) {
                view.setCartLoading(true);
                AddToRemoteCartRequest request = new AddToRemoteCartRequest();
                request.setProductId(productDetails.getProductId());
                request.setQuantity(selectedTier.getTierQuantity());
                // The request's own voucher field is left empty; the voucherCode argument travels
                // separately in the addToRemoteCart call.
                request.setVoucherCode("");
                request.setReplaceQty(true);

                // Campaign fields are copied onto the request only when stored campaign parameters
                // exist; otherwise they stay unset.
                Campaign utm = CheckoutNavigator.loadUtmParams();

                if (utm != null) {
                    request.setUtmSource(utm.source);
                    request.setUtmMedium(utm.medium);
                    request.setUtmCampaign(utm.name);
                    request.setUtmContent(utm.content);
                    request.setUtmTerm(utm.term);

                }

                // The outcome arrives on cartCallback, whose onDone clears the cart loading state.
                Syrira.getInstance().
                        getCartController().
                        addToRemoteCart(request, isVoucherAvailable, isProtectionAvailable, voucherCode, locationId, fullName, phoneNumber, label, warehouseCode, provinceCode, cartCallback);
            }
        } else {

            addToLocalCart();
        }
    }

    /**
     * Shows cart loading, then writes the selected tier and product through RealmHelper with this
     * presenter as listener, so the loading state is cleared in onTransactionSuccess or
     * onTransactionError.
     */
    public final void addToLocalCart() {
        if (!isViewAttached()) return;
        if (view == null) return;
        view.setCartLoading(true);
        cartTask = RealmHelper.addToCartProduct(selectedTier, productDetails, true, this);
    }


    /**
     * Handles a child or option reply delivered through productCallback. A reply with no positive
     * product id or with options keeps the current productDetails, copies its price onto the
     * child, rebuilds tiers from the child and shows the options with button state 100. A
     * simple-type reply replaces productDetails and redraws the page from it. Any other reply
     * changes nothing.
     */
    public void handleProductResponse(GetProductChildParams requestParams, ProductDetailResponse detailResponse) {
        ProductDetails details = detailResponse.getProductDetails();
        if (details == null) return;
        // Example: a child with id 0 and no options still takes this branch, because the id check
        // alone is enough. A null options list throws NullPointerException here, which
        // productCallback.onResponse turns into onFailure.
        if (details.getProductId() <= 0 || detailResponse.getOptions().size() > 0) {
            // Uses the current productDetails and productResponse, not the child, so the
            // installment figures stay those of the parent product.
            showInstallments(productDetails);
            details.setPrice(productDetails.getPrice());
            updateTierPrices(details);
            if (!isViewAttached()) return;
            if (view == null) return;
            view.showOptions(detailResponse.getOptions());
            view.setButtonState(100);
        } else if (details.getType() != null && details.getType().toLowerCase().equalsIgnoreCase("simple")) {
            if (isViewAttached()) {
                productDetails = details;
                showImages(details);
                showPricing(details);
                showInstallments(details);
                showDescription(details);
                showRelatedProducts();
                updateTierPrices(details);
                updateButtonState(details);
            }
            if (!isViewAttached()) return;
            if (view == null) return;
            view.showSimpleProduct(requestParams);
        }
    }

    /**
     * Fetches the controller lazily on first use and caches it in the public field.
     */
    public final ProductController getProductController() {
        return productController == null ? (productController = Syrira.getInstance().getProductController())
                : productController;
    }

    /**
     * The view is cleared first, so callbacks that check for an attached view after this call do
     * nothing. clear() disposes the subscriptions but leaves the container usable. The cart task
     * is cancelled only if it has not been cancelled already.
     */
    public void release() {
        this.view = null;

        if (disposables != null) {
            disposables.clear();
        }

        if (this.cartTask != null && !cartTask.isCancelled()) {
            this.cartTask.cancel();
        }
    }

    /**
     * The added row needs no handling; only success and error update the view.
     */
    @Override
    public void onTransactionExecuted(ProductCartModelRealm addedTo) {
    }

    @Override
    public void onTransactionSuccess() {
        // Runs after the local cart write commits, including the mirror write that follows a
        // remote add.
        if (!isViewAttached()) return;
        view.setCartLoading(false);
        view.refreshCartState();
        view.showCartUpdated();

    }

    @Override
    public void onTransactionError(Throwable t) {
        // The error shown is generic (null message), and the cart state is refreshed so the view
        // reflects whatever the store holds.
        String message = t.getMessage();
        if (!isViewAttached()) return;
        view.setCartLoading(false);
        view.showError(null);
        view.refreshCartState();
    }

    @Override
    public void accept(RealmResults<ProductViewHistoryModel> results) {
        // Detaches every change listener on the given history results.
        results.removeAllChangeListeners();
    }


    /**
     * Checks the Realm instance first, then sorts newest first by timestamp, so the last element
     * is the oldest entry, which the trim in bindProductDetails deletes.
     */
    public final RealmResults<ProductViewHistoryModel> queryViewHistory(RealmDb realm) {
        realm.checkIfValid();
        return new RealmQuery<>(realm, ProductViewHistoryModel.class).findAll().sort("timestamp", SortDirection.DESCENDING);
    }


    /**
     * Receives the saved cart from RealmHelper.getSavedCart, called at the end of
     * updateTierPrices. With an empty cart or no tiers it reports nothing found at position 0.
     * Otherwise cartTier starts at the first tier's quantity and is replaced by the buy quantity
     * of a cart row for this product; if several rows match, the last one wins. Example: tiers 1,
     * 2, 3 and 6 with min 2 and max 6 leave 2, 3 and 6 visible at positions 0, 1 and 2; a cart
     * quantity of 3 gives found true and position 1.
     */
    public void updateSelectedTier(ProductDetails details, RealmResults<ProductCartModelRealm> results) {
        // The cart's listener outlives a closed page; its later calls return early, as release() says.
        if (!isViewAttached()) return;
        int cartSize = results.size();

        long productId = details.getProductId();
        List<TierPrice> pricingTiers = tierPrices;
        int selectedPosition = 0;
        int cartTier = 0;
        boolean found = false;
        if (cartSize < 1) {
            view.showSavedCartTier(false, 0);
        } else if (pricingTiers == null) {
            view.showSavedCartTier(false, 0);
        } else if (pricingTiers.size() < 1) {
            view.showSavedCartTier(false, 0);
        } else {
            // When the product is not in the cart, the tier equal to the first tier quantity is
            // selected with found false.
            cartTier = pricingTiers.get(0).getTierQuantity();
            for (ProductCartModelRealm cartModelRealm : results) {
                if (cartModelRealm.getProductId() == productId) {
                    cartTier = cartModelRealm.getBuyQty();
                    found = true;
                }
            }

            // The last tier with a quantity equal to the cart quantity is selected, counting only
            // the tiers shown, between the minimum and the max sale quantity. If no tier
            // matches, position 0 is kept, while found can still be true.
            int min = details.getMinSaleQuantity() == 0 ? 1 : details.getMinSaleQuantity();
            int position = 0;
            for (int i = 0; i < pricingTiers.size(); i++) {
                int tierQuantity = pricingTiers.get(i).getTierQuantity();
                // Uses the same window as the filter in updateTierPrices, so the position counts
                // only the tiers the view was given.
                if (tierQuantity < min || tierQuantity > details.getMaxSaleQuantity()) {
                    continue;
                }
                if (tierQuantity == cartTier) {
                    selectedPosition = position;
                }
                position++;
            }

            if (view != null) {
                view.showSavedCartTier(found, selectedPosition);
            }
        }
    }

    /**
     * The sku is stored as the params' product id, and the source is kept both on the params and
     * in productListSource for later tracking.
     */
    public void loadProduct(String sku, String source, int qty) {
        if (isViewAttached()) view.setLoading(true);
        this.productListSource = source;
        this.productParams.setProductId(sku);
        this.productParams.setSource(source);
        this.productParams.setQty(qty);
        fetchProductDetails();
    }

    public void fetchProductDetails() {
        // An empty product id ends the request with no view feedback, so a loading state set by
        // loadProduct stays on.
        if (this.productParams == null || productParams.getProductId().isEmpty()) {
            return;
        }
        this.getProductController().getProductDetails(productParams, productDetailCallback);
    }

    /**
     * Resets the selected tier when no quantity has been chosen, then sets the buy button. The
     * product counts as buyable when it has stock or its stock is not managed. A buyable in-stock
     * product has its quantity clamped in this order: raise to min, round up to a multiple of the
     * step, cap at a nonzero max sale quantity, cap at stock. Example: min 2, step 3, max 10,
     * stock 4 and quantity 1 gives 2, then 3, which stays under both caps. Simple and bundle
     * products then get the add-to-cart button, and other types get state 100.
     */
    public final void updateButtonState(ProductDetails details) {
        if (!isViewAttached()) {
            return;
        }
        double pricePerUom = AppUtils.chooseValue(details.getSpecialPrice(), details.getPrice());



        /*
         * If the user has not chosen a tier quantity, default the selected tier to quantity 1 at the unit price.
         */

        if (!tierQuantityChosen) {
            selectedTier.setTierPrice(pricePerUom);
            selectedTier.setTierQuantity(1);
        }

        boolean isBuy;
        int maxTierQty = details.getQuantity();
        int max = details.getMaxSaleQuantity();
        int min = details.getMinSaleQuantity();
        int step = details.getQuantityIncrement();


        int currentTierQuantity = selectedTier.getTierQuantity();

        // True when stock is positive or stock is not managed, so an unmanaged product with zero
        // stock still counts as buyable.
        isBuy = maxTierQty > 0 || !details.isManageStock();

        if (isBuy && details.isInStock()) {
            // A status of 2 sets state 115 before any quantity is clamped.
            if (details.getStatus() == 2) {
                view.setButtonState(115);
                return;

            } else if (!details.isInStock()) {
                view.setButtonState(115);
                return;
            }


            if (currentTierQuantity < min) {
                selectedTier.setTierQuantity(currentTierQuantity = min);
            }

            if (step > 0) {
                // Guarded by step > 0 so the modulo never divides by zero; for example 7 with step
                // 5 rises to 10.
                while (currentTierQuantity % step != 0) {
                    selectedTier.setTierQuantity(++currentTierQuantity);
                }
            }

            if (max != 0 && currentTierQuantity > max) {
                selectedTier.setTierQuantity(currentTierQuantity = max);
            }

            // This stock cap applies whether or not stock is managed, which is why the two checks
            // below can find a quantity under min.
            if (currentTierQuantity > maxTierQty) {
                selectedTier.setTierQuantity(currentTierQuantity = maxTierQty);
            }


            // Example: managed stock 2 with min 3 clamps 3 down to 2, which is below min, so state
            // 115 is set and no button is shown.
            if (details.isManageStock() && (currentTierQuantity < min)) {
                view.setButtonState(115);
                return;
            }

            // Example: unmanaged stock 0 with min 1 clamps the quantity to 0; it is raised back to
            // 1 and put through the step and max rules again.
            if (!details.isManageStock() && (currentTierQuantity < min)) {
                selectedTier.setTierQuantity(currentTierQuantity = min);

                if (step > 0) {
                    while (currentTierQuantity % step != 0) {
                        selectedTier.setTierQuantity(++currentTierQuantity);
                    }
                }

                if (max != 0 && currentTierQuantity > max) {
                    selectedTier.setTierQuantity(max);
                }
            }

            String productType = details.getType();

            if (productType != null) {
                if (productType.toLowerCase().equalsIgnoreCase("simple") || productType.toLowerCase().equalsIgnoreCase("bundle")) {
                    view.showAddToCartButton();
                } else {
                    view.setButtonState(100);
                }
            } else {
                view.setButtonState(100);
            }
            return;
        }

        // Reached when the product is not buyable or not in stock: configurable products still get
        // state 100 and all others get 115.
        String productType = details.getType();


        if (productType != null && productType.toLowerCase().equalsIgnoreCase("configurable")) {
            view.setButtonState(100);
        } else {
            view.setButtonState(115);
        }
    }

    /**
     * Needs a non-empty short description. A SKU line is prepended to it as an HTML list item when
     * a SKU exists, and the full description is passed, or an empty string without one. A missing
     * short description hides the whole section.
     */
    public final void showDescription(ProductDetails details) {
        if (!isViewAttached()) return;
        if (details.getShortDescription() != null && details.getShortDescription().length() >= 1) {

            String info = "";
            if (details.getSku() != null && details.getSku().length() > 0) {
                info = "<ul><li>SKU : <b>" + details.getSku() + "</b></li></ul><br/>";
            }

            String shortDescription = info + details.getShortDescription();
            view.showShortDescription(shortDescription);
            if (details.getDescription() != null && details.getDescription().length() >= 1) {
                view.showDescription(details.getDescription());
            } else {
                view.showDescription("");
            }
        } else {
            view.hideDescription();
        }
    }

    /**
     * Needs non-empty installment and condition lists in productResponse. Terms default to 12
     * unless the product gives more than 1. The monthly figure is the unit price divided by the
     * terms and rounded up; for example 100000 over 12 gives 8333.33, shown as 8334. Any tier
     * price lower than that figure, among tiers whose quantity is within stock, replaces it.
     */
    public final void showInstallments(ProductDetails details) {
        if (!isViewAttached()) return;
        if (productResponse.getInstallments() == null) {
            return;
        }
        if (productResponse.getInstallmentConditions() == null) {
            return;
        }
        List<Installment> installments = productResponse.getInstallments();
        List<String> installmentConditions = productResponse.getInstallmentConditions();
        if (installmentConditions.isEmpty()) {
            return;
        }
        if (installments.isEmpty()) {
            return;
        }
        String termsOfPayment = "";
        int terms = 12;
        if (details.getInstallment() > 1) {
            terms = details.getInstallment();
        }

        termsOfPayment = installmentConditions.get(0);


        double pricePerUom = AppUtils.chooseValue(details.getSpecialPrice(), details.getPrice());
        double divisionPrice = Math.ceil(pricePerUom / ((double) terms));
        boolean hasTierPrices = details.getTierPrices() != null && details.getTierPrices().size() > 0;
        double lowestPriceTier = divisionPrice;
        if (hasTierPrices) {
            for (TierPrice tierPrice : details.getTierPrices()) {
                if (details.getQuantity() >= tierPrice.getTierQuantity()) {
                    if (lowestPriceTier > tierPrice.getTierPrice()) {
                        lowestPriceTier = tierPrice.getTierPrice();
                    }
                }
            }

        }

        view.showInstallmentPrice(lowestPriceTier, terms, installments, termsOfPayment);
        String separatorAndCurrency = installmentConditions.size() > 0 ? installmentConditions.get(installmentConditions.size() - 1) : "";
        view.showInstallmentConditions(installments, separatorAndCurrency);

    }

    /**
     * The view is told to hide the section when the related list is missing or empty.
     */
    public final void showRelatedProducts() {
        if (!isViewAttached()) return;
        if (productResponse.getRelatedProducts() == null || productResponse.getRelatedProducts().size() < 1) {
            if (isViewAttached()) view.hideRelatedProducts();
            return;
        }

        view.showRelatedItems(productResponse.getRelatedProducts());
    }

    /**
     * The banners field is rebuilt before the view check, so it is updated even with no view.
     * Server image objects keep their own positions. Without them, the small image goes at
     * position 0 and the thumbnail at 1, each only when non-empty.
     */
    public final void showImages(ProductDetails details) {
        banners = new ArrayList<>();
        if (details.getImageObject() != null && details.getImageObject().size() > 0) {
            for (ImageObject object : details.getImageObject()) {
                banners.add(new BannerModel(object.getLink(), object.getPosition()));
            }
        } else {
            if (details.getImageSmall().length() > 0) {
                banners.add(new BannerModel(details.getImageSmall(), 0L));
            }

            if (details.getImageThumb().length() > 0) {
                banners.add(new BannerModel(details.getImageThumb(), 1L));
            }
        }

        if (!isViewAttached()) return;
        if (banners.size() > 0) {
            view.showBanners(banners);
        } else {
            view.hideBanners();
        }

        if (details.isFlashSale()) view.showFlashSaleBadge();
        else view.hideFlashSaleBadge();
    }

    /**
     * Rebuilds tierPrices from the server tiers, or makes ten tiers for quantities 1 to 10 at unit
     * price times quantity. The value chooseValue returns is truncated to int, so 1999.5 becomes
     * 1999 and tier 3 costs 5997. A managed product with zero stock that is still flagged in stock
     * is first marked out of stock and re-bound through bindProductDetails. That call runs this
     * method again with the flag now false, so the recursion stops after one round.
     */
    public final void updateTierPrices(ProductDetails details) {
        if (!isViewAttached()) return;
        tierPrices.clear();
        if (details.getQuantity() == 0 && details.isManageStock() && details.isInStock()) {
            details.setIsInStock(false);
            bindProductDetails(details);
            return;
        }
        if (details.getTierPrices() != null && details.getTierPrices().size() > 0) {
            tierPrices.addAll(details.getTierPrices());
        } else {
            for (int i = 0; i < 10; i++) {
                TierPrice tierPrice = new TierPrice();
                tierPrice.setTierQuantity(i + 1);
                int pricingUnit = (int) AppUtils.chooseValue(details.getSpecialPrice(), details.getPrice());
                tierPrice.setTierPrice(pricingUnit * tierPrice.getTierQuantity());
                tierPrices.add(tierPrice);
            }

        }


        int step = details.getQuantityIncrement();
        int multiplierStep = 1;
        int firstTier = 1;
        int maxTierQuantity = details.getMaxSaleQuantity();

        // After the loop, multiplierStep is the gap between the last two tier quantities (or the
        // only tier's quantity), and maxTierQuantity is the larger of the max sale quantity and
        // the largest tier quantity. Example: the synthetic tiers 1 to 10 with max sale 0 give
        // step 1 and maximum 10.
        for (int i = 0; i < tierPrices.size(); i++) {
            if (i == 0) {
                multiplierStep = tierPrices.get(i).getTierQuantity();

            } else {
                multiplierStep = tierPrices.get(i).getTierQuantity();
                multiplierStep -= tierPrices.get(i - 1).getTierQuantity();
            }

            if (maxTierQuantity < tierPrices.get(i).getTierQuantity()) {
                maxTierQuantity = tierPrices.get(i).getTierQuantity();
            }
        }

        int min = details.getMinSaleQuantity();
        int max = maxTierQuantity;
        List<TierPrice> filteredTiers = new ArrayList<>();

        // Floors a zero maximum at 1 and treats a zero minimum as 1.
        if (max == 0) max = 1;
        if (min == 0) {
            min = firstTier;
        }

        // With no max sale quantity, it is set on the product itself to the largest tier quantity,
        // or to stock when stock is positive and smaller, and step input is turned off. Example:
        // tiers up to 10 with stock 4 give 4, and with stock 0 they give 10. updateButtonState
        // then sees this nonzero max.
        if (details.getMaxSaleQuantity() == 0) {
            details.setMaxSaleQuantity(max > details.getQuantity() && details.getQuantity() > 0 ? details.getQuantity() : max);
            details.setEnableStepInput(false);
        }

        for (TierPrice tierPrice : tierPrices) {
            if (tierPrice.getTierQuantity() >= min && tierPrice.getTierQuantity() <= details.getMaxSaleQuantity()) {
                filteredTiers.add(tierPrice);
            }
        }

        // The list price is passed, not the special or tier price.
        double displayPrice = details.getPrice();
        view.showTierPrices(filteredTiers, multiplierStep, displayPrice, details.isEnableStepInput(), details.isTierPrice());
        // The saved cart is read asynchronously, and updateSelectedTier later marks the tier
        // matching the cart quantity.
        RealmHelper.getSavedCart(cartProducts -> updateSelectedTier(details, cartProducts));
    }

    /**
     * Shows name, rating and seller title, then works out the displayed price. It starts at the
     * list price when positive, switches to a special price that is positive and below the list
     * price (keeping the list price as discountPrice), then drops to any lower tier price whose
     * quantity is within stock. Example: price 100, special 80 and a tier at 70 for quantity 5
     * with stock 10 show 70 with discountPrice 100. Without a valid special price, discountPrice
     * stays 0.
     */
    public final void showPricing(ProductDetails details) {
        if (!isViewAttached()) return;

        view.setProductName(details.getName());
        view.showRating(details.getRating(), details.getRatingCount());

        if (details.getSellerData() != null && details.getSellerData().getSellerTitle() != null && details.getSellerData().getSellerTitle().length() > 0) {
            view.showSellerTitle(details.getSellerData().getSellerTitle());
        } else {
            view.hideSellerTitle();
        }

        double discountPrice = 0;
        double discountedPrice = 0;
        double pricePerUom = 0;

if(details.getPrice()>0){
    discountedPrice = details.getPrice();
    pricePerUom = details.getPrice();
}
        if (details.getSpecialPrice() > 0 && details.getSpecialPrice() < details.getPrice()) {
            discountedPrice = details.getSpecialPrice();
            pricePerUom = details.getSpecialPrice();
            discountPrice = details.getPrice();
        }
        if (details.getTierPrices() != null && details.getTierPrices().size() > 0) {
            for (TierPrice tierPrice : details.getTierPrices()) {
                if (details.getQuantity() >= tierPrice.getTierQuantity()) {
                    if (discountedPrice > tierPrice.getTierPrice()) {
                        discountedPrice = tierPrice.getTierPrice();
                        pricePerUom = discountedPrice;
                    }
                }
            }
        }


        view.showPriceInfo(pricePerUom, discountPrice, details.getDiscountText(), details.getDiscount());
    }

    /**
     * Replaces productDetails and redraws every section from it and productResponse.
     * updateTierPrices runs before updateButtonState because it may fill in the max sale quantity
     * that the button clamp reads, and it may mark the product out of stock. The view history is
     * then updated, and product info, seller data and any promo label follow.
     */
    public void bindProductDetails(final ProductDetails details) {
        if (!isViewAttached()) return;
        if (isViewAttached()) view.setLoading(true);
        productDetails = details;
        showImages(details);
        showPricing(details);
        // Installment info is optional in the reply, and its four texts are shown only when it is
        // present.
        if (productResponse.getInstallmentInfo() != null) {
            String title = productResponse.getInstallmentInfo().getTitle();
            String description = productResponse.getInstallmentInfo().getDescription();
            String shortDescription = productResponse.getInstallmentInfo().getLabel();
            String textContent = productResponse.getInstallmentInfo().getContent();
            view.showInstallmentInfo(title, description, shortDescription, textContent);
        }
        showInstallments(details);
        showDescription(details);
        showRelatedProducts();
        String productType = details.getType();
        List<Option> options = productResponse.getOptions();
        if (isViewAttached()) {
            // A missing productType is treated as not configurable, like in the other type
            // checks in this class.
            if ("configurable".equalsIgnoreCase(productType) && options != null && options.size() > 0) {
                view.showOptionSelector(options);
            } else {
                view.hideOptions();
            }
        }

        updateTierPrices(details);
        updateButtonState(details);

        /**
         * HISTORY UPDATE
         */
        if (database != null && details.getProductId() >= 0) {
            String productId = String.valueOf(details.getProductId());
            String sku = details.getSku();
            String name = details.getName();
            String image = details.getImageSmall();
            String brand = details.getBrand();
            String category = details.getCategoryName();
            double price = details.getPrice();


            boolean noMatch = true;
            RealmResults<ProductViewHistoryModel> results = queryViewHistory(database);

            // The stored history is searched for this product; one not yet in it gets a new entry.
            if (results.size() > 0) {
                for (ProductViewHistoryModel entry : results) {
                    if (entry.getProductId().equalsIgnoreCase(productId)) {
                        noMatch = false;
                        database.beginTransaction();
                        // The write for an existing entry sits between beginTransaction and
                        // commitTransaction, so these calls must stay paired around it.
                        entry.setTimestamp(System.currentTimeMillis());
                        entry.setProductName(name);
                        entry.setProductImage(image);
                        entry.setProductBrand(brand);
                        entry.setProductCategory(category);
                        entry.setProductPrice(price);
                        database.commitTransaction();
                        break;
                    }
                }
            }

            // A new entry also stores the SKU, while an update to an existing entry leaves its SKU
            // unchanged.
            if (noMatch) {

                database.beginTransaction();
                ProductViewHistoryModel entry = database.createObject(ProductViewHistoryModel.class);
                entry.setTimestamp(System.currentTimeMillis());

                entry.setProductId(productId);
                entry.setProductSku(sku);
                entry.setProductName(name);
                entry.setProductImage(image);
                entry.setProductBrand(brand);
                entry.setProductCategory(category);
                entry.setProductPrice(price);
                database.commitTransaction();

            }

            // Re-queried after the write so the count includes the new entry. Each pass deletes
            // the last, oldest row in its own transaction until five remain, and any exception
            // ends the trim without reporting it.
            RealmResults<ProductViewHistoryModel> newResults = queryViewHistory(database);

            try {
                while (newResults.size() > 5) {
                    database.executeTransaction((RealmDb.Transaction) realm -> newResults.deleteLastFromRealm());
                }
            } catch (Exception e) {
            }

        }

        view.showProductInfo(details);
        view.showSellerData(details.getSellerData());

        // The promo label is shown only when it is non-empty, and nothing hides an earlier label
        // otherwise.
        if (isViewAttached() && details.getPromo() != null && details.getPromo().getLabel() != null && !details.getPromo().getLabel().isEmpty()) {
            view.showPromoLabel(details.getPromo().getLabel());
        }


    }

    /**
     * Handles replies routed to handleProductResponse. A ClassCastException or
     * NullPointerException thrown while handling a reply is passed to onFailure, which shows the
     * error's message or falls back to a generic error.
     */
    public ProductController.ProductCallback productCallback = new ProductController.ProductCallback() {
        @Override
        public void onFailure(Throwable t) {
            String message = t.getMessage();
            if (!isViewAttached()) return;
            view.setDetailsLoading(false);

            try {
                view.showError(t.getMessage());
            } catch (NullPointerException e) {
                e.printStackTrace();
                view.showError(null);
            }

        }

        @Override
        public void onNetNotConnected() {
            if (!isViewAttached()) return;
            view.showNetworkError();
            view.setDetailsLoading(false);
        }

        @Override
        public void onResponse(Object resp) {
            if (!isViewAttached()) return;
            try {
                ProductDetailResponse response = (ProductDetailResponse) resp;
                handleProductResponse(response.getRequestParams(), response);
                view.setDetailsLoading(false);
            } catch (ClassCastException | NullPointerException e) {
                onFailure(e);
            }
        }

        @Override
        public void onTokenExpired(Object resp) {
            if (!isViewAttached()) return;
            // The counter is shared with the other product callbacks, so expiries reported by any
            // of them add up. Example: the first two keep the loading state on, and the third
            // resets the count to 0 and shows a generic error.
            retryCount = incrementRetry(ProductDetailPresenter.this);

            if (retryCount >= 3) {
                retryCount = 0;
                view.showError(null);
                view.setDetailsLoading(false);
                return;
            }
            view.setDetailsLoading(true);
        }
    };

    /**
     * Reports a cart update: loading is cleared on every reply, and a ReturnBody with status 201
     * shows the added-to-cart message. A reply of another type or null is only printed.
     */
    public ProductController.ProductCallback updateCallback = new ProductController.ProductCallback() {
        @Override
        public void onFailure(Throwable t) {
            String message = t.getMessage();
            if (isViewAttached()) {
                view.setCartLoading(false);
            }
        }

        @Override
        public void onNetNotConnected() {
            if (!isViewAttached()) return;
            view.showNetworkError();
            view.setCartLoading(false);
        }

        @Override
        public void onResponse(Object resp) {

            if (isViewAttached()) {
                view.setCartLoading(false);
            }
            try {
                if (((ReturnBody) resp).getStatus() == 201) {
                    if (isViewAttached()) {
                        view.showAddedToCart();
                        view.setCartLoading(false);
                    }
                }

            } catch (ClassCastException | NullPointerException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onTokenExpired(Object resp) {
            if (!isViewAttached()) return;
            if (view == null) return;
            // Uses the same shared counter and limit of 3 as productCallback, showing cart loading
            // instead of details loading.
            retryCount = incrementRetry(ProductDetailPresenter.this);

            if (retryCount >= 3) {
                retryCount = 0;


                view.showError(null);
                view.setCartLoading(false);
                return;
            }

            if (isViewAttached()) {
                view.setCartLoading(true);
            }
        }
    };



    /**
     * After a successful remote add, the same tier is also written to the local cart, which turns
     * cart loading on again until the transaction callbacks clear it; the reply's promotions are
     * then shown.
     */
    private void handleCartResponse(CartResponse response) {

        if (isViewAttached()) {
            addToLocalCart();
        }

        if (isViewAttached()) {
            view.showPromotions(response.getPromotions());
        }
    }

    /**
     * Callback for the main load started by fetchProductDetails. On failure or no network it
     * clears both loading states and shows the error screen.
     */
    public ProductController.ProductCallback productDetailCallback = new ProductController.ProductCallback() {
        @Override
        public void onFailure(Throwable t) {
            String message = "productCallback onFailure " + t;
            if (!isViewAttached()) return;
            view.setLoading(false);
            view.setCartLoading(false);
            view.showLoadError();
        }

        @Override
        public void onNetNotConnected() {
            if (!isViewAttached()) return;
            view.setLoading(false);
            view.setCartLoading(false);
            view.showNetworkError();
        }

        @Override
        public void onResponse(Object resp) {
            if (isViewAttached()) {
                view.setLoading(false);
            }
            try {
                // Stored before binding because the show helpers read productResponse. A cast or
                // null error during binding goes to onFailure, which shows the load error.
                productResponse = ((ProductDetailResponse) resp);

                if (productResponse.getProductDetails() == null) {
                    view.showProductNotFound();
                    return;
                }
                bindProductDetails(productResponse.getProductDetails());
                // Promotions and the product view tracking follow a successful bind; a missing
                // product stops at the not-found screen before either.
                promotions = productResponse.getPromotions();
                BannerTracker.trackProductView(productResponse.getProductDetails());
            } catch (ClassCastException | NullPointerException e) {
                onFailure(e);
            }
        }

        @Override
        public void onTokenExpired(Object resp) {
            // The count rises even with no view attached, and the view updates are skipped then.
            retryCount = incrementRetry(ProductDetailPresenter.this);

            if (retryCount >= 3) {
                retryCount = 0;

                if (isViewAttached()) {
                    view.showError(null);
                    view.setCartLoading(false);
                    view.setLoading(false);
                }
                return;
            }

            if (isViewAttached()) {
                view.setLoading(true);
            }
        }
    };


    /**
     * Receives the remote add-to-cart outcome. A successful reply goes to handleCartResponse,
     * error bodies are parsed into a ReturnBody for their message, and onDone clears the cart
     * loading state.
     */
    public CartCallback<CartResponse> cartCallback = new CartCallback() {
        @Override
        public void onResponse(Object resp) {
            handleCartResponse((CartResponse) resp);

        }

        @Override
        public void onNullResponse() {
            if (!isViewAttached()) return;
            view.showError(null);
        }

        @Override
        public void onResponseNotSuccessful(String errorBody) {
            if (!isViewAttached()) return;

            ReturnBody errResp = ErrorBodyParser.parse(errorBody, ReturnBody.class);
            view.showError(errResp.getMessage());
        }

        @Override
        public void onFailure(Throwable t) {
            String message = "addToCartRemote on failure  = " + t;

            if (!isViewAttached()) return;
            view.showError(null);
        }

        @Override
        public void onNetNotConnected() {
            if (!isViewAttached()) return;
            view.showNetworkError();
        }

        @Override
        public void onDone() {
            if (!isViewAttached()) return;
            view.setCartLoading(false);
        }
    };

    /**
     * Passes the lists to the view with the current product id as a string and the selected
     * quantity. Error bodies are read with Gson, and malformed JSON or a null body falls back to a
     * generic error.
     */
    public ShoppingListController.ShoppingListsCallback shoppingListsCallback = new ShoppingListController.ShoppingListsCallback() {
        @Override
        public void onResponseSuccessful(ShoppingListsResponse response) {

            if (isViewAttached()) {
                view.showShoppingLists(response, String.valueOf(productDetails.getProductId()), selectedTier.getTierQuantity());
            }


        }

        @Override
        public void onNullResponse() {
            if (isViewAttached()) {
                view.showError(null);
            }

        }

        @Override
        public void onResponseNotSuccessful(String errorBody) {
            if (!isViewAttached()) return;

            try {
                Gson gson = new Gson();
                ReturnBody body = gson.fromJson(errorBody, ReturnBody.class);
                view.showError(body.getMessage());

            } catch (JsonSyntaxException | NullPointerException e) {
                view.showError(null);
            }

        }

        @Override
        public void onFailure(Throwable t) {
            String message = t.getMessage();
            if (isViewAttached()) {
                view.showError(null);
            }
        }

        @Override
        public void onNetNotConnected() {
            if (isViewAttached()) {
                view.showNetworkError();
            }
        }

        @Override
        public void onDone() {
            if (!isViewAttached()) return;
            if (view == null) return;
            view.setCartLoading(false);
        }
    };

    /**
     * Passes the result code of adding an item to a shopping list straight to the view. Error
     * handling follows the shopping list callback above.
     */
    public ShoppingListController.ShoppingListPutItemCallback shoppingListPutItemCallback = new ShoppingListController.ShoppingListPutItemCallback() {
        @Override
        public void onResponseSuccessful(int code, ReturnBody body) {
            if (isViewAttached()) {
                view.showShoppingListItemAdded(code);
            }
        }

        @Override
        public void onNullResponse() {
            if (isViewAttached()) {
                view.showError(null);
            }

        }

        @Override
        public void onResponseNotSuccessful(String errorBody) {
            if (!isViewAttached()) return;

            try {
                Gson gson = new Gson();
                ReturnBody body = gson.fromJson(errorBody, ReturnBody.class);
                view.showError(body.getMessage());

            } catch (JsonSyntaxException | NullPointerException e) {
                view.showError(null);
            }

        }

        @Override
        public void onFailure(Throwable t) {
            String message = t.getMessage();
            if (isViewAttached()) {
                view.showError(null);
            }
        }

        @Override
        public void onNetNotConnected() {
            if (isViewAttached()) {
                view.showNetworkError();
            }
        }

        @Override
        public void onDone() {
            if (!isViewAttached()) return;
            if (view == null) return;
            view.setCartLoading(false);
        }
    };


}
