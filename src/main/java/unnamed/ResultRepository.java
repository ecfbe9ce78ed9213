package unnamed;

/**
 * Presenter that keeps the last result shown on its view.
 */
public class ResultRepository extends BasePresenter<ResultView> {
    public SerializableHolder result;
}
