package unnamed;

/**
 * One answer option of a product review, kept by the application between review screens.
 */
public class ReviewOptionResponse {
}
