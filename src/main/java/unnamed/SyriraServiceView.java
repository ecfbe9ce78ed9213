package unnamed;

import com.syrira.apps.data.models.v5.local.Banner;
import com.syrira.apps.data.models.v5.local.VirtualProductBanner;

import java.util.ArrayList;

/**
 * The e-service list screen as SyriraServicePresenter drives it.
 */
public interface SyriraServiceView {

    void showDirectLoading();

    void onRequestFailed();

    /** Opens the listed service whose type id equals message (serviceId is the caller's id). */
    void openServiceByType(long serviceId, String message);

    void onActionRequired(String item);

    void showProducts(ArrayList<VirtualProductBanner> items);

    void showBanners(ArrayList<Banner> items);

    void setLoading(boolean isLoading);

    void showFailedState(boolean isFailed);

    void showErrorMessage(String message);
}
