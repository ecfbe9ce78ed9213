package unnamed;

public class LoadingPresenter extends BasePresenter<LoadingView> {

    /** The screen's context, for the public token request that ends a logout (AuthTokenCallback). */
    public android.content.Context context;

    public String message = "";
    public GsonHelper helper = new GsonHelper();

    /**
     * Assumes a view is attached, since view is used without a null check.
     */
    public void showLoading() {
        this.view.setLoadingShown(true);
    }

}
