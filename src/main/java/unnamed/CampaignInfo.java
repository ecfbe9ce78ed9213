package unnamed;

/**
 * A campaign attached to a deep link, banner or cart item, with the product it led to (set when
 * a promotion opens a product page). Stored as JSON on cart items.
 */
public class CampaignInfo extends Campaign {
    public String productId;
    public String id;
}
