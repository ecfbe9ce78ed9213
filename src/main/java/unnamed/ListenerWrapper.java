package unnamed;

/**
 * Adds no methods; it only keeps the listener it was given.
 */
public class ListenerWrapper implements ItemCallback {

    public final ItemAdapter.ItemListener listener;

    public ListenerWrapper(ItemAdapter.ItemListener listener) {
        this.listener = listener;
    }

}
