package unnamed;

import com.syrira.apps.data.models.v2.ProductModel;

/** Told of the actions on a wishlist row. */
public interface WishlistListener {
    /** The row's title or details was tapped. */
    void onOpenProduct(ProductModel product);

    /** The row's delete was tapped. */
    void onDeleteProduct(ProductModel product);
}
