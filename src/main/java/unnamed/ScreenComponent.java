package unnamed;

import com.syrira.apps.ui.orderHistory.detail.OrderHistoryDetailActivity;
import com.syrira.apps.ui.orderHistory.parent.OrderHistoryActivity;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

/**
 * Dependency component of one screen (BaseActivity.activityComponent): fills the @Inject fields
 * of the screens that ask for injection.
 */
public interface ScreenComponent extends FragmentComponent {
    void inject(OrderHistoryDetailActivity activity);

    void inject(ProductSearchActivity activity);

    void injectActivity(OrderHistoryActivity activity);
}
