package unnamed;

public class LoadingPresenter extends BasePresenter<LoadingView> {

    public String message = "";
    public GsonHelper helper = new GsonHelper();

    /**
     * Assumes a view is attached, since view is used without a null check.
     */
    public void showLoading() {
        this.view.setLoadingShown(true);
    }

}
