package unnamed

import com.syrira.apps.data.local.CheckoutSellerItem

/**
 * Order of the seller rows of the checkout: by seller name (ignoring case), then by seller id and
 * uniqueId, so the rows keep the same order whenever the list is rebuilt.
 */
class SellerItemComparator : Comparator<CheckoutSellerItem> {
    override fun compare(a: CheckoutSellerItem, b: CheckoutSellerItem): Int {
        var result = (a.sellerName ?: "").compareTo(b.sellerName ?: "", ignoreCase = true)
        if (result == 0) result = (a.sellerId ?: "").compareTo(b.sellerId ?: "")
        if (result == 0) result = (a.uniqueId ?: "").compareTo(b.uniqueId ?: "")
        return result
    }
}
