package unnamed;

import android.widget.Toast;

import com.syrira.apps.data.models.v5.local.Banner;
import com.syrira.apps.ui.activities.SearchActivity;

import java.util.List;

/**
 * A tapped promo banner of the search screen shows its stored name (the banner's target URL), as
 * the product search screen does.
 */
public class SearchBannerClickListener implements IntListener {
    public final SearchActivity activity;
    public final List<Banner> banners;

    public SearchBannerClickListener(SearchActivity activity, List<Banner> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public void onValue(int position) {
        if (position < 0 || position >= banners.size()) {
            return;
        }
        Toast.makeText(activity, banners.get(position).getName(), Toast.LENGTH_LONG).show();
    }
}
