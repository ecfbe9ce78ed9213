/*
 * View contract for the promo screen that adds empty-state and hide-progress calls to BaseView.
 */
package unnamed;

public interface PromoContract extends BaseView {
    void showEmptyState();

    void hideProgress();
}
