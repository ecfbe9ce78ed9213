package unnamed;

/**
 * Click callback of the simple list adapters (banners, menu entries, product banners): reports the
 * item together with the index that was written onto it at bind time.
 */
public interface ProductClickListener<T> {
    void onClickItem(int position, T item);
}
