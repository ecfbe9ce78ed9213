package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.models.request.CheckVoucherRequest;
import com.syrira.apps.data.models.request.DeleteRemoteProductCartRequest;
import com.syrira.apps.data.models.request.PreCheckoutRequest;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.PrepareQuoteErrorResponse;
import com.syrira.apps.data.models.response.QuotationErrorProducts;
import com.syrira.apps.data.models.response.ReturnBody;
import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;
import com.syrira.apps.data.models.v4.CartModel;
import com.syrira.apps.data.models.v4.CartResponse;
import com.syrira.apps.data.models.v4.CheckVoucherResponse;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.models.v4.TierPrice;
import com.syrira.apps.data.models.v5.remote.CartPromoResponse;
import com.syrira.apps.data.remote.controller.CheckoutController;
import com.syrira.apps.data.remote.controller.SolrController;
import com.syrira.apps.utils.DeviceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import io.realm.internal.OsList;
import io.realm.internal.OsResults;
import io.realm.internal.Table;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the cart screen. It keeps a local Realm copy of the cart items, refreshes that
 * copy from the remote cart, and sends voucher, delete and pre-checkout requests. Every callback
 * checks that the view is still attached before touching it, because a response can arrive after
 * detachView has cleared the view.
 */
public class CartPresenter extends BasePresenter<CartView> {

    public RealmDb realm;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built once in the constructor and reused by loadCartFromRealm. Gson needs the generic list
     * type to parse the stored tier JSON back into TierPrice objects instead of plain maps.
     */
    public Type tierPriceType;
    public Gson gson = new Gson();

    /** Reports the cart screen as opened. */
    public ScreenTracker tracker = new ScreenTracker();
    public CartPromoResponse cartPromo;
    public boolean preCheckoutInProgress = false;
    public CheckoutController checkoutController;
    public SolrController solrController;

    /**
     * Pulls the Realm instance out of the data manager, so the presenter and the rest of that
     * helper work on the same Realm.
     */
    public CartPresenter(DataManager dataHelper) {
        realm = dataHelper.getRealmHelper().getRealm();
        // The anonymous subclass keeps the List<TierPrice> type argument, which erasure would
        // otherwise lose, so that it can be read at runtime.
        tierPriceType = new TypeToken<List<TierPrice>>() {
        }.getType();

        dataHelper.getPreferencesHelper().getGroupIds();
    }

    /**
     * The _realm argument is unused. It lets the method match the shape of the lambda passed to
     * the Realm transaction in loadRemoteCart.
     */
    public static void clearRealmResults(RealmResultList realmResults,
                                         RealmDb _realm) {
        realmResults.deleteAllFromRealm();
    }

    /**
     * Replaces the stored cart with the given items. Everything in rs is cleared first, so a list
     * with duplicates stores every copy, and an empty list leaves the table empty. This must run
     * inside a Realm write transaction, because it both deletes objects and creates new ones.
     */
    public static void copyCartItemsToRealm(RealmResultList rs, List<ProductCartModelRealm> items, RealmDb realm) {
        rs.deleteAllFromRealm();
        for (ProductCartModelRealm item : items) {
            ProductCartModelRealm rData = realm.createObject(ProductCartModelRealm.class);
            rData.setProductId(item.getProductId());
            rData.setCartProductId(item.getCartProductId());
            rData.setType(item.getType());
            rData.setSku(item.getSku());
            rData.setManageStock(item.getManageStock());
            rData.setQty(item.getQty());
            rData.setpQtyMin(item.getpQtyMin());
            rData.setMinSaleQty(item.getMinSaleQty());
            rData.setMaxSaleQty(item.getMaxSaleQty());
            rData.setQtyIncrement(item.getQtyIncrement());
            rData.setName(item.getName());
            rData.setPrice(item.getPrice());
            rData.setLowestPrice(item.getLowestPrice());
            rData.setBrand(item.getBrand());

            // small image falls back to the main image; null when neither is usable
            String smallImage = null;
            // The image is used only when it is longer than five characters, so empty or very
            // short values count as missing. When both images qualify, the small image wins
            // because it is assigned second.
            if (item.getImage() != null && item.getImage().length() > 5) {
                smallImage = item.getImage();
            }
            if (item.getSmallImage() != null && item.getSmallImage().length() > 5) {
                smallImage = item.getSmallImage();
            }
            rData.setSmallImage(smallImage);
            // When the main image is missing or too short, setImage is never called, and the new
            // object keeps its default value.
            if (item.getImage() != null && item.getImage().length() > 5) {
                rData.setImage(item.getImage());
            }

            rData.setpDiscount(item.getpDiscount());
            rData.setpInStock(item.ispInStock());
            rData.setSellerName(item.getSellerName());
            rData.setpSellerLocation(item.getpSellerLocation());
            // Tier prices are kept as a JSON string, which loadCartFromRealm parses back with
            // tierPriceType. If the JSON is empty, setTierString is skipped.
            String tierStr = new Gson().toJson(item.getTierPricesList());
            if (tierStr.length() > 0)
                rData.setTierString(tierStr);

            // The buy quantity starts out equal to the cart quantity.
            rData.setBuyQty(item.getQty());
            rData.setQtyStep(item.getQtyStep());
            rData.setTierPrice(item.isTierPrice());
            rData.setDescription(item.getDescription());
            rData.setShortDesciption(item.getShortDescription());
            rData.setWeight(item.getWeight());
            // The stock flag is saved as 1 or 0, taken from whether the item is in stock.
            rData.setStock(item.ispInStock() ? 1 : 0);

            if (item.getProductListSource() != null) {
                rData.setProductListSource(item.getProductListSource());
            }
            if (item.getBrand() != null) {
                rData.setBrand(item.getBrand());
            }
            if (item.getCategoryName() != null) {
                rData.setCategoryName(item.getCategoryName());
            }
        }
    }

    /**
     * Cancels a voucher on the remote cart. On success it tells the view, then reloads the remote
     * cart so the totals reflect the cancelled voucher. The location and lot parameters are passed
     * to the cart controller as given.
     */
    public void removeVoucher(String voucherCode, long cartId, Boolean hascroosselling, Boolean hassubstitution, String lon, String lat, String lotcode, String lotcodeneared, String digitalAddressUuid, String digitalAddressLocationKey, String latlonneared) {

        if (!this.isViewAttached())
            return;

        CartView vi = view;
        if (vi == null) {
            return;
        }

        CheckVoucherRequest request = new CheckVoucherRequest();
        request.setVoucherCode(voucherCode);
        request.setCartId(cartId);

        // The voucher loading indicator is turned off only in onDone. This assumes onDone is
        // called after every outcome.
        vi.showVoucherLoading(true);
        ApiCallback apiCallback = new ApiCallback() {
            @SuppressLint({"MissingPermission", "HardwareIds"})
            @Override
            public void onResponseSuccessful(Object response) {
                CheckVoucherResponse body = (CheckVoucherResponse) response;
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.onVoucherCancelled(body);

                // The reload sends device identifiers and app info. These are read again on every
                // reload, not cached.
                CartPresenter.this.loadRemoteCart(view.getToken(), new CheckoutPayloadBuilder(view.getContext()).isCrossSellingEnabled(), AppSessionHelper.isSubstitutionEnabled(), DeviceHelper.getImei(view.getContext(), 0), DeviceHelper.getImei(view.getContext(), 1), Build.MODEL, DeviceHelper.getSerial(), DeviceHelper.getMacAddress(), DeviceHelper.getImsi(view.getContext()), AppInfoHelper.getAppInfo());


            }

            @Override
            public void onFailure(Throwable throwable) {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onNetNotConnected() {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onNullResponse() {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onDone() {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showVoucherLoading(false);
            }

            @Override
            public void onResponseNotSuccessful(String errorBody) {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(errorBody);
            }
        };

        Syrira.getInstance().getCartController().cancelVoucher(request, hascroosselling, hassubstitution, lon, lat, lotcode, lotcodeneared, digitalAddressUuid, digitalAddressLocationKey, latlonneared, apiCallback);

    }

    /**
     * Applies a voucher to the remote cart. It mirrors removeVoucher: on success the view is told
     * and the remote cart is reloaded.
     */
    public void applyVoucher(String voucherCode, long cartId, Boolean hasCrosssellings, Boolean hasRelacementProducts, String locationlatitude, String locationlongitude, String mylotCode, String nearedlotcode, String daUuid, String daLocationKey, String nearedlocationlatitude) {

        if (!this.isViewAttached())
            return;

        CartView vi = view;
        if (vi == null) {
            return;
        }

        CheckVoucherRequest request = new CheckVoucherRequest();
        request.setVoucherCode(voucherCode);
        request.setCartId(cartId);

        vi.showVoucherLoading(true);
        ApiCallback apiCallback = new ApiCallback() {
            @SuppressLint({"MissingPermission", "HardwareIds"})
            @Override
            public void onResponseSuccessful(Object response) {
                CheckVoucherResponse body = (CheckVoucherResponse) response;
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.onVoucherApplied(body);

                CartPresenter.this.loadRemoteCart(view.getToken(), new CheckoutPayloadBuilder(view.getContext()).isCrossSellingEnabled(), AppSessionHelper.isSubstitutionEnabled(), DeviceHelper.getImei(view.getContext(), 0), DeviceHelper.getImei(view.getContext(), 1), Build.MODEL, DeviceHelper.getSerial(), DeviceHelper.getMacAddress(), DeviceHelper.getImsi(view.getContext()), AppInfoHelper.getAppInfo());
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onNetNotConnected() {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onNullResponse() {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onDone() {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showVoucherLoading(false);
            }

            @Override
            public void onResponseNotSuccessful(String errorBody) {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(errorBody);
            }
        };

        Syrira.getInstance().getCartController().checkVoucher(request, hasCrosssellings, hasRelacementProducts, locationlatitude, locationlongitude, mylotCode, nearedlotcode, daUuid, daLocationKey, nearedlocationlatitude, apiCallback);

    }

    /**
     * Deletes the local rows for this product, then rebuilds the view from Realm. If the query's
     * Realm is closed, or its backing list or table is no longer valid, the method returns without
     * deleting or tracking anything.
     */
    public void removeCartItemLocally(ProductCartModelRealm data) {
        // Runs the Realm check before the query is built. A query on a closed or wrong-thread
        // Realm fails when it is created.
        realm.checkIfValid();
        RealmQuery<ProductCartModelRealm> query =
                new RealmQuery<>(realm, ProductCartModelRealm.class);
        query.equalTo("productId", data.getProductId());
        // the query is only usable while its realm is open and its backing list or table is valid
        BaseRealm baseRealm = query.realm;
        boolean valid = false;
        if (baseRealm != null && !baseRealm.isClosed()) {
            OsList osList = query.list;
            if (osList != null) {
                valid = osList.table.i();
            } else {
                Table table = query.table;
                if (table != null && table.i()) {
                    valid = true;
                }
            }
        }
        if (!valid) {
            return;
        }
        RealmResults<ProductCartModelRealm> result = query.findAll();
        // Tracking happens before the delete, while the item is still present locally.
        BannerTracker.trackCartItemRemoved(data);
        // The delete runs inside a Realm write transaction. Deleting outside one throws an
        // exception.
        realm.executeTransaction((RealmDb rlm) -> result.deleteAllFromRealm());
        loadCartFromRealm();
    }

    /**
     * Deletes one cart line on the server. Local data is not touched here; it is refreshed through
     * loadRemoteCart once the server confirms the delete.
     */
    public void deleteCartItem(ProductCartModelRealm data) {

        if (!this.isViewAttached())
            return;

        CartView vi = view;
        if (vi == null) {
            return;
        }
        vi.showCartLoading(true);

        DeleteRemoteProductCartRequest request = new DeleteRemoteProductCartRequest();
        request.setProductCartId(data.getCartProductId());
        // The request is sent with an empty voucher code.
        request.setVoucherCode("");

        ApiCallback apiCallback = new ApiCallback() {
            @SuppressLint({"HardwareIds", "MissingPermission"})
            @Override
            public void onResponseSuccessful(Object response) {
                ReturnBody body = (ReturnBody) response;
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;

                // Reloads the cart first, so the refreshed cart replaces the deleted line before
                // the removal is tracked.
                CartPresenter.this.loadRemoteCart(view.getToken(), new CheckoutPayloadBuilder(view.getContext()).isCrossSellingEnabled(), AppSessionHelper.isSubstitutionEnabled(), DeviceHelper.getImei(view.getContext(), 0), DeviceHelper.getImei(view.getContext(), 1), Build.MODEL, DeviceHelper.getSerial(), DeviceHelper.getMacAddress(), DeviceHelper.getImsi(view.getContext()), AppInfoHelper.getAppInfo());

                BannerTracker.trackCartItemRemoved(data);

            }

            @Override
            public void onFailure(Throwable throwable) {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onNetNotConnected() {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onNullResponse() {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onDone() {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showCartLoading(false);
            }

            @Override
            public void onResponseNotSuccessful(String errorBody) {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(null);
            }
        };

        Syrira.getInstance().getCartController().deleteRemoteProductCart(request, apiCallback);

    }

    @Override
    public void detachView() {
        // Clearing the view makes every pending callback return early, and disposables.clear() releases the held
        // subscriptions.
        this.view = null;
        if (disposables != null)
            disposables.clear();
    }

    /**
     * Asks the server to prepare checkout for this cart. The second parameter is sent as the
     * request's email field. preCheckoutInProgress stays true until onDone, or until a remote cart
     * reload finishes.
     */
    public void preCheckout(CartModel response, String imsi) {

        if (!this.isViewAttached())
            return;

        CartView vi = view;
        if (vi == null) {
            return;
        }

        PreCheckoutRequest request = new PreCheckoutRequest();
        request.setCartId(response.getCartId());
        request.setEmail(imsi);
        this.preCheckoutInProgress = true;
        vi.showCheckoutLoading(true);

        // The controller is fetched on first use and kept for later calls.
        if (this.checkoutController == null)
            this.checkoutController = Syrira.getInstance().getCheckoutController();

        checkoutController.doPreCheckout(request, new CheckoutController.PreCheckoutCallback() {
            @Override
            public void onResponseSuccessful(PreCheckoutResponse body) {
                if (!isViewAttached())
                    return;
                view.onPreCheckoutSuccess(body);
            }

            @Override
            public void onResponseNotSuccessful(String result, int code) {
                if (result == null) {
                    if (!isViewAttached())
                        return;
                    CartView vi = view;
                    vi.showError(null);
                    return;
                }

                // A relogin error is shown as its error code followed by its message. The body is
                // parsed twice, once for each part.
                if (result.contains("RELOGIN_REQUIRED")) {
                    String errorMsg = new Gson().fromJson(result, ErrorReturnBody.class).getError() + new Gson().fromJson(result, ErrorReturnBody.class).getMessage();
                    if (!isViewAttached())
                        return;
                    CartView vi = view;
                    vi.showError(errorMsg);
                } else {
                    PrepareQuoteErrorResponse body = null;
                    try {

                        // A body that is not valid JSON leaves body as null, which shows a generic
                        // error. If the body parses but has no error field, the equalsIgnoreCase
                        // calls below throw a NullPointerException.
                        body = gson.fromJson(result, PrepareQuoteErrorResponse.class);

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (body == null) {
                        if (!isViewAttached())
                            return;
                        CartView vi = view;
                        vi.showError(null);
                    } else {
                        if (body.getError().equalsIgnoreCase("ADDRESS_NOT_FOUND")) {
                            if (!isViewAttached())
                                return;
                            CartView vi = view;
                            vi.onAddressNotFound();
                        } else {
                            // For stock errors, each reported product is marked out of stock in
                            // the local copy, with the server's quantity and message when those
                            // are given. Then the remote cart is reloaded.
                            if (body.getError().equalsIgnoreCase("OUT_OF_STOCK") || body.getError().equalsIgnoreCase("STORE_OUT_OF_STOCK")) {
                                for (QuotationErrorProducts data : body.getData()) {
                                    RealmResults<ProductCartModelRealm> rik = null;
                                    try {
                                        realm.checkIfValid();
                                        RealmQuery<ProductCartModelRealm> query = new RealmQuery<>(realm, ProductCartModelRealm.class);
                                        // A query on an unknown field name throws
                                        // IllegalArgumentException. That case is caught, and the
                                        // product is skipped.
                                        query.equalToInteger("pId", data.getProductId());

                                        rik = query.findAll();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }

                                    if (rik != null) {
                                        for (ProductCartModelRealm beli : rik) {
                                            // Each row is updated in its own begin and commit
                                            // transaction. If a setter throws, the transaction
                                            // stays open.
                                            realm.beginTransaction();
                                            beli.setNoStock(true);
                                            // A quantity of zero or less from the server leaves
                                            // the stored quantity unchanged.
                                            if (data.getQty() > 0) {
                                                beli.setQty(data.getQty());
                                            }
                                            if (data.getMessage().length() > 0) {
                                                beli.setErrorMessage(data.getMessage());
                                            }
                                            realm.commitTransaction();
                                        }
                                    }
                                }
                                // This reload runs whether or not any local rows matched.
                                CartPresenter.this.loadRemoteCart(view.getToken(), new CheckoutPayloadBuilder(view.getContext()).isCrossSellingEnabled(), AppSessionHelper.isSubstitutionEnabled(), DeviceHelper.getImei(view.getContext(), 0), DeviceHelper.getImei(view.getContext(), 1), Build.MODEL, DeviceHelper.getSerial(), DeviceHelper.getMacAddress(), DeviceHelper.getImsi(view.getContext()), AppInfoHelper.getAppInfo());

                            }

                            // Any non-empty server message is also shown. For stock errors it is
                            // shown alongside the reload.
                            if (body.getMessage() != null && body.getMessage().length() > 0) {
                                if (!isViewAttached())
                                    return;
                                CartView vi = view;
                                vi.showError(body.getMessage());
                            }

                        }
                    }
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.getMessage();
                if (!isViewAttached())
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onNetNotConnected() {
                if (!isViewAttached())
                    return;
                CartView vi = view;
                vi.showNoConnection();
            }

            @Override
            public void onNullResponse() {
                if (!isViewAttached())
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onDone() {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                preCheckoutInProgress = false;
                CartView vi = view;
                vi.showCheckoutLoading(false);
            }
        });
    }

    /**
     * Builds the cart list shown to the user from the Realm copy. Items are copied into detached
     * objects, and each gets a subtotal at its best unit price.
     */
    public void loadCartFromRealm() {
        if (!this.isViewAttached())
            return;
        if (view == null) {
            return;
        }

        realm.checkIfValid();
        RealmQuery<ProductCartModelRealm> query = new RealmQuery<>(realm, ProductCartModelRealm.class);
        RealmResults<ProductCartModelRealm> rs = query.findAll();
        List<ProductCartModelRealm> data = new ArrayList<>();
        // An empty or invalidated result shows the empty cart with a total of "Rp. 0". It still
        // passes the result set along, so the list adapter is cleared.
        if (rs.size() == 0 || !rs.isValid()) {
            CartView cartView = view;
            cartView.showEmptyCart();
            cartView.setTotalPrice("Rp. 0");
            cartView.showCartItems(rs);
            return;
        }
        for (int i = 0; i < rs.size(); i++) {

            ProductCartModelRealm productModelRealm = rs.get(i);

            if (productModelRealm != null) {
                ProductCartModelRealm item = new ProductCartModelRealm();
                item.setProductId(productModelRealm.getProductId());
                item.setCartProductId(productModelRealm.getCartProductId());
                item.setSku(productModelRealm.getSku());
                item.setQty(productModelRealm.getQty());
                // This copies the detached item's own buy quantity, not the one stored in Realm.
                item.setBuyQty(item.getBuyQty());
                item.setMinSaleQty(productModelRealm.getMinSaleQty());
                item.setMaxSaleQty(productModelRealm.getMaxSaleQty());
                item.setQtyIncrement(productModelRealm.getQtyIncrement());
                item.setName(productModelRealm.getName());
                item.setPrice(productModelRealm.getPrice());


                item.setSmallImage(productModelRealm.getSmallImage());
                item.setSellerName(productModelRealm.getSellerName());
                item.setTierPrice(productModelRealm.isTierPrice());
                item.setLowestPrice(productModelRealm.getLowestPrice());

                // The unit price starts at the list price. A positive lowest price below it
                // replaces it. For example, price 10000 with lowest price 8000 gives 8000. A
                // lowest price of 0 is ignored.
                double lowest = 0;
                if (productModelRealm.getPrice() > 0)
                    lowest = productModelRealm.getPrice();
                if (productModelRealm.getLowestPrice() > 0 && productModelRealm.getLowestPrice() < productModelRealm.getPrice())
                    lowest = productModelRealm.getLowestPrice();

                List<TierPrice> tierPriceList = null;

                if (productModelRealm.getTierString() != null && productModelRealm.getTierString().trim().length() > 0) {
                    tierPriceList = new Gson().fromJson(productModelRealm.getTierString(), tierPriceType);
                    item.setTierPricesList(tierPriceList);
                }

                // Only tiers whose minimum quantity the cart quantity reaches are considered, and
                // a tier counts only if it is cheaper. For example, qty 5 with tiers {3: 7500, 6:
                // 7000} gives 7500 when the best price so far is 8000.
                if (productModelRealm.isTierPrice() && tierPriceList != null) {
                    for (TierPrice tp : tierPriceList) {
                        if (productModelRealm.getQty() >= tp.getTierQuantity()) {
                            if (tp.getTierPrice() < lowest) { // pick lowest tier price
                                lowest = tp.getTierPrice();
                            }
                        }
                    }
                }

                // Subtotal is the quantity times the chosen unit price. For example, 5 × 7500 =
                // 37500.
                final double subtotal = productModelRealm.getQty() * lowest;
                item.setSubtotal(subtotal);
                item.setQty(productModelRealm.getQty());

                data.add(item);
            }
        }

        view.showCartItems(data);
    }

    /**
     * Fetches the cart promo and stores it in cartPromo. The view is not refreshed here. A null or
     * wrongly typed response shows the server-problem message.
     */
    public final void loadCartPromo() {
        if (!this.isViewAttached())
            return;
        if (view == null) {
            return;
        }
        if (solrController == null) {
            solrController = Syrira.getInstance().getSolrController();
        }
        solrController.getCartPromo(new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                try {
                    cartPromo = (CartPromoResponse) response;
                } catch (ClassCastException | NullPointerException e) {
                    if (!isViewAttached())
                        return;
                    CartView vi = view;
                    vi.showError(Syrira.getInstance().getResources().getString(
                            R.string.problem_with_server));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showError(null);
            }

            @Override
            public void onNetNotConnected() {
                if (!isViewAttached())
                    return;
                if (view == null)
                    return;
                CartView vi = view;
                vi.showNoConnection();
            }
        });
    }

    /**
     * Loads the server cart. A non-empty cart goes to the view. An empty cart, or one with no
     * product list, also wipes the local Realm copy. onDone clears both the loading indicator and
     * preCheckoutInProgress.
     */
    public void loadRemoteCart(String token, Boolean hasCrosssellings, Boolean hasRelacementProducts, String locationlatitude, String locationlongitude, String mylotCode, String nearedlotcode, String daUuid, String daLocationKey, String nearedlocationlatitude) {

        if (!this.isViewAttached())
            return;
        if (view == null) {
            return;
        }

        view.showCartLoading(true);

        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onResponseSuccessful(Object response) {
                CartResponse body = (CartResponse) response;

                // If the response is null, this call throws before the view check is reached.
                body.toString();

                if (!isViewAttached())
                    return;

                if (body.getCart() != null && body.getCart().getProductCart() != null && body.getCart().getProductCart().size() > 0) {
                    ((CartView) view).onRemoteCartLoaded(body);
                } else {
                    // the remote cart is empty, so clear the local copy as well
                    realm.checkIfValid();
                    RealmQuery<ProductCartModelRealm> query = new RealmQuery<>(realm, ProductCartModelRealm.class);
                    RealmResults<ProductCartModelRealm> rs = query.findAll();
                    // The delete runs inside a Realm write transaction, through clearRealmResults.
                    realm.executeTransaction((RealmDb r) -> clearRealmResults(rs, r));
                    ((CartView) view).onRemoteCartEmpty();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.getLocalizedMessage();
                if (!isViewAttached())
                    return;
                ((CartView) view).showError(null);
            }

            @Override
            public void onDone() {
                if (!isViewAttached())
                    return;
                preCheckoutInProgress = false;
                CartView vi = view;
                vi.showCartLoading(false);
            }

            @Override
            public void onNetNotConnected() {
                if (!isViewAttached())
                    return;
                ((CartView) view).showNoConnection();
            }

            @Override
            public void onNullResponse() {
                if (!isViewAttached())
                    return;
                ((CartView) view).showError(null);
            }

            @Override
            public void onResponseNotSuccessful(String errorBody) {
                if (!isViewAttached())
                    return;
                try {

                    ((CartView) view).showError(new Gson().fromJson(errorBody, ErrorReturnBody.class).getError() + new Gson().fromJson(errorBody, ErrorReturnBody.class).getMessage());

                } catch (JsonSyntaxException | NullPointerException e) {
                    ((CartView) view).showError(null);
                }
            }
        };

        Syrira.getInstance().getCartController().getRemoteCartData(token, hasCrosssellings, hasRelacementProducts, locationlatitude, locationlongitude, mylotCode, nearedlotcode, daUuid, daLocationKey, nearedlocationlatitude, apiCallback);
    }
}
