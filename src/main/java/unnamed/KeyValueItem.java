/*
 * Exposes the inherited key and value fields through the CartItemParams getters.
 */
package unnamed;

public class KeyValueItem extends CartItemParams {

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }
}
