/*
 * Records one analytics impression per banner id, using the id set and the impression list held by
 * the host ProductActions, and batches impressions there until ten are waiting.
 */
package unnamed;

import android.content.Context;

import com.syrira.apps.data.models.response.BannerModel;

import java.util.List;

public class BannerLoadTask2 extends BackgroundTask {


    public final ProductActions host;
    public final BannerModel banner;
    public final int index;
    public final Context context;

    public BannerLoadTask2(ProductActions host, BannerModel banner, int index, Context context) {
        this.host = host;
        this.banner = banner;
        this.index = index;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // A banner id already in trackedBannerIds is skipped, so loading the same banner again
            // adds no second impression.
            if (host.trackedBannerIds.contains(this.banner.id)) {
                return;
            }

            // The id is marked before the info lookup, so a banner whose lookup throws stays
            // marked and is not retried.
            this.host.trackedBannerIds.add(this.banner.id);
            List<?> result = ActivityUtil.getBannerInfo(banner, index, context.getResources());
            // The third element of the getBannerInfo result is used as the position string.
            String position = (String) result.get(2);

            // With ten already queued, the batch is sent and cleared first, so an 11th banner
            // starts a new batch of size one and the list never exceeds ten.
            if (this.host.pendingImpressions.size() < 10) {
                this.host.pendingImpressions.add(ViewItemData.create(this.banner, position));
            } else {
                // Flush the full batch before adding the new item
                AnalyticsTracker2.getInstance().trackImpressions(this.host.pendingImpressions);
                this.host.pendingImpressions.clear();
                this.host.pendingImpressions.add(ViewItemData.create(this.banner, position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
