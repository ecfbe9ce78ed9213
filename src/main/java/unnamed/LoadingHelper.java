package unnamed;

/** A screen's loading state as its presenter sees it (HomePresenter ends it when a load fails). */
public interface LoadingHelper {

    void hide();
}
