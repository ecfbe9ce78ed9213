package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.AllPromo;
import com.syrira.apps.data.models.response.BannerData;
import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.response.FragmentHomeModel;
import com.syrira.apps.data.models.v2.BannerActionModel;
import com.syrira.apps.data.models.v2.ButtonData;
import com.syrira.apps.data.models.v2.CategoryModel;
import com.syrira.apps.data.models.v2.HomeSingleton;
import com.syrira.apps.data.models.v2.MenuModel;
import com.syrira.apps.data.models.v2.PagerBaseModel;
import com.syrira.apps.data.models.v2.ProductModel;
import com.syrira.apps.ui.activities.HomeActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeFragment extends Fragment implements HomeItemListener {
    public String tag = AppUtils2.buildTag(HomeFragment.class, new StringBuilder(), " ");

    public int pageType        = -1;
    public boolean dataLoaded  = false;

    public FragmentHomeModel homeModel;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public CategoryAdapter categoryAdapter;
    public FrameLayout refreshFrame;
    public TextView refreshButton;

    public ProductActions productActions;
    public String flashSaleTitle = "Flash Sale";

    public HomeActivity homeActivity;
    public Set<String>  impressedBannerNames;

    public AllPromo allPromo;
    public boolean isResumed = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The activity reference is captured only once and only when the container's context is a
        // HomeActivity. Later code uses it without a null check in several places.
        if (homeActivity == null &&
                container.getContext() instanceof HomeActivity) {
            homeActivity = (HomeActivity) container.getContext();
        }

        View view = inflater.inflate(R.layout.base_fragment_home, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        refreshFrame = view.findViewById(R.id.refresh_frame);
        refreshButton = view.findViewById(R.id.refresh_button);

        // The impression set is recreated with each new view, so banners are tracked again after
        // the view is rebuilt.
        impressedBannerNames = new HashSet<>();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The page position defaults to 0, the first pager entry, when no arguments or no
        // "FRG_POS" key are given.
        int pagerIndex = 0;
        Bundle data = getArguments();
        if (data != null) {
            pagerIndex = data.getInt("FRG_POS", 0);
        }

        HomeSingleton singleton = HomeSingleton.getInstance();
        if (singleton != null) {
            List<PagerBaseModel> pagerBaseModels = singleton.homePageCollection;

            // All-promo data is always read from the first pager entry, whatever page this
            // fragment shows. A missing data object there throws NullPointerException, which is
            // caught and printed so the rest of the page still builds, with allPromo left null.
            try {
                if (!pagerBaseModels.isEmpty())
                    allPromo = pagerBaseModels.get(0).getData().getAllPromo();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // The size check guards the index taken from the arguments. A fragment whose "FRG_POS"
            // points past the collection builds nothing and falls to the else branch, which asks
            // the activity to rebuild its tabs.
            if (pagerBaseModels.size() > 0 && pagerBaseModels.size() > pagerIndex) {
                homeModel = pagerBaseModels.get(pagerIndex).getData();

                if (homeModel != null) {
                    // The page type arrives as a string. A non-numeric value throws
                    // NumberFormatException here, and it is not caught. It selects one of the
                    // three layouts below. Any other number builds no sections, so only the
                    // refresh frame is shown.
                    pageType = Integer.parseInt(homeModel.getmPageType());

                    // The flash sale title is borrowed from the second pager entry, and only when
                    // building the first page and that entry reports page type 1. Otherwise the
                    // default "Flash Sale" stays, so reordering the pager collection changes the
                    // heading shown here.
                    if (pagerIndex == 0 && pagerBaseModels.size() > 1 && pagerBaseModels.get(1).getData() != null) {
                        if (Integer.parseInt(pagerBaseModels.get(1).getData().getmPageType()) == 1) {
                            flashSaleTitle = pagerBaseModels.get(1).getData().getName();
                        }
                    }

                    ArrayList<CategoryModel> categories = new ArrayList<>();


                    // Every layout begins with the main billboard (type 0) and the sub-promo
                    // buttons (type 12). The position of each add below fixes the on-screen order,
                    // so the order of these blocks is the order of the rows.
                    switch (pageType) {
                        case 0:
                            CategoryModel categoryBanner = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 0);

                            if (homeModel.getBanner() != null) {
                                for (BannerData bannerData : homeModel.getBanner()) {
                                    // Banner codes are dot-separated. Only the second and third
                                    // segments are compared, case-insensitively, so for example
                                    // "x.Billboard.Main" matches "billboard.main". Codes with
                                    // fewer than three segments are skipped.
                                    String[] parts = bannerData.bannerCode.split("\\.");
                                    if (parts.length > 2) {
                                        if ((parts[1] + "." + parts[2]).equalsIgnoreCase("billboard.main")) {
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                // at most 10 main billboard banners
                                                int limit = bannerData.banners.size() < 10 ? bannerData.banners.size() : 10;
                                                for (int i = 0; i < limit; i++) {
                                                    categoryBanner.addBanner(bannerData.banners.get(i));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (categoryBanner.hasBanner()) {
                                categories.add(categoryBanner);
                            }

                            // "subpromo.1" banners fill the west side and "subpromo.2" banners
                            // fill the east side of the same section. The section is kept if
                            // either side has entries.
                            CategoryModel categorySubPromo = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 12);

                            if (homeModel.getBanner() != null) {
                                for (BannerData bannerData : homeModel.getBanner()) {
                                    String[] parts = bannerData.bannerCode.split("\\.");
                                    if (parts.length > 2) {
                                        String bannerNumCode = parts[1] + "." + parts[2];
                                        if (bannerNumCode.equalsIgnoreCase("subpromo.1")) {
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                for (int i = 0; i < bannerData.banners.size(); i++) {
                                                    BannerModel buttonBannerModel = bannerData.banners.get(i);
                                                    categorySubPromo.addButtonBannerWest(buttonBannerModel);
                                                }
                                            }
                                        }
                                        else if (bannerNumCode.equalsIgnoreCase("subpromo.2")) {
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                for (int i = 0; i < bannerData.banners.size(); i++) {
                                                    BannerModel buttonBannerModel = bannerData.banners.get(i);
                                                    categorySubPromo.addButtonBannerEast(buttonBannerModel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (categorySubPromo.hasButtonBanners()) {
                                categories.add(categorySubPromo);
                            }

                            // The service row needs both the enable flag and a non-empty service
                            // list. An enabled flag with no services adds nothing.
                            if (homeModel.isServiceButtonEnable()) {
                                CategoryModel categoryService = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 18);
                                if (homeModel.getServices() != null && homeModel.getServices().size() > 0) {
                                    categoryService.setServices(homeModel.getServices());
                                }
                                if (categoryService.getServices() != null && categoryService.getServices().size() > 0) {
                                    categories.add(categoryService);
                                }
                            }

                            CategoryModel categoryFlash = new CategoryModel(String.valueOf(homeModel.getId()), flashSaleTitle, "", 14);

                            List<ProductModel> products = homeModel.getProducts();
                            if (products != null) {
                                for (ProductModel product : products) {
                                    // One product can be added twice when both its flash and
                                    // coming-sale windows are still valid, because the two checks
                                    // are independent.
                                    if (product.pIsFlashSale == 1) {
                                        if (product.isFlashStillValid()) categoryFlash.addProduct(product);
                                        if (product.isComingSaleStillValid()) categoryFlash.addProduct(product);
                                    }
                                }
                                // Fallback: if no flagged product is currently in a valid window,
                                // every product flagged as flash sale is shown anyway. Expired
                                // entries then appear rather than an empty strip.
                                if (!categoryFlash.hasProduct()) {
                                    for (ProductModel product : products) {
                                        if (product.pIsFlashSale == 1) categoryFlash.addProduct(product);
                                    }
                                }
                            }

                            // The flash section is always added. With no products it is switched
                            // to type 13 instead of being dropped, so page type 0 always has at
                            // least one row and never shows the refresh frame.
                            if (categoryFlash.hasProduct()) {
                                categories.add(categoryFlash);
                            } else {
                                categoryFlash.setCategoryType(13);
                                categories.add(categoryFlash);
                            }

                            // The top-seller row is added only for a non-empty string. Null and ""
                            // are both skipped.
                            if (homeModel.getTopSeller() != null && homeModel.getTopSeller().length() > 0) {
                                CategoryModel categoryTS = new CategoryModel(String.valueOf(homeModel.getId()), "", "", 19);
                                categoryTS.setTopSeller(homeModel.getTopSeller());
                                categories.add(categoryTS);
                            }

                            if (homeModel.getInfoBox()) {
                                CategoryModel categoryIB = new CategoryModel(String.valueOf(homeModel.getId()), "", "", 20);
                                categoryIB.setInfoBox(homeModel.getInfoBox());
                                categories.add(categoryIB);
                            }

                            CategoryModel categoryBanner2 = new CategoryModel(String.valueOf(homeModel.getId()), "", "", 16);

                            if (homeModel.getBanner() != null) {
                                for (BannerData bannerData : homeModel.getBanner()) {
                                    String[] parts = bannerData.bannerCode.split("\\.");
                                    if (parts.length > 2) {
                                        if ((parts[1] + "." + parts[2]).equalsIgnoreCase("billboard.addition")) {
                                            // The section title is taken from the last
                                            // "billboard.addition" group encountered, even if that
                                            // group has no banners.
                                            categoryBanner2.setTitle(bannerData.bannerName);
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                for (int i = 0; i < bannerData.banners.size(); i++) {
                                                    categoryBanner2.addBanner(bannerData.banners.get(i));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (categoryBanner2.hasBanner()) {
                                categories.add(categoryBanner2);
                            }
                            break;
                        case 1:
                            CategoryModel categoryBannerGVA = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 0);

                            if (homeModel.getBanner() != null) {
                                for (BannerData bannerData : homeModel.getBanner()) {
                                    String[] parts = bannerData.bannerCode.split("\\.");
                                    if (parts.length > 2) {
                                        if ((parts[1] + "." + parts[2]).equalsIgnoreCase("billboard.main")) {
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                for (int i = 0; i < bannerData.banners.size(); i++) {
                                                    categoryBannerGVA.addBanner(bannerData.banners.get(i));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (categoryBannerGVA.hasBanner()) {
                                categories.add(categoryBannerGVA);
                            }

                            CategoryModel categorySubPromoGVA = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 12);

                            if (homeModel.getBanner() != null) {
                                for (BannerData bannerData : homeModel.getBanner()) {
                                    String[] parts = bannerData.bannerCode.split("\\.");
                                    if (parts.length > 2) {
                                        String bannerNumCode = parts[1] + "." + parts[2];
                                        if (bannerNumCode.equalsIgnoreCase("subpromo.1")) {
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                for (int i = 0; i < bannerData.banners.size(); i++) {
                                                    BannerModel buttonBannerModel = bannerData.banners.get(i);
                                                    categorySubPromoGVA.addButtonBannerWest(buttonBannerModel);
                                                }
                                            }
                                        }
                                        else if (bannerNumCode.equalsIgnoreCase("subpromo.2")) {
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                for (int i = 0; i < bannerData.banners.size(); i++) {
                                                    BannerModel buttonBannerModel = bannerData.banners.get(i);
                                                    categorySubPromoGVA.addButtonBannerEast(buttonBannerModel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (categorySubPromoGVA.hasButtonBanners()) {
                                categories.add(categorySubPromoGVA);
                            }

                            CategoryModel categoryScanGVA = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 15);

                            // The scan section pools products from every unit model in the
                            // singleton. When those models are not loaded yet, the section is
                            // skipped and the activity is asked to fetch home data. This path
                            // relies on homeActivity having been set in onCreateView.
                            List<FragmentHomeModel> unitModels = HomeSingleton.getInstance().fragmentHomeModels;
                            List<ProductModel> allProducts = new ArrayList<>();
                            if (unitModels != null) {
                                for (FragmentHomeModel unitModel : unitModels) {
                                    // Each unit model's product list is passed straight to addAll,
                                    // so a unit with a null list throws here.
                                    allProducts.addAll(unitModel.getProducts());
                                }
                                for (ProductModel p : allProducts) {
                                    categoryScanGVA.addProduct(p);
                                }
                                categories.add(categoryScanGVA);
                            } else {
                                homeActivity.requestHomeData();
                            }

                            CategoryModel categoryBanner2GVA = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 16);
                            if (homeModel.getBanner() != null) {
                                for (BannerData bannerData : homeModel.getBanner()) {
                                    String[] parts = bannerData.bannerCode.split("\\.");
                                    if (parts.length > 2) {
                                        if ((parts[1] + "." + parts[2]).equalsIgnoreCase("billboard.addition")) {
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                for (int i = 0; i < bannerData.banners.size(); i++) {
                                                    categoryBanner2GVA.addBanner(bannerData.banners.get(i));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (categoryBanner2GVA.hasBanner()) {
                                categories.add(categoryBanner2GVA);
                            }
                            break;
                        case 2:
                            CategoryModel categoryBannerVP = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 0);

                            if (homeModel.getBanner() != null) {
                                for (BannerData bannerData : homeModel.getBanner()) {
                                    String[] parts = bannerData.bannerCode.split("\\.");
                                    if (parts.length > 2) {
                                        if ((parts[1] + "." + parts[2]).equalsIgnoreCase("billboard.main")) {
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                for (int i = 0; i < bannerData.banners.size(); i++) {
                                                    categoryBannerVP.addBanner(bannerData.banners.get(i));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (categoryBannerVP.hasBanner()) {
                                categories.add(categoryBannerVP);
                            }

                            CategoryModel categorySubPromoVP = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 12);

                            if (homeModel.getBanner() != null) {
                                for (BannerData bannerData : homeModel.getBanner()) {
                                    String[] parts = bannerData.bannerCode.split("\\.");
                                    if (parts.length > 2) {
                                        String bannerNumCode = parts[1] + "." + parts[2];
                                        if (bannerNumCode.equalsIgnoreCase("subpromo.1")) {
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                for (int i = 0; i < bannerData.banners.size(); i++) {
                                                    BannerModel buttonBannerModel = bannerData.banners.get(i);
                                                    categorySubPromoVP.addButtonBannerWest(buttonBannerModel);
                                                }
                                            }
                                        }
                                        else if (bannerNumCode.equalsIgnoreCase("subpromo.2")) {
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                for (int i = 0; i < bannerData.banners.size(); i++) {
                                                    BannerModel buttonBannerModel = bannerData.banners.get(i);
                                                    categorySubPromoVP.addButtonBannerEast(buttonBannerModel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (categorySubPromoVP.hasButtonBanners()) {
                                categories.add(categorySubPromoVP);
                            }

                            List<ProductModel> productsForVoucherType = homeModel.getProducts();

                            // Every product of the page goes into this section. The grid toggle
                            // and list type apply only when the button flag is enabled.
                            CategoryModel categoryBestProductVP = new CategoryModel(String.valueOf(homeModel.getId()), "Produk Unggulan", "", 8);
                            if (homeModel.getButtonEnable()) {
                                categoryBestProductVP.setToggleButton(true);
                                categoryBestProductVP.setGridType(homeModel.getListType());
                            }

                            if (productsForVoucherType != null) {
                                for (ProductModel product : productsForVoucherType) {
                                    categoryBestProductVP.addProduct(product);
                                }
                            }

                            if (categoryBestProductVP.hasProduct()) {
                                categories.add(categoryBestProductVP);
                            }

                            CategoryModel categoryBanner2VP = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 16);
                            if (homeModel.getBanner() != null) {
                                for (BannerData bannerData : homeModel.getBanner()) {
                                    String[] parts = bannerData.bannerCode.split("\\.");
                                    if (parts.length > 2) {
                                        if ((parts[1] + "." + parts[2]).equalsIgnoreCase("billboard.addition")) {
                                            if (bannerData.banners != null && bannerData.banners.size() > 0) {
                                                for (int i = 0; i < bannerData.banners.size(); i++) {
                                                    categoryBanner2VP.addBanner(bannerData.banners.get(i));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (categoryBanner2VP.hasBanner()) {
                                categories.add(categoryBanner2VP);
                            }

                            // Each menu entry becomes a button carrying its menu id and title. The
                            // section is added only when at least one button results.
                            List<MenuModel> menuModels = homeModel.getCategories();
                            if (menuModels != null && menuModels.size() > 0) {
                                CategoryModel categoryMenuVP = new CategoryModel(String.valueOf(homeModel.getId()), "Kategori Populer", "", 11);
                                for (MenuModel menuModel : menuModels) {
                                    ButtonData button = new ButtonData();
                                    button.categoryId = menuModel.getMenuId();
                                    button.title = menuModel.getTitle();
                                    categoryMenuVP.addButton(button);
                                }
                                if (categoryMenuVP.hasButtons()) {
                                    categories.add(categoryMenuVP);
                                }
                            }
                            break;
                    }

                    // The padding row (type 17) is appended only when real sections exist, so an
                    // empty page stays empty and shows the retry frame instead.
                    if (categories.size() > 0) {
                        refreshFrame.setVisibility(View.GONE);

                        // trailing padding row
                        CategoryModel padding = new CategoryModel("", "", "", 17);
                        categories.add(padding);

                        categoryAdapter = new CategoryAdapter(
                                homeModel.getName(),
                                productActions == null ? (productActions = new ProductActions()) : productActions,
                                true,
                                categories,
                                this
                        );

                        // The layout manager uses the host activity as context. That value is null
                        // if the container's context was not a HomeActivity.
                        recyclerView.setLayoutManager(new LinearLayoutManager(homeActivity));
                        recyclerView.setAdapter(categoryAdapter);
                        recyclerView.setItemViewCacheSize(8);
                        recyclerView.h(new ScrollListener(this));

                    } else {
                        refreshFrame.setVisibility(View.VISIBLE);
                    }

                    // Refresh colours, trigger distance and the two listeners are set whether or
                    // not any rows were built, so the retry button and pull-to-refresh work on an
                    // empty page too.
                    swipeRefresh.setColorSchemeResources(
                            R.color.refresh_progress_1,
                            R.color.refresh_progress_2,
                            R.color.refresh_progress_3
                    );
                    swipeRefresh.setDistanceToTriggerSync(200);
                    swipeRefresh.setOnRefreshListener(new RefreshListener2(this));

                    refreshButton.setOnClickListener(new RetryClickListener(this));

                    // The adapter header uses the all-promo title only when both an adapter exists
                    // and promo data was found. Otherwise the header is left unchanged.
                    if (allPromo != null && categoryAdapter != null) {
                        categoryAdapter.headerTitle = allPromo.getTitle();
                    }
                }
            }
            else {
                if (homeActivity != null) {
                    homeActivity.populateTabs();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This flag gates banner impression tracking. It is true between onStart and onStop, so
        // banners bound while the fragment is not started are not counted.
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    public void trackCatalogEvent(String title, String origin) {
        CheckoutNavigator.openCatalog(homeActivity, title, origin, "Catalog - ");
    }

    @Override
    public void onProductClicked(CategoryModel model, int position) {

        String origin;
        // Scan-section products (type 15) come from several pages, so the origin is the source
        // stored on the section. All other sections report the current page name.
        if (model.getCategoryType() == 15) {
            origin = model.getProductListSource();
        } else {
            origin = "Home - " + homeModel.getName();
        }

        if (productActions == null) {
            productActions = new ProductActions();
        }

        // The position indexes the section's product list and must be within its bounds.
        productActions.trackProductClick(model.getProducts().get(position), origin);
        CheckoutNavigator.openProductDetail(homeActivity, String.valueOf(model.getProducts().get(position).pId), 1, origin);
    }

    @Override
    public void onBannerClicked(BannerModel model) {
        homeActivity.bannerNavigator.open(model);
        BannerTracker.trackBannerClick(model);
    }

    @Override
    public void onViewAllClicked(CategoryModel model) {

        // The flash sale "view all" switches the home pager rather than opening a catalog.
        if (model.getCategoryType() == 14) {
            homeActivity.homePager.x(1, true);
        } else {
            CheckoutNavigator.openCatalog(homeActivity, model.getId(), homeModel.getName(), "View All - ");
        }
    }

    @Override
    public void onPromoClicked() {
        // Without promo data the click is ignored. With promo data, a banner is built from the
        // promo action and sent through the same navigator as real banners, with sequence 1.
        if (allPromo == null) return;

        BannerActionModel actionModel = new BannerActionModel();
        actionModel.setContext(allPromo.getAction().getContext());
        actionModel.setData(allPromo.getAction().getData());

        BannerModel allPromoBanner = new BannerModel();
        allPromoBanner.setName(allPromo.getTitle());
        allPromoBanner.setSequence(1);
        allPromoBanner.setAction(actionModel);

        // The activity is checked here at call time instead of using the stored reference.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).bannerNavigator.open(allPromoBanner);
        }
    }

    @Override
    public void onBannerImpression(BannerModel banner, int position) {
        // Impressions are de-duplicated by banner name. Two distinct banners sharing a name are
        // counted once per view, and the first one seen wins.
        if (!impressedBannerNames.contains(banner.getName()) && isResumed) {
            impressedBannerNames.add(banner.getName());
            BannerTracker.trackBannerImpression(banner, position);
        }
    }
}
