/*
 * A presenter for SummariesDetailView that adds nothing to BasePresenter.
 */
package unnamed;

public class SummariesDetailPresenter extends BasePresenter<SummariesDetailView> {
}
