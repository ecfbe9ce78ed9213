package unnamed;

/**
 * Syncs campaigns.
 */
public class CampaignSync {
}
