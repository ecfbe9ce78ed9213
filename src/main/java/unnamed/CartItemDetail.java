/*
 * A CartItem subclass that adds one integer, value, which starts at zero.
 */
package unnamed;

public class CartItemDetail extends CartItem
{
    public int value;
    public CartItemDetail()
    {
        this.value = 0;
    }
}
