/*
 * Records a promotion banner impression on a background thread. It works out the banner's position
 * label. For banners whose action targets "pdp", it saves the banner name, the label and the
 * product id into the "Promotion" shared preferences. It then sends a view-item event to the
 * analytics tracker. Any exception stops the rest of run and is only printed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.v2.KeyValuePairModel;

import java.util.List;

public class PromotionSaveTask extends BackgroundTask {

    public final BannerModel banner;
    public final Context context;
    public final int position;

    /**
     * The analyticsTracker argument is not stored.
     */
    public PromotionSaveTask(AnalyticsTracker analyticsTracker, BannerModel bannerModel, int position, Context context) {
        this.banner = bannerModel;
        this.position = position;
        this.context = context;
    }

    @Override
    public void run() {
        // Lowers this thread's priority so the work competes less with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        try {
            // The position label is element 2 of the list that getPromotionInfo returns.
            String positionLabel = (String) ActivityUtil.getPromotionInfo(this.banner, this.position, this.context.getResources()).get(2);
            if (this.banner.action.getContext().equalsIgnoreCase("pdp")) {
                List<KeyValuePairModel> data = this.banner.action.getData();
                int size = data.size();
                int index = 0;
                String productId = null;
                while (index < size) {
                    KeyValuePairModel pair = data.get(index);
                    // Keys are trimmed and compared without case, and the loop does not stop
                    // early, so the last match wins. Example: keys "id_product " with 12 and
                    // "ID_PRODUCT" with 34 give 34.
                    if (pair.getKey().trim().equalsIgnoreCase("id_product")) {
                        productId = pair.getValue();
                    }
                    index++;
                }
                // Without a product id nothing is saved, but the analytics event below is still
                // sent.
                if (productId != null) {
                    SharedPreferences.Editor edit = this.context.getSharedPreferences("Promotion", Context.MODE_PRIVATE).edit();
                    edit.putString("PROMOTION_NAME_MAP", this.banner.name);
                    edit.putString("PROMOTION_POSITION_MAP", positionLabel);
                    edit.putString("PROMOTION_PRODUCT_ID", productId);
                    // apply writes to disk asynchronously and does not wait for the write.
                    edit.apply();
                }
            }
            // If any earlier step throws, for example because action is null, this event is not
            // sent.
            AnalyticsTracker2.getInstance().track(ViewItemData.create(this.banner, positionLabel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
