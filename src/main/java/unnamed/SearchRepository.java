/*
 * Drives the product search screen: it builds list, popular and autocomplete requests, sends them
 * through the search service and turns each answer into view calls through one callback per
 * request kind. searchRequest must first be built by resetState or createSearchRequest; search,
 * searchByBarcode or resetAndSearch then send it, and listCallback passes each answer through
 * handlePromo, whose completion shows the products and advances the page. The pending flags record
 * which request the screen awaits. Queries are saved on an in-memory back stack or, at most five
 * newest, in the Realm database.
 */
package unnamed;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.models.search.AutoCompleteSearchRequest;
import com.syrira.apps.data.models.search.AutoCompleteSearchResponse;
import com.syrira.apps.data.models.search.Facet;
import com.syrira.apps.data.models.search.Filter;
import com.syrira.apps.data.models.search.PopularSearchRequest;
import com.syrira.apps.data.models.search.PopularSearchResponse;
import com.syrira.apps.data.models.search.Promo;
import com.syrira.apps.data.models.search.SearchListRequest;
import com.syrira.apps.data.models.search.SearchListResponse;
import com.syrira.apps.data.models.search.Sort;
import com.syrira.apps.data.models.search.Stat;
import com.syrira.apps.data.models.v2.ProductViewHistoryModel;
import com.syrira.apps.data.models.v2.SearchHistoryModel;
import com.syrira.apps.data.remote.controller.SolrController;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class SearchRepository extends BasePresenter<ProductSearchView> {
   public SolrController solrController;
   /**
    * Set once a list answer has no products; only resetAndSearch, resetState and prepareRequest
    * set it back to false.
    */
   public boolean endReached;
   /**
    * Replaced only by first-page answers, so facets and stat stay those of the search's first page
    * while further pages load.
    */
   public List<Facet> facets;
   public List<Facet> previousFacets;
   /**
    * Back-navigation stack of searched queries, written by saveHistory only while useHistoryStack
    * is true; otherwise queries go to the database.
    */
   public Stack<String> searchHistory;
   public SearchListResponse listResponse;
   public PopularSearchResponse popularResponse;
   public AutoCompleteSearchResponse autoCompleteResponse;
   public SearchListRequest searchRequest;
   public PopularSearchRequest popularRequest;
   public ArrayList<Filter> filters;
   public AutoCompleteSearchRequest autoCompleteRequest;
   public Stat stat;
   public Stat alternateStat;
   public String query = "";
   public boolean fetchPromotion;
   /**
    * While true, list answers count as further pages: stat and facets are kept and the list is not
    * refreshed before products are added.
    */
   public boolean loadingMore;
   public Sort sort;
   public String barcode = "";
   public ProductImpressionTracker subscriptions;
   public boolean useHistoryStack;
   /**
    * True only when the latest saveHistory pushed the query; failure handlers pop only then, so a
    * query already on top is never removed by a failed repeat.
    */
   private boolean historyPushed;
   /**
    * Which request the screen awaits; each request method sets its own flag and clears the others,
    * and the callbacks clear them when an answer comes.
    */
   public boolean listPending;
   public boolean popularPending;
   public boolean autoCompletePending;
   public boolean busy;
   public RealmDatabase realm;

   /**
    * searchRequest stays null here; resetState or createSearchRequest must run before search or
    * searchByBarcode, which use it without a check.
    */
   public SearchRepository(DataManager manager) {
      this.endReached = false;
      this.fetchPromotion = false;
      this.loadingMore = false;
      this.subscriptions = new ProductImpressionTracker();
      this.useHistoryStack = false;
      this.listPending = false;
      this.popularPending = false;
      this.autoCompletePending = false;
      this.busy = false;
      this.realm = manager.getRealmHelper().getRealm();
      this.searchHistory = new Stack<>();
      manager.getPreferencesHelper().getGroupIds();
   }

   /**
    * The spinner is hidden and the flags cleared before the body is read, so they reset even when
    * the body is bad.
    */
   public ResponseCallback popularCallback = new ResponseCallback() {
      @Override
      public void onResponse(Object value) {
         if(!isViewAttached())return;
         view.showPopularLoading(false);
// dismiss loading
         clearRequestFlags(SearchRepository.this);
         try {
            popularResponse = (PopularSearchResponse) value;
            // A null response, null results, a null list or an empty list all fall through to
            // showNoPopularSearches.
            if (popularResponse != null && popularResponse.getResults() != null && popularResponse.getResults().getResult() != null && popularResponse.getResults().getResult().size() > 0) {
                view.showPopularSearches(popularResponse.getResults().getResult());
                return;
            }
         } catch (Exception e) {
            // A body of the wrong type lands here: showError runs, and then execution still falls
            // through to showNoPopularSearches.
            e.printStackTrace();
            view.showError();
         }
         view.showNoPopularSearches();
      }

      @Override
      public void onFailure(Throwable t) {
         if(!isViewAttached())return;
         view.showPopularLoading(false);
         view.showLoading(false);
         clearRequestFlags(SearchRepository.this);
         view.showError();
      }

      @Override
      public void onNetNotConnected() {
         if(!isViewAttached())return;
         view.showPopularLoading(false);
         view.showLoading(false);
         clearRequestFlags(SearchRepository.this);
         view.showNoConnection();
      }
   };

   public ResponseCallback listCallback = new ResponseCallback() {
      @Override
      public void onResponse(Object value) {
         if(!isViewAttached())return;
         view.showLoading(false);
         clearRequestFlags(SearchRepository.this);
         try {
            listResponse = (SearchListResponse) value;
            if (!loadingMore) {
               stat = listResponse.getStat();
               facets = listResponse.getFacets();
            }
            // Products are shown only when handlePromo runs this completion; listResponse is
            // null-checked again at each step inside it.
            handlePromo(listResponse.getPromo(), new Callback() {
               @Override
               public void onComplete() {
                  // On a first page the list is refreshed even when no products came back.
                  if (!loadingMore) {
                    view.refreshList();
                  }
                  if (listResponse != null && listResponse.getResult() != null && listResponse.getResult().getProducts() != null && listResponse.getResult().getProducts().size() > 0) {
                      view.refreshList();
                      // Results found: the filter and sort bar is shown with its buttons.
                      view.showFilterButtons();
                      view.showSearchInfo(listResponse.getResult().getType(),
                              listResponse.getResult().getMessage(), listResponse.getResult().getSuggestTerm(),
                              listResponse.getResult().getSuggestLink());
                      // fetchPromotion marks the first answer of a new search: its products
                      // replace the list, and the flag is cleared so later pages of that search
                      // are appended.
                      if (fetchPromotion) {
                         fetchPromotion = false;
                         view.setProducts(listResponse.getResult().getProducts());
                      } else {
                        view.addProducts(listResponse.getResult().getProducts());
                      }
                     // The page advances only after an answer with products; for example,
                     // resetAndSearch sends page 1, and a full answer makes the next request ask
                     // for page 2.
                     searchRequest.setPage(searchRequest.getPage() + 1);
                  } else {
                      // A page below 2 means the very first page came back empty, so the empty
                      // screen is shown; an empty later page only stops paging through endReached.
                      if (searchRequest.getPage() < 2) {
                        view.showEmptyResult();
                          view.refreshList();
                      }
                     endReached = true;
                  }
               }
            });
         } catch (Exception e) {
            e.printStackTrace();
            // A failed new search takes back the query that saveHistory just pushed. Exceptions
            // thrown while the completion shows products can land here as well, since handlePromo
            // runs it before returning.
            if (fetchPromotion) {
               if (historyPushed && !searchHistory.isEmpty() && useHistoryStack) {
                  searchHistory.pop();
               }
            }
            view.showError();
         }
      }

      @Override
      public void onFailure(Throwable t) {
         if(!isViewAttached())return;
         view.showLoading(false);
         clearRequestFlags(SearchRepository.this);
         // This is the same rollback as for a bad answer, so the failed query is not left on the
         // back stack.
         if (fetchPromotion) {
            if (historyPushed && !searchHistory.isEmpty() && useHistoryStack) {
               searchHistory.pop();
            }
         }
         view.showError();
      }

      @Override
      public void onNetNotConnected() {
         if(!isViewAttached())return;
         view.showLoading(false);
         clearRequestFlags(SearchRepository.this);
         if (fetchPromotion) {
            if (historyPushed && !searchHistory.isEmpty() && useHistoryStack) {
               searchHistory.pop();
            }
         }
         view.showNoConnection();
      }
   };

   /**
    * A category's catalog listing (opened from outside with a category id): its pages are shown
    * like a search's, after listLoading is cleared.
    */
   public ResponseCallback catalogCallback = new ResponseCallback() {
      // listLoading is cleared first, even with no view attached; listCallback then handles the
      // answer as a list page.
      @Override
      public void onResponse(Object value) {
         listLoading = false;
         listCallback.onResponse(value);
      }

      @Override
      public void onFailure(Throwable t) {
         listLoading = false;
         listCallback.onFailure(t);
      }

      @Override
      public void onNetNotConnected() {
         listLoading = false;
         listCallback.onNetNotConnected();
      }
   };

   public ResponseCallback autoCompleteCallback = new ResponseCallback() {
      @Override
      public void onResponse(Object value) {
         if (!isViewAttached()) return;
         view.showLoading(false);
         // Unlike the other two flags, autoCompletePending stays set after this answer.
         clearRequestFlags(SearchRepository.this);
         try {
            autoCompleteResponse = (AutoCompleteSearchResponse) value;
            if (autoCompleteResponse != null && autoCompleteResponse.getResponse() != null) {
                view.showAutoComplete(autoCompleteResponse.getResponse());
                return;
            }
         } catch (Exception e) {
            e.printStackTrace();
            view.showError();
         }
         view.showNoAutoComplete();
      }

      @Override
      public void onFailure(Throwable t) {
         if(!isViewAttached())return;
         view.showLoading(false);
         clearRequestFlags(SearchRepository.this);
         view.showError();
      }

      @Override
      public void onNetNotConnected() {
         if(!isViewAttached())return;
         view.showLoading(false);
         clearRequestFlags(SearchRepository.this);
         view.showNoConnection();
      }
   };

   public static void clearRequestFlags(SearchRepository presenter) {
      presenter.busy = false;
      presenter.listPending = false;
      presenter.popularPending = false;
   }

   public void saveHistory() {
      // historyPushed is reset first, so a null or empty query, or a repeat of the stack's top,
      // leaves it false and a later failure pops nothing.
      historyPushed = false;
      if (this.query == null) return;
      if (this.query.length() == 0) return;

      if (this.useHistoryStack) {
         if (searchHistory.isEmpty()) {
            searchHistory.push(query);
            historyPushed = true;
         } else {
            // A repeat of the top, compared ignoring case, is not pushed: with "Shoes" on top,
            // searching "shoes" leaves the stack and historyPushed unchanged.
            if (!searchHistory.peek().equalsIgnoreCase(query)) {
               searchHistory.push(query);
               historyPushed = true;
            }
         }
      } else {

         // Entries come newest first; a keyword that matches ignoring case only gets a new
         // timestamp, which moves it to the front instead of adding a duplicate.
         RealmResults<SearchHistoryModel> entries = queryHistory(this.realm);
         boolean addNew = true;
         for (SearchHistoryModel entry : entries) {
            if (entry.getKeyword().equalsIgnoreCase(query)) {
               realm.beginTransaction();
               entry.setTimestamp(System.currentTimeMillis());
               realm.commitTransaction();
               addNew = false;
               break;
            }
         }
         if (addNew) {
            realm.beginTransaction();
            SearchHistoryModel searchHistoryModel = realm.createObject(SearchHistoryModel.class);
            searchHistoryModel.setTimestamp(System.currentTimeMillis());
            searchHistoryModel.setKeyword(query);
            realm.commitTransaction();
         }

         // Keep at most five history entries
         final RealmResults<SearchHistoryModel> history = queryHistory(this.realm);
         // Results stay sorted newest first, so each deletion drops the oldest: seven entries give
         // two transactions, leaving the five newest. The loop relies on the size shrinking after
         // each delete; an exception stops the trimming.
         try {
            while (history.size() > 5) {
               realm.executeTransaction(new RealmDatabase.Transaction() {
                  @Override
                  public void execute(RealmDatabase realm) {
                     history.deleteLastFromRealm();
                  }
               });
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * The impression tracker is flushed when the view goes, whether through detach or destroy.
    */
   public void detach() {
      view = null;
      if (subscriptions != null) subscriptions.flush();
   }

   public void autoComplete() {
      if (!isViewAttached()) return;
      if (query == null) return;
      // With fewer than two characters the suggestions are cleared and the service is not asked.
      if (query.length() < 2) {
        view.showNoAutoComplete();
         return;
      }

      // The request is built once with the fixed counts 5 and 5; later calls reuse it and only
      // replace its text.
      if (autoCompleteRequest == null) {
         autoCompleteRequest = new AutoCompleteSearchRequest(query, 5, 5);
      }
      autoCompleteRequest.setQtext(query);
      listPending = false;
      popularPending = false;
      autoCompletePending = true;


      getSolrController().autoCompleteSearch(autoCompleteRequest, autoCompleteCallback);

   }

   public void showHistory() {
      if (!isViewAttached()) return;

      RealmResults<SearchHistoryModel> entries = queryHistory(this.realm);
      if (entries.size() > 0) {
        view.displaySearchHistory(entries);
      } else {
        view.showNoSearchHistory();
      }

   }

   public void showProductHistory() {
      if (!isViewAttached()) return;
      RealmResults<ProductViewHistoryModel> entries = queryProductHistory(this.realm);
      if (entries.size() > 0) {
         view.displayProductHistory(entries);
      } else {
         view.showNoProductHistory();
      }
   }

   /**
    * The popular request is also built once with count 5 and reused; popularCallback hides the
    * spinner shown here.
    */
   public void loadPopular() {
      if (!isViewAttached()) return;
      view.preparePopularSearches();
      if (popularRequest == null) {
         popularRequest = new PopularSearchRequest(5);
      }
      listPending = false;
      popularPending = true;
      autoCompletePending = false;
     view.showPopularLoading(true);


      getSolrController().popularSearch(popularRequest, popularCallback);
   }

   /**
    * Text search: queries shorter than two characters are dropped with no view change.
    */
   public void search() {
      //search flow
      if (!isViewAttached()) return;
      if (query.length() < 2) return;
      searchRequest.setFetchPromotion(fetchPromotion);
      searchRequest.setRows(pageSize());
      searchRequest.setQtext(query);
      // Clearing the barcode makes this a text search and stops markListPending from turning later
      // calls into barcode searches.
      barcode = "";
      searchRequest.setBarcode(barcode);
     view.showLoading(true);
      view.prepareSearch();
      view.showResultView();
      setListPending();

      // History is saved before sending, so the query is recorded even if the search fails; only a
      // stack push is taken back on failure.
      saveHistory();

      getSolrController().listSearch(searchRequest, listCallback);
   }

   public void searchByBarcode() {
      if (!isViewAttached()) return;
      searchRequest.setFetchPromotion(this.fetchPromotion);

      searchRequest.setRows(pageSize());
      // No history is saved for a barcode; historyPushed is cleared so a failed barcode search
      // cannot pop a text query an earlier search left on the stack.
      historyPushed = false;
      query = "";
      searchRequest.setQtext(query);
      searchRequest.setBarcode(barcode);
     view.showLoading(true);
      view.prepareSearch();
      view.showResultView();
      setListPending();

      getSolrController().listSearchByBarcode(searchRequest, listCallback);
   }

   public SolrController getSolrController() {
      // Fetched from the application instance on first use and cached after that.
      if (solrController == null)
         solrController = Syrira.getInstance().getSolrController();
      return solrController;
   }

   /**
    * Rows per page follow the layout mode: mode 7 asks for 30, mode 10 for 40, and mode 0, any
    * other mode or a detached view for 10.
    */
   public int pageSize() {
      if (!isViewAttached()) return 10;

      switch (view.getLayoutMode()) {
         case 7:
            return 30;
         case 10:
            return 40;
         case 0:
         default:
            return 10;
      }
   }

   /**
    * All saved queries, newest first; saveHistory's trimming depends on this order.
    */
   public final RealmResults<SearchHistoryModel> queryHistory(RealmDatabase realm) {
      realm.checkIfValid();
      RealmQuery<SearchHistoryModel> query = new RealmQuery<>(realm, SearchHistoryModel.class);
      return query.findAll().sort("timestamp", SortDirection.DESCENDING);

   }

   public final RealmResults<ProductViewHistoryModel> queryProductHistory(RealmDatabase realm) {
      realm.checkIfValid();
      RealmQuery<ProductViewHistoryModel> query = new RealmQuery<>(realm, ProductViewHistoryModel.class);
      return query.findAll().sort("timestamp", SortDirection.DESCENDING);

   }

   /**
    * A null promo or type completes at once, even with no view attached.
    */
   public void handlePromo(final Promo promo, Callback callback) {
      if (promo == null || promo.getType() == null) {
         callback.onComplete();
         return;
      }

      // With a typed promo and no view, it returns without completing, so nothing of that answer
      // is shown.
      if(!isViewAttached())return;
      switch (promo.getType()) {
         case "banner": {
           view.showBannerPromo(promo.getBanner());
            callback.onComplete();
            break;
         }
         case "html": {
           view.showHtmlPromo(promo.getHtml(), promo.getPopups());
            callback.onComplete();
            break;
         }
         // Redirect and pulsa leave the screen and never call onComplete, so that page's products,
         // paging and endReached stay as they were.
         case "redirect": {
           view.openRedirect(promo.getUrl());
            break;
         }
         case "pulsa": {
           view.openPulsa();
            break;
         }
         // Any other type completes normally; on the first answer of a new search the promo view
         // is hidden first.
         default: {
            if (fetchPromotion) {
              view.hidePromo();
            }
            callback.onComplete();
            break;
         }

      }
   }

   /**
    * Restarts the current query from page 1 with no filters; fetchPromotion makes the first answer
    * replace the list.
    */
   public void resetAndSearch() {
      if (!isViewAttached()) return;
      view.setFilterActive(false);
      previousFacets = null;
      alternateStat = null;
      fetchPromotion = true;
      loadingMore = false;
      // The same new list goes into both the field and the request, so filters added through
      // either show up in both.
      ArrayList<Filter> filters = new ArrayList<>();
      this.filters = filters;
      searchRequest.setFilters(filters);
      searchRequest.setPage(1);
      endReached = false;
      search();
   }

   /**
    * Clears every search input and result and builds a fresh request; the sort field is set to
    * relevancy ascending while the request itself carries no sort.
    */
   public void resetState() {

      this.filters = new ArrayList<>();
      this.sort = new Sort().withLabel("relevancy").withDirection("asc");
      facets = null;
      stat = null;
      previousFacets = null;
      alternateStat = null;
      barcode = "";
      query = "";
      // The next answer starts a new list, replacing the results shown (not appended to them).
      fetchPromotion = true;
      searchRequest = new SearchListRequest();
      searchRequest.setFilters(filters);
      searchRequest.setCategoryId(-1);
      searchRequest.setSort(null);
      searchRequest.setRows(pageSize());
      searchRequest.setPage(1);
      // An empty response instead of null, so code reading listResponse right after a reset finds
      // an object.
      listResponse = new SearchListResponse();
      endReached = false;
   }

   /**
    * The screen's call for a scanned barcode (scan result, launch, paging, sort): lists the
    * barcode's products unless a list request is already on its way; otherwise only marks it.
    */
   public final void markListPending() {
      // With a barcode stored, no list pending and a view attached, the barcode search starts and
      // sets listPending itself, so a second call before its answer only marks the list again.
      if (barcode != null && barcode.length() > 0 && !listPending && isViewAttached()) {
         searchByBarcode();
         return;
      }
      setListPending();
   }

   public final void setListPending() {
      listPending = true;
      popularPending = false;
      autoCompletePending = false;
   }

   /** True while a catalog listing is on its way. */
   public boolean listLoading;
   /** Set when the results are narrowed by filters picked on the filter screen. */
   public boolean filterApplied;

   /** Creates the list request when none exists yet (a category id may be stored before a search). */
   public void createSearchRequest() {
      // Existing filters are kept and shared with the new request; only a missing list is created.
      if (filters == null) {
         filters = new ArrayList<>();
      }
      searchRequest = new SearchListRequest();
      searchRequest.setFilters(filters);
      searchRequest.setCategoryId(-1);
      searchRequest.setRows(pageSize());
      searchRequest.setPage(1);
   }

   /** Rows per page for the current layout. */
   public int getRowCount() {
      return pageSize();
   }

   /** The search service the list, catalog and suggestion requests go through. */
   public SolrController getSearchService() {
      return getSolrController();
   }

   /**
    * Readies a fresh list request outside search(): first page, result view shown, list marked
    * as loading.
    */
   public void prepareRequest() {
      // An existing request is reused, so its category id, filters and sort survive; only paging
      // restarts at page 1.
      if (searchRequest == null) {
         createSearchRequest();
      }
      loadingMore = false;
      endReached = false;
      searchRequest.setPage(1);
      if (isViewAttached()) {
         view.prepareSearch();
         view.showResultView();
      }
      // Set even with no view attached; catalogCallback clears it when the catalog answer or an
      // error comes.
      listLoading = true;
   }

   /**
    * Drops the pending list, popular and suggestion requests: their answers no longer count as
    * awaited. The requests themselves are not kept, so any that still arrive are shown as usual.
    */
   public void cancelRequests() {
      // clearRequestFlags leaves autoCompletePending, so it is cleared separately.
      clearRequestFlags(this);
      autoCompletePending = false;
   }

   /** Forgets the back-navigation stack of searched queries before the history is shown again. */
   public void clearHistoryState() {
      // With useHistoryStack off, later saved queries go to the database instead of the stack.
      searchHistory.clear();
      useHistoryStack = false;
   }

   /** The search text was cleared: the search starts over from an empty state. */
   public void onSearchCleared() {
      resetState();
   }

   @Override
   public void destroy() {
      detach();
   }

   /**
    * Full restart: after resetState empties the query, resetAndSearch reaches search, which
    * returns at its length check (0 < 2). No list request is sent; only filters, paging and flags
    * are reset.
    */
   public void initialize() {
      this.resetState();
      this.resetAndSearch();

      // resetState just set the label to relevancy, so isDefaultSort is true here and the sort
      // indicator is turned off; "position" also counts as default.
      final String sortLabel = sort.getLabel();
      final String defaultSortLabel = "relevancy";
      final String secondDefaultSortLabel = "position";
      boolean isDefaultSort = sortLabel.equalsIgnoreCase(defaultSortLabel) || sortLabel.equalsIgnoreCase(secondDefaultSortLabel);


      // This checks the view for null directly, unlike the attached check below.
      if (view != null) {
       view.setSortActive(!isDefaultSort);
      }
      // fetchPromotion is forced true and the back stack emptied, so the next search replaces the
      // list and starts a new navigation history.
      this.fetchPromotion = true;
      this.searchHistory.clear();
      if(!isViewAttached())return;
     view.resetView();
     view.hidePromo();
   }
}
