/*
 * Loads a seller's info for the seller screen and builds that screen's three tabs.
 * loadSellerFromIntent reads a positive seller id from the intent, turns on loading, and asks the
 * SolrController for the seller's info. The controller comes from the application singleton the
 * first time it is needed. sellerCallback then fills in the header, stores the response and calls
 * showTabs. showTabs gives the view new home, review and info fragments that carry the seller id
 * or the seller info. The loading flag is kept even while no view is attached.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.v5.remote.GetSellerInfoResponse;
import com.syrira.apps.data.remote.controller.SolrController;

import java.util.ArrayList;

public class SellerInfoPresenter extends BasePresenter<SellerView>
{

    public String sellerId;
    public GetSellerInfoResponse sellerInfo;

    public SolrController solrController;

    /**
     * Stores the flag first so it survives while the view is detached, and forwards it only when a
     * view is attached.
     */
    public void setLoading(boolean loading)
    {
        this.loading = loading;
        if (!isViewAttached()) return;
        view.setLoading(loading);
    }

    public boolean loading = false;


    public ResponseCallback sellerCallback = new ResponseCallback()
    {
        @Override
        public void onResponse(Object response)
        {
            setLoading(false);

            GetSellerInfoResponse sellerInfoResponse = (GetSellerInfoResponse) response;

            // The header is filled only when a view is attached and the response is non-null.
            if (isViewAttached() && view != null && sellerInfoResponse != null)
            {
                view.setTitle(sellerInfoResponse.getName());
                // The last argument is the review count wrapped in parentheses, for example (12).
                view.showHeader(sellerInfoResponse.getName(),
                        sellerInfoResponse.getMainBannerImage(),
                        sellerInfoResponse.getDisplayImage(),
                        sellerInfoResponse.getDescription(),
                        sellerInfoResponse.getRating(),
                        AppUtils2.startBuilder("(").append(sellerInfoResponse.getReviewCount()).append(")").toString()
                );

                showTabs();
            }

            // Saved whatever the view state, possibly as null, so the info tab can receive it.
            sellerInfo = sellerInfoResponse;
            showTabs();

        }

        @Override
        public void onFailure(Throwable throwable)
        {
            setLoading(false);

            try
            {
                // The view may be absent here, so a NullPointerException is caught and printed
                // rather than escaping the callback.
                view.showError();
            }
            catch (NullPointerException ne)
            {
                ne.printStackTrace();
            }
        }

        @Override
        public void onNetNotConnected()
        {
            setLoading(false);
            view.showNetworkError();
        }
    };

    public void loadSellerFromIntent(Intent intent)
    {
        if (intent == null) return;

        if (!intent.hasExtra("extraSellerId")) return;

        // A missing or non-int extra reads as -1, and zero or negative ids stop here; id 42 is
        // stored as the string "42".
        int sellerId = intent.getIntExtra("extraSellerId", -1);
        if (sellerId <= 0) return;
        this.sellerId = String.valueOf(sellerId);

        // The id is kept even when no view is attached, but no request is sent then.
        if (!isViewAttached() || view == null)
            return;

        setLoading(true);

        if (solrController == null)
        {
            solrController = Syrira.getInstance().getSolrController();
        }
        solrController.getSellerInfo(this.sellerId, sellerCallback);
    }

    public final void showTabs()
    {
        //tabs menu
        if (!isViewAttached()) return;
        if (view == null) return;

        // Titles and fragments are added in matching order, so index i of each list describes the
        // same tab.
        ArrayList<String> titlesTabs = new ArrayList<>();
        ArrayList<Fragment> fragmentsTabs = new ArrayList<>();


        //Store home tab
        titlesTabs.add("Beranda Toko");
        StoreHomeFragment storeHomeFragment = new StoreHomeFragment();
        storeHomeFragment.sellerId = sellerId;
        fragmentsTabs.add(storeHomeFragment);


        //Review Produk tab
        titlesTabs.add("Review Produk");
        ReviewFragment reviewFragment = new ReviewFragment();
        reviewFragment.sellerId = sellerId;
        fragmentsTabs.add(reviewFragment);

        //Informasi Toko
        titlesTabs.add("Informasi Toko");
        StoreInfoFragment storeInfoFragment = new StoreInfoFragment();
        storeInfoFragment.sellerInfo = sellerInfo;
        fragmentsTabs.add(storeInfoFragment);

        view.setTabs(titlesTabs, fragmentsTabs);
        // Clears the view's spinner directly, without changing the loading field.
        view.setLoading(false);

    }

}
