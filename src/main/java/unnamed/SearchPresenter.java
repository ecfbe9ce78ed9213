package unnamed;

import com.syrira.apps.Syrira;

/**
 * Presenter of a static page (terms, privacy, help...): loads the static pages and shows the one
 * whose id is {@link #staticPageId} (StaticPageController does the matching and the screen
 * tracking); any failure shows the not-found state with its message.
 */
public class SearchPresenter implements NetworkCallback {
    public SearchView view;
    public String staticPageId = "";
    public ScreenTracker tracker = new ScreenTracker();

    public void attachView(SearchView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void loadStaticPage(String staticPageId) {
        this.staticPageId = staticPageId == null ? "" : staticPageId;
        Syrira.getInstance().getStaticPageController().getStaticPages(this);
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        if (isViewAttached()) {
            view.showStaticPageNotFound(ErrorBodyParser.message(errorBody));
        }
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onFailure(Throwable t) {
        if (isViewAttached()) {
            view.showStaticPageNotFound(null);   // the page's own server-problem text, not the exception's
        }
    }

    @Override
    public void onNullResponse() {
        if (isViewAttached()) {
            view.showStaticPageNotFound(null);
        }
    }

    @Override
    public void onNetNotConnected() {
        if (isViewAttached()) {
            view.showStaticPageNotFound(Syrira.getInstance().getString(com.syrira.apps.R.string.no_inet_connection));
        }
    }
}
