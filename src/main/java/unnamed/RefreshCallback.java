package unnamed;

/**
 * Redraws one row of the checkout list from its model; a row's view holder hands one to its
 * model (PontaConfig.sheet) so the row can be refreshed in place.
 */
public interface RefreshCallback {
    void refresh();
}
