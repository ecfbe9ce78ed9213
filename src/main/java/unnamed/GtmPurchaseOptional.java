package unnamed;

/**
 * The optional parts of a purchase report: the coupon code (trimmed, upper case) and the
 * discount of the quote.
 */
public class GtmPurchaseOptional implements java.io.Serializable {
    public String couponCode;
    public double discount;
}
