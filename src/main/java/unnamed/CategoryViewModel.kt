/*
 * Drives a category screen: it shows category tiles in a three-column grid, fetches the category
 * list and the cart count on background threads, and handles the results on the main thread.
 * loadCategories raises the loading flag in loadingState for the request and replaces the
 * adapter's items on success. loadCartCount passes a count to showCartCount, which formats the
 * badge text. The observer set up in init then derives badge visibility from that text. Every
 * subscription is registered through addDisposable, and a tapped tile hands its deeplink to
 * DeeplinkNavigator.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import com.syrira.apps.Syrira
import com.syrira.apps.data.local.PreferencesHelper
import com.syrira.apps.data.models.response.TotalProductCartResponse
import com.syrira.apps.data.models.v4.ProductCartModelRealm
import com.syrira.apps.data.models.v5.local.Banner
import com.syrira.apps.data.models.v5.local.CategoryBanner
import com.syrira.apps.data.models.v5.remote.GetCategoryResponse
import com.syrira.apps.modules.categories.CategoriesActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryViewModel(context: Context, binding: CategoryBinding, ) :
    BaseViewModel(context), ItemClickCallback<Banner> {

    val title = ObservableField("Kategori")
    val cartCountText = ObservableField("0")
    val cartCountVisible = ObservableInt(View.GONE)
    val categoryTitleVisible = ObservableInt(View.GONE)

    /**
     * The first service of the pair serves the cart count and the second serves the category list.
     */
    val servicePair =
        Syrira.getInstance().getRetrofitHelper().neoHelper.mapiServicePair

    val loadingState = SellerSelectionState(context)
    val layoutManager = GridLayoutManager(context, 3)
    @JvmField val categoryAdapter = BannerAdapter(this)
    @JvmField val preferencesHelper =
        PreferencesHelper(Syrira.getInstance().applicationContext)

    init {
        // Named category tiles, as in the home screen's category section.
        categoryAdapter.layoutType = 4
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = categoryAdapter

        // The cart badge is hidden while the count is empty or zero
        observe(cartCountText) {
            val text = it.get()
            if (text.isNullOrEmpty() || text.equals("0", true)) {
                cartCountVisible.set(View.GONE)
            } else {
                cartCountVisible.set(View.VISIBLE)
            }
        }
    }

    override fun hideLoading() {
        loadingState.loading.set(false)
    }

    fun loadCartCount(customerId: String) {
        val subscriber = servicePair.first.getCartCount(customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :
                ResultCallback<ApiResponse<TotalProductCartResponse>>(this, {
                    loadCartCount(customerId)
                }) {
                override fun onSuccess(t: ApiResponse<TotalProductCartResponse>) {
                    // A null body leaves the badge as it was.
                    t.body?.run {
                        showCartCount(totalProduct)
                    }
                }

                // Falls back to the locally stored cart when the request fails
                override fun onError(message: String) {
                    showCartCount(countLocalCartItems())
                }
            })
        addDisposable(subscriber)
    }

    fun loadCategories() {
        loadingState.loading.set(true)

        // Retries through the lambda below call loadCategories again, so the loading flag is
        // raised again for each attempt.
        val subscriber = servicePair.second.getNeoCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :
                ResultCallback<ApiResponse<GetCategoryResponse>>(this, { loadCategories() }) {
                override fun onSuccess(t: ApiResponse<GetCategoryResponse>) {
                    t.body?.run {
                        // Clearing before addAll replaces the list instead of appending to it, so
                        // repeated loads do not duplicate tiles. A null body keeps the previous
                        // tiles.
                        categoryAdapter.items.clear()
                        categoryAdapter.items.addAll(categories)
                        categoryAdapter.notifyDataSetChanged()
                    }

                }

                // Clears the loading flag raised at the start of loadCategories. super runs first
                // so ResultCallback's own finishing step is kept.
                override fun onFinally() {
                    super.onFinally()
                    hideLoading()
                }
            })

        addDisposable(subscriber)
    }

    fun countLocalCartItems(): Int {
        val realm = RealmDatabase.getInstance()
        realm.ensureOpen()
        val dbData = RealmQuery(realm, ProductCartModelRealm::class.java).findAll()
        // The count is read before the realm is closed: its results can't be read after closing.
        val count = if (dbData.isEmpty()) 0 else dbData.size
        realm.close()
        return count
    }

    fun showCartCount(count: Int) {
        // Examples: 0 or a negative count gives "", which hides the badge; 5 gives "5"; 150 gives
        // "99+".
        val cartCount = if (count > 0) {
            count.toString()
        } else {
            ""
        }.run {
            if (count > 99) {
                "99+"
            } else {
                this
            }
        }
        cartCountText.set(cartCount)
        // ObservableField.set notifies only when the value changes, so notifyChange forces the
        // visibility observer to run even when the text is unchanged.
        cartCountText.notifyChange()
    }

    override fun onClickItem(position: Int, item: Banner?) {
        // A null item does nothing. The context must be the hosting CategoriesActivity for the
        // navigator call.
        val data: Banner? = item as CategoryBanner?
        data?.run {
            DeeplinkNavigator.handleUri(context as CategoriesActivity, deeplink)
        }
    }
}
