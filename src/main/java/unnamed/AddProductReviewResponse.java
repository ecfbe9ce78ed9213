package unnamed;

/**
 * Answer to a submitted product review: the status, a result code and the message to show.
 */
public class AddProductReviewResponse {
    public int status;
    public String code;
    public String message;

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AddProductReviewResponse{status=" + status + ", code=" + code + ", message=" + message + "}";
    }
}
