/*
 * Builds one page of a paged home screen, and the host found at view creation picks the path.
 * Under the drawer host it reads the shared page collection from HomeSingleton, turns the page at
 * the FRG_POS index into an ordered list of typed CategoryModel rows, and hands them to a
 * CategoryAdapter with this fragment as the item listener. Under the neo host, setupNeoTab reads
 * the page list from the host's presenter, renders page types 1 and 2 from that list, and requests
 * a home response that applyHomeResponse renders only for page type 0. Most fields belong to one
 * path only: homeModel and impressedBannerNames on the drawer side, pageModel, rootView and
 * seenBannerNames on the neo side.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.neo.local.HomeContentModel;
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
import com.syrira.apps.data.models.v5.local.Banner;
import com.syrira.apps.data.models.v5.local.BannerGroup;
import com.syrira.apps.data.models.v5.local.CategoriesPromoBanner;
import com.syrira.apps.data.models.v5.local.PopupBanner;
import com.syrira.apps.data.models.v5.local.VirtualProductBanner;
import com.syrira.apps.data.models.v5.remote.GetHomeResponse;
import com.syrira.apps.ui.activities.HomeActivity;
import com.syrira.apps.ui.home.HomeNeoActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import ss.com.bannerslider.Slider;

/**
 * One page of the home pager. Hosted by the drawer home (ui.activities.HomeActivity) it builds
 * the category feed; hosted by the new home shell (HomeNeoActivity) it renders one tab, where the
 * home tab handles its own banner/service sections and the other tabs render product/category
 * lists.
 */
public class HomeFragment extends Fragment implements HomeItemListener {
    public String tag = AppUtils2.buildTag(HomeFragment.class, new StringBuilder(), " ");

    /**
     * Stays -1 until onActivityCreated or setupNeoTab parses the page model's string type with
     * Integer.parseInt, so a non-numeric type throws NumberFormatException. Rows are built only
     * for 0, 1 and 2 on either path; any other value yields no rows.
     */
    public int pageType        = -1;
    public boolean dataLoaded  = false;

    /**
     * Page data for the drawer path, taken from HomeSingleton's collection at the FRG_POS index;
     * onProductClicked and onViewAllClicked read its name, so they expect it to be set.
     */
    public FragmentHomeModel homeModel;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public CategoryAdapter categoryAdapter;
    public FrameLayout refreshFrame;
    public TextView refreshButton;

    /**
     * Product tracking helper handed to the adapters; created the first time a path needs it and
     * then reused.
     */
    public ProductActions productActions;
    /**
     * Title of the flash-sale row on page type 0; replaced by the second page's name when that
     * page is of type 1 (see onActivityCreated).
     */
    public String flashSaleTitle = "Flash Sale";

    public HomeActivity homeActivity;
    /**
     * Names of banners already reported as impressions on the drawer path; created in
     * onCreateView, so a new view starts with an empty set and its banners are reported again.
     */
    public Set<String>  impressedBannerNames;

    /**
     * Promotion entry read from the first page of the collection on the drawer path, or from the
     * page model on the neo home tab; while null, onPromoClicked does nothing.
     */
    public AllPromo allPromo;
    /**
     * True between onStart and onStop; impressions arriving while false are skipped rather than
     * queued, so a banner seen while stopped can still be reported on a later call.
     */
    public boolean isResumed = false;

    /**
     * Inflates the layout for the host kind. The neo host gets only rootView and a fresh
     * seenBannerNames, its views being bound later in setupNeoTab; the drawer host binds its four
     * views here and resets impressedBannerNames.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The new home shell (HomeNeoActivity) gets the neo layout; its views are looked up in
        // setupNeoTab through the kept rootView.
        if (getActivity() instanceof HomeNeoActivity) {
            // Reset with every new view, so neo impressions are deduplicated per view, not per
            // fragment.
            seenBannerNames = new HashSet<>();
            return rootView = inflater.inflate(R.layout.neo_fragment_home, container, false);
        }


        // The host activity is taken from the container's context only when not already set, so
        // this path expects a non-null container; with any other kind of activity homeActivity
        // stays null.
        if (homeActivity == null &&
                container.getContext() instanceof HomeActivity) {
            homeActivity = (HomeActivity) container.getContext();
        }

        View view = inflater.inflate(R.layout.base_fragment_home, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        refreshFrame = view.findViewById(R.id.refresh_frame);
        refreshButton = view.findViewById(R.id.refresh_button);

        impressedBannerNames = new HashSet<>();

        return view;
    }

    /**
     * Builds the page's rows once the host exists. The neo host is delegated to setupNeoTab;
     * otherwise the page at FRG_POS (default 0) is read from HomeSingleton, turned into
     * CategoryModel rows by its page type and shown in recyclerView, or the host is asked to
     * rebuild its tabs when the index has no page.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof HomeNeoActivity) {
            setupNeoTab();
            return;
        }

        int pagerIndex = 0;
        Bundle data = getArguments();
        if (data != null) {
            pagerIndex = data.getInt("FRG_POS", 0);
        }

        // When HomeSingleton returns null, nothing is built or wired at all, not even the refresh
        // controls.
        HomeSingleton singleton = HomeSingleton.getInstance();
        if (singleton != null) {
            List<PagerBaseModel> pagerBaseModels = singleton.homePageCollection;

            // The promotion entry always comes from the first page, whatever page this fragment
            // shows. A null anywhere along the getData().getAllPromo() chain is caught and
            // printed, leaving allPromo null.
            try {
                if (!pagerBaseModels.isEmpty())
                    allPromo = pagerBaseModels.get(0).getData().getAllPromo();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Requires pagerIndex inside the list: with three pages, index 2 builds and index 3
            // falls to the else branch that asks the activity to rebuild its tabs.
            if (pagerBaseModels.size() > 0 && pagerBaseModels.size() > pagerIndex) {
                homeModel = pagerBaseModels.get(pagerIndex).getData();

                // A page with null data leaves the view untouched and wires no listeners.
                if (homeModel != null) {
                    pageType = Integer.parseInt(homeModel.getmPageType());

                    // On the first page the flash-sale title borrows the second page's name when
                    // that page is of type 1; a second page named Deals of type 1 makes the flash
                    // row read Deals. onViewAllClicked jumps to page 1 for the same row.
                    if (pagerIndex == 0 && pagerBaseModels.size() > 1 && pagerBaseModels.get(1).getData() != null) {
                        if (Integer.parseInt(pagerBaseModels.get(1).getData().getmPageType()) == 1) {
                            flashSaleTitle = pagerBaseModels.get(1).getData().getName();
                        }
                    }

                    // Rows are appended in display order; each section is added only when it has
                    // content, except the flash row on page type 0, which is added in every case.
                    ArrayList<CategoryModel> categories = new ArrayList<>();


                    // Page types 0, 1 and 2 each build a different section set; any other type
                    // builds no rows and the refresh frame is shown below.
                    switch (pageType) {
                        case 0:
                            // Main billboard row. Banner codes are split on dots and the second
                            // and third parts compared case-insensitively, so home.billboard.main
                            // and x.BILLBOARD.Main.y both match, while a code with fewer than
                            // three parts is skipped. bannerCode is dereferenced without a check,
                            // so each group needs one.
                            CategoryModel categoryBanner = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 0);

                            if (homeModel.getBanner() != null) {
                                for (BannerData bannerData : homeModel.getBanner()) {
                                    String[] parts = bannerData.bannerCode.split("\\.");
                                    if (parts.length > 2) {
                                        if ((parts[1] + "." + parts[2]).equalsIgnoreCase("billboard.main")) {
                                            // The cap of 10 applies per matching group: a group of
                                            // 14 banners contributes 10, a group of 3 contributes
                                            // 3, and two matching groups of 8 contribute 16.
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

                            // An empty billboard row is dropped rather than shown blank.
                            if (categoryBanner.hasBanner()) {
                                categories.add(categoryBanner);
                            }

                            // Sub-promotion row: subpromo.1 banners fill the west side and
                            // subpromo.2 banners the east side, each in group then list order; the
                            // row is kept when either side has banners.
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

                            // Service row only when the page enables service buttons and its
                            // service list is non-empty; an enabled flag with no services adds
                            // nothing.
                            if (homeModel.isServiceButtonEnable()) {
                                CategoryModel categoryService = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 18);
                                if (homeModel.getServices() != null && homeModel.getServices().size() > 0) {
                                    categoryService.setServices(homeModel.getServices());
                                }
                                if (categoryService.getServices() != null && categoryService.getServices().size() > 0) {
                                    categories.add(categoryService);
                                }
                            }

                            // Flash row. The first pass keeps flash-flagged products whose flash
                            // or upcoming sale is still valid. If that finds none, the second pass
                            // keeps every flagged product regardless of validity; if still none,
                            // the row switches to type 13 and is added anyway.
                            CategoryModel categoryFlash = new CategoryModel(String.valueOf(homeModel.getId()), flashSaleTitle, "", 14);

                            List<ProductModel> products = homeModel.getProducts();
                            if (products != null) {
                                for (ProductModel product : products) {
                                    if (product.pIsFlashSale == 1) {
                                        if (product.isFlashStillValid()) categoryFlash.addProduct(product);
                                        if (product.isComingSaleStillValid()) categoryFlash.addProduct(product);
                                    }
                                }
                                if (!categoryFlash.hasProduct()) {
                                    for (ProductModel product : products) {
                                        if (product.pIsFlashSale == 1) categoryFlash.addProduct(product);
                                    }
                                }
                            }

                            if (categoryFlash.hasProduct()) {
                                categories.add(categoryFlash);
                            } else {
                                categoryFlash.setCategoryType(13);
                                categories.add(categoryFlash);
                            }

                            // Top-seller row when the page's top-seller text is non-empty; the
                            // text itself is handed to the row.
                            if (homeModel.getTopSeller() != null && homeModel.getTopSeller().length() > 0) {
                                CategoryModel categoryTS = new CategoryModel(String.valueOf(homeModel.getId()), "", "", 19);
                                categoryTS.setTopSeller(homeModel.getTopSeller());
                                categories.add(categoryTS);
                            }

                            // Info-box row only when the page's info-box flag is true.
                            if (homeModel.getInfoBox()) {
                                CategoryModel categoryIB = new CategoryModel(String.valueOf(homeModel.getId()), "", "", 20);
                                categoryIB.setInfoBox(homeModel.getInfoBox());
                                categories.add(categoryIB);
                            }

                            // Additional billboard row: takes every banner of each
                            // billboard.addition group without a cap, and its title is the name of
                            // the last matching group.
                            CategoryModel categoryBanner2 = new CategoryModel(String.valueOf(homeModel.getId()), "", "", 16);

                            if (homeModel.getBanner() != null) {
                                for (BannerData bannerData : homeModel.getBanner()) {
                                    String[] parts = bannerData.bannerCode.split("\\.");
                                    if (parts.length > 2) {
                                        if ((parts[1] + "." + parts[2]).equalsIgnoreCase("billboard.addition")) {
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
                        // Page type 1 repeats the billboard and sub-promotion rows, this time
                        // without the 10-banner cap, then adds a product row pooled from all home
                        // models.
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

                            // Product row of type 15 built from every home model HomeSingleton
                            // holds, not just this page.
                            CategoryModel categoryScanGVA = new CategoryModel(String.valueOf(homeModel.getId()), homeModel.getName(), "", 15);

                            // Products are pooled in model order, so the row lists the first
                            // model's products first. A null model list adds no row and asks the
                            // activity for fresh home data; an empty but non-null list still adds
                            // an empty row.
                            List<FragmentHomeModel> unitModels = HomeSingleton.getInstance().fragmentHomeModels;
                            List<ProductModel> allProducts = new ArrayList<>();
                            if (unitModels != null) {
                                for (FragmentHomeModel unitModel : unitModels) {
                                    // Each unit model's product list is added to the pool; a unit
                                    // with a null list contributes nothing.
                                    if (unitModel.getProducts() != null) allProducts.addAll(unitModel.getProducts());
                                }
                                for (ProductModel p : allProducts) {
                                    categoryScanGVA.addProduct(p);
                                }
                                categories.add(categoryScanGVA);
                            } else {
                                homeActivity.requestHomeData();
                            }

                            // Unlike page type 0, the additional billboard row here keeps the page
                            // name as its title.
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
                        // Page type 2: billboard, sub-promotion, featured products, additional
                        // billboard and popular-categories rows, in that order.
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

                            // Product row with a fixed title; when the page enables its button,
                            // the row gets a toggle and the page's list type as its grid type. It
                            // is kept only with at least one product.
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

                            // Each menu entry becomes a button carrying its menu id and title; a
                            // null or empty menu list adds no row.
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

                    // With any row built, the refresh frame is hidden and the list is bound; with
                    // none, only the frame with its retry button is shown.
                    if (categories.size() > 0) {
                        refreshFrame.setVisibility(View.GONE);

                        // trailing padding row
                        CategoryModel padding = new CategoryModel("", "", "", 17);
                        // Added after the content check, so a page whose sections are all empty
                        // still shows the refresh frame instead of a lone padding row.
                        categories.add(padding);

                        // This fragment is passed as the item listener, so row clicks and banner
                        // impressions come back to the overrides below.
                        categoryAdapter = new CategoryAdapter(
                                homeModel.getName(),
                                productActions == null ? (productActions = new ProductActions()) : productActions,
                                true,
                                categories,
                                this
                        );

                        // The layout manager uses homeActivity as its context, which is set only
                        // when the container's context was a HomeActivity.
                        recyclerView.setLayoutManager(new LinearLayoutManager(homeActivity));
                        recyclerView.setAdapter(categoryAdapter);
                        recyclerView.setItemViewCacheSize(8);
                        recyclerView.addOnScrollListener(new ScrollListener(this));

                    } else {
                        refreshFrame.setVisibility(View.VISIBLE);
                    }

                    swipeRefresh.setColorSchemeResources(
                            R.color.refresh_progress_1,
                            R.color.refresh_progress_2,
                            R.color.refresh_progress_3
                    );
                    // Swipe refresh settings and the retry button are wired whether or not any
                    // rows were built.
                    swipeRefresh.setDistanceToTriggerSync(200);
                    swipeRefresh.setOnRefreshListener(new RefreshListener2(this));

                    refreshButton.setOnClickListener(new RetryClickListener(this));

                    // The promotion title reaches the adapter only when both exist; on an empty
                    // page no adapter is created and the title is dropped.
                    if (allPromo != null && categoryAdapter != null) {
                        categoryAdapter.allPromoText = allPromo.getTitle();
                    }
                }
            }
            else {
                // No page at this index yet: the activity is asked to rebuild its tabs, when it is
                // known.
                if (homeActivity != null) {
                    homeActivity.populateTabs();
                }
            }
        }
    }

    /**
     * onStart and onStop bracket the period that gates onBannerImpression.
     */
    @Override
    public void onStart() {
        super.onStart();
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    /**
     * Opens the product list for a catalog, forwarding both arguments unchanged with a fixed
     * prefix.
     */
    @Override
    public void trackCatalogEvent(String title, String origin) {
        CheckoutNavigator.navigateToProductList(homeActivity, title, origin, "Catalog - ");
    }

    /**
     * Reports the click and opens the product at position in the row's product list, which must be
     * a valid index. Rows of type 15 carry their own source; others use the page name, so on a
     * page named Gadget the origin is Home - Gadget. The same origin goes to tracking and to the
     * detail screen.
     */
    @Override
    public void onProductClicked(CategoryModel model, int position) {

        String origin;
        if (model.getCategoryType() == 15) {
            origin = model.getProductListSource();
        } else {
            origin = "Home - " + homeModel.getName();
        }

        if (productActions == null) {
            productActions = new ProductActions();
        }

        productActions.trackProductClick(model.getProducts().get(position), origin);
        CheckoutNavigator.openProductDetail(homeActivity, String.valueOf(model.getProducts().get(position).pId), 1, origin);
    }

    /**
     * Navigation runs before tracking, so a throw during navigation also skips the click report.
     */
    @Override
    public void onBannerClicked(BannerModel model) {
        homeActivity.bannerNavigator.handleBanner(model);
        BannerTracker.trackBannerClick(model);
    }

    /**
     * The flash row (type 14) jumps to the second pager page with animation, the page whose name
     * may title that row; any other row opens a product list for its id under the page name.
     */
    @Override
    public void onViewAllClicked(CategoryModel model) {

        if (model.getCategoryType() == 14) {
            homeActivity.homePager.setCurrentItem(1, true);
        } else {
            CheckoutNavigator.navigateToProductList(homeActivity, model.getId(), homeModel.getName(), "View All - ");
        }
    }

    /**
     * Wraps the promotion's action in a synthetic banner with sequence 1, so the activity's banner
     * navigator handles it like any banner; the promotion's action must be non-null. Nothing
     * happens when the host is not a HomeActivity.
     */
    @Override
    public void onPromoClicked() {
        if (allPromo == null) return;

        BannerActionModel actionModel = new BannerActionModel();
        actionModel.setContext(allPromo.getAction().getContext());
        actionModel.setData(allPromo.getAction().getData());

        BannerModel allPromoBanner = new BannerModel();
        allPromoBanner.setName(allPromo.getTitle());
        allPromoBanner.setSequence(1);
        allPromoBanner.setAction(actionModel);

        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).bannerNavigator.handleBanner(allPromoBanner);
        }
    }

    /**
     * Reports each banner name at most once per view, and only while started. Deduplication is by
     * name, so two banners sharing a name count once, and a banner skipped while stopped is
     * reported on a later impression.
     */
    @Override
    public void onBannerImpression(BannerModel banner, int position) {
        if (!impressedBannerNames.contains(banner.getName()) && isResumed) {
            impressedBannerNames.add(banner.getName());
            BannerTracker.trackBannerImpression(banner, position);
        }
    }


    /**
     * Pager position of this tab under the neo host, from the FRG_POS argument.
     */
    public int pageIndex = -1;
    // Set of banner names that have already been reported as "seen".
    public Set<String> seenBannerNames;
    /**
     * Page list owned by the host's presenter, read by reference; page type 1 pools products from
     * every entry.
     */
    public List<FragmentHomeModel> pageList;
    /**
     * The page this tab shows; the sub-banner and service click handlers return early while it is
     * null.
     */
    public FragmentHomeModel pageModel;
    /**
     * Controller of the neo host, cast to HomeActivityHost wherever the activity or a refresh is
     * needed; null stops setupNeoTab before any view is bound.
     */
    public HomeHost menuController = null;
    /**
     * Last vertical offset of the home scroll view, updated by its scroll listener and reset by
     * scrollToTop.
     */
    public int scrollY = 0;
    /**
     * Banners shown in the main slider; slider clicks index into this list.
     */
    public ArrayList<Banner> mainBanners = new ArrayList<>();
    /**
     * Banners of the horizontal sub-banner list, refilled on each home response that has banner
     * groups.
     */
    public ArrayList<Banner> subBanners = new ArrayList<>();
    /**
     * Set to the first popup only on the startup response; cleared on every other response.
     */
    public Banner popupBanner = null;

    // View
    public View rootView = null;
    public ConstraintLayout emptyVW = null;
    public SwipeRefreshLayout swipeRefreshHome = null;
    public SwipeRefreshLayout swipeRefreshBase = null;
    public TextView refreshBT = null;
    public RecyclerView baseRV = null;
    public HomeItemListener clickListener = null;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * creates the fragment; delayed refreshes and the slider's delayed call run through it.
     */
    public Handler homeHandler = new Handler();
    /**
     * The startup popup dialog, kept so its tap and close handlers can dismiss it.
     */
    public AlertDialog neoPopUpInfo = null;

    // View Item
    public Slider sliderView = null;
    public ConstraintLayout sliderViewWP = null;
    public TextView allPromoBT = null;
    public RecyclerView bannerRV = null;
    public RecyclerView eServicesBT = null;
    public RecyclerView homeRV = null;
    public NestedScrollView scrollView = null;
    public FrameLayout scrollTopWP = null;

    /**
     * Builds one tab of the new home shell (HomeNeoActivity). Called from onActivityCreated when
     * the host is a HomeNeoActivity; the drawer home keeps the feed built there.
     */
    public final void setupNeoTab() {
        // Loading goes ahead only when the host exposes a menu controller and its page list holds
        // a model at pageIndex; a missing list or model asks the host to refresh instead.
        boolean performLoad = true;

        if (getArguments() != null) pageIndex = getArguments().getInt("FRG_POS", 0);

        // Under any other host the method returns without touching views.
        if (getActivity() instanceof HomeNeoActivity) {
            menuController = ((HomeNeoActivity) getActivity()).menuController;
            if (menuController != null) {
                if (productActions == null) productActions = new ProductActions();
                pageList = ((HomeActivityHost) menuController).activity.homePresenter.homeModels;
                // A null page list means the presenter has no data yet, so a refresh is requested
                // and nothing is bound.
                if (pageList == null) {
                    ((HomeActivityHost) menuController).refreshHome();
                    performLoad = false;
                } else {
                    // pageIndex must be a valid index here; only a null entry counts as missing
                    // data and triggers a refresh.
                    pageModel = pageList.get(pageIndex);
                    if (pageModel != null) {
                        pageType = Integer.parseInt(pageModel.getmPageType());
                    } else {
                        ((HomeActivityHost) menuController).refreshHome();
                        performLoad = false;
                    }
                }
            } else performLoad = false;
        } else performLoad = false;

        if (!performLoad) return;

        // All views come from the neo layout kept in onCreateView; the code below expects each of
        // them to exist once rootView is set.
        if (rootView != null) {
            emptyVW = rootView.findViewById(R.id.empty_wp);

            swipeRefreshHome = rootView.findViewById(R.id.home_swipe_refresh);
            swipeRefreshBase = rootView.findViewById(R.id.base_swipe_refresh);
            sliderView = rootView.findViewById(R.id.slider_view);
            sliderViewWP = rootView.findViewById(R.id.slider_view_wp);
            allPromoBT = rootView.findViewById(R.id.all_promo_btn);
            baseRV = rootView.findViewById(R.id.base_recycler_vw);
            TextView baseErrorTV = rootView.findViewById(R.id.base_error_tv);
            refreshBT = rootView.findViewById(R.id.refresh_button);
            bannerRV = rootView.findViewById(R.id.banner_rv);
            eServicesBT = rootView.findViewById(R.id.e_services_button_rv);
            homeRV = rootView.findViewById(R.id.home_rv);
            scrollView = rootView.findViewById(R.id.home_scroll_view);
            scrollTopWP = rootView.findViewById(R.id.scroll_top_wp);
        }

        if (rootView != null) {
            // Only one refresh container is shown: the home one for type 0, the base one for types
            // 1 and 2; any other type leaves both hidden.
            swipeRefreshHome.setVisibility(pageType == 0 ? View.VISIBLE : View.GONE);
            swipeRefreshBase.setVisibility((pageType == 1 || pageType == 2) ? View.VISIBLE : View.GONE);
            emptyVW.setVisibility(View.GONE);

            //-- Nested Scroll View Scroll Event Listener
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, newScrollY, oldScrollX, oldScrollY) -> {
                // Only the latest offset is kept.
                scrollY = v.getScrollY();
            });
        }

        // Home tab: its content comes from the home response alone, so only the refresh, promotion
        // and retry controls are wired here.
        if (pageType == 0) {
            if (swipeRefreshHome != null) {
                swipeRefreshHome.setColorSchemeResources(R.color.primaryRed3, R.color.primaryYellow3, R.color.primaryBlue3);
                swipeRefreshHome.setDistanceToTriggerSync(200);
                swipeRefreshHome.setOnRefreshListener(() -> {
                    if (menuController == null) return;

                    // The spinner is hidden at once and the reload runs 200 ms later through
                    // scheduleRefresh.
                    swipeRefreshHome.setRefreshing(false);
                    scheduleRefresh();
                });

                // allPromo is taken from the page model only when the home refresh container
                // exists.
                allPromo = pageModel.getAllPromo();
            }

            // The all-promo button routes a fixed deep link directly rather than going through
            // allPromo.
            allPromoBT.setOnClickListener(v -> DeepLinkRouter.route(getActivity(), "storeapp://promo"));
            // The empty state's retry reloads the home as a pull does.
            refreshBT.setOnClickListener(v -> scheduleRefresh());
        } else if (pageType == 1) {
            // setupBase must run before the adapter is built, as it creates clickListener; when it
            // returns early the adapter gets a null listener.
            setupBase();

            //--- Append all product in each page to display in categories fragment
            ArrayList<CategoryModel> allCategoryModels = new ArrayList<>();
            // One product row of type 15: this page's products first, then those of every page
            // whose type is not 1. For pages of types 0, 1 and 2 holding 3, 2 and 4 products,
            // shown from the type-1 page, the row holds 2 + 3 + 4 = 9 products, and other type-1
            // pages contribute nothing.
            CategoryModel security = new CategoryModel(String.valueOf(pageModel.getId()), pageModel.getName(), "", 15);
            security.addAllProducts(pageModel.getProducts());
            int pos = 0;

            while (pos < pageList.size()) {
                FragmentHomeModel itemModel = pageList.get(pos);
                if (!itemModel.getmPageType().equalsIgnoreCase("1")) {
                    if (!(itemModel.getProducts() == null)) security.addAllProducts(itemModel.getProducts());
                }
                pos = pos + 1;
            }

            allCategoryModels.add(security);

            CategoryAdapter catVertAdapter = new CategoryAdapter(pageModel.getName(), this.productActions, true, allCategoryModels, this.clickListener);
            baseRV.setAdapter(catVertAdapter);
            baseRV.setVisibility(View.VISIBLE);
            catVertAdapter.notifyDataSetChanged();
        } else if (pageType == 2) {
            setupBase();

            ArrayList<CategoryModel> allCategoryModels = new ArrayList<>();
            ArrayList<BannerModel> bannerAdditions = new ArrayList<>();

            // Unlike the drawer path, the banner groups are scanned once and sorted into four
            // lists by code; codes with fewer than three parts are skipped, and billboard banners
            // are not capped.
            if (pageModel.getBanner() != null && pageModel.getBanner().size() > 0) {
                //-- Billboard Banner
                ArrayList<BannerModel> billboardList = new ArrayList<>();
                ArrayList<BannerModel> subPromo1List = new ArrayList<>();
                ArrayList<BannerModel> subPromo2List = new ArrayList<>();

                for (BannerData banner : pageModel.getBanner()) {
                    String[] bannerCode = banner.bannerCode.split("\\.");
                    if (bannerCode.length < 3) continue;
                    String finalCode = bannerCode[1] + "." + bannerCode[2];
                    if (finalCode.equalsIgnoreCase("billboard.main")) {
                        if (banner.banners != null && banner.banners.size() > 0)
                            billboardList.addAll(banner.banners);
                    } else if (finalCode.equalsIgnoreCase("subpromo.1")) {
                        if (banner.banners != null && banner.banners.size() > 0)
                            subPromo1List.addAll(banner.banners);
                    } else if (finalCode.equalsIgnoreCase("subpromo.2")) {
                        if (banner.banners != null && banner.banners.size() > 0)
                            subPromo2List.addAll(banner.banners);
                    } else if (finalCode.equalsIgnoreCase("billboard.addition")) {
                        if (banner.banners != null && banner.banners.size() > 0)
                            bannerAdditions.addAll(banner.banners);
                    }
                }

                //-- Only display billboard if exist
                if (billboardList.size() > 0) {
                    CategoryModel billboard = new CategoryModel(String.valueOf(pageModel.getId()), pageModel.getName(), "", 0);
                    billboard.addAllBanner(billboardList);
                    allCategoryModels.add(billboard);
                }

                //-- Only display subpromo if exist
                if (subPromo1List.size() > 0 || subPromo2List.size() > 0) {
                    // Either side alone is enough for the sub-promotion row; an empty side is left
                    // unset.
                    CategoryModel subPromo = new CategoryModel(String.valueOf(pageModel.getId()), pageModel.getName(), "", 12);
                    if (subPromo1List.size() > 0) subPromo.addAllButtonBannerLeft(subPromo1List);
                    if (subPromo2List.size() > 0) subPromo.addAllButtonBannerRight(subPromo2List);
                    allCategoryModels.add(subPromo);
                }
            }

            // Products are required here, and the toggle and grid type follow the page's button
            // flag as on the drawer path.
            if (pageModel.getProducts() != null && pageModel.getProducts().size() > 0) {
                //-- All product section
                CategoryModel product = new CategoryModel(String.valueOf(pageModel.getId()), "Produk Unggulan", "", 8);
                if (pageModel.getButtonEnable()) {
                    product.setToggleButton(true);
                    product.setGridType(pageModel.getListType());
                }
                product.addAllProducts(pageModel.getProducts());
                allCategoryModels.add(product);
            }

            //-- Display Category Banner
            if (bannerAdditions.size() > 0) {
                CategoryModel bannerAddition = new CategoryModel(String.valueOf(pageModel.getId()), pageModel.getName(), "", 16);
                bannerAddition.addAllBanner(bannerAdditions);
                allCategoryModels.add(bannerAddition);
            }

            if (pageModel.getCategories() != null && pageModel.getCategories().size() > 0) {
                //-- All category
                CategoryModel category = new CategoryModel(String.valueOf(pageModel.getId()), "Kategori Populer", "", 11);
                for (MenuModel menu : pageModel.getCategories()) {
                    // Each category button carries the menu id and title through the two-argument
                    // constructor.
                    ButtonData button = new ButtonData(menu.getMenuId(), menu.getTitle());
                    category.addButton(button);
                }
                allCategoryModels.add(category);
            }

            // With no rows at all, the empty view is shown and no adapter is set.
            if (allCategoryModels.size() < 1) {
                emptyVW.setVisibility(View.VISIBLE);
            } else {
                emptyVW.setVisibility(View.GONE);

                CategoryAdapter catVertAdapter = new CategoryAdapter(pageModel.getName(), this.productActions, true, allCategoryModels, this.clickListener);
                baseRV.setAdapter(catVertAdapter);
                baseRV.setVisibility(View.VISIBLE);
                catVertAdapter.notifyDataSetChanged();
            }
        }

        // Every tab that got this far requests a home response, but applyHomeResponse ignores it
        // unless the page type is 0. The request is skipped when the fragment has no view.
        if (this.getView() != null && this.getView().getContext() != null) {
            Syrira.getInstance().getHomeController().getHome(this.getView().getContext(), new HomeResponseCallback(this));
        }
    }

    // Home response
    // ---------------------------------------------------------------------

    public static void applyHomeResponse(HomeFragment fragment, GetHomeResponse response) {
        // Renders the home tab from one response. Sections are hidden first and each is shown
        // again only when the response has data for it, so a response without banners leaves the
        // slider hidden.
        if (fragment.pageType != 0) return;

        if (response == null) {
            // show empty state
            fragment.emptyVW.setVisibility(View.VISIBLE);
            return;
        }

        fragment.emptyVW.setVisibility(View.GONE);
        fragment.sliderView.setVisibility(View.GONE);
        fragment.bannerRV.setVisibility(View.GONE);
        fragment.homeRV.setVisibility(View.GONE);
        fragment.scrollTopWP.setVisibility(View.GONE);

        //-- POP UP
        ArrayList<PopupBanner> popups = response.getPopups();
        // Cleared on every response, so a tap on a popup shown for an earlier response finds no
        // banner and routes nowhere.
        fragment.popupBanner = null;
        // The popup is considered only while the host's startup flag is set, and the flag is
        // cleared before popups are checked, so only the first response after startup can show
        // one, even when that response carries none.
        if (fragment.menuController != null && ((HomeActivityHost) fragment.menuController).activity.startupFlag) {
            ((HomeActivityHost) fragment.menuController).activity.startupFlag = false;
            if (popups != null && !popups.isEmpty()) {
                // Only the first popup of the list is used.
                fragment.popupBanner = popups.get(0);

                if (fragment.getContext() != null) {
                    LayoutInflater layoutInflater = LayoutInflater.from(fragment.getContext());
                    if (layoutInflater != null) {
                        View view = layoutInflater.inflate(R.layout.neo_pop_up_info, null, false);
                        if (view != null) {
                            ImageView popupImage = (AppCompatImageView) view.findViewById(R.id.image_iv);
                            FrameLayout closeWP = view.findViewById(R.id.close_bt_wp);
                            View closeBT = view.findViewById(R.id.close_bt);

                            if (popupImage != null) {
                                popupImage.setOnClickListener(v -> {
                                    // When the fragment has lost its activity the tap only
                                    // dismisses the dialog; otherwise it follows the popup's deep
                                    // link first, then dismisses.
                                    if (fragment.getActivity() == null) {
                                        if (fragment.neoPopUpInfo != null) fragment.neoPopUpInfo.dismiss();
                                        return;
                                    }

                                    if (fragment.popupBanner != null) {
                                        DeepLinkRouter.route(fragment.getActivity(), fragment.popupBanner.getDeeplink());
                                    }
                                    if (fragment.neoPopUpInfo != null) fragment.neoPopUpInfo.dismiss();
                                });

                                if (closeBT != null) {
                                    closeBT.setOnClickListener(v -> {
                                        if (fragment.neoPopUpInfo != null) fragment.neoPopUpInfo.dismiss();
                                    });

                                    // The image is loaded with a callback that also receives the
                                    // close-button wrapper.
                                    ImageLoader.load(popupImage, fragment.popupBanner.getImage(), new PopupImageCallback(fragment, closeWP));

                                    DialogBuilder dialogBuilder = null;
                                    try {
                                        // Any failure while building or showing the dialog is
                                        // printed and the popup is skipped; neoPopUpInfo keeps its
                                        // previous value when construction or show throws.
                                        dialogBuilder = new DialogBuilder(fragment.getActivity());
                                        dialogBuilder.cancelable = true;
                                        dialogBuilder.delayMillis = 60000L;
                                        dialogBuilder.customView = view;
                                        fragment.neoPopUpInfo = dialogBuilder.show();
                                        // A transparent window background lets only the custom
                                        // view's own drawing show.
                                        if (fragment.neoPopUpInfo.getWindow() != null)
                                            fragment.neoPopUpInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //-- BANNER list
        ArrayList<BannerGroup> bannerGroups = response.getBanners();
        // A null or empty banner list leaves mainBanners as it was, with the slider still hidden
        // from above.
        if ((bannerGroups != null && bannerGroups.size() >= 1)) {
            fragment.mainBanners.clear();
            for (BannerGroup groups : bannerGroups) {
                if (groups.getBannerTypeCode().equalsIgnoreCase("home.main")) {
                    // mainBanners is filled only when a "home.main" group is present, and the
                    // last matching group wins. With no such group, the list stays empty.
                    fragment.mainBanners.clear();
                    fragment.mainBanners.addAll(groups.getBanners());
                }
            }

            if (fragment.mainBanners.size() >= 1) {
                Banner firstBanner = fragment.mainBanners.get(0);
                if (firstBanner != null && firstBanner.getImage() != null && !firstBanner.getImage().isEmpty()) {
                    // The first banner's image is loaded through the application instance with a
                    // size callback; a banner with a null or empty image skips it.
                    ImageLoader.load(Syrira.getInstance(), firstBanner.getImage(), new SliderImageSizeCallback(fragment));
                }

                // The slider switches every 6000 ms, and clicks resolve their position against
                // mainBanners in onBannerSlideClick.
                fragment.sliderView.setVisibility(View.VISIBLE);
                fragment.sliderView.setAdapter(new BannerSliderAdapter(fragment.mainBanners));
                fragment.sliderView.setInterval(6000);
                //-- Show slide indicators
                fragment.sliderView.g.a = false;
                LinearLayout indicators = fragment.sliderView.d;
                if (indicators != null) indicators.setVisibility(View.VISIBLE);
                fragment.sliderView.setOnSlideClickListener(position -> {
                    fragment.onBannerSlideClick(position);
                });

                fragment.homeHandler.postDelayed(() -> {
                    fragment.autoAdvance();
                }, 5000);
            }
        }

        //-- SUB BANNER list
        final ArrayList<BannerGroup> bannerGroupsSub = response.getBanners();
        // Sub-banner codes to collect; unlike the main list, every matching group is appended, so
        // two home.main.subbanner groups of 2 and 3 banners give 5 items.
        final ArrayList<String> bannerCodes = new ArrayList<String>() {{
            add("home.main.subbanner");
        }};

        if ((bannerGroupsSub != null && bannerGroupsSub.size() >= 1)) {
            fragment.subBanners.clear();
            for (String code : bannerCodes) {
                for (BannerGroup groups : bannerGroupsSub) {
                    if (groups.getBannerTypeCode().equalsIgnoreCase(code)) {
                        fragment.subBanners.addAll(groups.getBanners());
                    }
                }

                if (fragment.subBanners.size() >= 1) {
                    //-- do nothing
                }
            }

            // The adapter's item list is cleared and refilled from subBanners in order, and taps
            // go to onSubBannerClick.
            if (fragment.subBanners.size() >= 1) {
                fragment.bannerRV.setVisibility(View.VISIBLE);

                LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
                fragment.bannerRV.setLayoutManager(layoutManager);
                BannerAdapter subBannerAdapter = new BannerAdapter((ItemClickCallback<Banner>) (position, banner) -> {
                    fragment.onSubBannerClick(position, banner);
                });

                subBannerAdapter.items.clear();
                subBannerAdapter.items.addAll(fragment.subBanners);
                fragment.bannerRV.setAdapter(subBannerAdapter);
                // Snaps the horizontal sub-banner list to one item per fling. A later response finds
                // the snap helper already attached, and a second one would be refused.
                if (fragment.bannerRV.getOnFlingListener() == null)
                    new PagerSnapHelper().attachToRecyclerView(fragment.bannerRV);

            }

        }

        //-- VIRTUAL PRODUCT list

        ArrayList<VirtualProductBanner> virtualProductBanners = response.getVirtualProducts();
        // Service grid of five columns, shown only when the response has at least one virtual
        // product.
        if ((virtualProductBanners != null && virtualProductBanners.size() >= 1)) {
            fragment.eServicesBT.setVisibility(View.VISIBLE);
            Context context = fragment.getContext();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            fragment.eServicesBT.setLayoutManager(layoutManager);
            //noinspection unchecked
            VirtualProductAdapter eServicesAdapter = new VirtualProductAdapter((ItemClickCallback<VirtualProductBanner>) ((position, vitualProductBanner) -> {
                fragment.onVirtualProductClick(vitualProductBanner);
            }));
            eServicesAdapter.layoutSource = 1;
            eServicesAdapter.items.clear();
            // Sorted in place on the response's own list by the banners' natural ordering before
            // filtering, so the five kept are the first enabled ones in that order; with eight
            // enabled entries, the sixth to eighth are dropped.
            Collections.sort(virtualProductBanners);
            //-- At most five enabled services, then the "see all" entry
            for (VirtualProductBanner banner : virtualProductBanners) {
                if (banner.getEnabled() && eServicesAdapter.items.size() <= 4) {
                    eServicesAdapter.items.add(banner);
                }
            }
            // The see-all entry is appended after the filter, so the grid holds at most six items
            // with this entry last; its deep link sends a tap through onVirtualProductClick like
            // any other entry.
            VirtualProductBanner moreBanner = new VirtualProductBanner();
            moreBanner.setId(999);
            moreBanner.setName("Lihat Semua");
            moreBanner.setResId(R.drawable.raw_neo_ic_vp_more);
            moreBanner.setTypeId(999);
            moreBanner.setDeeplink("storeapp://virtual");
            eServicesAdapter.items.add(moreBanner);
            fragment.eServicesBT.setAdapter(eServicesAdapter);
        }


        //-- HOME RV setup
        fragment.homeRV.setVisibility(View.VISIBLE);

        // Nested scrolling is off and auto measure on, so the list sizes to its content inside the
        // NestedScrollView, which does the scrolling.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        fragment.homeRV.setLayoutManager(layoutManager);
        fragment.homeRV.setNestedScrollingEnabled(false);
        // The adapter receives the whole response plus a list of section models; each
        // HomeContentModel number selects a section, and adapter callbacks reach the fragment
        // through HomeContentCallback.
        HomeContentAdapter homeContentAdapter = new HomeContentAdapter(new HomeContentCallback(fragment));
        homeContentAdapter.response = response;
        homeContentAdapter.items.clear();
        // Sections 1 and 3 are present on every non-null response; the rest depend on the
        // response, giving the order 1, 2, 3, one 4 per promo category, 6, 7, 8.
        homeContentAdapter.items.add(new HomeContentModel(1));

        //-- Flash sale section only when it has any session
        if (response.getFlashSale() != null) {
            // The flash section appears when the three session lists together hold any entry: 2
            // ongoing, 0 upcoming and 1 closed give 3, so it is added, while three null or empty
            // lists add nothing.
            int flashSaleCount = 0;
            if (response.getFlashSale().getOngoing() != null && response.getFlashSale().getOngoing().size() > 0) {
                flashSaleCount += response.getFlashSale().getOngoing().size();
            }
            if (response.getFlashSale().getUpcoming() != null && response.getFlashSale().getUpcoming().size() > 0) {
                flashSaleCount += response.getFlashSale().getUpcoming().size();
            }
            if (response.getFlashSale().getClosed() != null && response.getFlashSale().getClosed().size() > 0) {
                flashSaleCount += response.getFlashSale().getClosed().size();
            }
            if (flashSaleCount > 0) {
                homeContentAdapter.items.add(new HomeContentModel(2));
            }
        }

        homeContentAdapter.items.add(new HomeContentModel(3));

        // One section per promo category that has banners, carrying that category's id and name;
        // categories without banners are skipped.
        if (response.getCategoriesPromo() != null && response.getCategoriesPromo().size() > 0) {
            for (CategoriesPromoBanner categoriesPromo : response.getCategoriesPromo()) {
                if (categoriesPromo.getBanners() != null && categoriesPromo.getBanners().size() > 0) {
                    homeContentAdapter.items.add(new HomeContentModel(4, categoriesPromo.getId(), categoriesPromo.getName()));
                }
            }
        }

        // Official stores, selected catalogues and featured partners each add one section when
        // their list is non-empty.
        if (response.getOfficialStores() != null && response.getOfficialStores().size() > 0) {
            homeContentAdapter.items.add(new HomeContentModel(6));
        }

        if (response.getSelectedCatalogues() != null && response.getSelectedCatalogues().size() > 0) {
            homeContentAdapter.items.add(new HomeContentModel(7));
        }

        if (response.getFeaturedPartners() != null && response.getFeaturedPartners().size() > 0) {
            homeContentAdapter.items.add(new HomeContentModel(8));
        }

        fragment.homeRV.setAdapter(homeContentAdapter);

        // The scroll-to-top control and the all-promo button are shown on every non-null response.
        fragment.scrollTopWP.setVisibility(View.VISIBLE);
        fragment.rootView.findViewById(R.id.scroll_top_bt).setOnClickListener(v -> {
            fragment.scrollToTop();
        });

        //-- ALL PROMO button
        fragment.allPromoBT.setVisibility(View.VISIBLE);


    }

    // Scrolling
    // ---------------------------------------------------------------------

    public void scrollToTop() {
        // Resets the stored offset first, then animates the scroll view to the top over 250 ms;
        // the scroll listener keeps updating scrollY during the animation.
        scrollY = 0;
        // smooth scroll back to the top
        scrollView.smoothScrollTo(0, 0, 250);
    }

    /**
     * Asks the host controller to reload the home data 200 ms later on homeHandler; setupNeoTab
     * wires callers only after menuController is known to be non-null.
     */
    public final void scheduleRefresh() {
        homeHandler.postDelayed(() -> ((HomeActivityHost) menuController).refreshHome(), 200);
    }

    // Setup functions
    // ---------------------------------------------------------------------

    public final void setupBase() {
        // Prepares the base list for page types 1 and 2 and builds clickListener. Without the base
        // refresh container nothing is set up, clickListener included, and the adapters then
        // receive it as null.
        if (swipeRefreshBase == null) return;

        baseRV.setLayoutManager(new LinearLayoutManager(getContext()));
        baseRV.setItemViewCacheSize(8);

        this.swipeRefreshBase.setColorSchemeResources(R.color.primaryRed3, R.color.primaryYellow3, R.color.primaryBlue3);
        this.swipeRefreshBase.setDistanceToTriggerSync(200);
        // The refresh listener is attached here, but the gesture is disabled at the end, so
        // reloads on these tabs come from the retry button.
        this.swipeRefreshBase.setOnRefreshListener(this::onRefresh);

        // Neo counterpart of this fragment's own listener methods: the same decisions, routed
        // through the host activity reached from menuController and using pageModel and
        // seenBannerNames instead of the drawer fields.
        this.clickListener = new HomeItemListener() {
            @Override
            public void trackCatalogEvent(String catalogId, String catalogName) {
                CheckoutNavigator.navigateToProductList(((HomeActivityHost) menuController).activity,
                        catalogId, catalogName, "Catalog - ");
            }

            @Override
            public void onProductClicked(CategoryModel model, int pos) {
                // Origin chosen as on the drawer path but from pageModel's name; pos must index
                // the row's product list.
                String innerType = model.getCategoryType() == 15
                        ? model.getProductListSource()
                        : "Home - " + pageModel.getName();
                productActions.trackProductClick(model.getProducts().get(pos), innerType);
                CheckoutNavigator.openProductDetail(((HomeActivityHost) menuController).activity,
                        String.valueOf(model.getProducts().get(pos).pId),
                        1, innerType);
            }

            @Override
            public void onBannerClicked(BannerModel banner) {
                ((HomeActivityHost) menuController).activity.toolbarHelper.handleBanner(banner);
                BannerTracker.trackClick(banner);
            }

            @Override
            public void onViewAllClicked(CategoryModel model) {
                // When the host has no ViewPager, the tap does nothing.
                if (model.getCategoryType() == 14) {
                    // jump to the second page without animation
                    ViewPager viewPager = ((HomeActivityHost) menuController).activity.viewPager;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(1, false);
                    }
                } else {
                    CheckoutNavigator.navigateToProductList(((HomeActivityHost) menuController).activity,
                            model.getId(), pageModel.getName(), "View All - ");
                }
            }

            @Override
            public void onPromoClicked() {
                // Same synthetic banner as the drawer version, but handled by the host's toolbar
                // helper and then reported as a click.
                if (allPromo == null) return;

                BannerActionModel action = new BannerActionModel();
                action.setContext(allPromo.getAction().getContext());
                action.setData(allPromo.getAction().getData());

                BannerModel banner = new BannerModel();
                banner.setName(allPromo.getTitle());
                banner.setSequence(1L);
                banner.setAction(action);

                ((HomeActivityHost) menuController).activity.toolbarHelper.handleBanner(banner);
                BannerTracker.trackClick(banner);
            }

            @Override
            public void onBannerImpression(BannerModel banner, int pos) {
                // skip if already reported
                if (seenBannerNames.contains(banner.getName())) return;
                // Only fire impressions when the RecyclerView is visible
                if (baseRV.getVisibility() != View.VISIBLE) return;
                // Impressions here wait for the base list to be visible rather than for onStart; a
                // banner skipped earlier can be reported on a later call.
                seenBannerNames.add(banner.getName());
                BannerTracker.trackImpression(banner, pos);
            }
        };


        // The retry button reloads at once, without the 200 ms delay used by onRefresh.
        this.refreshBT.setOnClickListener(v -> {
            ((HomeActivityHost) menuController).refreshHome(); // call data from parent
        });

        //-- Disable swipe refresh
        this.swipeRefreshBase.setEnabled(false);
    }


    /**
     * Ignores positions outside mainBanners: with 3 banners, position 3 returns without routing. A
     * banner with a null or empty deep link is ignored as well.
     */
    public final void onBannerSlideClick(int position) {
        if (mainBanners == null) return;
        if (mainBanners.size() < 1) return;
        if (mainBanners.size() <= position) return;

        Banner banner = mainBanners.get(position);
        if (banner.getDeeplink() == null) return;
        if (banner.getDeeplink().length() < 1) return;

        DeepLinkRouter.route(getActivity(), banner.getDeeplink());


    }

    /**
     * Routes a sub-banner tap only once setupNeoTab has set pageModel, and only when the banner
     * has a non-empty deep link.
     */
    public void onSubBannerClick(int position, Banner banner) {
        if (pageModel == null) return;
        if (banner.getDeeplink() == null) return;
        if (banner.getDeeplink().length() < 1) return;
        DeepLinkRouter.route(getActivity(), banner.getDeeplink());
    }

    /**
     * Same guard for service taps; the see-all entry passes it because its deep link is set.
     */
    public final void onVirtualProductClick(VirtualProductBanner vitualProductBanner) {
        if (pageModel == null) return;
        if (vitualProductBanner.getDeeplink() == null) return;
        if (vitualProductBanner.getDeeplink().length() < 1) return;
        DeepLinkRouter.route(getActivity(), vitualProductBanner.getDeeplink());
    }

    /**
     * Hides the base spinner and reloads 200 ms later, as scheduleRefresh does for the home
     * container; ignored before menuController is known.
     */
    public void onRefresh() {
        if (menuController == null) return;

        this.swipeRefreshBase.setRefreshing(false);
        homeHandler.postDelayed(() -> ((HomeActivityHost) menuController).refreshHome(), 200);
    }

    public final void autoAdvance() {
    }
}
