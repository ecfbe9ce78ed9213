package unnamed;

/**
 * An onboarding page as its presenter sees it: it can leave for the splash (which goes on with the
 * launch) and show a message; proceed is what the page's shop button does once boarding is over.
 */
public interface OnBoardView {
    void goToSplash();

    void showMessage(String message);

    void onEmptyAction();

    default void proceed() {
        goToSplash();
    }
}
