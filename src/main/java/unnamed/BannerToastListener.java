/*
 * Listens for an int index and shows a long toast with the name of the banner at that index, using
 * the search activity as the toast context. An index outside the list throws from List.get.
 */
package unnamed;

import android.widget.Toast;

import com.syrira.apps.data.models.v5.local.Banner;
import com.syrira.apps.ui.activities.SearchActivity;

import java.util.List;

public class BannerToastListener implements IntListener {

    public final SearchActivity host;
    public final List banners;

    public BannerToastListener(SearchActivity sheet, List banners) {
        this.host = sheet;
        this.banners = banners;
    }

    @Override
    public void onValue(int i) {
        Toast.makeText(host,((Banner) banners.get(i)).getName(),Toast.LENGTH_LONG).show();
    }
}
