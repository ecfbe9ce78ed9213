package unnamed;

import java.util.Map;

/**
 * Adds the quantity to the event parameters of a cart item.
 *
 */
public class CartItemParams extends ProductEventFactory {

    /** Product count, defaults to 1. */
    public int quantity = 1;

    /**
     * Base product parameters plus "quantity"; an existing "quantity" entry from the base map is
     * replaced.
     */
    public Map<String, Object> toParams() {
        final Map<String, Object> params = buildBaseParams();
        params.put("quantity", quantity);
        return params;
    }
}
