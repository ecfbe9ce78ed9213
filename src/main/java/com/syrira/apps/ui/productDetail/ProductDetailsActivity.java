package com.syrira.apps.ui.productDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.customs.SliderView;
import com.syrira.apps.data.models.productdetail.GetProductChildParams;
import com.syrira.apps.data.models.productdetail.Option;
import com.syrira.apps.data.models.productdetail.OptionValuesItem;
import com.syrira.apps.data.models.productdetail.ProductDetails;
import com.syrira.apps.data.models.productdetail.RelatedProduct;
import com.syrira.apps.data.models.productdetail.RelatedProductItem;
import com.syrira.apps.data.models.productdetail.SellerData;
import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.TotalProductCartResponse;
import com.syrira.apps.data.models.shoppinglist.ShoppingListItem;
import com.syrira.apps.data.models.shoppinglist.ShoppingListUpdate;
import com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse;
import com.syrira.apps.data.models.v2.Installment;
import com.syrira.apps.data.models.v2.ProductModel;
import com.syrira.apps.data.models.v2.WishlistModel;
import com.syrira.apps.data.models.v4.TierPrice;
import com.syrira.apps.data.models.v5.local.Promotions;
import com.syrira.apps.ui.gallery.GalleryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AddToShoppingListDialog;
import unnamed.ApiCallback;
import unnamed.AppUtils;
import unnamed.ApplicationComponentImpl;
import unnamed.BaseActivity;
import unnamed.BannerPagerAdapter;
import unnamed.CheckoutNavigator;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.NotificationEmailDialog;
import unnamed.OptionsAdapter;
import unnamed.ProductDetailPresenter;
import unnamed.ProductDetailPresenter_Factory;
import unnamed.ProductDetailView;
import unnamed.SessionManager;
import unnamed.WishlistCallback;

/**
 * The product page. Opened with the extras "product_id" (required), "quantity" and
 * "PRODUCT_LIST_SOURCE" (the list the product was picked from), and "CartActivity" when opened
 * from the cart. Everything shown comes from ProductDetailPresenter: images, price and discount,
 * rating and seller, installments, description, options of a configurable product (a chosen value
 * loads the matching child product), quantity tiers, related products. The buy button adds the
 * chosen tier to the cart; a product out of stock offers "notify me" by email
 * (NotificationEmailDialog), and a signed-in user can save the product to a shopping list
 * (AddToShoppingListDialog). Results of the screens opened from here are passed back through
 * CheckoutNavigator.handleActivityResult.
 */
public class ProductDetailsActivity extends BaseActivity implements ProductDetailView,
        OptionsAdapter.OptionSelectionListener, NotificationEmailDialog.DialogListener,
        AddToShoppingListDialog.OnSaveListener {

    /** Buy button states of the presenter. */
    public static final int STATE_CHOOSE_OPTIONS = 100;
    public static final int STATE_UNAVAILABLE = 115;

    public ProductDetailPresenter presenter;

    public ProgressBar loadingBar;
    public View contentView;
    public TextView emptyText;
    public TextView cartCountText;

    public SliderView imagePager;
    public TextView flashSaleBadge;
    public TextView nameText;
    public RatingBar ratingBar;
    public TextView ratingText;
    public TextView sellerTitleText;
    public TextView priceText;
    public TextView regularPriceText;
    public TextView discountText;
    public TextView promoLabelText;
    public TextView stockText;
    public TextView availabilityText;

    public View installmentWrapper;
    public TextView installmentPriceText;
    public TextView installmentConditionsText;
    public TextView installmentInfoText;

    public View optionsWrapper;
    public ListView optionsList;
    public OptionsAdapter optionsAdapter;

    public RecyclerView tierList;
    public TierAdapter tierAdapter;

    public TextView shortDescriptionText;
    public TextView descriptionText;

    public View relatedWrapper;
    public RecyclerView relatedList;

    public View sellerWrapper;
    public TextView sellerNameText;
    public TextView sellerCityText;

    public Button buyButton;
    public Button notifyButton;
    public TextView shoppingListButton;
    public TextView quantityErrorText;

    public String productId = "";
    public String productListSource = "";
    public int startQuantity = 1;
    public boolean addToCartEnabled = true;
    public boolean inWishlist = false;
    public List<BannerModel> banners = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialogs the system brings back after a turn answer to this page, as they did to the one they opened on.
        Fragment kept = getSupportFragmentManager().findFragmentByTag(NotificationEmailDialog.TAG);
        if (kept instanceof NotificationEmailDialog) ((NotificationEmailDialog) kept).listener = this;
        kept = getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG);
        if (kept instanceof AddToShoppingListDialog) ((AddToShoppingListDialog) kept).mListener = this;
        // A presenter for each page: the component's provider keeps one for the whole app, so a page opened
        // over another would take its chosen quantity and, once closed, its view.
        presenter = ProductDetailPresenter_Factory.create(((ApplicationComponentImpl.ScreenComponentImpl) activityComponent).this$0.dataManagerProvider).get();
        setContentView(R.layout.activity_product_detail);

        loadingBar = (ProgressBar) findViewById(R.id.pd_loading);
        contentView = findViewById(R.id.pd_content);
        emptyText = (TextView) findViewById(R.id.pd_empty_tv);
        cartCountText = (TextView) findViewById(R.id.pd_cart_count_tv);
        imagePager = (SliderView) findViewById(R.id.pd_image_pager);
        flashSaleBadge = (TextView) findViewById(R.id.pd_flash_sale_tv);
        nameText = (TextView) findViewById(R.id.pd_name_tv);
        ratingBar = (RatingBar) findViewById(R.id.pd_rating_bar);
        ratingText = (TextView) findViewById(R.id.pd_rating_tv);
        sellerTitleText = (TextView) findViewById(R.id.pd_seller_title_tv);
        priceText = (TextView) findViewById(R.id.pd_price_tv);
        regularPriceText = (TextView) findViewById(R.id.pd_regular_price_tv);
        discountText = (TextView) findViewById(R.id.pd_discount_tv);
        promoLabelText = (TextView) findViewById(R.id.pd_promo_label_tv);
        stockText = (TextView) findViewById(R.id.pd_stock_tv);
        availabilityText = (TextView) findViewById(R.id.pd_availability_tv);
        installmentWrapper = findViewById(R.id.pd_installment_wp);
        installmentPriceText = (TextView) findViewById(R.id.pd_installment_price_tv);
        installmentConditionsText = (TextView) findViewById(R.id.pd_installment_conditions_tv);
        installmentInfoText = (TextView) findViewById(R.id.pd_installment_info_tv);
        optionsWrapper = findViewById(R.id.pd_options_wp);
        optionsList = (ListView) findViewById(R.id.pd_options_lv);
        tierList = (RecyclerView) findViewById(R.id.pd_tier_rv);
        shortDescriptionText = (TextView) findViewById(R.id.pd_short_description_tv);
        descriptionText = (TextView) findViewById(R.id.pd_description_tv);
        relatedWrapper = findViewById(R.id.pd_related_wp);
        relatedList = (RecyclerView) findViewById(R.id.pd_related_rv);
        sellerWrapper = findViewById(R.id.pd_seller_wp);
        sellerNameText = (TextView) findViewById(R.id.pd_seller_name_tv);
        sellerCityText = (TextView) findViewById(R.id.pd_seller_city_tv);
        buyButton = (Button) findViewById(R.id.pd_buy_button);
        notifyButton = (Button) findViewById(R.id.pd_notify_button);
        shoppingListButton = (TextView) findViewById(R.id.pd_shopping_list_tv);
        quantityErrorText = (TextView) findViewById(R.id.pd_quantity_error_tv);

        findViewById(R.id.pd_back_button).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.pd_cart_button).setOnClickListener(v -> CheckoutNavigator.openCart(this));

        optionsAdapter = new OptionsAdapter(this, this);
        optionsList.setAdapter(optionsAdapter);

        tierAdapter = new TierAdapter();
        tierList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tierList.setAdapter(tierAdapter);
        relatedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        buyButton.setOnClickListener(v -> onBuyClick());
        notifyButton.setOnClickListener(v -> openNotifyDialog());
        shoppingListButton.setOnClickListener(v -> onShoppingListClick());
        findViewById(R.id.pd_wishlist_tv).setOnClickListener(v -> onWishlistClick());

        presenter.view = this;

        Intent intent = getIntent();
        if (intent.getStringExtra("product_id") != null) productId = intent.getStringExtra("product_id");
        if (intent.getStringExtra("PRODUCT_LIST_SOURCE") != null) productListSource = intent.getStringExtra("PRODUCT_LIST_SOURCE");
        startQuantity = Math.max(1, intent.getIntExtra("quantity", 1));

        if (productId.isEmpty()) {
            showProductNotFound();
            return;
        }
        presenter.loadProduct(productId, productListSource, startQuantity);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCartState();
    }

    @Override
    public void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished payment or checkout started from here closes this page too.
        CheckoutNavigator.handleActivityResult(this, requestCode, resultCode, data);
        if ((requestCode == REQUEST_LOGIN || requestCode == REQUEST_PROMO) && resultCode == RESULT_OK) {
            refreshCartState();
        }
        // the gallery hands back the last picture shown
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
            imagePager.setCurrentItem(data.getIntExtra("banner_index", 0));
        }
    }

    public static final int REQUEST_LOGIN = 3313;
    public static final int REQUEST_PROMO = 3321;
    public static final int REQUEST_GALLERY = 3322;

    // Actions
    // ---------------------------------------------------------------------

    public final void onBuyClick() {
        if (!canAddToCart()) return;
        quantityErrorText.setVisibility(View.GONE);
        presenter.tierQuantityChosen = presenter.tierQuantityChosen || presenter.selectedTier.getTierQuantity() > 0;
        presenter.addToCart(false, false, AppUtils.getAndroidId(this), null, null, null, null, null, null);
    }

    /** Saves the product to the signed-in user's wishlist on the shop. */
    public final void onWishlistClick() {
        if (presenter.productDetails == null) return;
        if (!SessionManager.isLoggedIn()) {
            showLoginPrompt();
            return;
        }
        ProductModel product = new ProductModel();
        product.pId = presenter.productDetails.getProductId();
        WishlistModel request = new WishlistModel();
        request.setEmail(SessionManager.getEmail());
        request.getProducts().add(product);
        Syrira.getInstance().getWishlistController().putWishlist(this, request, new WishlistCallback() {
            @Override public void onWishlistLoaded(WishlistModel wishlistModel) { }
            @Override public void onResponseSuccessful(ErrorReturnBody body) {
                showWishlistAdded();
                AppUtils.showShortToast(ProductDetailsActivity.this, getString(R.string.wishlist_saved));
            }
            @Override public void onResponseNotSuccessful(String errorBody) { showMessage(getString(R.string.wishlist_failed_process)); }
            @Override public void onDone() { }
            @Override public void onFailure(Throwable t) { showMessage(getString(R.string.wishlist_failed_process)); }
            @Override public void onNullResponse() { showMessage(getString(R.string.wishlist_failed_process)); }
            @Override public void onNetNotConnected() { showNetworkError(); }
        });
    }

    public final void openNotifyDialog() {
        if (presenter.productDetails == null) return;
        NotificationEmailDialog dialog = new NotificationEmailDialog();
        dialog.listener = this;
        if (SessionManager.isLoggedIn()) dialog.email = SessionManager.getEmail();
        dialog.show(getSupportFragmentManager(), NotificationEmailDialog.TAG);
    }

    public final void onShoppingListClick() {
        if (presenter.productDetails == null || loadingBar.getVisibility() == View.VISIBLE) return;   // the lists are on their way
        if (!SessionManager.isLoggedIn()) {
            showLoginPrompt();
            return;
        }
        setCartLoading(true);
        Syrira.getInstance().getShoppingListController()
                .getShoppingList(SessionManager.getEmail(), 1, 100, true, presenter.shoppingListsCallback);
    }

    @Override
    public void onSaveListener(int listId, ShoppingListItem item) {
        if (listId <= 0 || item == null) return;
        ShoppingListUpdate update = new ShoppingListUpdate();
        update.setEmail(SessionManager.getEmail());
        update.setListId(listId);
        update.setProductId(item.productId);
        update.setQtyList(item.qtyList);
        List<ShoppingListItem> items = new ArrayList<>();
        items.add(item);
        update.setItems(items);
        setCartLoading(true);
        Syrira.getInstance().getShoppingListController().insertShoppingListItem(update, presenter.shoppingListPutItemCallback);
    }

    /** A chosen option value loads the child product that matches the chosen values. */
    @Override
    public void onOptionSelected(Option option, OptionValuesItem value) {
        GetProductChildParams params = new GetProductChildParams();
        params.setProductId(productId);
        params.setSource(productListSource);
        params.setQty(presenter.selectedTier.getTierQuantity());
        params.setSelectedOptionId(option.getOptionId());
        params.setSelectedOptionValueId(value.getOptionValueId());
        List<String> chosen = new ArrayList<>();
        for (Option each : optionsAdapter.options) {
            if (each.getOptionValues() == null) continue;
            for (OptionValuesItem item : each.getOptionValues()) {
                if (item.isSelected()) chosen.add(each.getOptionId() + ":" + item.getOptionValueId());
            }
        }
        params.setOptions(chosen);
        navigateToChildProduct(params);
    }

    // ProductDetailView
    // ---------------------------------------------------------------------

    @Override
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus == null) return;
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    @Override
    public void hideInstallments() {
        installmentWrapper.setVisibility(View.GONE);
    }

    @Override
    public void hideRelatedProducts() {
        relatedWrapper.setVisibility(View.GONE);
    }

    @Override
    @Deprecated
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void navigateToChildProduct(GetProductChildParams getProductChildParams) {
        setDetailsLoading(true);
        presenter.getProductController().getProductDetailsChild(getProductChildParams, presenter.productCallback);
    }

    @Override
    public void resetCart() {
        presenter.tierQuantityChosen = false;
        tierAdapter.selected = -1;
        tierAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectTab(int tab) {
        // The page is one scroll; tab 0 is its top.
        if (tab == 0 && contentView != null) contentView.scrollTo(0, 0);
    }

    @Override
    public void setAddToCartEnabled(boolean enabled) {
        addToCartEnabled = enabled;
        buyButton.setEnabled(enabled);
    }

    @Override
    public void setLoading(boolean loading) {
        loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) emptyText.setVisibility(View.GONE);
    }

    @Override
    public void showAddedToCart() {
        Toast.makeText(this, "Kami akan mengabari Anda saat produk tersedia", Toast.LENGTH_LONG).show();
        NotificationEmailDialog dialog = (NotificationEmailDialog) getSupportFragmentManager().findFragmentByTag(NotificationEmailDialog.TAG);
        if (dialog != null) dialog.dismiss();   // the email it took is registered
    }

    @Override
    public void showAvailability(String price, String stock, String expressDelivery) {
        availabilityText.setVisibility(View.VISIBLE);
        availabilityText.setText(price + "\n" + stock + "\n" + expressDelivery);
    }

    @Override
    public void showBanners(List<BannerModel> list) {
        banners = list;
        imagePager.setVisibility(View.VISIBLE);
        imagePager.setAdapter(new BannerPagerAdapter(list, ImageView.ScaleType.FIT_CENTER, position -> {
            String[] urls = new String[banners.size()];
            for (int i = 0; i < banners.size(); i++) urls[i] = banners.get(i).getSrc();
            showGallery(urls, position);
        }));
    }

    @Override
    public void showBuyNowDialog() {
        CheckoutNavigator.openCart(this);
    }

    @Override
    public void showEmptyReviews() {
        ratingText.setText("Belum ada ulasan");
    }

    @Override
    public void showEmptyState() {
        contentView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(int resId) {
        showError(getString(resId));
    }

    @Override
    public void showGallery(String[] urls, int position) {
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("banner_url", urls);
        intent.putExtra("banner_index", position);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    public void showInstallments(List<Installment> list, String pickupAddress) {
        installmentWrapper.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoginPrompt() {
        CheckoutNavigator.openAuthPage(this, REQUEST_LOGIN, 0);
    }

    @Override
    public void showLoginScreen() {
        CheckoutNavigator.openAuthPage(this, REQUEST_LOGIN, 0);
    }

    @Override
    public void showMessage(String message) {
        if (message == null) return;
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoConnection() {
        showNetworkError();
    }

    @Override
    public void showNoProducts() {
        showProductNotFound();
    }

    @Override
    public void showOptions(List<Option> list) {
        showOptionSelector(list);
    }

    @Override
    public void showOutOfStock() {
        setButtonState(STATE_UNAVAILABLE);
    }

    @Override
    public void showPriceBreakdown(Double supply, int pickup, List<Installment> list, String pickupAddress) {
        showInstallments(list, pickupAddress);
    }

    @Override
    public void showPriceRange(double startPrice, double endPrice) {
        priceText.setText(String.format("Rp %s - Rp %s", AppUtils.formatDouble(startPrice), AppUtils.formatDouble(endPrice)));
    }

    @Override
    public void showProductDetails(ProductDetails productDetails) {
        showProductInfo(productDetails);
    }

    @Override
    public void showProductImage(String url) {
        List<BannerModel> list = new ArrayList<>();
        list.add(new BannerModel(url, 0L));
        showBanners(list);
    }

    @Override
    public void showPromoMessage(String message) {
        showPromoLabel(message);
    }

    @Override
    public void showPromotions(Promotions promotions) {
        // Packages offered with the product open the promo screen; otherwise the add is confirmed.
        if (promotions == null || promotions.getPromotionPackages() == null || promotions.getPromotionPackages().isEmpty()) {
            showCartUpdated();
            return;
        }
        Intent intent = new Intent(this, com.syrira.apps.ui.promos.PromoActivity.class);
        intent.putExtra("promotions", Syrira.getInstance().getGson().toJson(promotions));
        // Its own request code: an OK result under 1101 would close this page as a finished payment.
        startActivityForResult(intent, REQUEST_PROMO);
    }

    @Override
    public void showRatingBar(float rating, int reviews) {
        showRating(rating, reviews);
    }

    @Override
    public void showRefreshing() {
        setLoading(true);
    }

    @Override
    public void showRelatedProducts(List<RelatedProduct> list) {
        showRelatedItems(list);
    }

    @Override
    public void showSellerData(SellerData sellerData) {
        if (sellerData == null || sellerData.getSellerTitle() == null || sellerData.getSellerTitle().isEmpty()) {
            sellerWrapper.setVisibility(View.GONE);
            return;
        }
        sellerWrapper.setVisibility(View.VISIBLE);
        sellerNameText.setText(sellerData.getSellerTitle());
        sellerCityText.setText(sellerData.getSellerCity() == null ? "" : sellerData.getSellerCity());
        sellerWrapper.setOnClickListener(v -> {
            Intent intent = new Intent(this, com.syrira.apps.ui.sellerStore.SellerActivity.class);
            intent.putExtra("extraSellerId", sellerData.getSellerId());
            startActivityForResult(intent, 1101);
        });
    }

    @Override
    public void showShippingCost(double price, double price2, String shippingAddress, int selectedShippingIndex) {
    }

    @Override
    public void showShippingInfo(String supply, String pickup, String variantId, String productId) {
    }

    @Override
    public void showShoppingLists(ShoppingListsResponse shoppingListsResponse, String productId, int quantity) {
        setCartLoading(false);
        ProductDetails details = presenter.productDetails;
        ShoppingListItem item = new ShoppingListItem()
                .withProductId((int) details.getProductId())
                .withQtyList(quantity);
        item.setSku(details.getSku());
        item.setImageSmall(details.getImageSmall());
        AddToShoppingListDialog dialog = AddToShoppingListDialog.newInstance(item, shoppingListsResponse);
        dialog.mListener = this;
        // committed allowing state loss: the lists may come while the user is in another app
        getSupportFragmentManager().beginTransaction().add(dialog, AddToShoppingListDialog.TAG).commitAllowingStateLoss();
    }

    @Override
    public void showSizeOptions(List<Option> list) {
        showOptionSelector(list);
    }

    @Override
    public void showStockCount(int count) {
        stockText.setVisibility(View.VISIBLE);
        stockText.setText(String.format(Locale.getDefault(), "Stok: %d", count));
    }

    @Override
    public void showTierPrices(List<TierPrice> list, int quantity, double grandTotal, boolean isSoldByCookmate, boolean isSingleEditionWhitelabel) {
        tierAdapter.tiers.clear();
        if (list != null) tierAdapter.tiers.addAll(list);
        tierAdapter.showUnitPrice = isSingleEditionWhitelabel;
        tierAdapter.selected = -1;
        // a tier chosen before (a variant's tiers are built again) stays the one shown, as it is the quantity bought
        for (int i = 0; presenter.tierQuantityChosen && i < tierAdapter.tiers.size(); i++)
            if (tierAdapter.tiers.get(i).getTierQuantity() == presenter.selectedTier.getTierQuantity()) tierAdapter.selected = i;
        tierAdapter.notifyDataSetChanged();
        tierList.setVisibility(tierAdapter.tiers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showWarning(String message) {
        showMessage(message);
    }

    @Override
    public void showWishlistAdded() {
        setInWishlist(true);
    }

    @Override
    public void updateCartCount(int totalCount) {
        cartCountText.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
        cartCountText.setText(totalCount > 99 ? "99+" : String.valueOf(totalCount));
    }

    @Override
    public void updateQuantity(boolean enabled, int quantity) {
        tierList.setEnabled(enabled);
    }

    @Override
    public void setInWishlist(boolean inWishlist) {
        this.inWishlist = inWishlist;
    }

    @Override
    public boolean canAddToCart() {
        return addToCartEnabled && presenter.productDetails != null;
    }

    @Override
    public void hideBanners() {
        imagePager.setVisibility(View.GONE);
    }

    @Override
    public void hideDescription() {
        shortDescriptionText.setVisibility(View.GONE);
        descriptionText.setVisibility(View.GONE);
    }

    @Override
    public void hideFlashSaleBadge() {
        flashSaleBadge.setVisibility(View.GONE);
    }

    @Override
    public void hideOptions() {
        optionsWrapper.setVisibility(View.GONE);
    }

    @Override
    public void hideSellerTitle() {
        sellerTitleText.setVisibility(View.GONE);
    }

    @Override
    public void refreshCartState() {
        // a signed-in user's cart is the shop's, counted there as the home's badge counts it; a guest's is the local one
        if (SessionManager.isLoggedIn()) {
            Syrira.getInstance().getCartController().getTotalProductCart(SessionManager.getEmail(), new ApiCallback<TotalProductCartResponse>() {
                @Override
                public void onSuccess(TotalProductCartResponse response) {
                    updateCartCount(response.getTotalProduct());
                }
            });
        } else {
            RealmCartCounter.count(this);
        }
    }

    @Override
    public void setButtonState(int state) {
        notifyButton.setVisibility(View.GONE);
        buyButton.setVisibility(View.VISIBLE);
        if (state == STATE_CHOOSE_OPTIONS) {
            buyButton.setEnabled(false);
            buyButton.setText("Pilih Varian");
        } else if (state == STATE_UNAVAILABLE) {
            // Nothing can be bought: the buyer may ask to be told when it is back.
            buyButton.setVisibility(View.GONE);
            notifyButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCartLoading(boolean loading) {
        buyButton.setEnabled(!loading && addToCartEnabled);
        loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDetailsLoading(boolean loading) {
        setLoading(loading);
    }

    @Override
    public void setProductName(String name) {
        nameText.setText(name == null ? "" : name);
    }

    @Override
    public void showAddToCartButton() {
        notifyButton.setVisibility(View.GONE);
        buyButton.setVisibility(View.VISIBLE);
        buyButton.setText("Tambah ke Keranjang");
        buyButton.setEnabled(addToCartEnabled);
    }

    @Override
    public void showCartUpdated() {
        Toast.makeText(this, "Produk ditambahkan ke keranjang", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDescription(String description) {
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setText(Html.fromHtml(description == null ? "" : description));
    }

    @Override
    public void showError(String message) {
        showMessage(message != null ? message : getString(R.string.hint_unknown_error));
    }

    @Override
    public void showFlashSaleBadge() {
        flashSaleBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInstallmentConditions(List<Installment> installments, String separatorAndCurrency) {
        installmentWrapper.setVisibility(View.VISIBLE);
        StringBuilder banks = new StringBuilder();
        for (Installment installment : installments) {
            if (installment.bankName == null) continue;
            if (banks.length() > 0) banks.append(", ");
            banks.append(installment.bankName);
        }
        installmentConditionsText.setText(banks.toString());
    }

    @Override
    public void showInstallmentInfo(String title, String description, String label, String content) {
        installmentInfoText.setVisibility(View.VISIBLE);
        installmentInfoText.setText(Html.fromHtml((title == null ? "" : "<b>" + title + "</b><br/>")
                + (description == null ? "" : description)));
    }

    @Override
    public void showInstallmentPrice(double monthlyPrice, int terms, List<Installment> installments, String termsOfPayment) {
        installmentWrapper.setVisibility(View.VISIBLE);
        installmentPriceText.setText(String.format(Locale.getDefault(), "Rp %s x %d %s",
                AppUtils.formatDouble(monthlyPrice), terms, termsOfPayment == null ? "" : termsOfPayment));
    }

    @Override
    public void showLoadError() {
        emptyText.setText(R.string.hint_unknown_error);
        showEmptyState();
    }

    @Override
    public void showNetworkError() {
        emptyText.setText(R.string.no_inet_connection);
        if (presenter.productDetails == null) showEmptyState();
        else showMessage(getString(R.string.no_inet_connection));
    }

    @Override
    public void showOptionSelector(List<Option> options) {
        optionsWrapper.setVisibility(View.VISIBLE);
        optionsAdapter.options.clear();
        if (options != null) optionsAdapter.options.addAll(options);
        optionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPriceInfo(double price, double regularPrice, String discountText, int discount) {
        priceText.setText(String.format("Rp %s", AppUtils.formatDouble(price)));
        if (regularPrice > 0) {
            regularPriceText.setVisibility(View.VISIBLE);
            regularPriceText.setText(String.format("Rp %s", AppUtils.formatDouble(regularPrice)));
            regularPriceText.setPaintFlags(regularPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            regularPriceText.setVisibility(View.GONE);
        }
        if (discount > 0) {
            this.discountText.setVisibility(View.VISIBLE);
            this.discountText.setText(discountText != null && !discountText.isEmpty() ? discountText
                    : String.format(Locale.getDefault(), "-%d%%", discount));
        } else {
            this.discountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProductInfo(ProductDetails productDetails) {
        setLoading(false);   // the binding that showed the spinner ends here
        contentView.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        setProductName(productDetails.getName());
        if (productDetails.isManageStock()) showStockCount(productDetails.getQuantity());
    }

    @Override
    public void showProductNotFound() {
        emptyText.setText("Produk tidak ditemukan");
        showEmptyState();
    }

    @Override
    public void showPromoLabel(String label) {
        promoLabelText.setVisibility(View.VISIBLE);
        promoLabelText.setText(label);
    }

    @Override
    public void showQuantityError(int error) {
        quantityErrorText.setVisibility(View.VISIBLE);
        switch (error) {
            case 0:
                quantityErrorText.setText("Jumlah melebihi batas pembelian");
                break;
            case 1:
                quantityErrorText.setText("Jumlah kurang dari minimal pembelian");
                break;
            default:
                quantityErrorText.setText("Pilih jumlah pembelian");
                break;
        }
    }

    @Override
    public void showRating(float rating, int ratingCount) {
        ratingBar.setRating(rating);
        ratingText.setText(String.format(Locale.getDefault(), "(%d)", ratingCount));
    }

    @Override
    public void showRelatedItems(List<RelatedProduct> relatedProducts) {
        List<RelatedProductItem> items = new ArrayList<>();
        for (RelatedProduct group : relatedProducts) {
            if (group.getProducts() != null) items.addAll(group.getProducts());
        }
        if (items.isEmpty()) {
            hideRelatedProducts();
            return;
        }
        relatedWrapper.setVisibility(View.VISIBLE);
        relatedList.setAdapter(new RelatedAdapter(items));
    }

    @Override
    public void showSavedCartTier(boolean inCart, int tierPosition) {
        if (!inCart) return;
        tierAdapter.select(tierPosition);
    }

    @Override
    public void showSellerTitle(String sellerTitle) {
        sellerTitleText.setVisibility(View.VISIBLE);
        sellerTitleText.setText(sellerTitle);
    }

    @Override
    public void showShoppingListItemAdded(int code) {
        Toast.makeText(this, "Produk disimpan ke Shopping List", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showShortDescription(String shortDescription) {
        shortDescriptionText.setVisibility(View.VISIBLE);
        shortDescriptionText.setText(Html.fromHtml(shortDescription));
    }

    @Override
    public void showSimpleProduct(GetProductChildParams requestParams) {
        setDetailsLoading(false);
        contentView.setVisibility(View.VISIBLE);
        // The chosen variant's stock, not its parent's.
        if (presenter.productDetails.isManageStock()) showStockCount(presenter.productDetails.getQuantity());
    }

    // Cart badge
    // ---------------------------------------------------------------------

    /** Counts the local (guest) cart rows for the badge. */
    public static final class RealmCartCounter {
        public static void count(ProductDetailsActivity activity) {
            try {
                int count = unnamed.RealmDatabase.getInstance()
                        .where(com.syrira.apps.data.models.v4.ProductCartModelRealm.class).findAll().size();
                activity.updateCartCount(count);
            } catch (Exception e) {
                activity.updateCartCount(0);
            }
        }
    }

    // Lists
    // ---------------------------------------------------------------------

    /** The quantity tiers ("Beli 3 @Rp 9.000"); the chosen one is the quantity to buy. */
    public class TierAdapter extends RecyclerView.Adapter<TierHolder> {
        public final List<TierPrice> tiers = new ArrayList<>();
        public int selected = -1;
        public boolean showUnitPrice = true;

        public void select(int position) {
            if (position < 0 || position >= tiers.size()) return;
            selected = position;
            TierPrice tier = tiers.get(position);
            presenter.selectedTier.setTierQuantity(tier.getTierQuantity());
            presenter.selectedTier.setTierPrice(tier.getTierPrice());
            presenter.tierQuantityChosen = true;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return tiers.size();
        }

        @Override
        public TierHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TierHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_tier_price, parent, false));
        }

        @Override
        public void onBindViewHolder(TierHolder holder, int position) {
            TierPrice tier = tiers.get(position);
            holder.quantityText.setText(String.format(Locale.getDefault(), "Beli %d", tier.getTierQuantity()));
            holder.priceText.setText(String.format("@Rp %s", AppUtils.formatDouble(tier.getTierPrice())));
            holder.priceText.setVisibility(showUnitPrice ? View.VISIBLE : View.GONE);
            holder.itemView.setSelected(position == selected);
            holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
        }
    }

    public static class TierHolder extends RecyclerView.ViewHolder {
        public final TextView quantityText;
        public final TextView priceText;

        public TierHolder(View itemView) {
            super(itemView);
            quantityText = (TextView) itemView.findViewById(R.id.tier_quantity_tv);
            priceText = (TextView) itemView.findViewById(R.id.tier_price_tv);
        }
    }

    /** Related products; a tap opens that product's page. */
    public class RelatedAdapter extends RecyclerView.Adapter<RelatedHolder> {
        public final List<RelatedProductItem> items;

        public RelatedAdapter(List<RelatedProductItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RelatedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_related_product, parent, false));
        }

        @Override
        public void onBindViewHolder(RelatedHolder holder, int position) {
            RelatedProductItem item = items.get(position);
            holder.nameText.setText(item.getName() == null ? "" : item.getName());
            holder.priceText.setText(String.format("Rp %s", AppUtils.formatDouble(AppUtils.chooseValue(item.getSpecialPrice(), item.getPrice()))));
            if (item.getImageSmall() != null && !item.getImageSmall().isEmpty()) {
                ImageLoader.load(holder.image, item.getImageSmall(), (ImageLoadListener) null);
            }
            holder.itemView.setOnClickListener(v -> CheckoutNavigator.openProductDetail(ProductDetailsActivity.this,
                    String.valueOf(item.getProductId()), 1, "Product Detail - Related"));
        }
    }

    public static class RelatedHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView nameText;
        public final TextView priceText;

        public RelatedHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.related_image_iv);
            nameText = (TextView) itemView.findViewById(R.id.related_name_tv);
            priceText = (TextView) itemView.findViewById(R.id.related_price_tv);
        }
    }
}
