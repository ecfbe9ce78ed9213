package unnamed

import android.os.Bundle
import com.syrira.apps.data.models.v4.ProductCartModelRealm

/** Builds the Firebase Analytics item parameters of the app's events. */
object FirebaseServices {
    /** One cart product as an analytics item: id, name and price (the caller adds the quantity). */
    @JvmStatic
    fun bundleProduct(product: ProductCartModelRealm): Bundle {
        val item = Bundle()
        item.putString("item_id", product.productId.toString())
        item.putString("item_name", product.name)
        item.putDouble("price", product.price)
        return item
    }
}
