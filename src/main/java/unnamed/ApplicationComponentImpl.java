/*
 * Builds the application-wide dependency graph. A Builder takes an AppComponent, and the
 * constructor wraps it in a DataManagerProvider, then wires provider fields for presenters and
 * repositories. Most of those are factories fed by that one shared DataManager provider. Screens
 * get a ScreenComponentImpl from screenComponent, an inner instance that reads its enclosing
 * component's provider fields to fill in activities and fragments. All wiring happens once in
 * initialize, so fields it assigns stay null until then. The fields given constructor references
 * inline are the exception: Java sets them before the constructor body runs.
 */
package unnamed;

import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.remote.URLLoader;
import com.syrira.apps.data.remote.URLLoader_Factory;
import com.syrira.apps.ui.orderHistory.detail.OrderHistoryDetailActivity;
import com.syrira.apps.ui.orderHistory.parent.OrderHistoryActivity;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Implements PresenterComponent; screen-level injection is reached only through screenComponent,
 * which hands out inner components sharing this instance's providers.
 */
public final class ApplicationComponentImpl implements PresenterComponent {


    /**
     * The component passed in through the builder; it is assigned only after initialize has
     * already built every provider from the same argument.
     */
    public final AppComponent appModule;
    /**
     * Handed to most factories in initialize, so each presenter they build asks this one provider
     * for its DataManager.
     */
    public Provider<DataManager> dataManagerProvider;
    public Provider<MainPresenter> mainPresenterProvider;
    /**
     * Raw-typed providers like this one return Object from get, so any caller reading them must
     * cast the result itself.
     */
    public Provider loginPresenterProvider;
    public Provider registerPresenterProvider;
    public Provider forgotPasswordPresenterProvider;
    public Provider resetPasswordPresenterProvider;
    public Provider splashPresenterProvider;
    public Provider<HomePresenter> homePresenterProvider;
    /** The drawer menu presenter; each drawer screen gets its own. */
    public Provider<DrawerPresenter> drawerPresenterProvider = DrawerPresenter::new;
    /** The address form presenter (add and edit address screens); it takes no dependencies. */
    public Provider<AddAddressPresenter> addAddressPresenterProvider = AddAddressPresenter::new;
    /** The O2O report detail presenter; it takes no dependencies. */
    public Provider<SummariesDetailPresenter> o2oReportDetailPresenterProvider = SummariesDetailPresenter::new;
    /** The O2O hand-over and report presenters; they take no dependencies. */
    public Provider<HandoverPresenter> o2oHandoverPresenterProvider = HandoverPresenter::new;
    public Provider<ReportPresenter> o2oReportPresenterProvider = ReportPresenter::new;
    /** The image gallery presenter; each gallery gets its own. */
    public Provider<GalleryPresenter> galleryPresenterProvider = GalleryPresenter::new;
    /** The seller store's review tab presenter; each tab gets its own. */
    public Provider<SellerProductReviewPresenter> reviewPresenterProvider = SellerProductReviewPresenter::new;
    public Provider bannerPresenterProvider;
    public Provider promoPresenterProvider;
    public Provider accountPresenterProvider;
    public Provider<ProfilePresenter> profilePresenterProvider;
    public Provider editProfilePresenterProvider;
    public Provider orderDetailPresenterProvider;
    public Provider wishlistPresenterProvider;
    public Provider notificationPresenterProvider;
    /**
     * Once initialize finishes, this and urlLoaderProvider refer to the same provider object.
     */
    public Provider<URLLoader> uRLLoaderProvider;
    public Provider storePresenterProvider;
    public Provider storeLocatorPresenterProvider;
    public Provider deliveryPresenterProvider;
    public Provider trackingPresenterProvider;
    public Provider shoppingListPresenterProvider;
    public Provider shoppingListDetailPresenterProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<CategoryPresenter> categoryPresenterProvider;
    public Provider<ProductListPresenter> productListPresenterProvider;
    public Provider<PriceFilterPresenter> priceFilterPresenterProvider;
    public Provider<AddProductRepository> addProductRepositoryProvider;
    public Provider<BarcodeRepository> barcodeRepositoryProvider;
    public Provider<DeleteProductRepository> deleteProductRepositoryProvider;
    public Provider<RestoreProductRepository> restoreProductRepositoryProvider;
    public Provider<UpdateProductRepository> updateProductRepositoryProvider;
    public Provider<CartPresenter> cartPresenterProvider;
    public Provider<ClearCartRepository> clearCartRepositoryProvider;
    public Provider inboxPresenterProvider;
    public Provider inboxDetailPresenterProvider;
    public Provider<ProductRepository> productRepositoryProvider;
    public Provider<OrderHistoryPresenter> orderHistoryPresenterProvider;
    public Provider<VoucherPresenter> voucherPresenterProvider;
    public Provider<AddressListPresenter> addressListPresenterProvider;
    public Provider<AddressFormPresenter> addressFormPresenterProvider;
    public Provider<PaymentPresenter> paymentPresenterProvider;
    public Provider<ProductDetailPresenter> productDetailPresenterProvider;
    public Provider<CheckoutPresenter> checkoutPresenterProvider;
    public Provider<LoadingPresenter> loadingPresenterProvider;
    // Unscoped: each screen that asks gets its own presenter.
    public Provider<AuthPresenter> authPresenterProvider;
    /**
     * Holds the OnBoardPresenter factory, which is created without any DataManager.
     */
    public Provider<OnBoardPresenter> productPresenterProvider;
    public Provider<SyriraServicePresenter> syriraServicePresenterProvider;
    public Provider<O2ORetrievalPresenter> o2oRetrievalPresenterProvider;
    public Provider<URLLoader> urlLoaderProvider;


    /**
     * initialize is given the argument itself, so the wiring does not depend on the appModule
     * field having been set yet.
     */
    public ApplicationComponentImpl(AppComponent appModule) {
        initialize(appModule);
        this.appModule = appModule;
    }

    /**
     * Entry point for creating the component; build refuses to proceed until an AppComponent has
     * been supplied.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appModule) {
        // Must come first because nearly every factory that follows captures dataManagerProvider;
        // moving it later would hand those factories a null provider.
        this.dataManagerProvider = new DataManagerProvider(appModule);
        // Provider is created but never kept
        ProviderUtils.of(new SettingsPresenter_Factory(dataManagerProvider));
        // Each presenter factory from here on is wrapped through ProviderUtils.of before being
        // stored in its field.
        this.mainPresenterProvider = ProviderUtils.of(new MainPresenter_Factory(dataManagerProvider));
        this.loginPresenterProvider = ProviderUtils.of(new LoginPresenter_Factory(dataManagerProvider));
        this.registerPresenterProvider = ProviderUtils.of(new RegisterPresenter_Factory(dataManagerProvider));
        this.forgotPasswordPresenterProvider = ProviderUtils.of(new ForgotPasswordPresenter_Factory(dataManagerProvider));
        this.resetPasswordPresenterProvider = ProviderUtils.of(new ResetPasswordPresenter_Factory(dataManagerProvider));
        // Factories built without a DataManager use their shared InstanceHolder instance instead
        // of a newly created factory, as the repository providers below do too.
        this.splashPresenterProvider = ProviderUtils.of(SplashPresenter_Factory.InstanceHolder.INSTANCE);
        this.homePresenterProvider = ProviderUtils.of(new HomePresenter_Factory(dataManagerProvider));
        this.bannerPresenterProvider = ProviderUtils.of(new BannerPresenter_Factory(dataManagerProvider));
        this.promoPresenterProvider = ProviderUtils.of(new PromoPresenter_Factory(dataManagerProvider));
        this.accountPresenterProvider = ProviderUtils.of(new AccountPresenter_Factory(dataManagerProvider));
        this.profilePresenterProvider = ProviderUtils.of(new ProfilePresenter_Factory(dataManagerProvider));
        this.editProfilePresenterProvider = ProviderUtils.of(new EditProfilePresenter_Factory(dataManagerProvider));
        this.orderDetailPresenterProvider = ProviderUtils.of(new OrderDetailPresenter_Factory(dataManagerProvider));
        this.wishlistPresenterProvider = ProviderUtils.of(new WishlistPresenter_Factory(dataManagerProvider));
        this.notificationPresenterProvider = ProviderUtils.of(new NotificationPresenter_Factory(dataManagerProvider));
        // The URL loader takes no DataManager; its provider is aliased to urlLoaderProvider at the
        // end of initialize.
        this.uRLLoaderProvider = ProviderUtils.of(URLLoader_Factory.create());
        this.storePresenterProvider = ProviderUtils.of(new StorePresenter_Factory(dataManagerProvider));
        this.storeLocatorPresenterProvider = ProviderUtils.of(new StoreLocatorPresenter_Factory(dataManagerProvider));
        this.deliveryPresenterProvider = ProviderUtils.of(new DeliveryPresenter_Factory(dataManagerProvider));
        this.trackingPresenterProvider = ProviderUtils.of(new TrackingPresenter_Factory(dataManagerProvider));
        this.shoppingListPresenterProvider = ProviderUtils.of(new ShoppingListPresenter_Factory(dataManagerProvider));
        this.shoppingListDetailPresenterProvider = ProviderUtils.of(new ShoppingListDetailPresenter_Factory(dataManagerProvider));
        // This repository provider is also what ProductSearchActivity receives as its presenter.
        this.searchRepositoryProvider = ProviderUtils.of(SearchRepository_Factory.create(dataManagerProvider));
        this.categoryPresenterProvider = ProviderUtils.of(new CategoryPresenter_Factory(dataManagerProvider));
        this.productListPresenterProvider = ProviderUtils.of(new ProductListPresenter_Factory(dataManagerProvider));
        this.priceFilterPresenterProvider = ProviderUtils.of(new PriceFilterPresenter_Factory(dataManagerProvider));
        this.addProductRepositoryProvider = ProviderUtils.of(AddProductRepository_Factory.InstanceHolder.INSTANCE);
        this.barcodeRepositoryProvider = ProviderUtils.of(BarcodeRepository_Factory.InstanceHolder.INSTANCE);
        this.deleteProductRepositoryProvider = ProviderUtils.of(DeleteProductRepository_Factory.InstanceHolder.INSTANCE);
        this.restoreProductRepositoryProvider = ProviderUtils.of(RestoreProductRepository_Factory.InstanceHolder.INSTANCE);
        this.updateProductRepositoryProvider = ProviderUtils.of(UpdateProductRepository_Factory.InstanceHolder.INSTANCE);
        this.cartPresenterProvider = ProviderUtils.of(new CartPresenter_Factory(dataManagerProvider));
        this.clearCartRepositoryProvider = ProviderUtils.of(ClearCartRepository_Factory.InstanceHolder.INSTANCE);
        this.inboxPresenterProvider = ProviderUtils.of(new InboxPresenter_Factory(dataManagerProvider));
        this.inboxDetailPresenterProvider = ProviderUtils.of(new InboxDetailPresenter_Factory(dataManagerProvider));
        this.productRepositoryProvider = ProviderUtils.of(ProductRepository_Factory.InstanceHolder.INSTANCE);
        this.orderHistoryPresenterProvider = ProviderUtils.of(new OrderHistoryPresenter_Factory(dataManagerProvider));
        this.voucherPresenterProvider = ProviderUtils.of(new VoucherPresenter_Factory(dataManagerProvider));
        this.addressListPresenterProvider = ProviderUtils.of(new AddressListPresenter_Factory(dataManagerProvider));
        this.addressFormPresenterProvider = ProviderUtils.of(new AddressFormPresenter_Factory(dataManagerProvider));
        this.paymentPresenterProvider = ProviderUtils.of(new PaymentPresenter_Factory(dataManagerProvider));
        this.productDetailPresenterProvider = ProviderUtils.of(new ProductDetailPresenter_Factory(dataManagerProvider));
        this.checkoutPresenterProvider = ProviderUtils.of(new CheckoutPresenter_Factory(dataManagerProvider));
        this.loadingPresenterProvider = ProviderUtils.of(new LoadingPresenter_Factory(dataManagerProvider));
        // From here on the factories are stored directly, without ProviderUtils.of, unlike the
        // presenter and repository providers above.
        this.authPresenterProvider = AuthPresenter_Factory.create(dataManagerProvider);
        this.productPresenterProvider = OnBoardPresenter_Factory.create();
        this.syriraServicePresenterProvider = SyriraServicePresenter_Factory.create(dataManagerProvider);
        // Like the onboarding factory, this one is created without the DataManager provider.
        this.o2oRetrievalPresenterProvider = O2ORetrievalPresenter_Factory.create();
        // Makes both loader field names share one provider, so either can be used interchangeably
        // by screen components.
        this.urlLoaderProvider = this.uRLLoaderProvider;
    }

    /**
     * Each call returns a new screen component bound to this application component, so every
     * screen reads the same provider fields.
     */
    @Override
    public ScreenComponent screenComponent(ScreenModule screenModule) {
        return new ScreenComponentImpl(screenModule);
    }

    /**
     * Bridges the AppComponent into a Provider; every get call asks appModule again, so this class
     * holds no DataManager of its own.
     */
    public static class DataManagerProvider implements Provider<DataManager> {
        public final AppComponent appModule;

        public DataManagerProvider(AppComponent appModule) {
            this.appModule = appModule;
        }

        @Override
        public DataManager get() {
            DataManager manager = appModule.dataManager();
            // A null result becomes a NullPointerException with this message instead of a null
            // DataManager reaching the presenters.
            Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    /**
     * Collects the single required AppComponent before a component can be built; the builder may
     * be reused after build.
     */
    public static final class Builder {
        public AppComponent appModule;

        public Builder() {
        }

        public Builder setAppModule(AppComponent appModule) {
            // Null is rejected at once, so build only has to check whether the setter was ever
            // called.
            if (appModule == null) {
                throw new NullPointerException();
            }
            this.appModule = appModule;
            return this;
        }

        public PresenterComponent build() {
            // Fails when setAppModule was never called, naming AppComponent in the error.
            Preconditions.checkBuilderRequirement(this.appModule, AppComponent.class);
            return new ApplicationComponentImpl(appModule);
        }
    }

    /**
     * One per screen module; its this$0, outer and appComponent fields all point at the same
     * enclosing ApplicationComponentImpl, whose provider fields it reads directly.
     */
    public final class ScreenComponentImpl extends ActivityComponentImpl implements ScreenComponent {
        public final ScreenModule screenModule;
        public final ApplicationComponentImpl this$0;
        public final ApplicationComponentImpl outer;
        public final ApplicationComponentImpl appComponent;

        public ScreenComponentImpl(ScreenModule screenModule) {
            super(screenModule);
            this.screenModule = screenModule;
            this.this$0 = ApplicationComponentImpl.this;
            this.outer = ApplicationComponentImpl.this;
            this.appComponent = ApplicationComponentImpl.this;
        }

        /**
         * Asks the application's cart provider on every call rather than keeping a presenter of
         * its own.
         */
        public CartPresenter getCartPresenter() {
            return cartPresenterProvider.get();
        }

        /**
         * Each injected activity gets freshly constructed adapters, while its presenter comes from
         * the order history provider.
         */
        @Override
        public void injectActivity(OrderHistoryActivity activity) {
            activity.orderHistoryAdapter = new OrderHistoryAdapter();
            activity.statusFilterAdapter = new StatusFilterAdapter();
            activity.presenter = orderHistoryPresenterProvider.get();
        }

        @Override
        public void inject(OrderHistoryDetailActivity activity) {
            // The detail presenter is constructed directly, not through any provider, and the
            // adapter receives the activity itself.
            activity.presenter = new OrderHistoryDetailPresenter();
            activity.historyAdapter = new OrderHistoryAdapter2(activity);
        }

        @Override
        public void inject(LoginFragment fragment) {
            // The presenter comes from the unwrapped auth factory, and the host activity from this
            // screen's module.
            fragment.presenter = authPresenterProvider.get();
            fragment.activity = screenModule.provideActivity();
        }
    }

    /**
     * The activity-level part of a screen component: the screen's module and this application
     * component (this$0, applicationComponent).
     */
    public class ActivityComponentImpl extends ActivityComponent2.ProviderHolder {
        // Declared again in each inner class (same value as the inherited one), so that javac
        // names its own outer-instance field differently.
        public final ApplicationComponentImpl this$0;
        public final ApplicationComponentImpl applicationComponent;

        /**
         * Passes this application component and the screen module up to ProviderHolder before
         * recording the outer references.
         */
        public ActivityComponentImpl(ScreenModule screenModule) {
            super(ApplicationComponentImpl.this, screenModule);
            this.this$0 = ApplicationComponentImpl.this;
            this.applicationComponent = ApplicationComponentImpl.this;
        }

        /**
         * Declared on the activity-level class, so every ScreenComponentImpl inherits this
         * injection method.
         */
        public void inject(ProductSearchActivity activity) {
            // The activity's presenter field receives the search repository from the application
            // component.
            activity.presenter = searchRepositoryProvider.get();
        }
    }
}
