package unnamed;

/**
 * A screen that shows a loading state for LoadingPresenter (the account screen's logout).
 */
public interface LoadingView {
    void setLoadingShown(boolean shown);
}
