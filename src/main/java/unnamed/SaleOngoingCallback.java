package unnamed;

import com.syrira.apps.data.models.response.FragmentHomeModel;

import java.util.List;

/**
 * Callback of SaleController.loadSaleOnGoing: the ongoing flash sale pages, or one of the failure
 * kinds of ResponseCallback2, then onDone.
 */
public interface SaleOngoingCallback extends ResponseCallback2 {
    void onSaleData(List<FragmentHomeModel> data);
}
