/*
 * Holds a CatalogueAdapter item listener in a final field set by the constructor.
 */
package unnamed;

public class ListenerWrapper {

    public final CatalogueAdapter.ItemListener listener;

    public ListenerWrapper(CatalogueAdapter.ItemListener listener) {
        this.listener = listener;
    }

}
