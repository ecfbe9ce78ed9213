package unnamed;

import java.util.List;

/**
 * A page of the customer's products to review (or already reviewed, with detail=true): the
 * orders' review entries, the total count for paging, and the status and message of the answer.
 */
public class ProductReviewResponse {
    public int status;
    public String message;
    public int total;
    public List<ReviewOrderResponse> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<ReviewOrderResponse> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ProductReviewResponse{status=" + status + ", message=" + message + ", total=" + total + "}";
    }
}
