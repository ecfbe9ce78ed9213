/*
 * Reads and writes cart rows (ProductCartModelRealm) in the local database. Two async entry points
 * add to the cart, either one product with a chosen tier price or a whole shopping list. Each runs
 * inside executeTransactionAsync and either updates a row found by productId or creates one
 * through an insertItemToCart overload. It reports every touched row through onTransactionExecuted
 * from inside the transaction and forwards the transaction's own success or error callback. Two
 * synchronous updaters change the cart id or quantity of rows found by productId, and two query
 * methods return async results with a change listener attached.
 */
package com.syrira.apps.data.local;

import com.syrira.apps.data.models.productdetail.ProductDetails;
import com.syrira.apps.data.models.shoppinglist.ShoppingList;
import com.syrira.apps.data.models.shoppinglist.ShoppingListItem;
import com.syrira.apps.data.models.v2.TierModel;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.models.v4.TierPrice;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseRealm;
import unnamed.CancellableTask;
import unnamed.PresenterLifecycle;
import unnamed.ProductInfo;
import unnamed.RealmConfiguration;
import unnamed.RealmDb;
import unnamed.RealmQuery;
import unnamed.RealmResults;
import unnamed.RequestHelper;

// this is our realm database connection helper, to set default config
public class RealmHelper {
    public static final String LOG_TAG = "RealmHelper";

    /**
     * Database built from the constructor's configuration; it is reachable only through getRealm,
     * because every static method below opens getDefaultInstance instead.
     */
    public final RealmDb realm;

    public RealmHelper() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        // The flag is set on the builder before build(), so the configuration passed to
        // getInstance carries it.
        builder.deleteRealmIfMigrationNeeded = true;
        RealmConfiguration realmConfiguration = builder.build();
        realm = RealmDb.getInstance(realmConfiguration);
    }

    /**
     * Passes replaceQty as false, so the tier quantity is added on top of whatever qty the cart
     * row already has.
     */
    public static CancellableTask addToCartProduct(final TierPrice selectedTierPrice, final ProductDetails product, final RealmTransactionInterfaces transactionInterfaces){
        return addToCartProduct(selectedTierPrice,product,false, transactionInterfaces);
    }
    /**
     * Merges a shopping list into the cart in one async transaction. Which branch runs depends on
     * whether the cart has any rows at all, and stock is checked only when the cart is empty.
     */
    public static CancellableTask addToCartShoppingList(final ShoppingList shoppingList, final RealmTransactionInterfaces transactionInterfaces){
        return RealmDb.getDefaultInstance().executeTransactionAsync(new RealmDb.Transaction() {
            @Override
            public void execute(RealmDb realmDb) {
                realmDb.checkIfValid();
                RealmResults<ProductCartModelRealm> productCartModelRealms = new RealmQuery<ProductCartModelRealm>(realmDb, ProductCartModelRealm.class).findAll();
                // Gathers ids of list items that have no cart row yet; they are inserted only
                // after every existing row has been updated.
                HashSet<Object> tempList = new HashSet<>();
                if (productCartModelRealms.size() > 0) {
                    // kalau list sudah diisi, di keranjang belanja sudah ada item nya

                    // first check every single product that we have on this shopping list,
                    // checking if that product has been stored on the local database or not
                    for (ShoppingListItem item : shoppingList.getItems()) {
                        // query within the already loaded cart results
                        productCartModelRealms.realm.checkIfValid();
                        RealmQuery<ProductCartModelRealm> query;
                        // The lookup is scoped to the already loaded results, using their recorded
                        // class, or the default class when none is recorded.
                        if (productCartModelRealms.clazz == null){
                            query = new RealmQuery<ProductCartModelRealm>(productCartModelRealms, productCartModelRealms.defaultClass);
                        } else {
                            query = new RealmQuery<ProductCartModelRealm>(productCartModelRealms, productCartModelRealms.clazz);
                        }
                        query.equalToInt("productId", item.getId());
                        ProductCartModelRealm realm = query.findFirst();
                        if (realm != null){
                            // if the item is already in the list of the shopping cart,
                            // just add the quantity
                            realm.setProductId(item.getId());
                            // Only buyQty grows here and qty is left as it was; a row with buyQty
                            // 2 and a list item with qtyList 3 ends at 5.
                            realm.setBuyQty(realm.getBuyQty() + item.getQtyList());
                            // The campaign text is read again for the product id within this same
                            // transaction and overwrites the row's previous value.
                            realm.setCampaignString(RequestHelper.getCampaignString(realm.getProductId(),realmDb));
                            transactionInterfaces.onTransactionExecuted(realm);
                        } else {
                            // if the item does not exist on the list of shopping cart bin
                            // we don't add it straight away, so we add it to temporary list,
                            // if the temp list is already bigger than 0, then we add the product that stored on the shopping list
                            // if the temp list is still 0, then we do not do anything with this product from shopping list
                            tempList.add(item.getId());
                        }

                    }
                    // if the size of the temp list still 0, then we do not do anything
                    // else we add all the product that stored on the shopping list
                    if (tempList.size() == 0) return;
                    // A second pass over the list creates the new rows in shopping-list order,
                    // with no stock test. An id that appears twice in the list is inserted twice,
                    // because the set only decides membership.
                    for (ShoppingListItem shoppingListItem : shoppingList.getItems()){
                        if (tempList.contains(shoppingListItem.getId())){
                            transactionInterfaces.onTransactionExecuted(RealmHelper.insertItemToCart(shoppingListItem, realmDb));
                        }
                    }
                } else {
                    // if the product list on shopping cart bin is still 0, then we just add the product from shopping list
                    for (ShoppingListItem item : shoppingList.getItems()) {
                        // With an empty cart, an item is added when it is in stock with
                        // manageStock 1, or when manageStock is 0 whatever its stock flag. Any
                        // other manageStock value, or a managed item out of stock, is skipped
                        // without a callback.
                        if (item.isInStock() && item.getManageStock()==1){
                            transactionInterfaces.onTransactionExecuted(RealmHelper.insertItemToCart(item, realmDb));
                        } else if (item.getManageStock()==0){
                            transactionInterfaces.onTransactionExecuted(RealmHelper.insertItemToCart(item, realmDb));
                        }
                    }
                }
            }
        }, new RealmDb.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                transactionInterfaces.onTransactionSuccess();
            }
        }, new RealmDb.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                transactionInterfaces.onTransactionError(error);
            }
        });
    }

    /**
     * Returns the findAllAsync results directly with the listener attached. Unlike getSavedCart,
     * the listener is attached with no null check.
     */
    public static RealmResults<ProductInfo> getSavedCampaign(PresenterLifecycle<RealmResults<ProductInfo>> realmContinuousQueryListener) {
        RealmDb realm = RealmDb.getDefaultInstance();
        realm.checkIfValid();
        RealmResults<ProductInfo> items = new RealmQuery<ProductInfo>(realm, ProductInfo.class).findAllAsync();
        items.addChangeListener(realmContinuousQueryListener);
        return items;
    }

    /**
     * Same as getSavedCampaign but for cart rows; a null listener is allowed and leaves the
     * results without one.
     */
    public static RealmResults<ProductCartModelRealm> getSavedCart(PresenterLifecycle<RealmResults<ProductCartModelRealm>> lifecycleListener) {
        RealmDb realm = RealmDb.getDefaultInstance();
        realm.checkIfValid();
        RealmResults<ProductCartModelRealm> items = new RealmQuery<ProductCartModelRealm>(realm, ProductCartModelRealm.class).findAllAsync();
        if (lifecycleListener != null)
            items.addChangeListener(lifecycleListener);
        return items;
    }

    /**
     * Both callers invoke this from inside execute with the transaction's realmDb, where
     * createObject adds the new row.
     */
    public static ProductCartModelRealm insertItemToCart(ShoppingListItem tierPrice, RealmDb realmDb){
        String jsonString = null;
        // Tiers are stored as JSON sorted by tier quantity ascending; quantities 10, 1 and 5 give
        // a sorted array of 1, 5, 10 and the list is rebuilt in that order. Each sorted value
        // collects every tier with that quantity, so two tiers sharing quantity 5 each appear
        // twice in the output.
        if (tierPrice.getTierObject() != null && tierPrice.getTierObject().size() > 0){
            long[] tmpValue = new long[tierPrice.getTierObject().size()];
            for (int i = 0; i < tierPrice.getTierObject().size(); i++){
                tmpValue[i] = tierPrice.getTierObject().get(i).getTierQty();
            }
            Arrays.sort(tmpValue);
            List<TierModel> newTempList = new ArrayList<>();
            for (long i : tmpValue) {
                for (TierModel tierModel : tierPrice.getTierObject()) {
                    if (tierModel.getTierQty() == i) {
                        newTempList.add(tierModel);
                    }
                }
            }
            jsonString = new Gson().toJson(newTempList);
        }
        String campaignString = RequestHelper.getCampaignString(tierPrice.getId(), realmDb);
        ProductCartModelRealm productCartModelRealm = realmDb.createObject(ProductCartModelRealm.class);
        productCartModelRealm.setProductId(tierPrice.getId());
        productCartModelRealm.setType(tierPrice.getType());
        productCartModelRealm.setSku(tierPrice.getSku());
        productCartModelRealm.setManageStock(tierPrice.getManageStock());
        productCartModelRealm.setQty(tierPrice.getQty());
        productCartModelRealm.setpQtyMin(tierPrice.getQtyMin());
        productCartModelRealm.setMinSaleQty(tierPrice.getQtyMinSale());
        productCartModelRealm.setMaxSaleQty(tierPrice.getQtyMaxSale());
        productCartModelRealm.setQtyIncrement(tierPrice.getQtyIncrement());
        productCartModelRealm.setName(tierPrice.getTitle());
        productCartModelRealm.setPrice(tierPrice.getPrice());
        productCartModelRealm.setLowestPrice(tierPrice.getPriceSpecial());
        productCartModelRealm.setBrand(tierPrice.getBrand());
        productCartModelRealm.setSmallImage(tierPrice.getImageSmall());
        productCartModelRealm.setImage(tierPrice.getImageThumb());
        productCartModelRealm.setpDiscount(tierPrice.getDiscount());
        productCartModelRealm.setpInStock(tierPrice.isInStock());
        productCartModelRealm.setSellerName(tierPrice.getNamaToko());
        productCartModelRealm.setpSellerLocation(tierPrice.getSellerLocation());
        // When the item has no tiers, the tier string keeps the model's default.
        if (jsonString != null)
            productCartModelRealm.setTierString(jsonString);
        // buyQty starts at the list quantity, while qty took the item's own getQty value above, so
        // the two can differ on shopping-list rows.
        productCartModelRealm.setBuyQty(tierPrice.getQtyList());
        // Marks the row's source as the shopping list, whatever source the item itself carries.
        productCartModelRealm.setProductListSource("Shopping List");
        productCartModelRealm.setCampaignString(campaignString);
        return productCartModelRealm;
    }

    /**
     * Looks up the product's cart row by productId. When a row is found, qty and buyQty are both
     * set to the tier quantity, plus the row's current qty unless replaceQty is true. With qty 3
     * and a tier quantity of 2, the row ends at 5, or at 2 when replacing.
     */
    public static CancellableTask addToCartProduct(final TierPrice selectedTierPrice, final ProductDetails product, final boolean replaceQty, final RealmTransactionInterfaces transactionInterfaces){
        return RealmDb.getDefaultInstance().executeTransactionAsync(new RealmDb.Transaction() {
            @Override
            public void execute(RealmDb realmDb) {
                realmDb.checkIfValid();
                RealmQuery<ProductCartModelRealm> query = new RealmQuery<ProductCartModelRealm>(realmDb, ProductCartModelRealm.class);
                query.equalTo("productId", product.getProductId());
                RealmResults<ProductCartModelRealm> productCartModelRealms = query.findAll();
                // findAll decides whether a row exists, then a fresh query's findFirst picks the
                // row to change. The inner else runs only if findFirst returns null despite that,
                // and like the outer else it inserts a new row.
                if (productCartModelRealms.size() > 0) {
                    realmDb.checkIfValid();
                    query = new RealmQuery<ProductCartModelRealm>(realmDb, ProductCartModelRealm.class);
                    query.equalTo("productId", product.getProductId());
                    ProductCartModelRealm realm = query.findFirst();
                    if (realm != null) {
                        realm.setProductId(product.getProductId());
                        int finalQuantity = selectedTierPrice.getTierQuantity();
                        // The running total builds on qty, not buyQty, and both fields are then
                        // overwritten with it.
                        if (!replaceQty)
                            finalQuantity += realm.getQty();
                        realm.setQty(finalQuantity);
                        realm.setBuyQty(finalQuantity);
                        transactionInterfaces.onTransactionExecuted(realm);
                    } else {
                        transactionInterfaces.onTransactionExecuted(RealmHelper.insertItemToCart(selectedTierPrice, product, realmDb));
                    }
                } else {
                    transactionInterfaces.onTransactionExecuted(RealmHelper.insertItemToCart(selectedTierPrice, product, realmDb));
                }
            }
        }, new RealmDb.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                transactionInterfaces.onTransactionSuccess();
            }
        }, new RealmDb.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                transactionInterfaces.onTransactionError(error);
            }
        });
    }

    public RealmDb getRealm() {
        return realm;
    }

    /**
     * Builds a cart row from product details and the chosen tier. qty and buyQty both start at the
     * tier quantity, and the product's quantity increment fills both qtyIncrement and qtyStep.
     */
    public static ProductCartModelRealm insertItemToCart(TierPrice selectedTierPrice, ProductDetails product, RealmDb realmDb){
        String campaignString = RequestHelper.getCampaignString(product.getProductId(),realmDb);
        ProductCartModelRealm productCartModelRealm = realmDb.createObject(ProductCartModelRealm.class);
        productCartModelRealm.setName(product.getName());
        productCartModelRealm.setProductId(product.getProductId());
        productCartModelRealm.setSku(product.getSku());
        productCartModelRealm.setType(product.getType());
        productCartModelRealm.setQty(selectedTierPrice.getTierQuantity());
        productCartModelRealm.setBuyQty(selectedTierPrice.getTierQuantity());
        productCartModelRealm.setMinSaleQty(product.getMinSaleQuantity());
        productCartModelRealm.setMaxSaleQty(product.getMaxSaleQuantity());
        productCartModelRealm.setQtyIncrement(product.getQuantityIncrement());
        productCartModelRealm.setQtyStep(product.getQuantityIncrement());

        productCartModelRealm.setPrice(product.getPrice());
        productCartModelRealm.setTierPrice(product.isTierPrice());
        productCartModelRealm.setLowestPrice(product.getSpecialPrice());
        // Candidates are checked in turn and each later match overwrites earlier ones, so the
        // priority runs imageSmall, imageThumbCache, imageThumb, imageSmallCache, image. A string
        // counts only if it is longer than five characters. If only image and imageThumb qualify,
        // imageThumb wins; if none do, the small image is null.
        String smallImage = null;
        if (product.getImage()!=null && product.getImage().length() > 5) {
            smallImage = product.getImage();
        }
        if (product.getImageSmallCache()!=null && product.getImageSmallCache().length() > 5) {
            smallImage = product.getImageSmallCache();
        }
        if (product.getImageThumb()!=null && product.getImageThumb().length() > 5) {
            smallImage = product.getImageThumb();
        }
        if (product.getImageThumbCache()!=null && product.getImageThumbCache().length() > 5) {
            smallImage = product.getImageThumbCache();
        }
        if (product.getImageSmall()!=null && product.getImageSmall().length() > 5) {
            smallImage = product.getImageSmall();
        }
        productCartModelRealm.setSmallImage(smallImage);
        // The full image comes only from getImage and only when it passes the same length test;
        // otherwise the field keeps the model default.
        if (product.getImage()!=null && product.getImage().length() > 5) {
            productCartModelRealm.setImage(product.getImage());
        }

        // getSellerData() is dereferenced without a check, so the product must carry seller data
        // or this line throws a NullPointerException.
        productCartModelRealm.setSellerName(product.getSellerData().getSellerTitle());
        // Gson writes an empty list as [] and a null one as the text null, so the length test
        // passes in both cases and the tier string is always set.
        String jsonString = new Gson().toJson(product.getTierPrices());
        if (jsonString.length() >0)
            productCartModelRealm.setTierString(jsonString);
        productCartModelRealm.setDescription(product.getDescription());
        productCartModelRealm.setShortDesciption(product.getShortDescription());
        productCartModelRealm.setWeight(product.getWeight());
        // Stock is stored as 1 for in stock and 0 otherwise.
        productCartModelRealm.setStock(product.isInStock() ? 1 : 0);
        // Campaign text, list source, brand and category are copied only when present; otherwise
        // they keep the model defaults.
        if(!(campaignString==null || campaignString.isEmpty())){
            productCartModelRealm.setCampaignString(campaignString);
        }

        if (product.getProductListSource()!=null)
            productCartModelRealm.setProductListSource(product.getProductListSource());
        if(product.getBrand()!=null){
            productCartModelRealm.setBrand(product.getBrand());
        }
        if(product.getCategoryName()!=null){
            productCartModelRealm.setCategoryName(product.getCategoryName());
        }
        return productCartModelRealm;
    }

    /**
     * Callback set shared by every writer here. onTransactionExecuted is called from inside
     * execute once per row created or updated, except by updateProductQty, which never calls it.
     * The async methods forward OnSuccess and OnError to the other two methods, while the
     * synchronous updaters call onTransactionSuccess themselves and never call onTransactionError.
     */
    public interface RealmTransactionInterfaces {
        void onTransactionExecuted(ProductCartModelRealm productCartModelRealm);
        void onTransactionSuccess();
        void onTransactionError(Throwable error);
    }

    /**
     * Uses executeTransaction rather than the async variant and sets cartProductId on every row
     * with that productId, reporting each one. When nothing matches, it returns before any
     * callback, so onTransactionSuccess is not called.
     */
    public static void updateProductCartId(long productId, long cartProductId, RealmTransactionInterfaces callback) {
        RealmDb.getDefaultInstance().executeTransaction(new RealmDb.Transaction() {
            @Override
            public void execute(RealmDb realmDb) {
                realmDb.checkIfValid();
                RealmQuery<ProductCartModelRealm> query = new RealmQuery<ProductCartModelRealm>(realmDb, ProductCartModelRealm.class);
                query.equalTo("productId", productId);
                RealmResults<ProductCartModelRealm> realmResults = query.findAll();
                if (realmResults.size() < 1) return;
                // Walks the results with their own CollectionIterator; success is reported from
                // inside execute after the last row.
                Iterator<ProductCartModelRealm> iterator = realmResults.new CollectionIterator();
                while (iterator.hasNext()) {
                    ProductCartModelRealm productCartModelRealm = iterator.next();
                    productCartModelRealm.setCartProductId(cartProductId);
                    callback.onTransactionExecuted(productCartModelRealm);
                }
                callback.onTransactionSuccess();
            }
        });
    }

    /**
     * Overwrites qty and buyQty of the first row with that productId and then calls only
     * onTransactionSuccess. If no row matches, no callback runs at all.
     */
    public static void updateProductQty(long productId, int qty, RealmTransactionInterfaces callback) {
        RealmDb.getDefaultInstance().executeTransaction(new RealmDb.Transaction() {
            @Override
            public void execute(RealmDb realmDb) {
                realmDb.checkIfValid();
                RealmQuery<ProductCartModelRealm> query = new RealmQuery<ProductCartModelRealm>(realmDb, ProductCartModelRealm.class);
                query.equalTo("productId", productId);
                RealmResults<ProductCartModelRealm> realmResults = query.findAll();

                if (realmResults.size() < 1) return;

                realmDb.checkIfValid();
                query = new RealmQuery<ProductCartModelRealm>(realmDb, ProductCartModelRealm.class);
                query.equalTo("productId", productId);
                ProductCartModelRealm productCartModelRealm = query.findFirst();
                if (productCartModelRealm == null) return;

                productCartModelRealm.setQty(qty);
                productCartModelRealm.setBuyQty(qty);

                callback.onTransactionSuccess();
            }
        });
    }
}
