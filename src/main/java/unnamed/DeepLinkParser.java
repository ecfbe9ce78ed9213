package unnamed;

import android.content.Intent;

/**
 * Reads the campaign (UTM parameters) of the link an activity was opened with: the intent's data,
 * or the push message's "clickDeepLinkPath" extra.
 */
public class DeepLinkParser {

    public static CampaignInfo parseCampaign(Intent intent) {
        if (intent == null) {
            return null;
        }
        String link = intent.getDataString();
        if ((link == null || link.isEmpty()) && intent.getExtras() != null) {
            link = intent.getExtras().getString("clickDeepLinkPath");
        }
        return DeepLinkHelper.getCampaign(link);
    }
}
