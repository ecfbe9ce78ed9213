package unnamed;

/** What a cart row's tier price list tells the row while a quantity change is being saved. */
public interface CartItemListener extends TierPriceAdapter.TierPriceListener {

    void setLoading(boolean loading);
}
