package unnamed;

/**
 * Support status of a product for Java and for all languages; 2 means supported.
 */
public class ProductStatus {
    public int javaStatus;
    public int allStatus;
}
