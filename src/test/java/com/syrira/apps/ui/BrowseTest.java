package com.syrira.apps.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.data.models.categories.CategoryResponse;
import com.syrira.apps.data.models.review.ReviewResponse;
import com.syrira.apps.modules.categories.CategoriesActivity;
import com.syrira.apps.ui.activities.HomeActivity;
import com.syrira.apps.ui.cart.CartActivity;
import com.syrira.apps.ui.activities.WishlistActivity;
import com.syrira.apps.ui.gallery.GalleryActivity;
import com.syrira.apps.ui.home.HomeNeoActivity;
import com.syrira.apps.ui.productDetail.ProductDetailsActivity;
import com.syrira.apps.ui.productListing.ProductListActivity;
import com.syrira.apps.ui.promos.PromoActivity;
import com.syrira.apps.ui.review.ReviewActivity;
import com.syrira.apps.ui.sellerStore.SellerActivity;
import com.syrira.apps.ui.shoppingList.add.ShoppingListAddActivity;
import com.syrira.apps.ui.staticPage.StaticPageActivity;
import com.syrira.apps.ui.webBrowser.EventActivity;
import com.syrira.apps.data.models.neo.local.NeoMenuItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.NotificationEmailDialog;
import unnamed.AddToShoppingListDialog;
import org.robolectric.shadows.ShadowToast;
import com.syrira.apps.ui.officialStores.OfficialStoresActivity;
import unnamed.HomeFragment;
import unnamed.JsonConverter;
import unnamed.ReviewFragment;
import unnamed.SessionManager;
import unnamed.StoreHomeFragment;
import unnamed.StoreInfoFragment;

/** Home feed, category and promotion listings, product page, gallery and seller store. */
public class BrowseTest extends ShopTestBase {

    @Test
    public void homeFeedShowsTabsSectionsAndItsPopupOpensThePromotion() {
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        assertTrue(waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 0));
        // Home, the flash sale and one page per top category (4 in the data).
        assertEquals(6, home.tabLayout.getTabCount());
        HomeFragment f = (HomeFragment) home.pagerAdapter.getPageItem(0).getFragment();
        assertTrue(waitFor(() -> f.homeRV != null && f.homeRV.getAdapter() != null));
        assertNotNull(server.lastRequestTo("v5/home"));
        assertEquals(View.VISIBLE, f.bannerRV.getVisibility());
        assertEquals(2, f.bannerRV.getAdapter().getItemCount());           // home.main.subbanner
        assertEquals(View.VISIBLE, f.eServicesBT.getVisibility());
        java.util.List<String> services = new java.util.ArrayList<>();
        for (com.syrira.apps.data.models.v5.local.VirtualProductBanner b : ((unnamed.VirtualProductAdapter) f.eServicesBT.getAdapter()).items) services.add(b.getName());
        assertEquals(java.util.Arrays.asList("Pulsa", "Token Listrik", "Tagihan Listrik", "Lihat Semua"), services);   // the disabled one left out
        f.onVirtualProductClick(((unnamed.VirtualProductAdapter) f.eServicesBT.getAdapter()).items.get(1));   // a tile opens its own service
        assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("service_code"));
        // The main banners (3 in the data) change every 6 s and come back to the first after the last.
        assertTrue(waitFor(() -> f.sliderView != null && f.sliderView.d.getChildCount() == 3));
        for (int i = 0; i < 3; i++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(6000));
        assertEquals("its dot lit", 0xFFFFFFFF, ((android.graphics.drawable.GradientDrawable) f.sliderView.d.getChildAt(0).getBackground()).getColor().getDefaultColor());

        // The first popup is shown once; tapping its image opens its link (shopapp://promo/1).
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        assertSame(popup, f.neoPopUpInfo);
        popup.findViewById(R.id.image_iv).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Promotion", next.getStringExtra("categoryPrefix"));
        ProductListActivity promos = Robolectric.buildActivity(ProductListActivity.class, next).setup().get();
        assertTrue(waitFor(() -> promos.productAdapter.getItemCount() == 7));   // every product with a discount or in a promotion
        assertEquals("Semua Promo", promos.toolbar.getTitle().toString());   // the link sends no name: the shop's answer gives it
        assertTrue(server.lastRequestTo("search/v1/catalog").body.contains("10065"));
    }

    @Test
    public void aHomeTheShopCantSendOffersARetryThatLoadsIt() {
        server.failPath("GET", "v5/home", 500, "500", "Server sibuk");
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        assertTrue(waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 0));
        HomeFragment f = (HomeFragment) home.pagerAdapter.getPageItem(0).getFragment();
        assertTrue(waitFor(() -> f.emptyVW != null && f.emptyVW.getVisibility() == View.VISIBLE));
        server.clearFailures();
        f.refreshBT.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));   // the reload starts 200 ms later, as a pull's does
        assertTrue(waitFor(() -> {   // the tabs come again, the home's sections in its first
            HomeFragment again = (HomeFragment) home.pagerAdapter.getPageItem(0).getFragment();
            return again.emptyVW != null && again.emptyVW.getVisibility() == View.GONE && again.homeRV.getAdapter() != null;
        }));
    }

    /** The older home's first page shows its billboard, its sub-promo banners and the top sellers. */
    @Test
    public void legacyHomesFirstPageShowsItsBannersAndTopSellers() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 0));
        HomeFragment f = (HomeFragment) home.pagerAdapter.getPageItem(0).getFragment();
        assertTrue(waitFor(() -> f.categoryAdapter != null));
        java.util.List<Integer> types = new java.util.ArrayList<>();
        String topSeller = "";
        for (com.syrira.apps.data.models.v2.CategoryModel c : f.categoryAdapter.categories) {
            types.add(c.getCategoryType());
            if (c.getCategoryType() == 19) topSeller = c.getTopSeller();
        }
        assertTrue(types.toString(), types.contains(0) && types.contains(12));   // billboard, sub-promo
        assertTrue(topSeller, topSeller.indexOf("Syrira Official") >= 0 && topSeller.indexOf("Syrira Official") < topSeller.indexOf("Dapur Nusantara"));

        f.onBannerClicked(f.categoryAdapter.categories.get(types.indexOf(0)).getBanners().get(2));   // the billboard's product banner
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals("1009", product.getStringExtra("product_id"));
        for (com.syrira.apps.data.models.v2.CategoryModel c : f.categoryAdapter.categories)   // a section's first product
            if (c.getProducts() != null && !c.getProducts().isEmpty()) { f.onProductClicked(c, 0); break; }
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("its click is reported without slowing the screen's thread", 0, android.os.Process.getThreadPriority(android.os.Process.myTid()));
        f.onPromoClicked();
        Intent promo = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("1", promo.getStringExtra("promo_id"));
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = f.categoryAdapter.createViewHolder(f.recyclerView, 18);   // the services row
        f.categoryAdapter.bindViewHolder(row, types.indexOf(18));
        androidx.recyclerview.widget.RecyclerView tiles = ((unnamed.CategoryAdapter.ServicesHolder) row).servicesList;
        layOut(tiles);
        tiles.getChildAt(1).performClick();
        assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("service_code"));   // a tile opens its own service
        unnamed.CategoryAdapter.BannerSliderHolder billboard = (unnamed.CategoryAdapter.BannerSliderHolder) f.categoryAdapter.createViewHolder(f.recyclerView, 0);
        f.categoryAdapter.bindViewHolder(billboard, types.indexOf(0));
        assertEquals("no blank title over the billboard", View.GONE, billboard.titleWrapper.getVisibility());
    }

    @Test
    public void homeFlashSaleCountsDownAndTheCartBadgeShowsTheUsersCart() throws Exception {
        signInAsBudi();
        String token = server.issueUserToken("budi@example.com");
        for (long id : new long[]{1001, 1006}) addToCart(token, id, 1);   // two products in Budi's cart at the shop
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        assertTrue(waitFor(() -> "2".equals(home.cartCountText.getText().toString())));
        assertEquals(View.VISIBLE, home.cartCountBadge.getVisibility());
        assertNotNull(server.lastRequestTo("v4/cart/budi@example.com/total"));

        assertTrue(waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 0));
        HomeFragment f = (HomeFragment) home.pagerAdapter.getPageItem(0).getFragment();
        assertTrue(waitFor(() -> f.homeRV != null && f.homeRV.getAdapter() != null));
        // The rows as the lists bind them: the flash sale section, then its first product tile.
        unnamed.HomeContentAdapter content = (unnamed.HomeContentAdapter) f.homeRV.getAdapter();
        assertEquals(2, content.items.get(1).getType());   // the flash sale section, after the categories
        unnamed.HomeContentAdapter.SectionHolder section = (unnamed.HomeContentAdapter.SectionHolder) content.createViewHolder(f.homeRV, 2);
        content.bindViewHolder(section, 1);
        assertEquals("Flash Sale", section.title.getText().toString());
        unnamed.ProductBannerAdapter products = (unnamed.ProductBannerAdapter) section.list.getAdapter();
        assertEquals(3, products.getItemCount());   // 1003 on sale now, 1004 upcoming, 1005 ended
        unnamed.ProductBannerAdapter.FlashSaleViewHolder now = (unnamed.ProductBannerAdapter.FlashSaleViewHolder) products.createViewHolder(section.list, products.getItemViewType(0));
        products.bindViewHolder(now, 0);
        assertEquals("Keripik Singkong Pedas 200 g", now.titleText.getText().toString());
        assertEquals(View.VISIBLE, now.currentLabel.getVisibility());
        assertEquals(View.VISIBLE, now.timerWrapper.getVisibility());
        java.util.function.IntSupplier left = () -> Integer.parseInt(now.hourText.getText().toString()) * 3600
                + Integer.parseInt(now.minuteText.getText().toString()) * 60 + Integer.parseInt(now.secondText.getText().toString());
        int before = left.getAsInt();
        assertTrue(before > 0 && before <= 24 * 3600);
        Thread.sleep(1100);
        assertEquals(before, left.getAsInt());           // redrawn only on the timer's tick
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(left.getAsInt() < before);
        products.bindViewHolder(now, 2);   // the tile reused for the ended sale: drawn grey
        assertNotNull(now.imageView.getColorFilter());
        products.bindViewHolder(now, 0);   // and again for the sale on now: in colour
        assertNull(now.imageView.getColorFilter());
    }

    /** Home opened offline with nothing kept from before says so with a retry that loads it once the phone is online. */
    @Test
    public void homeOpenedOfflineLoadsByItsRetryOnceOnline() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(home.getWindow().getDecorView(), app.getString(R.string.no_inet_connection))));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        shadowOf(cm).setActiveNetworkInfo(online);
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 0));
    }

    /** With the phone's larger text the tile's "Berlangsung" and its countdown stay side by side. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(fontScale = 1.15f)
    public void flashSaleTileKeepsItsLabelBesideTheCountdownInLargerText() {
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        assertTrue(waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 0));
        HomeFragment f = (HomeFragment) home.pagerAdapter.getPageItem(0).getFragment();
        assertTrue(waitFor(() -> f.homeRV != null && f.homeRV.getAdapter() != null));
        unnamed.HomeContentAdapter content = (unnamed.HomeContentAdapter) f.homeRV.getAdapter();
        unnamed.HomeContentAdapter.SectionHolder section = (unnamed.HomeContentAdapter.SectionHolder) content.createViewHolder(f.homeRV, 2);
        content.bindViewHolder(section, 1);
        unnamed.ProductBannerAdapter products = (unnamed.ProductBannerAdapter) section.list.getAdapter();
        unnamed.ProductBannerAdapter.FlashSaleViewHolder now = (unnamed.ProductBannerAdapter.FlashSaleViewHolder) products.createViewHolder(section.list, products.getItemViewType(0));
        products.bindViewHolder(now, 0);
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        now.itemView.measure(any, any);
        now.itemView.layout(0, 0, now.itemView.getMeasuredWidth(), now.itemView.getMeasuredHeight());
        android.graphics.Rect label = new android.graphics.Rect(), timer = new android.graphics.Rect();
        now.currentLabel.getGlobalVisibleRect(label);
        now.timerWrapper.getGlobalVisibleRect(timer);
        assertTrue(label + " " + timer, label.right <= timer.left);
    }

    @Test
    public void flashSaleTabListsTheProductsOnSaleNowThenTheUpcomingOnes() {
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        assertTrue(waitFor(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() > 1));
        HomeFragment page = (HomeFragment) home.pagerAdapter.getPageItem(1).getFragment();
        assertTrue(waitFor(() -> page.baseRV != null && page.baseRV.getAdapter() != null));
        androidx.recyclerview.widget.RecyclerView.Adapter sections = page.baseRV.getAdapter();
        unnamed.CategoryAdapter.FlashSaleViewHolder sale = (unnamed.CategoryAdapter.FlashSaleViewHolder) sections.createViewHolder(page.baseRV, sections.getItemViewType(0));
        sections.bindViewHolder(sale, 0);
        assertTrue(waitFor(() -> sale.ongoingProducts.size() == 1 && sale.productList.getVisibility() == View.VISIBLE));
        assertEquals(1003, sale.ongoingProducts.get(0).pId);
        sale.incomingText.performClick();
        assertTrue(waitFor(() -> sale.incomingProducts.size() == 1 && sale.productList.getVisibility() == View.VISIBLE));
        assertEquals(1004, sale.incomingProducts.get(0).pId);
        // Its countdown runs out: at the next midnight the tea's sale is on and the crisps' is over.
        java.time.ZoneId wib = java.time.ZoneId.of("Asia/Jakarta");
        server.setNow(java.time.ZonedDateTime.now(wib).toLocalDate().plusDays(1).atStartOfDay(wib).plusMinutes(1));
        sale.ongoingText.performClick();
        assertTrue(waitFor(() -> sale.ongoingProducts.size() == 1 && sale.ongoingProducts.get(0).pId == 1004));
    }

    @Test
    public void categoryListingShowsItsProductsAndOpensOne() throws Exception {
        Intent i = new Intent(app, ProductListActivity.class)
                .putExtra("cid", "13").putExtra("categoryName", "Bahan Pokok").putExtra("categoryPrefix", "Catalog - ");
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, i).setup().get();
        assertTrue(waitFor(() -> list.productAdapter.getItemCount() > 0));
        assertEquals("Bahan Pokok", list.toolbar.getTitle().toString());
        assertTrue(server.lastRequestTo("search/v1/catalog").body.contains("13"));
        for (int n = 0; n < list.productAdapter.getItemCount(); n++)
            assertTrue(list.productAdapter.items.get(n).getName() != null);
        int w = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), h = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        list.productRecycler.measure(w, h);
        list.productRecycler.layout(0, 0, 480, 800);
        list.productRecycler.getChildAt(0).findViewById(R.id.landing).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(list.productAdapter.items.get(0).getId()), next.getStringExtra("product_id"));

        // a filter nothing matches empties the list and says so
        list.filterButton1.performClick();
        Intent filterIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        com.syrira.apps.ui.searchFilter.FilterActivity filter = Robolectric.buildActivity(com.syrira.apps.ui.searchFilter.FilterActivity.class, filterIntent).setup().get();
        filter.minPriceText.setText("1000");
        filter.maxPriceText.setText("2000");
        filter.applyButton.performClick();
        shadowOf(list).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertTrue(waitFor(() -> list.presenter.noResults));
        assertEquals(0, list.productAdapter.getItemCount());
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());
        assertEquals(app.getString(R.string.produk_tidak_ditemukan), list.emptyText.getText().toString());
        assertEquals(View.VISIBLE, list.filterButton1Icon.getVisibility());
        pull(list.refreshLayout);   // a refresh drops the filter, and its mark
        assertTrue(waitFor(() -> list.productAdapter.getItemCount() > 0));
        assertEquals(View.GONE, list.filterButton1Icon.getVisibility());
        list.filterButton2.performClick();   // a sort lists again, and its spinner goes with the answer
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.ListView sorts = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sorts.performItemClick(sorts.getChildAt(1), 1, 1);
        assertTrue(waitFor(() -> list.filterButton2Icon.getVisibility() == View.VISIBLE && !list.presenter.loading && list.productAdapter.getItemCount() > 0));
        assertEquals(View.GONE, list.progressBar.getVisibility());

        server.failPath("POST", "search/v1/catalog", 500, "500", "Server sibuk");   // not "no products found"
        pull(list.refreshLayout);
        assertTrue(waitFor(() -> list.productAdapter.getItemCount() == 0 && list.emptyText.getVisibility() == View.VISIBLE));
        assertEquals(app.getString(R.string.problem_with_server), list.emptyText.getText().toString());
    }

    /** A pull on the list, as the refresh layout reports it to its listener. */
    private static void pull(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void aCategoryLinkWithoutANumberShowsTheEmptyListing() {
        Intent i = new Intent(app, ProductListActivity.class).putExtra("cid", "abc");   // as the home hands on a link syrira://catalog/abc
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, i).setup().get();
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());
        assertFalse("nothing to reload", list.refreshLayout.isEnabled());
        assertNull(server.lastRequestTo("search/v1/catalog"));
    }

    @Test
    public void aCategoryOutsideThePromotionsListsItsProductsAtTheirPricesPastPageOne() {
        Intent i = new Intent(app, ProductListActivity.class).putExtra("cid", "31").putExtra("categoryName", "Aksesoris Ponsel");
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, i).setup().get();
        assertTrue(waitFor(() -> list.productAdapter.getItemCount() == 2));
        layOut(list.productRecycler);
        java.util.Map<String, String> prices = new java.util.HashMap<>();
        for (int n = 0; n < list.productRecycler.getChildCount(); n++) {
            View tile = list.productRecycler.getChildAt(n);
            prices.put(((TextView) tile.findViewById(R.id.name_text)).getText().toString(), ((TextView) tile.findViewById(R.id.price_text)).getText().toString());
        }
        assertEquals("Rp. 45.000", prices.get("Kabel Data USB-C 1 m"));    // no discount: its price
        assertEquals("Rp. 179.000", prices.get("Power Bank 10000 mAh"));  // its special price
        list.presenter.loadProducts(list.presenter.categoryId);   // the next page, as scrolling to the end asks
        assertTrue(waitFor(() -> server.requestsTo("search/v1/catalog").size() == 2 && !list.presenter.loading));
        assertEquals(2, list.productAdapter.getItemCount());
    }

    @Test
    public void categoriesScreenListsTheCategoriesAndOpensOnesProducts() {
        org.robolectric.android.controller.ActivityController<CategoriesActivity> turned = Robolectric.buildActivity(CategoriesActivity.class).create();
        android.app.Dialog loading = turned.get().viewModel.getLoadingState().getDialog();
        assertTrue(loading.isShowing());
        assertTrue("it says what it waits for", shows(turned.get().viewModel.getLoadingState().getRoot(), turned.get().getString(R.string.label_loading)));
        turned.destroy();   // turned or closed while it loads
        assertFalse("its loading dialog goes with it", loading.isShowing());
        CategoriesActivity c = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        assertTrue(waitFor(() -> c.viewModel.categoryAdapter.getItemCount() == 4));   // the four top categories
        assertTrue("the loading dialog goes", waitFor(() -> !c.viewModel.getLoadingState().getLoading().get()));
        assertNotNull(server.lastRequestTo("gomapi/v1/categories"));
        int w = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), h = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        c.binding.recycler.measure(w, h);
        c.binding.recycler.layout(0, 0, 480, 800);
        View first = c.binding.recycler.getChildAt(0);
        assertEquals("Makanan & Minuman", ((TextView) first.findViewById(R.id.label_tv)).getText().toString());
        first.findViewById(R.id.landing_vw).performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("cid"));
    }

    /** The category tree handed on in an intent comes back as the list of categories, with their subcategories. */
    @Test
    public void categoriesHandedOnInAnIntentKeepTheirNamesAndSubcategories() {
        CategoryResponse sent = new Gson().fromJson("{\"categories\":[{\"id\":10,\"name\":\"Makanan & Minuman\",\"subCategory\":[{\"id\":13,\"name\":\"Bahan Pokok\"}]}]}", CategoryResponse.class);
        CategoryResponse got = delivered(new Intent().putExtra("categories", sent)).getParcelableExtra("categories");
        assertEquals("Makanan & Minuman", got.getCategories().get(0).getName());
        assertEquals("Bahan Pokok", got.getCategories().get(0).getCategories().get(0).getName());
    }

    /** Where the shop can't give the cart count, the categories badge counts the cart kept on the device. */
    @Test
    public void categoriesBadgeCountsAGuestsDeviceCart() {
        new com.syrira.apps.data.local.RealmHelper().getRealm().executeTransaction((unnamed.RealmDb r) ->
                r.createObject(com.syrira.apps.data.models.v4.ProductCartModelRealm.class).setProductId(1001));
        CategoriesActivity c = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        assertTrue(waitFor(() -> "1".equals(c.viewModel.getCartCountText().get())));
        c.binding.executePendingBindings();
        TextView badge = ((unnamed.CategoryBindingImpl) c.binding).cartCountText;
        assertEquals("the toolbar's badge shows it", "1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void promotionListingShowsThePromotionsProducts() {
        Intent i = new Intent(app, ProductListActivity.class).putExtra("promo_id", "1");
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, i).setup().get();
        assertTrue(waitFor(() -> list.productAdapter.getItemCount() > 0));
        assertNotNull(server.lastRequestTo("search/v1/promotion"));
        assertEquals(3, list.productAdapter.getItemCount());  // products 1001, 1002, 1006
        assertEquals("Belanja Sembako Rp100.000 Hemat Rp10.000", list.toolbar.getTitle().toString());
    }

    @Test
    public void productPageShowsTheProductAndAddsItToTheCart() throws Exception {
        signInAsBudi();   // a guest's cart stays on the device
        addToCart(server.issueUserToken("budi@example.com"), 1003, 2);
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1001");
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        assertTrue(waitFor(() -> "Beras Premium Pulen 5 kg".equals(pd.nameText.getText().toString())));
        assertEquals(View.GONE, pd.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, pd.sellerWrapper.getVisibility());
        assertEquals("Promo", pd.promoLabelText.getText().toString());   // the promotion it is in
        assertEquals(View.VISIBLE, pd.promoLabelText.getVisibility());
        layOut(pd.tierList);   // each tier row shows its unit price: 2 at 68.000 each
        View tier = pd.tierList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Beli 2", ((TextView) tier.findViewById(R.id.tier_quantity_tv)).getText().toString());
        TextView unitPrice = tier.findViewById(R.id.tier_price_tv);
        assertEquals("@Rp 68.000", unitPrice.getText().toString());
        assertEquals(View.VISIBLE, unitPrice.getVisibility());
        pd.buyButton.performClick();
        assertTrue(waitFor(() -> server.cartQuantities("budi@example.com").containsKey(1001L)));
        assertEquals(Integer.valueOf(1), server.cartQuantities("budi@example.com").get(1001L));
        assertTrue("the badge counts the shop's cart", waitFor(() -> "2".equals(pd.cartCountText.getText().toString())));

        pd.sellerWrapper.performClick();
        Intent seller = shadowOf(pd).getNextStartedActivity();
        assertEquals(SellerActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals(1, seller.getIntExtra("extraSellerId", -1));
    }

    /** A product page opened over another buys its own quantity, and the one below still adds once it closes. */
    @Test
    public void aProductPageOpenedOverAnotherKeepsItsOwnQuantity() {
        signInAsBudi();
        ProductDetailsActivity rice = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1001")).setup().get();
        assertTrue(waitFor(() -> "Beras Premium Pulen 5 kg".equals(rice.nameText.getText().toString())));
        layOut(rice.tierList);
        rice.tierList.findViewHolderForAdapterPosition(0).itemView.performClick();   // "Beli 2"
        ActivityController<ProductDetailsActivity> chips = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1003")).setup();
        assertTrue(waitFor(() -> "Keripik Singkong Pedas 200 g".equals(chips.get().nameText.getText().toString())));
        chips.get().buyButton.performClick();
        assertTrue(waitFor(() -> server.cartQuantities("budi@example.com").containsKey(1003L)));
        assertEquals(Integer.valueOf(1), server.cartQuantities("budi@example.com").get(1003L));
        chips.pause().stop().destroy();
        rice.buyButton.performClick();
        assertTrue(waitFor(() -> server.cartQuantities("budi@example.com").containsKey(1001L)));
        assertEquals(Integer.valueOf(2), server.cartQuantities("budi@example.com").get(1001L));
    }

    /** A closed product page no longer follows the cart: a guest buys on the page opened after it. */
    @Test
    public void aGuestBuysOnAProductPageOpenedAfterAnotherClosed() {
        ActivityController<ProductDetailsActivity> rice = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1001")).setup();
        assertTrue(waitFor(() -> "Beras Premium Pulen 5 kg".equals(rice.get().nameText.getText().toString())));
        rice.pause().stop().destroy();
        ProductDetailsActivity coffee = Robolectric.buildActivity(ProductDetailsActivity.class,   // 28.000 for 32.000: -12.5 %
                new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1005")).setup().get();
        assertTrue(waitFor(() -> "Kopi Bubuk Robusta 250 g".equals(coffee.nameText.getText().toString())));
        coffee.buyButton.performClick();
        assertTrue(waitFor(() -> "1".equals(coffee.cartCountText.getText().toString())));
        ProductDetailsActivity oil = Robolectric.buildActivity(ProductDetailsActivity.class,   // no special price
                new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1002")).setup().get();
        assertTrue(waitFor(() -> oil.nameText.getText().length() > 0));
        oil.buyButton.performClick();
        assertTrue(waitFor(() -> "2".equals(oil.cartCountText.getText().toString())));
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(waitFor(() -> cart.cartAdapter != null && cart.cartAdapter.getItemCount() == 2));
        layOut(cart.cartRecycler);
        for (int row = 0; row < 2; row++) {   // only the discounted product has a discount badge (Math.round takes -12.5 to -12)
            View line = cart.cartRecycler.findViewHolderForAdapterPosition(row).itemView;
            assertEquals(((TextView) line.findViewById(R.id.product_title)).getText().toString().startsWith("Kopi"), shows(line, "-12 %"));
        }
        assertEquals("Rp 70.000", cart.subtotalAwalText.getText().toString());
        assertEquals("Rp 4.000", cart.savingPriceText.getText().toString());
        assertEquals("Rp 66.000", cart.subtotalText.getText().toString());
    }

    /** A guest's voucher drawer asks to sign in in place of the code's field: a tap there reaches no voucher button. */
    @Test
    public void aGuestsVoucherDrawerAsksToSignInOverTheCodeField() {
        ProductDetailsActivity coffee = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1005")).setup().get();
        assertTrue(waitFor(() -> "Kopi Bubuk Robusta 250 g".equals(coffee.nameText.getText().toString())));
        coffee.buyButton.performClick();
        assertTrue(waitFor(() -> "1".equals(coffee.cartCountText.getText().toString())));
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(waitFor(() -> cart.cartAdapter != null && cart.cartAdapter.getItemCount() == 1));
        cart.voucherDrawerButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the drawer opens
        cart.voucherEditText.setText("HEMAT10");
        assertTrue(shows(cart.voucherDrawerAuthWrapper, "Masuk untuk memakai voucher"));
        tap(cart, cart.applyVoucherButton);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(server.lastRequestTo("v4/cart/voucher"));
        assertFalse(cart.isFinishing());
    }

    /** The product page shows the shop's picture, not the placeholder (Glide's decoder reads its orientation with exifinterface). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void productPageShowsTheShopsPicture() {
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1001");
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        assertTrue(waitFor(() -> showsShopPicture(pd.imagePager)));
    }

    /** The shop's pictures have a white dot in the middle; the placeholder has none. */
    private static boolean showsShopPicture(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.WHITE;
        }
        if (view instanceof ViewGroup)
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++)
                if (showsShopPicture(((ViewGroup) view).getChildAt(c))) return true;
        return false;
    }

    @Test
    public void unknownProductShowsTheEmptyState() {
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "424242");
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        assertTrue(waitFor(() -> pd.emptyText.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, pd.contentView.getVisibility());
        pd.findViewById(R.id.pd_buy_button).performClick();   // nothing to add: no crash, no request
        assertNull(server.lastRequestTo("v4/cart/add"));
    }

    @Test
    public void wishlistShowsTheSignedInUsersProductsAndOneSavedFromItsPage() throws Exception {
        signInAsBudi();
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1003")).setup().get();
        assertTrue(waitFor(() -> pd.presenter.productDetails != null));
        pd.findViewById(R.id.pd_wishlist_tv).performClick();
        assertTrue(waitFor(() -> pd.inWishlist));
        WishlistActivity w = Robolectric.buildActivity(WishlistActivity.class).setup().get();
        assertTrue(waitFor(() -> w.wishlistListView.getVisibility() == View.VISIBLE && w.wishlistListView.getAdapter() != null
                && w.wishlistListView.getAdapter().getCount() == 3));   // products 1007 and 1009, then 1003
        assertNotNull(server.lastRequestTo("v2/wishlist/7001"));
        android.widget.ListAdapter rows = w.wishlistListView.getAdapter();
        View reused = rows.getView(0, null, w.wishlistListView);
        rows.getView(1, reused, w.wishlistListView);   // the first row's view scrolled round to the second product
        assertEquals(((com.syrira.apps.data.models.v2.ProductModel) rows.getItem(1)).pImageSmall, pictureAskedFor(reused.findViewById(R.id.wishlist_row_image)));
    }

    /** The address of the picture an image view was last asked to show (the request Glide keeps on the view). */
    private static String pictureAskedFor(View image) throws Exception {
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request == null) return null;
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    @Test
    public void galleryShowsTheImagesFromTheChosenOneAndThePageKeepsTheLastSeen() {
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1001");   // two pictures
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        assertTrue(waitFor(() -> pd.imagePager.getAdapter() != null && pd.imagePager.getChildCount() > 0));
        pd.imagePager.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult open = shadowOf(pd).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), open.intent.getComponent().getClassName());
        GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, open.intent).setup().get();
        assertEquals(2, g.mainPager.getAdapter().getCount());
        assertEquals(0, g.mainPager.getCurrentItem());
        g.mainPager.setCurrentItem(1);
        g.onBackPressed();
        shadowOf(pd).receiveResult(open.intent, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        assertEquals(1, pd.imagePager.getCurrentItem());
    }

    @Test
    public void sellerStoreShowsTheSeller() {
        Intent i = new Intent(app, SellerActivity.class).putExtra("extraSellerId", 2);
        SellerActivity s = Robolectric.buildActivity(SellerActivity.class, i).setup().get();
        assertTrue(waitFor(() -> "Dapur Nusantara".equals(((TextView) s.findViewById(R.id.seller_name_tv)).getText().toString())));
        assertNotNull(server.lastRequestTo("v5/sellers/2"));
        StoreHomeFragment home = (StoreHomeFragment) ((SellerActivity.TabsAdapter) s.pager.getAdapter()).getItem(0);
        assertTrue(waitFor(() -> home.getView() != null && !home.products.isEmpty()));

        server.failPath("POST", "search/v1/sellers/2/products", 503, "503", "Server sibuk");   // not "no products yet"
        SellerActivity failed = Robolectric.buildActivity(SellerActivity.class, i).setup().get();
        assertTrue(waitFor(() -> failed.pager.getAdapter() != null));
        StoreHomeFragment none = (StoreHomeFragment) ((SellerActivity.TabsAdapter) failed.pager.getAdapter()).getItem(0);
        assertTrue(waitFor(() -> none.getView() != null && none.loadingBar.getVisibility() == View.GONE));
        assertEquals(app.getString(R.string.problem_with_server), none.emptyText.getText().toString());
    }

    @Test
    public void aSellerShowsItsClosingNoticeOnTheDaysItIsClosed() {
        java.time.ZoneId wib = java.time.ZoneId.of("Asia/Jakarta");
        server.setNow(java.time.ZonedDateTime.now(wib).plusDays(11));   // Voltra Gadget closes on days 10 to 12
        SellerActivity s = Robolectric.buildActivity(SellerActivity.class, new Intent(app, SellerActivity.class).putExtra("extraSellerId", 3)).setup().get();
        assertTrue(waitFor(() -> s.pager.getAdapter() != null));
        s.pager.setCurrentItem(2);
        StoreInfoFragment info = (StoreInfoFragment) ((SellerActivity.TabsAdapter) s.pager.getAdapter()).getItem(2);
        assertTrue(waitFor(() -> info.getView() != null));
        TextView closed = info.getView().findViewById(R.id.store_info_closed_tv);
        assertEquals(View.VISIBLE, closed.getVisibility());
        assertEquals("Toko libur sementara", closed.getText().toString());
    }

    @Test
    public void storeReviewTabOpensAllReviewsOfAProduct() {
        Intent i = new Intent(app, SellerActivity.class).putExtra("extraSellerId", 1);
        SellerActivity s = Robolectric.buildActivity(SellerActivity.class, i).setup().get();
        assertTrue(waitFor(() -> s.pager.getAdapter() != null));
        ReviewFragment tab = (ReviewFragment) ((SellerActivity.TabsAdapter) s.pager.getAdapter()).getItem(1);
        assertTrue(waitFor(() -> tab.adapter.getItemCount() == 3));   // the seller's reviewed products 1001, 1003 and 1006
        assertEquals("(4)", s.reviewCountText.getText().toString());
        assertEquals(4.5f, s.ratingBar.getRating(), 0.01f);   // the stars are those four reviews' average
        layOut(tab.reviewList);
        tab.reviewList.getChildAt(0).findViewById(R.id.view_bt).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), next.getComponent().getClassName());

        ReviewActivity r = Robolectric.buildActivity(ReviewActivity.class, next).setup().get();
        long id = tab.adapter.products.get(0).getProductId();
        assertEquals(tab.adapter.products.get(0).getName(), r.nameText.getText().toString());
        assertTrue(waitFor(() -> r.adapter.getItemCount() > 0));
        assertNotNull(server.lastRequestTo("v2/products/" + id + "/reviews"));
        assertEquals(View.GONE, r.emptyText.getVisibility());
        layOut(r.reviewList);
        assertTrue("another's rating only shows", ((android.widget.RatingBar) r.reviewList.getChildAt(0).findViewById(R.id.review_rating_rb)).isIndicator());

        server.failPath("GET", "v2/products/" + id + "/reviews", 500, "500", "Server sibuk");
        ReviewActivity failed = Robolectric.buildActivity(ReviewActivity.class, next).setup().get();
        assertTrue(waitFor(() -> !failed.loading));
        assertEquals(View.GONE, failed.emptyText.getVisibility());   // not "no reviews yet"
        assertEquals(app.getString(R.string.problem_with_server), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A product's reviews page handed on in an intent keeps its stars, count, product, paging and each review. */
    @Test
    public void reviewsHandedOnInAnIntentKeepTheirStarsProductAndReviews() {
        ReviewResponse sent = new Gson().fromJson("{\"reviews_count\":4,\"ratings_summary\":4.5,\"product\":{\"productId\":1001,\"name\":\"Beras Premium Pulen 5 kg\"},\"page\":1,\"rows\":10,"
                + "\"reviews\":[{\"user_profile_image\":\"budi.jpg\",\"user_name\":\"Budi\",\"rating\":5,\"created_at\":\"2020-01-05 14:30:00\",\"detail\":\"Pulen dan wangi\",\"title\":\"Enak\",\"status\":\"approved\"}]}", ReviewResponse.class);
        ReviewResponse got = JsonConverter.unwrap(delivered(new Intent().putExtra("reviews", JsonConverter.wrap(sent))).getParcelableExtra("reviews"));
        assertEquals(4, got.getReviewsCount());
        assertEquals(4.5, got.getRatingsSummary(), 0);
        assertEquals("Beras Premium Pulen 5 kg", got.getProduct().getName());
        assertEquals(1, got.getPage());
        assertEquals(10, got.getRows());
        assertEquals(sent.getReviews().get(0).toString(), got.getReviews().get(0).toString());   // every field of the review
    }

    @Test
    public void myProductReviewsListTheProductsBought() {
        signInAsBudi();
        org.robolectric.android.controller.ActivityController<com.syrira.apps.ui.productReview.ProductReviewActivity> screen =
                Robolectric.buildActivity(com.syrira.apps.ui.productReview.ProductReviewActivity.class).setup();
        for (int turn = 0; turn < 2; turn++) {   // and again once the screen is turned
            com.syrira.apps.ui.productReview.ProductReviewActivity r = screen.get();
            unnamed.ProductReviewAllFragment all = r.pagerAdapter.tabs.get(0);   // "SEMUA": bought, reviewed or not
            assertTrue(waitFor(() -> all.reviewAdapter.getItemCount() > 0));
            layOut(r.getWindow().getDecorView());
            assertTrue("rows drawn in the tab's list", all.reviewList.getHeight() > 0 && all.reviewList.getChildCount() > 0);
            if (turn == 0) {
                assertTrue(waitFor(() -> all.reviewAdapter.getItemCount() == 2));   // 1001 and the reviewed 1006
                unnamed.ProductReviewAllFragment mine = r.pagerAdapter.tabs.get(1);   // "ULASAN SAYA": Budi's review of 1006
                mine.onRefresh();
                assertTrue(waitFor(() -> mine.reviewAdapter.getItemCount() == 1));
            }
            screen.recreate();
        }
    }

    @Test
    public void promotionPackagesOfferedAfterAddingGoToTheCart() {
        signInAsBudi();
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1001");
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        assertTrue(waitFor(() -> "Beras Premium Pulen 5 kg".equals(pd.nameText.getText().toString())));
        pd.buyButton.performClick();
        assertTrue(waitFor(() -> shadowOf(pd).peekNextStartedActivity() != null));
        Intent next = delivered(shadowOf(pd).getNextStartedActivity());
        assertEquals(PromoActivity.class.getName(), next.getComponent().getClassName());

        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, next).setup().get();
        assertEquals(2, promo.adapter.getItemCount());
        layOut(promo.promoList);
        promo.promoList.getChildAt(0).performClick();      // choose the first package's products
        promo.addToCartButton.performClick();
        assertTrue(waitFor(promo::isFinishing));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(promo).getResultCode());
        assertTrue(server.cartQuantities("budi@example.com").keySet().containsAll(java.util.Arrays.asList(1001L, 1002L, 1006L)));
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.syrira.apps.ui.cart.CartActivity cart = Robolectric.buildActivity(com.syrira.apps.ui.cart.CartActivity.class).setup().get();
        assertTrue(waitFor(() -> cart.cartResponse != null));
        // the package's Rp10.000 comes off the cart's total
        assertEquals(Long.parseLong(cart.subtotalText.getText().toString().replaceAll("\\D", "")) - 10000,
                Long.parseLong(cart.grandTotalText.getText().toString().replaceAll("\\D", "")));

        for (int left = 2; left >= 0; left--) {   // the cart emptied: the package goes with it
            layOut(cart.cartRecycler);
            cart.cartRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_button).performClick();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            int rows = left;
            assertTrue(waitFor(() -> rows == 0 ? cart.cartEmptyWrapper.getVisibility() == View.VISIBLE : cart.cartAdapter.getItemCount() == rows));
        }
        pd.buyButton.performClick();   // rice again, no package taken
        assertTrue(waitFor(() -> server.cartQuantities("budi@example.com").containsKey(1001L)));
        com.syrira.apps.ui.cart.CartActivity again = Robolectric.buildActivity(com.syrira.apps.ui.cart.CartActivity.class).setup().get();
        assertTrue(waitFor(() -> again.cartResponse != null && again.cartAdapter.getItemCount() == 1));
        assertEquals(again.subtotalText.getText().toString(), again.grandTotalText.getText().toString());
    }

    @Test
    public void aPackageTheShopRefusesLeavesTheCartAsItWasAndSaysWhy() throws Exception {
        signInAsBudi();
        addToCart(SessionManager.getToken(), 1004, 1);   // Rp8.500: short of "Camilan dan Kopi"'s minimum
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.syrira.apps.ui.cart.CartActivity cart = Robolectric.buildActivity(com.syrira.apps.ui.cart.CartActivity.class).setup().get();
        assertTrue(waitFor(() -> cart.cartResponse != null));
        cart.seeAllPromoButton.performClick();
        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, started(cart, PromoActivity.class)).setup().get();
        int snacks = 0;
        while (promo.packages.get(snacks).getId() != 2) snacks++;
        promo.onPromotionClick(snacks);
        promo.addToCartButton.performClick();
        assertTrue(waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("Belanja minimal Rp50.000")));
        assertFalse(promo.isFinishing());
        assertEquals(java.util.Map.of(1004L, 1), server.cartQuantities("budi@example.com"));
    }

    @Test
    public void drawerTermsOpenTheStaticPage() {
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        home.onMenuItemClick(new NeoMenuItem(0, NeoMenuItem.syaratDanKetentuan));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StaticPageActivity.class.getName(), next.getComponent().getClassName());

        StaticPageActivity page = Robolectric.buildActivity(StaticPageActivity.class, next).setup().get();
        assertTrue(waitFor(() -> page.progressBar.getVisibility() == View.GONE));
        assertNotNull(server.lastRequestTo("v1/static-pages"));
        assertEquals("Syarat dan Ketentuan", page.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, page.contentView.getVisibility());
        assertNotNull("a back arrow to tap", page.toolbar.getNavigationIcon());
        View screen = page.findViewById(android.R.id.content);
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        assertEquals("the page takes the space below its bar", 1920 - page.toolbar.getMeasuredHeight(), page.contentView.getMeasuredHeight());

        server.stop();   // the shop out of reach: the page's own words, not the exception's
        server = null;
        StaticPageActivity unreachable = Robolectric.buildActivity(StaticPageActivity.class, next).setup().get();
        assertTrue(waitFor(() -> unreachable.progressBar.getVisibility() == View.GONE));
        assertEquals(app.getString(R.string.problem_with_server), unreachable.notFoundText.getText().toString());
    }

    @Test
    public void eventPageOpensThePromotionItLinksTo() {
        String url = server.baseUrl() + "pages/promo";
        EventActivity e = Robolectric.buildActivity(EventActivity.class, new Intent(app, EventActivity.class).putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf(e.webView).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(e.webView).getWebViewClient();
        client.onPageFinished(e.webView, url);                  // the page's script and style go in
        assertEquals(View.VISIBLE, e.webView.getVisibility());
        assertTrue(shadowOf(e.webView).getLastLoadedUrl().startsWith("javascript:"));

        client.onPageStarted(e.webView, "https://www.examplestore.example/promo/1", null);   // a link on the page
        Intent next = shadowOf(e).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("promo_id"));
        assertTrue(e.isFinishing());
    }

    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void choosingAVariantShowsItsStockAndRelatedProductsTheirSellingPrice() {
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1010");   // sizes M/L, colours Hitam/Putih
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        assertTrue(waitFor(() -> pd.optionsAdapter.getCount() == 2 && "Stok: 30".equals(pd.stockText.getText().toString())));
        layOut(pd.relatedList);   // the seller's rice first: its selling price, not its list price 75.000
        assertEquals("Rp 69.900", ((TextView) pd.relatedList.getChildAt(0).findViewById(R.id.related_price_tv)).getText().toString());
        layOut(pd.tierList);
        pd.tierList.findViewHolderForAdapterPosition(2).itemView.performClick();   // "Beli 3"
        for (int row = 0; row < 2; row++) {   // M, then Hitam
            layOut(pd.optionsList);
            androidx.recyclerview.widget.RecyclerView values = pd.optionsList.getChildAt(row).findViewById(R.id.configuration_values_rv);
            layOut(values);
            values.getChildAt(0).performClick();
        }
        assertTrue(waitFor(() -> "Kaos Polos Katun Combed M Hitam".equals(pd.nameText.getText().toString())));
        assertEquals("Stok: 10", pd.stockText.getText().toString());   // the variant's, not the parent's 30
        assertEquals("the quantity chosen stays shown", 3, pd.tierAdapter.tiers.get(pd.tierAdapter.selected).getTierQuantity());
    }

    @Test
    public void outOfStockProductTakesAnEmailToNotify() {
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1008");   // stock 0
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        assertTrue(waitFor(() -> pd.notifyButton.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, pd.buyButton.getVisibility());
        pd.notifyButton.performClick();
        assertTrue(waitFor(() -> pd.getSupportFragmentManager().findFragmentByTag(NotificationEmailDialog.TAG) != null));
        NotificationEmailDialog dialog = (NotificationEmailDialog) pd.getSupportFragmentManager().findFragmentByTag(NotificationEmailDialog.TAG);
        dialog.emailField.setText("siti@example.com");
        dialog.getView().findViewById(R.id.dialog_notification_button).performClick();
        assertTrue(waitFor(() -> server.stockNotifications(1008).contains("siti@example.com")));
        assertTrue(waitFor(() -> "Kami akan mengabari Anda saat produk tersedia".equals(ShadowToast.getTextOfLatestToast())));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull("the dialog closes", pd.getSupportFragmentManager().findFragmentByTag(NotificationEmailDialog.TAG));
    }

    @Test
    public void dialogsOpenWhenThePhoneTurnsStillAnswerTheirScreen() {
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1008");   // stock 0
        ActivityController<ProductDetailsActivity> page = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup();
        assertTrue(waitFor(() -> page.get().notifyButton.getVisibility() == View.VISIBLE));
        page.get().notifyButton.performClick();
        assertTrue(waitFor(() -> page.get().getSupportFragmentManager().findFragmentByTag(NotificationEmailDialog.TAG) != null));
        page.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationEmailDialog notify = (NotificationEmailDialog) page.get().getSupportFragmentManager().findFragmentByTag(NotificationEmailDialog.TAG);
        notify.emailField.setText("siti@example.com");
        notify.getView().findViewById(R.id.dialog_notification_button).performClick();
        assertTrue(waitFor(() -> server.stockNotifications(1008).contains("siti@example.com")));

        Intent l = new Intent(app, ProductListActivity.class).putExtra("cid", "13").putExtra("categoryName", "Bahan Pokok");
        ActivityController<ProductListActivity> list = Robolectric.buildActivity(ProductListActivity.class, l).setup();
        assertTrue(waitFor(() -> list.get().productAdapter.getItemCount() > 0));
        list.get().filterButton2.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.recreate();
        assertTrue(waitFor(() -> list.get().productAdapter.getItemCount() > 0 && !list.get().presenter.loading));
        android.widget.ListView sorts = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sorts.performItemClick(sorts.getChildAt(1), 1, 1);
        assertTrue(waitFor(() -> list.get().filterButton2Icon.getVisibility() == View.VISIBLE));

        signInAsBudi();
        ActivityController<ProductDetailsActivity> other = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1003")).setup();
        assertTrue(waitFor(() -> "Keripik Singkong Pedas 200 g".equals(other.get().nameText.getText().toString())));
        other.get().shoppingListButton.performClick();
        assertTrue(waitFor(() -> other.get().getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG) != null));
        other.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AddToShoppingListDialog lists = (AddToShoppingListDialog) other.get().getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG);
        assertTrue(waitFor(() -> lists.mListTitles.size() > 1));
        lists.mShoppingListSpinner.setSelection(1);
        lists.onListPositionSelected(1);
        lists.getView().findViewById(R.id.save_button).performClick();
        assertTrue(waitFor(() -> server.shoppingListQuantities("budi@example.com", "Belanja Bulanan").containsKey(1003L)));
    }

    @Test
    public void signedInUserAddsTheProductToOneOfTheirLists() {
        signInAsBudi();
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1003");
        ActivityController<ProductDetailsActivity> page = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup();
        ProductDetailsActivity pd = page.get();
        assertTrue(waitFor(() -> "Keripik Singkong Pedas 200 g".equals(pd.nameText.getText().toString())));
        pd.shoppingListButton.performClick();
        page.pause().stop().saveInstanceState(new android.os.Bundle());   // the user switches apps while the lists load
        assertTrue(waitFor(() -> pd.getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG) != null));
        page.restart().resume();
        AddToShoppingListDialog dialog = (AddToShoppingListDialog) pd.getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG);
        assertEquals("Belanja Bulanan", dialog.mListTitles.get(1));   // after the prompt row
        dialog.mShoppingListSpinner.setSelection(1);
        dialog.onListPositionSelected(1);
        dialog.getView().findViewById(R.id.save_button).performClick();
        assertTrue(waitFor(() -> server.shoppingListQuantities("budi@example.com", "Belanja Bulanan").containsKey(1003L)));
        assertEquals(Integer.valueOf(1), server.shoppingListQuantities("budi@example.com", "Belanja Bulanan").get(1003L));
        assertNotNull(server.lastRequestTo("v2/shopping-lists/items"));
    }

    @Test
    public void aNewListFromTheProductPageKeepsTheProductAndThePageStaysOpen() {
        signInAsBudi();
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1003");
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        assertTrue(waitFor(() -> pd.nameText.getText().length() > 0));
        pd.shoppingListButton.performClick();
        assertTrue(waitFor(() -> pd.getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG) != null));
        ((AddToShoppingListDialog) pd.getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG)).getView().findViewById(R.id.add_new_button).performClick();
        ShoppingListAddActivity add = Robolectric.buildActivity(ShoppingListAddActivity.class, started(pd, ShoppingListAddActivity.class)).setup().get();
        add.titleText.setText("Camilan");
        add.saveButton.performClick();
        assertTrue(waitFor(add::isFinishing));
        assertEquals(Integer.valueOf(1), server.shoppingListQuantities("budi@example.com", "Camilan").get(1003L));
        pd.onActivityResult(1101, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertFalse(pd.isFinishing());
    }

    @Test
    public void theListButtonOpensOnePickerForADoubleTapAndLeavesThePageUsableWhenTheListsFail() {
        signInAsBudi();
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1003");
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        assertTrue(waitFor(() -> pd.nameText.getText().length() > 0));
        server.failPath("GET", "v2/shopping-lists", 500, "500", "Sedang gangguan");
        pd.shoppingListButton.performClick();
        assertTrue(waitFor(() -> "Sedang gangguan".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, pd.loadingBar.getVisibility());
        assertTrue("buying still works", pd.buyButton.isEnabled());
        server.clearFailures();
        pd.shoppingListButton.performClick();
        pd.shoppingListButton.performClick();   // a second tap while the lists load
        assertTrue(waitFor(() -> pd.getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG) != null));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertEquals("one picker", 1, pd.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AddToShoppingListDialog).count());
    }

    @Test
    public void officialStoresListTheStoresAndOpenOnesStore() {
        OfficialStoresActivity o = Robolectric.buildActivity(OfficialStoresActivity.class).setup().get();
        assertTrue(waitFor(() -> o.storeAdapter.getItemCount() == 2));   // sellers 1 and 2 are official
        assertNotNull(server.lastRequestTo("v5/home"));
        assertEquals(2, o.menuList.getAdapter().getCount());
        assertEquals("Dapur Nusantara", o.menuList.getAdapter().getItem(1));
        o.storeGrid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        o.storeGrid.layout(0, 0, 480, 800);
        o.storeGrid.getChildAt(1).findViewById(R.id.landing_vw).performClick();
        Intent next = shadowOf(o).getNextStartedActivity();
        assertEquals(SellerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("extraSellerId", -1));
    }
}
