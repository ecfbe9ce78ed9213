/*
 * When a realm write task succeeds, closes the database instance it was given; the sync argument
 * is not kept.
 */
package unnamed;

public class CloseOnSuccessCallback implements RealmDatabase.WriteTask.SuccessListener {
    public final CampaignInfo campaign;
    public final RealmDatabase realm;

    public CloseOnSuccessCallback(CampaignSync sync, CampaignInfo campaign, RealmDatabase realm) {
        this.campaign = campaign;
        this.realm = realm;
    }

    @Override
    public void onSuccess() {
        String id = this.campaign.id;
        this.realm.close();
    }
}
