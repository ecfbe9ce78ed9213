package unnamed;

/**
 * A view that shows a loaded result, its loading state and errors.
 */
public interface ResultView {
    void showResult(SerializableHolder result);

    void showResult(int requestId, EmptyStub result);

    void showErrorMessage(String message);

    void showError(String message);

    void showNoConnection();

    void showNoInternet();

    void setLoading(boolean loading);

    void finishLoading(int requestId, boolean loading);
}
