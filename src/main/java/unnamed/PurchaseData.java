package unnamed;

/**
 * A bought product as the purchase event reports it: the checkout line item plus the coupon used.
 */
public class PurchaseData extends KeyValueItem {
    public String coupon;
}
