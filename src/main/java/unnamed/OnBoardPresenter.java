package unnamed;

/**
 * Presenter of an onboarding page: it holds the page (view) while the page is shown, so the
 * page's button only acts while it is attached.
 */
public class OnBoardPresenter extends BasePresenter<OnBoardView> {
}
