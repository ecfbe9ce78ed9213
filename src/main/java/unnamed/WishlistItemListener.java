package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.v2.ProductModel;
import com.syrira.apps.data.models.v2.WishlistModel;
import com.syrira.apps.data.models.v2.WishlistSingleton;
import com.syrira.apps.ui.activities.WishlistActivity;

import java.util.ArrayList;

/**
 * The wishlist screen's row actions: a product opens its detail page; a delete is confirmed, then
 * sent as a wishlist holding only that product, and the list is loaded again when it is done.
 */
public class WishlistItemListener implements WishlistListener {
    public final WishlistActivity activity;
    public final Resources resources;

    public WishlistItemListener(WishlistActivity activity, Resources resources) {
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public void onOpenProduct(ProductModel product) {
        CheckoutNavigator.openProductDetail(activity, String.valueOf(product.pId), 1, "Wishlist");
    }

    @Override
    public void onDeleteProduct(final ProductModel product) {
        AlertDialogBuilder dialog = AlertDialogBuilder.create(activity, true);
        dialog.setMessage(resources.getString(R.string.wishlist_delete_confirm));
        dialog.builder.setPositiveButton(resources.getString(R.string.ya), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                deleteProduct(product);
            }
        });
        dialog.builder.setNegativeButton(resources.getString(R.string.tidak), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        });
        dialog.show();
    }

    public void deleteProduct(ProductModel product) {
        WishlistModel request = new WishlistModel();
        WishlistModel current = WishlistSingleton.getInstance().wishlistModel;
        if (current != null) {
            request.setWishlistId(current.getWishlistId());
            request.setEmail(current.getEmail());
        }
        ArrayList<ProductModel> products = new ArrayList<>();
        products.add(product);
        request.setProducts(products);

        activity.pendingAction = 12;
        activity.deletedCallback = new Callback() {
            @Override
            public void run() {
                WishlistActivity.reloadWishlist(activity);
            }
        };
        Syrira.getInstance().getWishlistController().deleteWishlist(activity, request, activity);
    }
}
