package unnamed;

import com.google.android.gms.tagmanager.DataLayer;

/**
 * The transaction of a purchase event: its id, the shop, the revenue (value), shipping and
 * coupon, reported as the purchase's action field.
 */
public class TransactionData {
    public String id;
    public String affiliation;
    public double value;
    public double shipping;
    public String coupon;

    public Object getActionField() {
        return DataLayer.mapOf(
                "id", id,
                "affiliation", affiliation,
                "revenue", String.valueOf(value),
                "shipping", String.valueOf(shipping),
                "coupon", coupon == null ? "" : coupon);
    }
}
