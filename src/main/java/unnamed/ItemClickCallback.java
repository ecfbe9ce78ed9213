package unnamed;

/**
 * Item click callback handed to the home adapters and implemented by presenters; same contract as
 * ProductClickListener, so either can be given where a ProductClickListener is expected.
 */
public interface ItemClickCallback<T> extends ProductClickListener<T> {
}
