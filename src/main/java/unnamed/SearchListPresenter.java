/*
 * Presenter that pages through catalog or promotion search results for a SearchView. handleIntent
 * reads the launch extras and, through resetState, builds a fresh SearchListRequest. loadProducts
 * completes that request, records the category on categoryStack and sends it to SolrController,
 * which answers through responseCallback. The callback updates stat, facets and promo display,
 * shows products and advances the page; refresh and restart return to page 1. handleIntent must
 * assign categoryStack before loadProducts runs on a first page.
 */
package unnamed;

import android.content.Intent;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.search.Facet;
import com.syrira.apps.data.models.search.Filter;
import com.syrira.apps.data.models.search.Promo;
import com.syrira.apps.data.models.search.SearchListRequest;
import com.syrira.apps.data.models.search.SearchListResponse;
import com.syrira.apps.data.models.search.Sort;
import com.syrira.apps.data.models.search.Stat;
import com.syrira.apps.data.remote.controller.SolrController;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class SearchListPresenter extends BasePresenter<SearchView> {
    public CompositeDisposable2 disposables = new CompositeDisposable2();
    public List<Facet> facets;
    public ArrayList<Filter> filters;
    public SearchListRequest request;
    public SolrController solrController;
    public Sort sort;
    public Stat stat;
    /**
     * Categories loaded on this screen. Only handleIntent creates it, and a failed first-page load
     * pops it when popCategoryOnError is set.
     */
    public Stack<Integer> categoryStack;

    public String categoryIdParam = "";
    public String promoId = "";
    /**
     * -1 until a cid extra parses. resetState leaves it alone, so refresh reloads the same
     * category.
     */
    public int categoryId = -1;
    public String categoryPrefix = "";
    public String categoryName = "";

    public SearchListResponse response;
    public List<Facet> selectedFacets;
    public Stat lastStat;

    /**
     * True from loadProducts until one of the three callbacks runs with the view attached.
     */
    public boolean loading = false;
    public boolean noResults = false;

    /**
     * True until the first non-empty page arrives. While it is true, loadProducts shows progress,
     * asks for the promotion and records the category, and the callback may show the category
     * toast.
     */
    public boolean firstPage = true;
    /**
     * While true, responses keep the current stat and facets, and the callback does not hide the
     * progress.
     */
    public boolean resetFacets = false;
    public boolean popCategoryOnError = false;
    /**
     * When the category id is 0 or less, loadProducts queries by promoId through listPromotion
     * instead of listCatalog.
     */
    public boolean promotionMode = false;

    public ResponseCallback responseCallback = new ResponseCallback() {
        /**
         * Called when a response is received.
         */
        @Override
        public void onResponse(Object response) {
            // Check if the view is attached
            if (!isViewAttached()) {
                // A detached view drops the response and leaves loading true.
                return;
            }

            // Disable the filter and stop loading
            view.setFilterEnabled(false);
            loading = false;
            view.showNoResults();

            try {
                // Cast the response to SearchListResponse
                SearchListPresenter.this.response = (SearchListResponse) response;

                // Get stat and facets if resetFacets is false
                if (!resetFacets) {
                    stat = SearchListPresenter.this.response.getStat();
                    facets = SearchListPresenter.this.response.getFacets();
                    view.hideProgress();
                }

                // Handle category name
                if (SearchListPresenter.this.response.getCategoryName() != null && SearchListPresenter.this.response.getCategoryName().length() > 0) {
                    categoryName = SearchListPresenter.this.response.getCategoryName();
                    // Only on the first page, so later pages of the same listing do not repeat the
                    // toast.
                    if (firstPage && isViewAttached()) {
                        view.showToast(categoryName);
                    }
                }

                // Handle promotion
                if (SearchListPresenter.this.response.getReadPromo()) {
                    handlePromo(SearchListPresenter.this.response.getPromo());
                }

                // Get promo info
                Promo promo = SearchListPresenter.this.response.getPromo();
                // A promo with isShowResult false stops here: filters are shown, the products are
                // ignored and the page does not advance.
                if (promo != null && !promo.isShowResult()) {
                    view.showFilters();
                    return;
                }

                // Handle search results
                if (SearchListPresenter.this.response != null &&
                        SearchListPresenter.this.response.getResult() != null &&
                        SearchListPresenter.this.response.getResult().getProducts() != null &&
                        SearchListPresenter.this.response.getResult().getProducts().size() > 0) {

                    // Handle first page
                    if (firstPage) {
                        // Clearing firstPage here sends every later page through showProducts.
                        firstPage = false;
                        view.appendProducts(SearchListPresenter.this.response.getResult().getProducts());
                    } else {
                        view.showProducts(SearchListPresenter.this.response.getResult().getProducts());
                    }

                    // Update page number for next request
                    request.setPage(request.getPage() + 1);

                } else {
                    // Handle no results
                    if (request.getPage() < 2) {
                        view.showFilters();
                        view.clearResults();
                    }
                    noResults = true;
                }
            } catch (Exception e) {
                // Any failure in this block, such as an unexpected response type or a null field,
                // ends by clearing the results.
                e.printStackTrace();
                view.clearResults();

                // Pop category from stack if necessary
                if (firstPage && !categoryStack.isEmpty() && popCategoryOnError) {
                    categoryStack.pop();
                }
            }
        }

        /**
         * Called when the request fails.
         */
        @Override
        public void onFailure(Throwable error) {
            // Check if the view is attached
            if (!isViewAttached()) {
                return;
            }

            // Disable the filter and stop loading
            view.setFilterEnabled(false);
            loading = false;
            view.showNoResults();

            // Pop category from stack if necessary
            if (firstPage && !categoryStack.isEmpty() && popCategoryOnError) {
                categoryStack.pop();
            }

            // A failure clears the results, while a missing connection keeps them.
            view.clearResults();
        }

        /**
         * Called when there is no network connection.
         */
        @Override
        public void onNetNotConnected() {
            // Check if the view is attached
            if (!isViewAttached()) {
                return;
            }

            // Disable the filter and stop loading
            view.setFilterEnabled(false);
            loading = false;
            view.showNoResults();

            // Pop category from stack if necessary
            if (firstPage && !categoryStack.isEmpty() && popCategoryOnError) {
                categoryStack.pop();
            }

            view.showNetworkError();
        }
    };

    public void detach() {
        this.view = null;
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Needs request and categoryStack to exist, which handleIntent arranges. A positive categId is
     * written into the request; 0 or less keeps the request's earlier category, or in
     * promotionMode switches to a promoId text query.
     */
    public void loadProducts(int categId) {
        if (!isViewAttached()) {
            return;
        }

        if (firstPage) {
            view.showProgress();
        }

        request.setFetchPromotion(firstPage);
        request.setRows(getPageSize());

        if (promotionMode && categId <= 0) {
            request.setQtext(promoId);
        }

        if (categId > 0) {
            request.setCategoryId(categId);
        }

        view.setFilterEnabled(true);
        loading = true;

        // On a first page the category is pushed unless it is already on top: with [5], loading 5
        // pushes nothing and loading 8 gives [5, 8]. peek's Integer is unboxed, so values are
        // compared, not references.
        if (firstPage) {
            categoryId = categId;

            if (categoryStack.isEmpty()) {
                categoryStack.push(categId);
            } else if (categoryStack.peek() != categId) {
                categoryStack.push(categId);
                categoryId = categId;
            }
        }

        // The controller is fetched from the Syrira singleton the first time it is needed.
        if (promotionMode && categId <= 0) {
            if (solrController == null) {
                solrController = Syrira.getInstance().getSolrController();
            }
            solrController.listPromotion(request, responseCallback);
        } else {
            if (solrController == null) {
                solrController = Syrira.getInstance().getSolrController();
            }
            solrController.listCatalog(request, responseCallback);
        }
    }

    /**
     * Rows per request by page type: 7 gives 30, 10 gives 40, and 0, any other type or a detached
     * view gives 10.
     */
    public final int getPageSize() {
        if (!isViewAttached()) {
            return 10;
        }

        int pageType = view.getCurrentPage();
        switch (pageType) {
            case 0:
                return 10;
            case 7:
                return 30;
            case 10:
                return 40;
            default:
                return 10;
        }
    }

    /**
     * resetState runs first, so every intent starts from a fresh request. Without promo_id or cid
     * the empty state is shown and nothing else is read.
     */
    public void handleIntent(Intent intent){
        resetState();

        if(!intent.hasExtra("promo_id") && !intent.hasExtra("cid")) {

            if(!isViewAttached()) return;

            view.showEmptyState();

            return;
        }

        // A missing cid leaves categoryIdParam null and categoryId at its previous value.
        categoryIdParam = intent.getStringExtra("cid");
        if (categoryIdParam != null) {
            // An unparsable cid such as "abc" shows the empty state and returns before
            // categoryStack is rebuilt.
            try {
                categoryId = Integer.parseInt(categoryIdParam);
            }catch (NumberFormatException e){
                e.printStackTrace();

                if(!isViewAttached()) return;

                view.showEmptyState();

                return;
            }
        }

        if(intent.hasExtra("promo_id")) {
            promoId = intent.getStringExtra("promo_id");
        }

        if(intent.hasExtra("categoryPrefix")) {
            categoryPrefix = intent.getStringExtra("categoryPrefix");
        }

        if(intent.hasExtra("categoryName")) {
            categoryName = intent.getStringExtra("categoryName");
        }

        // Filters passed in replace the empty list that resetState put on the request.
        if(intent.hasExtra("filters")) {
            filters = intent.getParcelableArrayListExtra("filters");
            request.setFilters(filters);
        }

        categoryStack = new Stack<>();

        if(isViewAttached()) {
            // The toast title prefers categoryName and falls back to promoId; with neither, no
            // toast is shown.
            String categoryName = null;
            if(this.categoryName != null && !this.categoryName.isEmpty()) {
                categoryName = this.categoryName;
            } else if (promoId!=null && !promoId.isEmpty()){
                categoryName = promoId;
            }
            if(categoryName!=null) {
                view.showToast(categoryName);
                String message = "Category " + categoryName;
                if(disposables != null) {
                    if(message.length() >= 1) {
                        disposables.add(message);
                    }
                }
            }
        }

        if(isViewAttached()) {
            view.clearFilters();
        }
    }

    /**
     * Does nothing for a null promo or a detached view. A null type makes the String switch throw
     * NullPointerException, which the response callback's catch turns into clearResults.
     */
    public void handlePromo(Promo promo){
        if(promo==null) return;
        if(!isViewAttached()) return;
        switch ((String)promo.getType()){
            case "banner":
                view.showBanners(promo.getBanner());
                break;
            case "html":
                // After page 1, the html on the response's promo is set to empty before showPopups
                // is called.
                if(response.getPage() > 1
                        && response.getPromo().getHtml() != null
                        && response.getPromo().getHtml().length() > 0){
                    response.getPromo().setHtml("");
                }
                view.showPopups(promo.getHtml(), promo.getPopups());

                // A first page whose promo html is null or empty clears the whole category stack.
                if(firstPage && (promo.getHtml() == null || promo.getHtml().isEmpty())) {
                    categoryStack.clear();
                }
                break;
            case "redirect":
                view.showMessage(promo.getUrl());
                break;
            case "pulsa":
                view.showRetryButton();
                break;
            default:
                // Unknown promo types hide the content, but only on the first page.
                if(firstPage) {
                    view.hideContent();
                }
                break;
        }
    }

    /**
     * Resets paging, filters and facet selections, keeps categoryId and sort, and reloads page 1.
     */
    public void refresh(){
        if(!isViewAttached()) {
            return;
        }
        view.setRefreshing(false);
        selectedFacets = null;
        lastStat = null;
        firstPage = true;
        resetFacets = false;
        filters = new ArrayList<>();
        request.setFilters(filters);
        request.setPage(1);

        noResults = false;
        loadProducts(categoryId);
    }

    /**
     * Builds a new request on page 1 with an empty filter list, sorted by position ascending and
     * sized by getPageSize. It leaves firstPage, the category and promo fields and categoryStack
     * unchanged, so restart sets firstPage itself.
     */
    public final void resetState(){
        filters = new ArrayList<>();
        sort = new Sort().withLabel("position").withDirection("asc");
        facets = null;
        stat = null;
        selectedFacets = null;
        lastStat = null;
        request = new SearchListRequest();
        request.setFilters(filters);
        request.setSort(sort);
        request.setRows(getPageSize());
        request.setPage(1);
        response = new SearchListResponse();
        noResults = false;
    }

    public void restart() {
        firstPage = true;
        resetState();
    }
}
