package com.syrira.apps.ui.productSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.customs.BarcodeScannerActivity;
import com.syrira.apps.customs.ScannerCamera;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.v2.ProductViewHistoryModel;
import com.syrira.apps.data.models.v2.SearchHistoryModel;
import com.syrira.apps.modules.splash.SplashActivity;
import com.syrira.apps.ui.activities.SearchActivity;
import com.syrira.apps.ui.home.HomeNeoActivity;
import com.syrira.apps.ui.onBoard.OnBoardActivity;
import com.syrira.apps.ui.productDetail.ProductDetailsActivity;
import com.syrira.apps.ui.searchFilter.FilterActivity;
import com.syrira.apps.widget.SyriraWidget;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.RealmDatabase;

public class SearchTest extends ShopTestBase {

    @After
    public void clearCamera() {
        ScannerCamera.show(null);
    }

    private ProductSearchActivity searchScreen() {
        return Robolectric.buildActivity(ProductSearchActivity.class, new Intent(app, ProductSearchActivity.class)).setup().get();
    }

    private static void typeAndSearch(android.widget.EditText field, String text) {
        field.setText(text);
        // The search key as a hardware keyboard's key event.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static List<String> names(List<Product> products) {
        List<String> out = new ArrayList<>();
        for (Product p : products) out.add(p.getName());
        return out;
    }

    private boolean answered(String path, int count) {
        return server.requestsTo(path).size() >= count;
    }

    /** A picture of a Code 128 barcode, as the camera would see it. */
    private static Bitmap barcodePicture(String code) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, 400, 160);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        return b;
    }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void keywordSearchThenPriceFilterAndPriceSort() {
        ProductSearchActivity screen = searchScreen();
        typeAndSearch(screen.searchText, "voltra");
        assertTrue(waitFor(() -> screen.productAdapter.items.size() == 2));
        assertEquals("voltra", server.lastRequestTo("search/v1/list").json().get("qtext").getAsString());
        assertEquals(View.GONE, screen.widgetWrapper.getVisibility());

        // Filter: the filter screen gets the price range, the user narrows it and applies.
        screen.filterButton1.performClick();
        Intent filterIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(FilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        assertNotNull(filterIntent.getParcelableExtra("stat"));
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, filterIntent).setup().get();
        filter.maxPriceText.setText("100000");
        filter.applyButton.performClick();
        assertTrue(filter.isFinishing());
        int lists = server.requestsTo("search/v1/list").size();
        shadowOf(screen).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertTrue(waitFor(() -> answered("search/v1/list", lists + 1) && screen.productAdapter.items.size() == 1));
        assertTrue(server.lastRequestTo("search/v1/list").body.contains("\"price\""));
        assertTrue(screen.productAdapter.items.get(0).getName().startsWith("Kabel Data"));
        assertEquals(View.VISIBLE, screen.filterButton1Icon.getVisibility());

        // Sort: highest price first over the unfiltered keyword.
        typeAndSearch(screen.searchText, "voltra");
        assertTrue(waitFor(() -> answered("search/v1/list", lists + 2)));
        assertTrue(waitFor(() -> screen.productAdapter.items.size() >= 2));
        assertEquals("the new search's list replaces the filtered one", 2, screen.productAdapter.items.size());
        screen.filterButton2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        assertEquals("Batal", dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("the search's own sort is the checked choice", 0, choices.getCheckedItemPosition());
        choices.performItemClick(choices.getChildAt(2), 2, 2); // "Harga Tertinggi"
        assertTrue(waitFor(() -> answered("search/v1/list", lists + 3)));
        JsonObject sort = server.lastRequestTo("search/v1/list").json().getAsJsonObject("sort");
        assertEquals("price", sort.get("label").getAsString());
        assertEquals("desc", sort.get("direction").getAsString());
        assertTrue(waitFor(() -> names(screen.productAdapter.items).size() > 0
                && screen.productAdapter.items.get(0).getName().startsWith("Power Bank")));
        assertEquals(View.VISIBLE, screen.filterButton2Icon.getVisibility());
    }

    @Test
    public void theKeyboardsSearchKeySearchesTheTypedKeyword() {
        ProductSearchActivity screen = searchScreen();
        screen.searchText.setText("voltra");
        screen.searchText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);   // a soft keyboard sends no key event
        assertTrue(waitFor(() -> screen.productAdapter.items.size() == 2));
    }

    @Test
    public void aBrandUnpickedInTheFilterStaysUnpicked() {
        ProductSearchActivity screen = searchScreen();
        typeAndSearch(screen.searchText, "voltra");
        assertTrue(waitFor(() -> screen.productAdapter.items.size() == 2));
        FilterActivity first = filter(screen);
        tapValue(first, "Merek", "Voltra");
        applyFilter(screen, first);
        FilterActivity second = filter(screen);
        assertEquals(Arrays.asList("Merek: Voltra", "Penjual"), facetRows(second));
        tapValue(second, "Merek", "Voltra");   // unpicked, with a price cap instead
        second.maxPriceText.setText("100000");
        applyFilter(screen, second);
        FilterActivity third = filter(screen);
        assertEquals(Arrays.asList("Merek", "Penjual"), facetRows(third));
        applyFilter(screen, third);
        assertFalse(server.lastRequestTo("search/v1/list").body.contains("\"brand\""));
    }

    @Test
    public void resetUnderAnOpenBrandListUnticksItsBoxes() {
        ProductSearchActivity screen = searchScreen();
        typeAndSearch(screen.searchText, "voltra");
        assertTrue(waitFor(() -> screen.productAdapter.items.size() == 2));
        FilterActivity filter = filter(screen);
        filter.openFacet(filter.facets.stream().filter(f -> "Merek".equals(f.getLabel())).findFirst().get());
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup list = (android.view.ViewGroup) ((android.view.ViewGroup) filter.getSupportFragmentManager().findFragmentById(R.id.filter_facet_detail).getView()).getChildAt(1);
        layOut(list);
        list.getChildAt(0).performClick();   // Voltra ticked
        layOut(list);   // the next frame draws the tick
        assertTrue(((android.widget.CheckBox) list.getChildAt(0)).isChecked());
        filter.resetButton.performClick();   // the bar stays under the open list
        layOut(list);
        assertFalse("the open list shows the reset", ((android.widget.CheckBox) list.getChildAt(0)).isChecked());
        applyFilter(screen, filter);
        assertFalse(server.lastRequestTo("search/v1/list").body.contains("\"brand\""));
    }

    @Test
    public void aFilterTurnedWithABrandListOpenLeavesOnOneBack() {
        ProductSearchActivity screen = searchScreen();
        typeAndSearch(screen.searchText, "voltra");
        assertTrue(waitFor(() -> screen.productAdapter.items.size() == 2));
        screen.filterButton1.performClick();
        org.robolectric.android.controller.ActivityController<FilterActivity> c = Robolectric.buildActivity(FilterActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup();
        c.get().openFacet(c.get().facets.stream().filter(f -> "Merek".equals(f.getLabel())).findFirst().get());
        shadowOf(Looper.getMainLooper()).idle();
        FilterActivity turned = c.recreate().get();
        turned.onBackPressed();
        assertTrue(turned.isFinishing());
    }

    @Test
    public void aFilterOverABarcodesProductsIsSearched() {
        ProductSearchActivity screen = Robolectric.buildActivity(ProductSearchActivity.class,
                new Intent(app, ProductSearchActivity.class).putExtra("barcodeValue", "8991001000095")).setup().get();
        assertTrue(waitFor(() -> screen.productAdapter.items.size() == 1));   // the power bank, 179.000
        FilterActivity filter = filter(screen);
        filter.maxPriceText.setText("100000");
        applyFilter(screen, filter);
        assertTrue(server.lastRequestTo("search/v1/barcode").body.contains("\"price\""));
        assertTrue(waitFor(() -> screen.emptyText.getVisibility() == View.VISIBLE));
    }

    private Intent filterIntent;

    private FilterActivity filter(ProductSearchActivity screen) {
        screen.filterButton1.performClick();
        filterIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FilterActivity.class, filterIntent).setup().get();
    }

    private void applyFilter(ProductSearchActivity screen, FilterActivity filter) {
        Object before = screen.presenter.listResponse;
        filter.applyButton.performClick();
        shadowOf(screen).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertTrue("the results come, as the user waits for them", waitFor(() -> screen.presenter.listResponse != before));
    }

    /** Opens the facet, taps the value's box as the user does and goes back to the filter's list. */
    private static void tapValue(FilterActivity filter, String label, String value) {
        com.syrira.apps.data.models.search.Facet facet = filter.facets.stream().filter(f -> label.equals(f.getLabel())).findFirst().get();
        filter.openFacet(facet);
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.FacetDetailFragment detail = (unnamed.FacetDetailFragment) filter.getSupportFragmentManager().findFragmentById(R.id.filter_facet_detail);
        int at = 0;
        while (!value.equals(facet.getFacetResults().get(at).getValue())) at++;
        androidx.recyclerview.widget.RecyclerView.ViewHolder box = detail.resultAdapter.createViewHolder(new android.widget.FrameLayout(filter), 0);
        detail.resultAdapter.bindViewHolder(box, at);
        box.itemView.performClick();
        filter.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static List<String> facetRows(FilterActivity filter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < filter.facetList.getChildCount(); i++) out.add(((android.widget.TextView) filter.facetList.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void aCategorySuggestionKeepsItsCategoryThroughTheFilter() {
        ProductSearchActivity screen = searchScreen();
        typeAndSearch(screen.searchText, "sa");
        assertTrue(waitFor(() -> screen.productAdapter.items.size() > 0));
        FilterActivity brand = filter(screen);   // a brand picked before the suggestion is not kept
        tapValue(brand, "Merek", "Sawah Emas");
        applyFilter(screen, brand);
        screen.searchText.setText("sa ");   // the space a keyboard adds after a word
        assertTrue(waitFor(() -> screen.categoryAdapter.items != null
                && screen.categoryAdapter.items.stream().anyMatch(c -> "Bahan Pokok".equals(c.getName()))));
        int row = screen.categoryAdapter.items.indexOf(screen.categoryAdapter.items.stream().filter(c -> "Bahan Pokok".equals(c.getName())).findFirst().get());
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = screen.categoryAdapter.onCreateViewHolder(screen.autoCompleteCategory, 0);
        screen.categoryAdapter.onBindViewHolder(holder, row);
        Object brandAnswer = screen.presenter.listResponse;
        ((unnamed.PopularSearchViewHolder) holder).textView.performClick();   // "sa dalam Bahan Pokok"
        assertTrue(waitFor(() -> screen.presenter.listResponse != brandAnswer && screen.productAdapter.items.size() > 0));
        assertEquals("sa", server.lastRequestTo("search/v1/list").json().get("qtext").getAsString());
        assertEquals("no filter is marked that the filter screen could clear", View.GONE, screen.filterButton1Icon.getVisibility());
        int inCategory = screen.productAdapter.items.size();

        FilterActivity filter = filter(screen);   // the filter applied unchanged
        assertEquals(Arrays.asList("Merek", "Penjual"), facetRows(filter));
        applyFilter(screen, filter);
        assertFalse(server.lastRequestTo("search/v1/list").body.contains("Sawah Emas"));
        assertEquals(13, server.lastRequestTo("search/v1/list").json().get("category_id").getAsInt());
        assertTrue(waitFor(() -> screen.productAdapter.items.size() == inCategory));
    }

    @Test
    public void typingShowsAutocompleteAndSearchIsKeptInHistory() {
        ProductSearchActivity screen = searchScreen();
        assertTrue(waitFor(() -> screen.popularAdapter.getItemCount() > 0 && screen.popularWrapper.getVisibility() == View.VISIBLE));
        // Typed a letter at a time: one letter asks for nothing and hides the box, the third brings it back.
        screen.searchText.setText("k");
        screen.searchText.append("op");
        assertTrue(waitFor(() -> screen.keywordAdapter.getItemCount() > 0));
        assertEquals("kop", server.lastRequestTo("search/v1/autocomplete").json().get("qtext").getAsString());
        assertEquals(View.VISIBLE, screen.autoCompleteKeyword.getVisibility());
        assertEquals(View.VISIBLE, screen.autoCompleteWrapper.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the suggestions cover the history and popular lists", screen.widgetWrapper.getHeight() > 0 && screen.autoCompleteWrapper.getHeight() >= screen.widgetWrapper.getHeight());

        // a suggestion tapped searches it; what is typed after it is kept in the history as well
        androidx.recyclerview.widget.RecyclerView.ViewHolder suggestion = screen.keywordAdapter.createViewHolder(screen.autoCompleteKeyword, 0);
        screen.keywordAdapter.bindViewHolder(suggestion, 0);
        ((unnamed.PopularSearchViewHolder) suggestion).textView.performClick();
        assertTrue(waitFor(() -> answered("search/v1/list", 1)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        typeAndSearch(screen.searchText, "Kopi");
        assertTrue(waitFor(() -> answered("search/v1/list", 2) && screen.productAdapter.items.size() > 0));
        // Kept through the Realm stand-in: a new screen shows it in its history list.
        ProductSearchActivity again = searchScreen();
        assertEquals(View.VISIBLE, again.historyWrapper.getVisibility());
        assertTrue("kopi".equalsIgnoreCase(again.historyAdapter.items.get(0).getKeyword()));
    }

    @Test
    public void legacySearchScreenShowsPopularKeywordsAndSearchesAKeyword() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        assertTrue(waitFor(() -> screen.popularSearchResults != null && screen.popularSearchResults.size() > 0));
        assertNotNull(server.lastRequestTo("search/v1/popular"));

        typeAndSearch(screen.searchField, "beras");
        assertTrue(waitFor(() -> screen.productAdapter.items.size() > 0));
        assertEquals("beras", server.lastRequestTo("search/v1/list").json().get("qtext").getAsString());
        assertTrue(screen.productAdapter.items.get(0).getName().startsWith("Beras Premium"));
        assertEquals(View.VISIBLE, screen.resultsList.getVisibility());
    }

    @Test
    public void legacySearchScrolledToTheEndAddsTheNextPageBelowTheResults() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        screen.pageSize = 4;   // the catalogue's ten products then span three pages
        typeAndSearch(screen.searchField, "a");
        assertTrue(waitFor(() -> screen.productAdapter.items.size() == 4));
        String first = screen.productAdapter.items.get(0).getName();
        screen.resultsList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        screen.resultsList.layout(0, 0, 1080, 400);
        screen.resultsList.scrollBy(0, 100000);
        assertTrue(waitFor(() -> screen.productAdapter.items.size() == 8));
        assertEquals(2, server.lastRequestTo("search/v1/list").json().get("page").getAsInt());
        assertEquals(first, screen.productAdapter.items.get(0).getName());
    }

    /** A product's printed EAN-13, scanned from the home, lists that product, which opens on a tap. */
    @Test
    public void scanningABarcodeFromTheHomeOpensItsProduct() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        home.findViewById(R.id.scan_btn).performClick();
        Intent searchIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        ProductSearchActivity screen = Robolectric.buildActivity(ProductSearchActivity.class, searchIntent).setup().get();
        Intent scanIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeScannerActivity.BarcodeIntentAction.SCAN, scanIntent.getAction());

        ScannerCamera.show(barcodePicture("8991001000095"));
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, new Intent(scanIntent)).setup().get();
        assertTrue(waitFor(scanner::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent answer = shadowOf(scanner).getResultIntent();
        assertEquals("8991001000095", answer.getStringExtra("SCAN_RESULT"));
        assertEquals("EAN_13", answer.getStringExtra("SCAN_RESULT_FORMAT"));

        shadowOf(screen).receiveResult(scanIntent, Activity.RESULT_OK, answer);
        assertTrue(waitFor(() -> screen.productAdapter.items.size() == 1));
        assertEquals("8991001000095", server.lastRequestTo("search/v1/barcode").json().get("barcode").getAsString());
        screen.productSearchRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        screen.productSearchRecycler.layout(0, 0, 1080, 1600);
        screen.productSearchRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.landing).performClick();
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1009", product.getStringExtra("product_id"));   // the power bank
    }

    @Test
    public void widgetLogoOpensTheAppAndButtonsOpenSearchAndScanner() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(SyriraWidget.class, R.layout.widget);
        View widget = widgets.getViewFor(id);
        // the manifest targets 34: from Android 12 on, a widget's links without FLAG_IMMUTABLE stop the app
        assertTrue(shadowOf(android.app.PendingIntent.getActivity(app, 0, new Intent(app, OnBoardActivity.class),
                android.app.PendingIntent.FLAG_NO_CREATE | android.app.PendingIntent.FLAG_IMMUTABLE)).isImmutable());

        widget.findViewById(R.id.ivLogo).performClick();
        assertEquals(OnBoardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        widget.findViewById(R.id.tvCariProduk).performClick();
        Intent search = lastStarted();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals(Uri.parse("examplestore://search/"), search.getData());
        // the link lands on the splash, which reads deep links
        ResolveInfo target = app.getPackageManager().resolveActivity(search, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        widget.findViewById(R.id.ivScan).performClick();
        assertEquals(Uri.parse("examplestore://scan/"), lastStarted().getData());
    }

    private Intent lastStarted() {
        Intent last = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    @Test
    public void aProductOpenedTwiceIsListedOnceAmongTheRecentlyViewed() {
        RealmDatabase realm = RealmDatabase.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(ProductViewHistoryModel.class);
        realm.commitTransaction();
        for (int n = 0; n < 2; n++) {
            ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class,
                    new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1001")).setup().get();
            assertTrue(waitFor(() -> "Beras Premium Pulen 5 kg".equals(pd.nameText.getText().toString())));
        }
        ProductSearchActivity screen = searchScreen();
        assertTrue(waitFor(() -> !screen.viewAdapter.items.isEmpty()));
        assertEquals(1, screen.viewAdapter.items.size());
        assertEquals("1001", screen.viewAdapter.items.get(0).getProductId());
    }

    // ---- rules ------------------------------------------------------------------------------

    @Test
    public void historyKeepsFiveNewestAndRepeatsMoveToTheTop() {
        RealmDatabase realm = RealmDatabase.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(SearchHistoryModel.class); // start from an empty stored history
        realm.commitTransaction();
        ProductSearchActivity screen = searchScreen();
        String[] words = {"beras", "kopi", "teh", "sabun", "BERAS", "kabel", "wajan"};
        for (int i = 0; i < words.length; i++) {
            int n = i + 1;
            typeAndSearch(screen.searchText, words[i]);
            assertTrue(waitFor(() -> answered("search/v1/list", n)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // history is ordered by time
        }
        List<SearchHistoryModel> kept = screen.presenter.queryHistory(realm);
        assertEquals(5, kept.size());
        List<String> keywords = new ArrayList<>();
        for (SearchHistoryModel h : kept) keywords.add(h.getKeyword());
        assertEquals("wajan", keywords.get(0));
        // The repeat (case ignored) only moved "beras" up, so "kopi" became the oldest and was dropped.
        assertEquals(Arrays.asList("wajan", "kabel", "beras", "sabun", "teh"), keywords);
    }

    @Test
    public void queriesShorterThanTwoLettersSendNothing() {
        ProductSearchActivity screen = searchScreen();
        screen.searchText.setText("k");
        typeAndSearch(screen.searchText, "k");
        waitFor(() -> { try { Thread.sleep(300); } catch (InterruptedException e) { } return true; });
        assertTrue(server.requestsTo("search/v1/list").isEmpty());
        assertTrue(server.requestsTo("search/v1/autocomplete").isEmpty());
    }

    @Test
    public void unknownBarcodeShowsTheNotFoundWording() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("barcodeValue", "0000000000000")).setup().get();
        assertTrue(waitFor(() -> answered("search/v1/barcode", 1)));
        assertTrue(waitFor(() -> screen.customWording.getVisibility() == View.VISIBLE && screen.customWording.getText().toString().contains("0000000000000")));
        assertEquals(0, screen.productAdapter.items.size());
    }
}
