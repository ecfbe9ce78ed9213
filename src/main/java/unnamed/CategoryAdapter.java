/*
 * Turns a list of CategoryModel rows into the sections of a scrolling home page, using each
 * model's category type directly as the RecyclerView view type. onCreateViewHolder maps each known
 * type to a layout and a holder class, records the holder, and resets the shared context field.
 * onBindViewHolder then branches on the holder's class, not the type, to fill it, often building a
 * nested adapter for a child list. Several holders write adapter-level fields (the "all promo"
 * views and gridLayoutManager), so the most recently created or bound holder decides their values.
 * Clicks go to the HomeItemListener, and cart changes go to the ProductActions returned by
 * getCache. The flash-sale holder loads its products asynchronously through the sale controller
 * and renders them in showProducts.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.customs.FixedInkPageIndicator;
import com.syrira.apps.customs.SliderView;
import com.syrira.apps.data.models.eservice.Service;
import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.response.FragmentHomeModel;
import com.syrira.apps.data.models.v2.ButtonPromoModel;
import com.syrira.apps.data.models.v2.CategoryModel;
import com.syrira.apps.data.models.v2.ProductModel;
import com.syrira.apps.ui.activities.HomeActivity;
import com.syrira.apps.widget.ScrollableWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Any category type without a matching branch in onCreateViewHolder makes that method throw, so
 * each new type needs a constant, a layout branch there and a holder branch in onBindViewHolder.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * These values are the category types the models report. They are not contiguous and 6 has no
     * constant, so a model with type 6 fails in onCreateViewHolder.
     */
    private static final int TYPE_SLIDER_HERO = 0;
    private static final int TYPE_BANNER = 5;
    private static final int TYPE_FLASH_TOGGLE = 7;
    private static final int TYPE_TOGGLE_ANIMATE = 1;
    private static final int TYPE_TOGGLE_SLIDER = 2;
    private static final int TYPE_TOGGLE_LIST = 3;
    private static final int TYPE_PRODUCT_GRID = 8;
    private static final int TYPE_PRODUCT_LIST = 9;
    private static final int TYPE_PRODUCT_FLASH = 14;
    private static final int TYPE_BUTTON_GRID = 11;
    private static final int TYPE_BUTTON_LIST = 10;
    private static final int TYPE_CATALOGUE = 12;
    private static final int TYPE_PRODUCT_STATIC_LIST = 13;
    private static final int TYPE_FLASH_SALE = 15;
    /**
     * onBindViewHolder compares against the literal 16, which is this value; change both together.
     */
    private static final int TYPE_SLIDER_BOTTOM = 16;
    private static final int TYPE_PROMO_BUTTON = 4;
    private static final int TYPE_SPACE = 17;
    private static final int TYPE_SERVICES = 18;
    private static final int SELLER_BOOSTER = 19;
    private static final int LANDING = 20;

    /**
     * Every holder created by onCreateViewHolder is appended here under a lock on the list itself;
     * this class only appends.
     */
    public final List<RecyclerView.ViewHolder> holders;
    public String title;
    public boolean showProducts;
    public List<CategoryModel> categories;
    public ProductActions productActions;
    /**
     * Reassigned to the parent's context on every onCreateViewHolder call. Binding code,
     * setColumns and the SellerBoosterHolder constructor read it, so it is null until the first
     * holder has been created.
     */
    public Context context;
    public HomeItemListener listener;

    /**
     * Written by BannerSliderHolder.bindViews whenever a hero slider is created, so these point at
     * the views of the latest hero holder.
     */
    public LinearLayout allPromoWrapper;
    public TextView allPromoView;
    /**
     * Read only when a hero slider is bound; a null or empty value leaves the promo wrapper's
     * visibility unchanged.
     */
    public String allPromoText;
    /**
     * Shared by all rows: setColumns and the flash-sale binding each replace it, so after a bind
     * it holds the manager of whichever row was bound last.
     */
    public GridLayoutManager gridLayoutManager;



    /**
     * The title gets a fixed prefix; for example "Deals" becomes "Home - Deals". The holder
     * registry starts empty, and context stays null until the first onCreateViewHolder.
     */
    public CategoryAdapter (String title, ProductActions productActions, boolean showProducts, List<CategoryModel> categories, HomeItemListener listener)
    {
        this.title = AppUtils2.concatString ("Home - ", title);
        this.productActions = productActions;
        this.showProducts = showProducts;
        this.categories = categories;
        this.listener = listener;
        holders = new ArrayList();
    }

    /**
     * Creates the ProductActions on first use when none was passed in, so callers always receive a
     * non-null instance that later calls share.
     */
    public static ProductActions getCache(CategoryAdapter adapter)
    {
        if (adapter.productActions == null)
            adapter.productActions = new ProductActions();
        return adapter.productActions;
    }

    /**
     * Returns null when the context isn't a HomeActivity, including before any holder has been
     * created; callers must check for null before using the result.
     */
    public static HomeActivity getActivity(CategoryAdapter adapter)
    {
        return adapter.context instanceof HomeActivity ? (HomeActivity) adapter.context : null;
    }

    @Override
    public int getItemCount()
    {
        return categories.size();
    }

    /**
     * No mapping is applied, so the model's type must be one of the constants above or
     * onCreateViewHolder throws.
     */
    @Override
    public int getItemViewType(int position)
    {
        return categories.get(position).getCategoryType();
    }

    /**
     * Dispatch is by holder class. ToggleProductHolder serves seven view types, so that branch
     * then checks the model's type again to choose icons, headers and the layout manager.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Context frameContext;
        if (holder instanceof BannerSliderHolder)
        {
            BannerSliderHolder heroHolder = (BannerSliderHolder) holder;
            CategoryModel model = categories.get(position);
            // Only bottom sliders reach this branch, and title is non-null only when their layout
            // contains title_text. The model's title must be non-null here, because its length is
            // read without a null check.
            if (heroHolder.viewType == 16
                && heroHolder.title != null)
            {
                if (model.getTitle().length() > 0)
                {
                    heroHolder.title.setText(model.getTitle());
                    heroHolder.titleWrapper.setVisibility(View.VISIBLE);
                }
                else {
                    heroHolder.titleWrapper.setVisibility(View.GONE);
                }
            }

            // Only the hero slider shows the "all promo" link. It writes to the adapter-level
            // views, which belong to the latest hero holder created, not necessarily this one.
            if (heroHolder.viewType == TYPE_SLIDER_HERO)
            {
                if (this.allPromoText != null && !this.allPromoText.isEmpty())
                {
                    this.allPromoWrapper.setVisibility(View.VISIBLE);
                    this.allPromoView.setText(this.allPromoText);

                    this.allPromoWrapper.setOnClickListener(new PromoClickListener(heroHolder));
                }
            }

            // Banners
            List<BannerModel> banners = model.getBanners();
            // getBanners must not return null. An empty list hides both the frame and the slider,
            // so that row takes no space.
            if (banners.size() > 0) { // check if banners contain any items
                heroHolder.frame.setVisibility(View.VISIBLE);
                heroHolder.slider.setVisibility(View.VISIBLE);
                // obtain proper context
                if ((frameContext = heroHolder.frame.getContext()) != null) {
                    // keep the banners and load the first banner image
                    heroHolder.banners = banners;
                    // banners is assigned to the holder just before the load because setupSlider
                    // builds its pager from holder.banners. Only the first banner's image is
                    // requested here.
                    ImageLoader.load(frameContext, heroHolder.banners.get(0).src, new BannerImageLoadCallback(heroHolder, frameContext));
                }
            } else {
                heroHolder.frame.setVisibility(View.GONE);
                heroHolder.slider.setVisibility(View.GONE);
            }
        }

        else if (holder instanceof BannerItemHolder)
        {
            // get(0) runs outside the try block, so a model with an empty banner list throws here
            // instead of being skipped.
            BannerItemHolder itemHolder = (BannerItemHolder) holder;
            BannerModel banner = categories.get(position).getBanners().get(0);
            try
            {
                // The image is 165 dp tall and full width, with a 2 dp bottom margin. Both are
                // converted to pixels for the adapter's current context.
                int pixels = AppUtils.dpToPx(165f, context);
                itemHolder.imageParams = new FrameLayout.LayoutParams (FrameLayout.LayoutParams.MATCH_PARENT, pixels);
                itemHolder.imageParams.setMargins(0,0,0, AppUtils.dpToPx(2f, context));

                // A recycled holder still carries the image from its last bind. Removing it first
                // keeps exactly one banner image in the frame.
                if (itemHolder.bannerImage != null)
                    itemHolder.frame.removeView(itemHolder.bannerImage);
                itemHolder.bannerImage = new ImageView(context);
                itemHolder.bannerImage.setLayoutParams(itemHolder.imageParams);
                itemHolder.bannerImage.setAdjustViewBounds(false);
                itemHolder.bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);

                // Get image from the internet
                ImageLoader.load(itemHolder.bannerImage, banner.src, ImageOptions.DEFAULT);

                // The click listener receives this bind's banner, so a recycled holder reports the
                // banner it currently shows.
                itemHolder.bannerImage.setOnClickListener(new BannerClickListener2(itemHolder, banner));
                itemHolder.frame.addView(itemHolder.bannerImage);
            }
            catch (Exception exception)
            {
            }
        }

        else if (holder instanceof ToggleProductHolder)
        {
            final ToggleProductHolder catHolder = (ToggleProductHolder) holder;
            CategoryModel model = categories.get(position);

            // Only flash-product rows change the title icon; every other type keeps the icon from
            // the layout.
            if (model.getCategoryType() == TYPE_PRODUCT_FLASH)
            {
                catHolder.titleIcon.setImageResource(R.drawable.ic_flash_onsale);
            }
            
            // Flash toggle rows have no header or borders, so no see-all control is wired for
            // them.
            if (model.getCategoryType() == TYPE_FLASH_TOGGLE)
            {
                catHolder.topBorder.setVisibility(View.GONE);
                catHolder.titleWrapper.setVisibility(View.GONE);
                catHolder.bottomBorder.setVisibility(View.GONE);
            }
            else
            {
                if (model.getTitle() != null && model.getTitle().length() > 0)
                    catHolder.title.setText(model.getTitle());

                // Toggle-capable rows put "see all" in the bottom button; other rows put it in the
                // title text. The unused control is hidden.
                if (model.isToggleButton())
                {
                    catHolder.seeAllBottom.setOnClickListener(new CategoryClickListener(catHolder, model));
                    catHolder.seeAllBottom.setVisibility(View.VISIBLE);
                    catHolder.seeAllText.setVisibility(View.GONE);
                }
                else
                {
                    catHolder.seeAllText.setOnClickListener(new ToggleSeeAllListener (catHolder, model));
                    catHolder.seeAllText.setVisibility(View.VISIBLE);
                    catHolder.seeAllBottom.setVisibility(View.GONE);
                }
            }

            // These are the grid-capable types. The model's grid type becomes the column count
            // through setColumns.
            if (model.getCategoryType() == TYPE_PRODUCT_GRID
                || model.getCategoryType() == TYPE_TOGGLE_ANIMATE
                || model.getCategoryType() == TYPE_TOGGLE_LIST
                || model.getCategoryType() == TYPE_TOGGLE_SLIDER
                || model.getCategoryType() == TYPE_FLASH_TOGGLE)
            {
                // The toggle icon reflects the current grid type: 1 shows the double icon, any
                // other value shows the single icon. Without a toggle button, the icon's
                // visibility stays as the layout sets it.
                if (model.isToggleButton())
                {
                    catHolder.toggleView.setOnClickListener(new GridToggleListener(catHolder, model));

                    if (model.getGridType() == 1)
                        catHolder.toggleView.setImageResource( R.drawable.toggle_double);
                    else
                        catHolder.toggleView.setImageResource(R.drawable.toggle_single);

                    catHolder.toggleView.setVisibility(View.VISIBLE);
                }

                // The grid type is passed as the span count, so a value below 1 makes
                // GridLayoutManager throw. For example, 2 becomes 3 spans on screen categories 7
                // and 10, and 1 stays 1.
                catHolder.setColumns(model.getGridType());
            }
            else if (model.getCategoryType() == TYPE_PRODUCT_LIST)
            {
                // Product list rows scroll vertically in a single column instead of using a grid.
                catHolder.productList.setLayoutManager(new LinearLayoutManager(catHolder.frame.getContext(), LinearLayoutManager.VERTICAL, false));
            }
            else if (model.getCategoryType() == TYPE_PRODUCT_FLASH) {
                catHolder.setColumns(model.getGridType());
            }


            // A new child adapter and listener are built on every bind and kept on the holder, so
            // clicks refer to the model of the current position.
            CategoryProductListener listener = new CategoryProductListener(catHolder, model);

            catHolder.adapter = new ProductAdapter3(model, listener);

            // When showProducts is false the adapter is still built but not attached, so the child
            // list keeps whatever adapter it had before.
            if (this.showProducts)
            {
                catHolder.productList.setAdapter(catHolder.adapter);
            }
        }

        else if (holder instanceof ButtonHolder)
        {
            ButtonHolder buttonHolder = (ButtonHolder) holder;
            CategoryModel model = categories.get(position);

            // Button grids start at 2 columns and widen to 3 on screen size categories 7 and 10;
            // all other categories keep 2.
            if (model.getCategoryType() == TYPE_BUTTON_GRID)
            {
                final GridLayoutManager gManager = new GridLayoutManager(context, 2);

                switch (CheckoutNavigator.getScreenSizeCategory(context)) {


                    case 7:

                        gManager.setSpanCount(3);

                        break;

                    case 10:

                        gManager.setSpanCount(3);

                        break;

                    default:
                        break;

                }
                buttonHolder.productList.setLayoutManager(gManager);
            }
            else if (model.getCategoryType() == TYPE_BUTTON_LIST)
            {
                // Button lists use the frame's context rather than the adapter field and scroll
                // vertically.
                frameContext = buttonHolder.frame.getContext();
                LinearLayoutManager lManager = new LinearLayoutManager (frameContext, LinearLayoutManager.VERTICAL, false);
                buttonHolder.productList.setLayoutManager(lManager);
            }

            // The see-all text and the child adapter each get listeners built from this holder and
            // this position's model.
            buttonHolder.seeAllText.setOnClickListener(new CategoryClickListener2(buttonHolder, model));
            CategoryProductListener2 listener = new CategoryProductListener2(buttonHolder, model);

            ProductAdapter3 adapter = new ProductAdapter3(model, listener);

            buttonHolder.productList.setAdapter(adapter);
        }

        else if (holder instanceof ProductHolder)
        {
            // This holder never shows products; the child list is always hidden and only the
            // empty-state message appears.
            ProductHolder catHolder = (ProductHolder) holder;
            CategoryModel model = categories.get(position);

            if (model.getCategoryType() == TYPE_FLASH_TOGGLE)
            {
                catHolder.topBorder.setVisibility(View.GONE);
                catHolder.titleWrapper.setVisibility(View.GONE);
            }
            else
            {
                if (model.getTitle() != null && model.getTitle().length() > 0)
                    catHolder.title.setText(model.getTitle());

            // The see-all listener is attached only in the branch where the header stays visible.
            catHolder.seeAllText.setOnClickListener(new ProductSeeAllListener(catHolder, model));
            }

            catHolder.productList.setVisibility(View.GONE);

            // do not display recyclerview, only the empty state
            if (!Syrira.getInstance().isConnected)
            {
                // The message depends on the app singleton's connectivity flag: offline shows a
                // no-connection text and hides the header, online shows the empty-sale text with
                // the header visible.
                catHolder.emptyText.setText(catHolder.frame.getResources().getString(R.string.no_inet_connection));
                catHolder.titleWrapper.setVisibility(View.GONE);
            }
            else {
                catHolder.emptyText.setText(catHolder.frame.getResources().getString(R.string.warning_empty_sale));
                catHolder.titleWrapper.setVisibility(View.VISIBLE);
            }

            catHolder.emptyWrapper.setVisibility(View.VISIBLE);
        }
        else if (holder instanceof FlashSaleViewHolder)
        {
            FlashSaleViewHolder saleHolder = (FlashSaleViewHolder) holder;
            // saleTitle is the fallback source label that showProducts uses when the sale sequence
            // is not 1, 2 or 3.
            CategoryModel model = categories.get(position);
            saleHolder.saleTitle = model.getTitle();

            // This overwrites the adapter-wide gridLayoutManager field. It gives 2 columns by
            // default and 3 on screen categories 7 and 10.
            gridLayoutManager = new GridLayoutManager(saleHolder.context, 2);
            switch (CheckoutNavigator.getScreenSizeCategory(saleHolder.context)) {
                case 7:
                    gridLayoutManager.setSpanCount(3);
                    break;
                case 10:
                    gridLayoutManager.setSpanCount(3);
                    break;
                default:
                    break;
            }
            saleHolder.productList.setLayoutManager(gridLayoutManager);

            // Clear ongoing flash sale data
            saleHolder.ongoingProducts.clear();
            // setSaleState loads only when the state changes. The first bind moves the holder from
            // 0 to 1 and starts loading ongoing sales; a rebind of a holder already in state 1
            // clears the list but loads nothing.
            saleHolder.setSaleState(1);

            // Each tab gets a listener that wraps this holder, so tab clicks act on the holder
            // that was bound.
            saleHolder.ongoingText.setOnClickListener(new FlashOngoingClickListener(saleHolder));
            saleHolder.incomingText.setOnClickListener(new FlashTabClickListener(saleHolder));
            saleHolder.endedText.setOnClickListener(new FlashModeClickListener(saleHolder));
        }
        else if (holder instanceof CatalogueHolder)
        {
            CatalogueHolder catHolder = (CatalogueHolder) holder;
            CategoryModel model = categories.get(position);

            // The manager's context is the HomeActivity, or null when the adapter's context is
            // something else.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(this), 2);
            catHolder.catalogueList.setLayoutManager(gridLayoutManager);

            ProductActions cache = getCache(this);

            // The holder itself implements CatalogueAdapter.ItemListener, and the wrapper passes
            // it to the catalogue adapter together with the shared ProductActions.
            ListenerWrapper wrapper = new ListenerWrapper(catHolder);
            CatalogueAdapter adapter = new CatalogueAdapter(cache, model, wrapper);

            // setPadding takes pixels, so this is 10 px on the left, top and bottom and none on
            // the right.
            int spacing = 10;
            catHolder.catalogueList.setPadding(spacing, spacing, 0, spacing);

            catHolder.catalogueList.setAdapter(adapter);
        }
        else if (holder instanceof PromoButtonHolder)
        {
            PromoButtonHolder btnHolder= (PromoButtonHolder) holder;
            CategoryModel model = categories.get(position);
            // The model must carry a non-null ButtonPromoModel. Its text labels both the
            // placeholder and the web view header.
            ButtonPromoModel promoModel = model.getButtonPromoModel();

            btnHolder.placeholderText.setText(promoModel.getText());
            btnHolder.placeholderWrapper.setOnClickListener(new ShowInfoClickListener(btnHolder));

            btnHolder.webViewTitle.setText(promoModel.getText());

            // A null or empty URL leaves the web view as it was; a recycled holder may still show
            // the page from its last bind.
            if (promoModel.getUrl() != null && promoModel.getUrl().length() > 0)
                btnHolder.webView.loadUrl(promoModel.getUrl());
        }

        else if (holder instanceof SpaceHolder)
        {
            // Space rows are bound collapsed; both the spacer layout and its line are hidden on
            // every bind.
            SpaceHolder spaceHolder = (SpaceHolder) holder;
            spaceHolder.spaceLayout.setVisibility(View.GONE);
            spaceHolder.spaceLine.setVisibility(View.GONE);
        }

        else if (holder instanceof ServicesHolder)
        {
            ServicesHolder servicesHolder = (ServicesHolder) holder;
            List<Service> list = categories.get(position).getServices();
            // Services are shown in a fixed-size, 3-column vertical grid, with a new
            // ServiceAdapter over this model's list on each bind.
            servicesHolder.servicesList.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,
                    3, GridLayoutManager.VERTICAL, false);
            servicesHolder.servicesList.setLayoutManager(gridLayoutManager);
            ServiceAdapter adapter = new ServiceAdapter(context, list);
            servicesHolder.servicesList.setAdapter(adapter);
        }
        else if (holder instanceof SellerBoosterHolder)
        {
            SellerBoosterHolder sellerBoosterHolder = (SellerBoosterHolder) holder;
            CategoryModel model = categories.get(position);
            // The loading wrapper is shown and hidden within this same call, before loadData's
            // asynchronous rendering finishes, so it ends hidden after every bind.
            sellerBoosterHolder.loadingWrapper.setVisibility(View.VISIBLE);
            // The top-seller markup is rendered from the string itself as UTF-8 HTML. Null or
            // empty content makes the web view INVISIBLE, so it still keeps its space in the row.
            if(model.getTopSeller() != null && model.getTopSeller().length() > 0){
                sellerBoosterHolder.webView.loadData(
                        model.getTopSeller(), "text/html", "UTF-8");
                sellerBoosterHolder.webView.setVisibility(View.VISIBLE);
            } else {
                sellerBoosterHolder.webView.setVisibility(View.INVISIBLE);
            }
            sellerBoosterHolder.loadingWrapper.setVisibility(View.GONE);
        }
        else if (holder instanceof LandingHolder)
        {
            LandingHolder HolderLanding = (LandingHolder) holder ;
            CategoryModel model = categories.get(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        // Binding reads this field, so it always reflects the parent of the most recently created
        // holder.
        context = parent.getContext();

        if (viewType == TYPE_SLIDER_HERO)
        {
            holder = new BannerSliderHolder(LayoutInflater.from(context).inflate(R.layout.layout_recycler_home_banner_slider, parent, false));
        }
        else if (viewType == TYPE_BANNER)
        {
            holder = new BannerItemHolder(LayoutInflater.from(context).inflate(R.layout.layout_recycler_home_banner_item, parent, false));
        }
        else if (viewType == TYPE_TOGGLE_ANIMATE
                 || viewType == TYPE_TOGGLE_SLIDER
                 || viewType == TYPE_TOGGLE_LIST
                 || viewType == TYPE_PRODUCT_GRID
                 || viewType == TYPE_PRODUCT_LIST
                 || viewType == TYPE_FLASH_TOGGLE
                 || viewType == TYPE_PRODUCT_FLASH)
        {
            // All seven toggle and product types share one layout; onBindViewHolder tells them
            // apart by the model's type.
            holder = new ToggleProductHolder(LayoutInflater.from(context).inflate(R.layout.layout_recycler_home_product, parent, false));
        }
        else if (viewType == TYPE_BUTTON_GRID
                || viewType == TYPE_BUTTON_LIST)
        {
            holder = new ButtonHolder(LayoutInflater.from(context).inflate(R.layout.layout_recycler_home_button, parent, false));
        }
        else if (viewType == TYPE_PRODUCT_STATIC_LIST)
        {
            // The static list reuses the product layout but uses a different holder class, and
            // binding shows only the empty state for it.
            holder = new ProductHolder(LayoutInflater.from(context).inflate(R.layout.layout_recycler_home_product, parent, false));
        }
        else if (viewType == TYPE_FLASH_SALE)
        {
            holder = new FlashSaleViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_recycler_home_flash_product, parent, false));
        }
        else if (viewType == TYPE_SLIDER_BOTTOM)
        {
            // The two-argument constructor sets viewType to 16 before views are bound, so bottom
            // sliders get a title and never capture the adapter's promo views.
            holder = new BannerSliderHolder(LayoutInflater.from(context).inflate(R.layout.layout_recycler_home_banner_slider_bottom, parent, false), TYPE_SLIDER_BOTTOM);
        }
        else if (viewType == TYPE_CATALOGUE)
        {
            holder = new CatalogueHolder(LayoutInflater.from(context).inflate(R.layout.layout_recycler_catalogues, parent, false));
        }
        else if (viewType == TYPE_PROMO_BUTTON)
        {
            // Two layouts are inflated for one row. Only view1 becomes the item view; view2, which
            // holds the web view, is kept as the holder's webViewContainer and is not attached to
            // the list by this adapter.
            View view1 = LayoutInflater.from(context).inflate(R.layout.layout_recycler_promo_button, parent, false);
            View view2 = LayoutInflater.from(context).inflate(R.layout.layout_recycler_webview, parent, false);

            holder = new PromoButtonHolder(view1, view2);
        }
        else if (viewType == TYPE_SPACE ){
            holder = new SpaceHolder(LayoutInflater.from(context).inflate(R.layout.layout_recycler_home_space, parent, false));
        }
        else if (viewType == TYPE_SERVICES){
            holder = new ServicesHolder(LayoutInflater.from(context)
                    .inflate(R.layout.layout_home_sub_service_buttons, parent, false));
        }
        else if (viewType == SELLER_BOOSTER){
            holder = new SellerBoosterHolder(LayoutInflater.from(context)
                    .inflate(R.layout.layout_content_seller_booster, parent, false));
        }
        else if (viewType == LANDING){
            holder = new LandingHolder(LayoutInflater.from(context)
                    .inflate(R.layout.layout_content_info_box, parent, false));
        }

        // A type with no branch leaves holder null and fails here with a RuntimeException that
        // includes the unknown type.
        if (holder == null)
        {
            throw new RuntimeException(AppUtils2.concatNumber("there is no type that matches the type ", viewType, " + make sure your using types correctly"));
        }
        else
        {
            // The registry is locked on itself, so other code that reads or changes it should lock
            // on the same list.
            synchronized (this.holders)
            {
                this.holders.add(holder);
                return holder;
            }
        }
    }

    public class BannerSliderHolder extends RecyclerView.ViewHolder
    {
        public FrameLayout frame;
        public SliderView slider;
        public FixedInkPageIndicator indicator;
        public BannerPagerAdapter bannerAdapter;
        public List<BannerModel> banners;

        /**
         * Field initializers run before the constructor body, so this default of 0 (hero) applies
         * unless the two-argument constructor overwrites it before bindViews.
         */
        public int viewType = TYPE_SLIDER_HERO;
        public final CategoryAdapter adapter = CategoryAdapter.this;

        public LinearLayout titleWrapper;
        public TextView title;

        public BannerSliderHolder(View itemView)
        {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * The type is assigned before bindViews, so bindViews runs with the holder's own
         * type.
         */
        public BannerSliderHolder(View itemView, int type)
        {
            super(itemView);
            viewType = type;
            bindViews(itemView);
        }

        /**
         * Builds the pager over holder.banners and starts automatic scrolling. Any exception, such
         * as null banners, is swallowed and leaves the slider partly set up. Each call adds
         * another page-change listener and posts the scroll runnable again, so repeated calls on
         * the same holder stack them.
         */
        public static void setupSlider(BannerSliderHolder holder)
        {
            try
            {
                holder.slider.setOffscreenPageLimit(2);

                // Keeps up to 2 off-screen pages alive on each side. Slides are stretched to
                // FIT_XY, and clicks go to a handler wrapping this holder.
                holder.bannerAdapter = new BannerPagerAdapter(holder.banners, ImageView.ScaleType.FIT_XY, new BannerItemClickHandler(holder), new boolean[0]);
                holder.slider.setAdapter(holder.bannerAdapter);

                // The dots appear only for two or more banners: 1 banner hides them, 3 banners
                // show them.
                holder.indicator.setVisibility(holder.banners.size() < 2? View.GONE : View.VISIBLE);

                if (holder.banners.size() > 0)
                {
                    holder.indicator.setViewPager(holder.slider);
                }

                // start automatic scrolling and handle clicks on the slides
                holder.slider.autoScroll = true;
                // The first automatic page change is delayed by the slider's own delay value.
                holder.slider.handler.postDelayed(holder.slider.autoScrollRunnable, holder.slider.delay);
                holder.slider.indexListener = new BannerClickListener(holder);
                holder.slider.addOnPageChangeListener(new PageChangeListener(holder));
            }
            catch (Exception exception)
            {
                /* do nothing */
            }
        }

        /**
         * Runs once from a constructor. Title views are looked up only when the layout has them,
         * so on layouts without them they stay null, which is why binding checks title before use.
         */
        public void bindViews(View view)
        {
            frame = (FrameLayout) view.findViewById(R.id.frame);
            slider = (SliderView) view.findViewById(R.id.slider_viewpager);
            indicator = (FixedInkPageIndicator) view.findViewById(R.id.slider_indicator);

            if (view.findViewById(R.id.title_wrapper) != null)
                titleWrapper = (LinearLayout) view.findViewById(R.id.title_wrapper);

            if (view.findViewById(R.id.title_text) != null)
                title = (TextView) view.findViewById(R.id.title_text);


            // These are adapter fields, not holder fields. Each hero slider holder created
            // overwrites them with the views from its own layout.
            if (viewType == TYPE_SLIDER_HERO)
            {
                allPromoView = (TextView) view.findViewById(R.id.tv_all_promo);
                allPromoWrapper = (LinearLayout) view.findViewById(R.id.ll_all_promo);
            }
        }
    }

    /**
     * The banner image and its layout params are rebuilt on every bind; the constructor keeps only
     * the frame.
     */
    public class BannerItemHolder extends RecyclerView.ViewHolder
    {
        public ImageView bannerImage;
        public FrameLayout frame;
        public FrameLayout.LayoutParams imageParams;
        public final CategoryAdapter adapter = CategoryAdapter.this;


        public BannerItemHolder(View itemView)
        {
            super(itemView);
            frame = (FrameLayout) itemView.findViewById(R.id.frame);
        }
    }

    /**
     * One holder class serves all toggle and product-list types. Binding decides which header
     * controls, icon and layout manager apply.
     */
    public class ToggleProductHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout frame;

        public View topBorder;

        public LinearLayout titleWrapper;
        public ImageView titleIcon;
        public TextView title;
        public TextView seeAllText;

        public RecyclerView productList;

        public ProductAdapter3 adapter;

        public ImageView toggleView;
        public Button seeAllBottom;
        public View bottomBorder;

        public CategoryAdapter getOuter()
        {
            return CategoryAdapter.this;
        }

        public ToggleProductHolder(View itemView)
        {
            super(itemView);

            frame = (LinearLayout) itemView.findViewById(R.id.frame);

            topBorder = itemView.findViewById(R.id.product_top_border);

            titleWrapper = (LinearLayout) itemView.findViewById(R.id.product_title_wrapper);
            titleIcon = (ImageView) itemView.findViewById(R.id.product_title_icon);
            title = (TextView) itemView.findViewById(R.id.product_title_text);
            seeAllText = (TextView) itemView.findViewById(R.id.product_title_see_all);
            productList = (RecyclerView) itemView.findViewById(R.id.product_recycler_view);

            toggleView = (ImageView) itemView.findViewById(R.id.product_toggle_view);
            seeAllBottom = (Button) itemView.findViewById(R.id.product_see_all_bottom);

            bottomBorder = itemView.findViewById(R.id.product_bottom_border);
        }

        /**
         * Writes the adapter-wide gridLayoutManager and uses the adapter's context. Only a count
         * of 2 is widened to 3 on screen categories 7 and 10; counts such as 1 or 3 are used as
         * they are.
         */
        public void setColumns (int count)
        {
            gridLayoutManager = new GridLayoutManager(context, count);
            if (count == 2)
            {
                switch (CheckoutNavigator.getScreenSizeCategory(context))
                {

                    case 7:
                        gridLayoutManager.setSpanCount(3);
                        break;

                    case 10:
                        gridLayoutManager.setSpanCount(3);
                        break;

                    default: break;
                }
            }
            productList.setLayoutManager(gridLayoutManager);
        }
    }

    public class ProductHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout frame;

        public View topBorder;

        public LinearLayout titleWrapper;
        public TextView title;
        public TextView seeAllText;

        public RecyclerView productList;
        public TextView emptyText;
        public LinearLayout emptyWrapper;
        public final CategoryAdapter adapter = CategoryAdapter.this;

        /**
         * Views the static list branch never uses are still looked up, but only the fields it
         * binds are kept.
         */
        public ProductHolder(View itemView)
        {
            super(itemView);

            frame = (LinearLayout) itemView.findViewById(R.id.frame);

            topBorder = itemView.findViewById(R.id.product_top_border);

            titleWrapper = (LinearLayout) itemView.findViewById(R.id.product_title_wrapper);
            ImageView titleIcon = (ImageView) itemView.findViewById(R.id.product_title_icon);
            title = (TextView) itemView.findViewById(R.id.product_title_text);
            seeAllText = (TextView) itemView.findViewById(R.id.product_title_see_all);
            productList = (RecyclerView) itemView.findViewById(R.id.product_recycler_view);

            emptyText = (TextView) itemView.findViewById(R.id.product_empty);
            emptyWrapper = (LinearLayout) itemView.findViewById(R.id.product_empty_wrapper);
        }
    }

    public class ButtonHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout frame;

        public RecyclerView productList;
        public TextView seeAllText;
        public final CategoryAdapter adapter = CategoryAdapter.this;

        /**
         * Only the frame, the child list and the see-all text are kept; header views are looked up
         * into locals and dropped.
         */
        public ButtonHolder(View itemView)
        {
            super(itemView);

            frame = (LinearLayout) itemView.findViewById(R.id.frame);

            View topBorder = itemView.findViewById(R.id.top_border);

            LinearLayout titleWrapper = (LinearLayout) itemView.findViewById(R.id.title_wrapper);
            ImageView titleIcon = (ImageView) itemView.findViewById(R.id.title_icon);
            TextView title = (TextView) itemView.findViewById(R.id.title_text);
            seeAllText = (TextView) itemView.findViewById(R.id.title_see_all);
            productList = (RecyclerView) itemView.findViewById(R.id.product_recycler_view);
        }
    }

    /**
     * Holds views from two separate layouts: the placeholder tile, which is the item view, and a
     * detached web view panel with its own title and loading animation.
     */
    public class PromoButtonHolder extends RecyclerView.ViewHolder
    {
        public FrameLayout placeholderWrapper;
        public TextView placeholderText;
        public View webViewContainer;
        public TextView webViewTitle;
        public WebView webView;
        public ImageView loadingImage;

        @SuppressLint("SetJavaScriptEnabled")
        public PromoButtonHolder(View v1, View v2)
        {
            super(v1);

            placeholderWrapper = (FrameLayout) v1.findViewById(R.id.pub_pb_wrapper);
            ImageView image = (ImageView) v1.findViewById(R.id.pub_pb_image);
            View facade = v1.findViewById(R.id.pub_pb_facade);
            placeholderText = (TextView) v1.findViewById(R.id.pub_pb_text);

            LinearLayout webViewHolder = (LinearLayout) v2.findViewById(R.id.pub_webview_wrapper);
            webViewTitle = (TextView) v2.findViewById(R.id.pub_webview_title);
            FrameLayout webViewWrapper = (FrameLayout) v2.findViewById(R.id.pub_webview_inner_wrapper);
            View webViewLine = v2.findViewById(R.id.pub_webview_webview_line);
            webView = (WebView) v2.findViewById(R.id.pub_webview_webview);
            loadingImage = (ImageView) v2.findViewById(R.id.pub_webview_loading);

            // If the background isn't an AnimationDrawable, the cast throws. The exception is
            // swallowed and the loading image stays static.
            try
            {
                loadingImage.setBackgroundResource(R.drawable.syrira_logo_animated);
                AnimationDrawable loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
                loadingAnimation.start();
            }
            catch (Exception exception) {}

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // Cached resources are used whenever present, even if they are stale; the network is
            // used only when nothing is cached.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.setWebViewClient(new PromoWebViewClient());

            webViewContainer = v2;
        }

        /**
         * Swaps between the loading animation and the web view as each page starts and finishes.
         * onPageStarted does not call the superclass.
         */
        public class PromoWebViewClient extends WebViewClient
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                loadingImage.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                loadingImage.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // Delegating keeps WebViewClient's default handling, which cancels a load that has
                // a certificate error.
                super.onReceivedSslError(view, handler, error);
            }
        }
    }

    public class CatalogueHolder extends RecyclerView.ViewHolder implements CatalogueAdapter.ItemListener
    {
        public RecyclerView catalogueList;
        public final CategoryAdapter adapter = CategoryAdapter.this;

        public CatalogueHolder(View itemView)
        {
            super(itemView);

            LinearLayout frame = (LinearLayout) itemView.findViewById(R.id.frame);

            View topBorder = itemView.findViewById(R.id.title_line);

            LinearLayout titleWrapper = (LinearLayout) itemView.findViewById(R.id.title_wrapper);
            ImageView titleIcon = (ImageView) itemView.findViewById(R.id.title_icon);
            TextView title = (TextView) itemView.findViewById(R.id.title_text);

            catalogueList = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }

        /** A sub-promo tile opens its banner through the page's listener. */
        @Override
        public void onItemClick(BannerModel banner, int position)
        {
            listener.onBannerClicked(banner);
        }
    }

    /**
     * Drives the three flash-sale tabs. setSaleState picks the tab and starts a load, the sale
     * controller calls back into this holder, and showProducts renders the result.
     */
    public class FlashSaleViewHolder extends RecyclerView.ViewHolder implements SaleOngoingCallback, SaleIncomingCallback, SaleClosedCallback {
        public TextView ongoingText;
        public TextView incomingText;
        public TextView endedText;
        public RecyclerView productList;
        public ImageView loadingImage;
        public FrameLayout loadingWrapper;
        public AnimationDrawable loadingAnimation;
        public LinearLayout emptyWrapper;
        public TextView emptyText;

        /**
         * Starts at 0 so the first setSaleState(1) counts as a change. Values 1, 2 and 3 map to
         * the ongoing, incoming and closed loads.
         */
        public int flashSequence = 0;
        public List<ProductModel> ongoingProducts;
        public List<ProductModel> incomingProducts;
        public List<ProductModel> closedProducts;
        public ProductAdapter3 adapter = null;
        public Context context = null;
        public String saleTitle = "";

        public FlashSaleViewHolder(View view) {
            super(view);

            ongoingText = (TextView) view.findViewById(R.id.flash_sale_berlangsung);
            incomingText = (TextView) view.findViewById(R.id.flash_sale_akanDatang);
            endedText = (TextView) view.findViewById(R.id.flash_sale_selesai);
            productList = (RecyclerView) view.findViewById(R.id.flash_sale_recyclerView);
            emptyWrapper = (LinearLayout) view.findViewById(R.id.flash_sale_product_empty_wrapper);
            emptyText = (TextView) view.findViewById(R.id.flash_sale_product_empty);
            loadingWrapper = (FrameLayout) view.findViewById(R.id.flash_sale_loading_wrapper);
            loadingImage = (ImageView) view.findViewById(R.id.flash_sale_loadingImage);
            // loadingAnimation is set only when the loading image exists, but showLoading and
            // updateEmptyState call start and stop on it without a null check.
            if (loadingImage != null) {
                loadingImage.setBackgroundResource(R.drawable.syrira_logo_animated);

                loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
            }

            ongoingProducts = new ArrayList<>();
            incomingProducts = new ArrayList<>();
            closedProducts = new ArrayList<>();
            context = view.getContext();
        }

        /**
         * The source label follows the sequence (1 active, 2 coming soon, 3 ended); any other
         * value keeps saleTitle. The items are copied into a new CategoryModel of type 15 with
         * empty text fields, and a new child adapter is built on each call.
         */
        public final void showProducts(List<ProductModel> productModels, int flashSequence)
        {
            String src = saleTitle;
            switch (flashSequence) {
                case 1:
                    src = "Home Flash Sale - Active";
                    break;
                case 2:
                    src = "Home Flash Sale - Coming Soon";
                    break;
                case 3:
                    src = "Home Flash Sale - Ended";
                    break;
                default:
                    break;
            }

            final String source = src;

            CategoryModel flashCategory = new CategoryModel("", "", "", TYPE_FLASH_SALE);

            for (ProductModel item : productModels)
            {
                flashCategory.addProduct(item);
            }

            // Send to ProductAdapter3
            adapter = new ProductAdapter3 (flashCategory, new FlashProductListener() {
                @Override
                public void onProductClick(int position) {
                    // The source label is set on the model just before the click is forwarded, so
                    // the listener sees where the product came from.
                    flashCategory.setProductListSource(source);
                    listener.onProductClicked(flashCategory, position);
                }

                @Override
                public void onCartChange(int newCart, ProductModel product, CategoryModel cat) {
                    // Cart changes go to the shared ProductActions, tagged with this tab's source
                    // label.
                    getCache(CategoryAdapter.this).updateCart(newCart, product, source);

                }

                public void onProductRemoved(int position) {
                    // flashSequence here is the method parameter captured when the adapter was
                    // built, not the holder field. Removals target the tab that was shown, and an
                    // out-of-range position (for example 3 in a list of 3) is ignored.
                    if (flashSequence == 1)
                    {
                        if (ongoingProducts != null && ongoingProducts.size() > position)
                        {
                            ongoingProducts.remove(position);
                        }
                    }
                    else if (flashSequence == 2)
                    {
                        if (incomingProducts != null && incomingProducts.size() > position)
                        {
                            incomingProducts.remove(position);
                        }
                    }
                    else if (flashSequence == 3)
                    {
                        if (closedProducts != null && closedProducts.size() > position)
                        {
                            closedProducts.remove(position);
                        }
                    }
                }

                @Override
                public void onAction(String str, String str2) {
                }
            });

            // Existing child views are dropped before the new adapter is attached.
            productList.removeAllViews();
            productList.setAdapter(adapter);

            // Any product shows the list. An empty list shows the default empty-sale message,
            // because null is passed as the text.
            if (productModels.size() >= 1)
                updateEmptyState (true, null);
            else
                updateEmptyState (false, null);
        }

        /**
         * Returns true only when the state changes. Values other than 1, 2 or 3 still update the
         * field but neither load anything nor show the loading view.
         */
        public final boolean setSaleState(int saleState)
        {
            if (this.flashSequence != saleState) {
                this.flashSequence= saleState;

                switch (saleState) {

                    case 1:
                        showLoading();

                        Syrira.getInstance().getSaleController().loadSaleOnGoing(context, this);
                        break;

                    case 2:
                        showLoading();

                        Syrira.getInstance().getSaleController().loadSaleIncoming(context, this);
                        break;

                    case 3:
                        showLoading();

                        Syrira.getInstance().getSaleController().loadSaleClosed(context, this);
                        break;

                    default:
                        break;
                }

                return true;
            }

            return false;
        }

        public final void clearProducts()
        {
            ongoingProducts.clear();
            incomingProducts.clear();
            closedProducts.clear();
        }

        /**
         * Hides the empty and list views and runs the animation until updateEmptyState stops it.
         */
        public final void showLoading() {
            emptyWrapper.setVisibility(View.GONE);
            productList.setVisibility(View.GONE);
            loadingAnimation.start();
            loadingWrapper.setVisibility(View.VISIBLE);
        }

        /**
         * Both branches stop the loading animation. With false, a null message falls back to the
         * default empty-sale string.
         */
        public final void updateEmptyState (boolean status, String textMessage) {
            if (status)
            {
                productList.setVisibility(View.VISIBLE);
                loadingWrapper.setVisibility(View.GONE);
                loadingAnimation.stop();
                emptyWrapper.setVisibility(View.GONE);
            }
            else
            {
                if ( textMessage != null )
                {
                    emptyText.setText(textMessage);
                }
                else {
                    emptyText.setText(context.getResources().getString(R.string.flash_sale_products_empty));
                }

                productList.setVisibility(View.GONE);
                loadingWrapper.setVisibility(View.GONE);
                loadingAnimation.stop();
                emptyWrapper.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSaleData(List<FragmentHomeModel> fragment) {

            // Responses are ignored unless the ongoing tab is still selected, so a late reply
            // after a tab switch does not overwrite the new tab.
            if (flashSequence != 1) {
                return;
            }
            // Every list is cleared first, so each response replaces the ongoing list instead of
            // adding to it.
            clearProducts();
            if (fragment.size() >= 1)
            {
                for ( FragmentHomeModel category : fragment)
                {
                    for (ProductModel item : category.getProducts())
                    {
                        // Only products flagged with sequence 1 are kept, from every fragment in
                        // the response; an empty response renders the empty state.
                        if (item.pFlashSeq == 1)
                        {
                            ongoingProducts.add(item);
                        }
                    }
                }
            }

            showProducts(ongoingProducts, flashSequence);
        }

        @Override
        public void onNetNotConnected()
        {
            // Shows the no-connection text in place of the list and stops the loading animation.
            updateEmptyState (false, context.getResources().getString(R.string.no_inet_connection));
        }

        @Override
        public void onResponseNotSuccessful(String message) {
            // Failures are handed to the HomeActivity's failed state; when the context isn't a
            // HomeActivity, this holder's views are left as they are. The next two callbacks
            // behave the same way.
            if (getActivity(CategoryAdapter.this) != null) {
                getActivity(CategoryAdapter.this).showFailedState();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            if (getActivity(CategoryAdapter.this) != null) {
                getActivity(CategoryAdapter.this).showFailedState();
            }
        }

        @Override
        public void onNullResponse() {
            if (getActivity(CategoryAdapter.this) != null) {
                getActivity(CategoryAdapter.this).showFailedState();
            }
        }

        @Override
        public void onDone() {

        }
    }

    public class SpaceHolder extends RecyclerView.ViewHolder {
        public LinearLayout spaceLayout;
        public TextView spaceText;
        public View spaceLine;

        public SpaceHolder(View itemView){
            super(itemView);
            spaceLayout = (LinearLayout) itemView.findViewById(R.id.space);
            spaceText = (TextView) itemView.findViewById(R.id.space_text);
            spaceLine = itemView.findViewById(R.id.space_line);
        }
    }

    public class LandingHolder extends RecyclerView.ViewHolder{
        public LandingHolder(View itemView) {
            super(itemView);
            View landingView = itemView.findViewById(R.id.landing_view);
        }
    }
    public class ServicesHolder extends RecyclerView.ViewHolder {
        public RecyclerView servicesList;

        public ServicesHolder(View v){
            super(v);
            servicesList = (RecyclerView) v.findViewById(R.id.rv_services);
        }
    }
    /**
     * Shows server-provided HTML in a scrollable web view, with a "more" link wired in the
     * constructor.
     */
    public class SellerBoosterHolder extends RecyclerView.ViewHolder
    {
        public ConstraintLayout loadingWrapper;
        public ScrollableWebView webView;
        public TextView moreText;
        public final CategoryAdapter adapter = CategoryAdapter.this;

        public SellerBoosterHolder(View view) {
            super(view);

            AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.icon_iv);
            TextView titleText = (TextView) view.findViewById(R.id.title_tv);
            moreText = (TextView) view.findViewById(R.id.more_tv);
            loadingWrapper = (ConstraintLayout) view.findViewById(R.id.loading_wp);

            // The "more" listener wraps this holder, so it can reach the holder's views and its
            // outer adapter.
            moreText.setOnClickListener(new MoreClickListener(this));

            webView = view.findViewById(R.id.wvContent);
            // The adapter's context field is read here. onCreateViewHolder sets it just before
            // building this holder, so it is the parent's context.
            webView.setWebViewClient(new ContentWebViewClient(context));
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
        }
    }
}
