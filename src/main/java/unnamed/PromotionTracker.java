package unnamed;

import com.google.gson.Gson;
import com.syrira.apps.Syrira;

/**
 * Records that a promotion (a banner with a campaign) was followed: the campaign is reported to
 * the tag manager under the screen it was opened from, and it becomes the current campaign, which
 * products added to the cart from here on carry along.
 */
public class PromotionTracker {

    public void trackPromotion(String source, CampaignInfo campaign) {
        if (campaign == null) return;
        try {
            Syrira.getInstance().getGtmServices().pushCampaign(source, campaign);
        } catch (Exception e) {
            // Tracking never stops the navigation that follows.
            e.printStackTrace();
        }
        RequestHelper.setCurrentCampaign(new Gson().toJson(campaign));
    }
}
