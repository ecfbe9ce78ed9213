package unnamed;

import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.v2.WishlistModel;
import com.syrira.apps.data.remote.controller.BaseController;

/**
 * Wishlist results: the fetched list (onWishlistReceived, which hands it to onWishlistLoaded) or
 * the server's answer to a save or delete (onResponseSuccessful).
 */
public interface WishlistCallback extends BaseController.BaseCallback {
    void onWishlistLoaded(WishlistModel wishlistModel);

    void onResponseSuccessful(ErrorReturnBody body);

    default void onWishlistReceived(WishlistModel wishlistModel) {
        onWishlistLoaded(wishlistModel);
    }
}
