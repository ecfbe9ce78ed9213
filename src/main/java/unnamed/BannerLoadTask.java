package unnamed;

import android.content.Context;
import android.os.Process;

import com.syrira.apps.data.models.response.BannerModel;

import java.util.List;

/**
 * Background task that records banners not yet seen and queues their view data in batches.
 */
public class BannerLoadTask extends BackgroundTask {

    /** The owner. */
    public final ProductActions host;

    /** Banner data. */
    public final List banners;

    /** Size passed to the banner info lookup. */
    public final int size;

    /** Context used for resources. */
    public final Context context;

    /**
     * Constructor.
     *
     * @param host      the owner
     * @param banners   banner data
     * @param size      size passed to the banner info lookup
     * @param context   context used for resources
     */
    public BannerLoadTask(final ProductActions host,
                          final List banners,
                          final int size,
                          final Context context) {
        super();
        this.host = host;
        this.banners = banners;
        this.size = size;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // Lowers priority for this thread so banner work does not compete with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        try {
            for (BannerModel banner : (List<BannerModel>) banners) {
                // Skips only a banner whose id is already seen;
                // banners after it are still checked and queued.
                if (host.trackedBannerIds.contains(banner.id)) {
                    continue;
                }
                // Id is marked seen before the content lookup, so a banner whose lookup throws is
                // not retried later.
                host.trackedBannerIds.add(banner.id);
                String content = (String)
                        ActivityUtil.getBannerInfo(banner,
                                size,
                                context.getResources()).get(2);
                // Items are sent in batches of ten.
                if (host.pendingImpressions.size() < 10) {
                    host.pendingImpressions.add(ViewItemData.from(banner, content));
                } else {
                    // Ten queued items are sent and the queue cleared before adding the new one,
                    // e.g. the 11th banner starts a new batch of one.
                    AnalyticsTracker2.getInstance().trackImpressions(host.pendingImpressions);
                    host.pendingImpressions.clear();
                    host.pendingImpressions.add(ViewItemData.from(banner, content));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
