package unnamed;

import android.content.res.Resources;
import android.os.Process;
import android.util.SparseArray;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v5.local.Banner;

/**
 * Sends the given {@link Banner} to the analytics tracker, labelled with a
 * string that describes its position. Runs at background thread priority.
 *
 * @see Banner
 * @see BackgroundRunnable
 */
public class BannerTitleTask extends BackgroundRunnable {

   /**
    * Only the name is read from the banner; position and resources pick the category label.
    */
   public final Banner banner;
   public final Resources resources;

   public final int position;

   /**
    * The first argument is not stored, so tracking depends only on position, resources and banner.
    */
   public BannerTitleTask(BannerAnalytics event_banner, int position, Resources resources, Banner banner) {
      this.position = position;
      this.resources = resources;
      this.banner = banner;
   }

   @Override
   public void run() {
      // Lowers this thread to background priority so analytics work does not compete with the UI
      // thread.
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
      try {
         Resources resources = this.resources;
         // Holds a single label; every position stores it under key 2.
         SparseArray<String> itemCategories = new SparseArray<>(1);
         switch (position) {
            case 0:
               itemCategories.put(2, resources.getString(R.string.banner_position_top));
               break;
            case 16:
               itemCategories.put(2, resources.getString(R.string.banner_position_bottom));
               break;
            case -10:
               itemCategories.put(2, resources.getString(R.string.banner_position_subpromo_left));
               break;
            case -11:
               itemCategories.put(2, resources.getString(R.string.banner_position_subpromo_right));
               break;
            default:
               itemCategories.put(2, resources.getString(R.string.banner_position));
         }
         // Reads the label stored under key 2.
         String position = itemCategories.get(2);
         AnalyticsTracker tracker = AnalyticsManager.getTracker();
         AnalyticsEvent event = new AnalyticsEvent();
         event.itemName = banner.name;
         event.itemCategory = position;
         tracker.track(event);
      } catch (NullPointerException ex) {
         ex.getMessage();
      }
   }
}
