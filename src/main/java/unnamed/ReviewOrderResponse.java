package unnamed;

/**
 * An order waiting for (or with) a product review, kept by the application between review screens.
 */
public class ReviewOrderResponse {
    /** The order the product was bought in. */
    public String orderId;
    public long productId;
    public String productName;
    public String productImage;
    /** The review, once written: stars, title, text, when, and its moderation status. */
    public float rating;
    public String title;
    public String detail;
    public String createdAt;
    public String status;
}
