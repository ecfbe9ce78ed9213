/*
 * Sets up the app's process-wide services when the process starts, then acts as a shared registry
 * that other code reaches through the static instance. onCreate stores that instance first, then
 * runs the setup in a fixed order: the local database and its configuration, the model singletons,
 * analytics, a push topic, device identifiers, and finally the Smartech marketing SDK, which needs
 * the Gson built earlier. The controllers, Dagger components, sign-in client and analytics clients
 * are each built by their getter on first call and then reused. The class also holds mutable state
 * that screens share: review lists and a review count, a time offset, and a search token mirrored
 * in shared preferences. Social logout runs as a chain: Google sign-out, then access revocation,
 * then deletion of Facebook permissions, then the caller's callback.
 */
package com.syrira.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.Keep;

import com.syrira.apps.data.models.v2.CatalogueSingleton;
import com.syrira.apps.data.models.v2.DetailsSingleton;
import com.syrira.apps.data.models.v2.HomeSingleton;
import com.syrira.apps.data.models.v2.MenuSingleton;
import com.syrira.apps.data.models.v2.PQRSingleton;
import com.syrira.apps.data.models.v2.PulsaSingleton;
import com.syrira.apps.data.models.v2.SaleSingleton;
import com.syrira.apps.data.models.v2.SearchSingleton;
import com.syrira.apps.data.models.v2.WishlistSingleton;
import com.syrira.apps.data.models.v4.PCRSingleton;
import com.syrira.apps.data.remote.RetrofitHelper;
import com.syrira.apps.data.remote.controller.AccountController;
import com.syrira.apps.data.remote.controller.AddressController;
import com.syrira.apps.data.remote.controller.SyriraServiceController;
import com.syrira.apps.data.remote.controller.AuthController;
import com.syrira.apps.data.remote.controller.CartController;
import com.syrira.apps.data.remote.controller.CheckoutController;
import com.syrira.apps.data.remote.controller.FindStoreController;
import com.syrira.apps.data.remote.controller.HomeController;
import com.syrira.apps.data.remote.controller.InitialController;
import com.syrira.apps.data.remote.controller.LocationController;
import com.syrira.apps.data.remote.controller.O2OController;
import com.syrira.apps.data.remote.controller.OTPController;
import com.syrira.apps.data.remote.controller.OfficialStoreController;
import com.syrira.apps.data.remote.controller.OrderHistoryController;
import com.syrira.apps.data.remote.controller.ProductController;
import com.syrira.apps.data.remote.controller.ProductReviewController;
import com.syrira.apps.data.remote.controller.PulsaController;
import com.syrira.apps.data.remote.controller.ReviewController;
import com.syrira.apps.data.remote.controller.SaleController;
import com.syrira.apps.data.remote.controller.SearchController;
import com.syrira.apps.data.remote.controller.ShoppingListController;
import com.syrira.apps.data.remote.controller.SolrController;
import com.syrira.apps.data.remote.controller.StaticPageController;
import com.syrira.apps.data.remote.controller.VersionController;
import com.syrira.apps.data.remote.controller.WishlistController;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.bumptech.glide.load.model.Headers;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.pritanor.android.Smartech;
import com.pritanor.android.notification.SMTNotificationOptions;

import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ss.com.bannerslider.Slider;

import unnamed.AnalyticsClient;
import unnamed.AppComponent;
import unnamed.AppInitializer;
import unnamed.AppModule;
import unnamed.AppUtils;
import unnamed.ApplicationComponentImpl;
import unnamed.BackgroundRunner;
import unnamed.BaseApplication;
import unnamed.ContextHelper;
import unnamed.DaggerAppComponent;
import unnamed.DialogAction;
import unnamed.FacebookServices;
import unnamed.FirebaseRemoteServices;
import unnamed.FlavorConfig;
import unnamed.ImageCacheManager;
import unnamed.LoggerSettings;
import unnamed.PresenterComponent;
import unnamed.RealmConfig;
import unnamed.RealmDatabase;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigSettings;
import unnamed.ReviewOptionResponse;
import unnamed.ReviewOrderResponse;
import unnamed.SessionManager;
import unnamed.SliderImageLoader;
import unnamed.StringBuilderUtils;

@Keep
public class Syrira extends BaseApplication {

    public static final boolean TARGET_GO_MAPI = false;
    /**
     * Built once when the class loads. It evaluates to "Syrira-Android/2.6.1 Syrira/26100
     * Flavor/production", so the version name and code here must be kept in step with the values
     * used in onCreate and initiateSmartechNetcore.
     */
    public static final String APP_VERSION_ID_HEADER_FORMAT = String.format(
        "Syrira-Android/%s Syrira/%s Flavor/%s",
        "2.6.1", 26100, "production"
    );
    /**
     * This is assigned right after super.onCreate, so getInstance returns null to anything that
     * runs earlier, such as attachBaseContext.
     */
    public static Syrira instance;
    /**
     * This holds the Android id read in onCreate, and it becomes the last part of uniqueId, so
     * uniqueId is only complete once onCreate has run.
     */
    public static String deviceId;
    public static String generatedDeviceId;
    public static String uniqueId;
    /**
     * This caches the Glide header source, and getGlideHeaders creates it on first call.
     */
    public static Headers headers;

    public FirebaseAnalytics firebaseAnalytics;

    public RetrofitHelper retrofitHelper;
    public int countProductReview;
    public boolean canShowBuilder = true;
    public List<ReviewOptionResponse> listProductReviewOptionsItemResponse;
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * Both review lists start empty, so their getters return a non-null list until a setter is
     * called; the setters store the given reference itself, and null is allowed.
     */
    public List<ReviewOrderResponse> listProductReviewOrderResponseAll = new ArrayList<>();
    public List<ReviewOrderResponse> listProductReviewOrderResponsePending = new ArrayList<>();
    public Gson gson;
    public FlavorConfig flavorConfig;
    public FindStoreController findStoreController;
    public AppComponent applicationComponent;
    public PresenterComponent presenterComponent;
    public boolean isConnected = false;
    public FacebookServices facebookServices;
    public AnalyticsClient gtmServices;
    public FirebaseRemoteServices firebaseRemoteServices;
    //firebase remote config
    public RemoteConfig firebaseRemoteConfig;
    //tag manager
    public TagManager tagManager;
    /**
     * onCreate sets this to 0 on every process start, so no offset carries over between launches.
     */
    public long timeOffset;

    /**
     * This starts as null, and onCreate replaces it with the stored token, which is "" when
     * nothing has been stored.
     */
    public String searchToken = null;

    public AuthController authController;
    public InitialController initialController;
    public VersionController versionController;
    public SolrController solrController;
    public SyriraServiceController syriraServiceController;
    public OrderHistoryController orderHistoryController;
    public WishlistController wishlistController;
    public ShoppingListController shoppingListController;
    public AddressController addressController;
    public LocationController locationController;
    public CartController cartController;
    public CheckoutController checkoutController;
    public OfficialStoreController officialStoreController;
    public HomeController homeController;
    public AccountController accountController;
    public OTPController otpController;

    public SaleController saleController;
    public SearchController searchController;
    public ProductController productController;
    public ProductReviewController productReviewController;
    public PulsaController pulsaController;
    public StaticPageController staticPageController;
    public O2OController o2OController;
    public ReviewController reviewController;

    /**
     * The Headers object is built once, but it only holds a method reference, so every call to its
     * getHeaders runs getBasicAuthHeaders again and returns a new map.
     */
    public static Headers getGlideHeaders() {
        if (headers == null) {
            headers = Syrira::getBasicAuthHeaders;
        }
        return headers;
    }

    /**
     * This returns a new raw Map with a single Authorization entry, made of "Basic " followed by
     * the Base64 form of a fixed credentials string.
     */
    public static Map getBasicAuthHeaders() {
        HashMap<String, String> map = new HashMap<>();
        // NO_WRAP keeps Base64 from adding a line break, which would otherwise end up inside the
        // header value.
        map.put("Authorization", StringBuilderUtils.startBuilder("Basic ")
                .append(Base64.encodeToString("USERNAME:PASSWORD".getBytes(), Base64.NO_WRAP)).toString());
        return map;
    }

    public static Syrira getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // ContextHelper gets the application only after super.attachBaseContext has set the base
        // context.
        ContextHelper.attach(this);
    }

    /**
     * Any exception from the clone check is printed and dropped, so a failure in the check never
     * stops startup.
     */
    private void flagCloneApp() {
        try {
            SessionManager.checkClone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first, because AppInitializer, RealmDatabase, the analytics getters and
        // the Smartech setup all read the static instance and would otherwise get null.
        instance = this;

        // The clone check is given to BackgroundRunner rather than run inline here, and its errors
        // are handled inside flagCloneApp.
        new BackgroundRunner(this).run(() -> {
            flagCloneApp();
        });

        //save initial time offset
        setTimeOffset(0);

        // This runs once instance is set, and before the database and analytics setup below.
        AppInitializer.init(instance);

        // Gson is built here, before initiateSmartechNetcore passes it to SessionManager.saveGson.
        // Moving this line later would pass null.
        gson = new Gson();

        //set logging
        LoggerSettings.getInstance().setLoggingEnabled(true);

        //do this first
        RealmDatabase.init(instance);

        // The preferred default configuration has deleteIfMigrationNeeded set on its builder.
        try {
            RealmConfig.Builder realmConfig = new RealmConfig.Builder();
            realmConfig.deleteIfMigrationNeeded();
            RealmDatabase.setDefaultConfiguration(realmConfig.build());
        }catch (IllegalStateException | RealmMigrationNeededException e){
            RealmDatabase.setDefaultConfiguration(new RealmConfig.Builder().build());
        }

        // The slider gets an image loader built on the application, so the loader does not hold on
        // to any activity.
        Slider.init(new SliderImageLoader(Syrira.this));

        //create singleton
        initSingleton();

        //analytics
        initAnalytics();

        // The topic name is put together from two fixed parts as "production.newsletter".
        FirebaseMessaging.getInstance().subscribeToTopic(String.format("%s.%s", "production", "newsletter"));

        // The stored search token is read back into the field at each start, and setSearchToken
        // keeps the stored copy in step with it.
        searchToken = getSearchTokenFromSp();
        deviceId = AppUtils.getAndroidId(this);
        generatedDeviceId = AppUtils.getDeviceUuid(this);
        // The device string starts here with the brand and a "//" separator; the parts that follow
        // are added by appendParts and then by the line that sets uniqueId.
        StringBuilder stringBuilder = new StringBuilder()
            .append(Build.BRAND)
                .append("//");
        StringBuilderUtils.appendParts(stringBuilder, Build.MODEL,  "//", "com.syrira.apps",  "//");
        // The result takes the form BRAND//MODEL//com.syrira.apps//2.6.1//deviceId, for example
        // "samsung//SM-A505F//com.syrira.apps//2.6.1//abc123". If the Android id is null, the
        // text "null" ends up in that last part.
        uniqueId = stringBuilder.append("2.6.1").append("//").append(deviceId).toString();

        //disable rx unsafe access on samsung devices
        if (Build.MANUFACTURER.trim().toLowerCase().contains("samsung")) {
            // Build.MANUFACTURER is trimmed and lowercased before the check, so a value such as
            // "Samsung " still matches. The property is only set on matching devices.
            System.setProperty("rx.unsafe-disable", "True");
        }

        // The Smartech setup runs last because it uses the gson field and the SessionManager state
        // that the steps above prepare.
        initiateSmartechNetcore();
    }

    /**
     * This calls initInstance on ten model singletons in a fixed order, after the database
     * configuration has been set in onCreate.
     */
    private void initSingleton() {
        HomeSingleton.initInstance();
        MenuSingleton.initInstance();
        SaleSingleton.initInstance();
        SearchSingleton.initInstance();
        CatalogueSingleton.initInstance();
        DetailsSingleton.initInstance();
        PQRSingleton.initInstance();
        PCRSingleton.initInstance();
        PulsaSingleton.initInstance();
        WishlistSingleton.initInstance();
    }

    /**
     * This gets the shared Smartech instance and starts the SDK. It reports an install or an
     * update based on stored flags, sets the notification icons, and logs in the current user if
     * one is signed in.
     */
    private void initiateSmartechNetcore() {
        Context context = getApplicationContext();

        // The SDK gets the application context wrapped in a WeakReference, not the context itself.
        final WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        Smartech smartechInstance = Smartech.getInstance(contextWeakReference);

        smartechInstance.initializeSdk(this);

        // in case if you you have already generated a token from FCM
        // and want to send it again to smartech than you can call below function
        try {
            // A failure to fetch the existing FCM token is printed and setup continues, so the
            // install and update tracking below still run.
            smartechInstance.fetchAlreadyGeneratedTokenFromFCM();
        } catch (Exception e) {
           e.printStackTrace();
        }
        boolean isFirstLaunch = SessionManager.isFirstLaunch();
        // The install is reported only while SessionManager says this is the first launch, and
        // marking it installed right after keeps later launches from reporting it again.
        if (isFirstLaunch) {
            smartechInstance.trackAppInstall();
            SessionManager.markAppInstalled();
        }

        //track app update if application is updated
        int currentVersion = 26100;
        // A saved version of 0 means nothing has been stored yet. In that case 26100 is saved and
        // no update is reported, so a fresh install counts as an install, not an update. If the
        // saved value is, for example, 26000, an update is reported and 26100 is saved. If it
        // already equals 26100, nothing happens.
        int savedVersion = SessionManager.getSavedVersion();
        if (savedVersion == 0) {
            SessionManager.saveVersion(currentVersion);
        } else if (savedVersion != currentVersion) {
            smartechInstance.trackAppUpdate();
            SessionManager.saveVersion(currentVersion);
        }

        // This SDK call runs on every launch, whatever the manual install and update checks above
        // decided.
        smartechInstance.trackAppInstallUpdateBySmartech();

        SMTNotificationOptions notificationOptionsObj = new SMTNotificationOptions(context);

        notificationOptionsObj.setSmallIconId(R.drawable.ic_notification_large);
        notificationOptionsObj.setSmallIconTransparentId(R.drawable.ic_cart_notification);
        notificationOptionsObj.setLargeIconId(R.drawable.ic_notification_large);
        // The background colour for transparent icons is given as a hex colour string.
        notificationOptionsObj.setTransparentIconBgColor("#C81D25");

        // The notification options are applied before the user login below.
        smartechInstance.setNotificationOptions(notificationOptionsObj);

        boolean isLoggedIn = SessionManager.isLoggedIn();

        // Gson is stored in SessionManager here, before getLoggedInUser is called, and it depends
        // on the gson field set earlier in onCreate.
        SessionManager.saveGson(gson);

        //start track user identity
        if (isLoggedIn) {
            try {
                // If the logged-in user cannot be read or the SDK login fails, the error is
                // printed and startup goes on without identifying the user.
                smartechInstance.login(SessionManager.getLoggedInUser());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        String logMsg = "";
        logMsg += "firstLaunch-> (" + isFirstLaunch + ") ";
        logMsg += "currentVersion-> (26100) ";
        logMsg += "savedVersion-> (" + savedVersion + ") ";
    }

    /**
     * This clears the in-memory image cache and then trims it, before the framework's own
     * low-memory handling runs and a garbage collection is requested.
     */
    @Override
    public void onLowMemory() {
        ImageCacheManager.get(Syrira.this).clearMemory();
        ImageCacheManager.get(Syrira.this).trimMemory(10);
        super.onLowMemory();
        System.gc();
    }

    public interface LogoutCallback {
        void onFinished();
    }

    //logout Facebook
    public void logoutFB() {
        // This sends an asynchronous DELETE to the Graph API's "me/permissions/" path using the
        // current access token. The callback dismisses the shared dialog whatever the response is,
        // so the dialog closes on failure as well.
        GraphRequest delPermRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), "me/permissions/", null, HttpMethod.DELETE, response -> {

            DialogAction.getInstance().dismiss();
        });
        delPermRequest.executeAsync();
    }

    public void doLogoutSocmed(LogoutCallback logoutCallback) {
        // Google sign-out runs first, and access is revoked from its completion listener. That
        // listener fires whether sign-out succeeded or failed, so revocation is always attempted.
        getInstance().getGoogleSignInClient().signOut().addOnCompleteListener(task -> revokeAccess(logoutCallback));
    }

    private void revokeAccess(LogoutCallback logoutCallback) {
        // Once revocation completes, with success or failure, the Facebook logout is started and
        // the callback runs at once. The callback therefore does not wait for the Facebook
        // request, and a throw from logoutFB does not stop it. A null callback is skipped.
        getInstance().getGoogleSignInClient().revokeAccess().addOnCompleteListener(task -> {
            try {
                logoutFB();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (logoutCallback != null) {
                logoutCallback.onFinished();
            }
        });
    }

    /**
     * The Dagger component is built on first call with an AppModule over this application, and the
     * same component is then reused. getPresenterComponent builds on top of it.
     */
    public AppComponent getApplicationComponent() {
        if (applicationComponent == null) {
            DaggerAppComponent.Builder daggerBuilder = DaggerAppComponent.builder();
            daggerBuilder.appModule(new AppModule(this));
            applicationComponent = daggerBuilder.build();
        }
        return applicationComponent;
    }

    /**
     * The presenter component the screens take their components from; built on first use over
     * the application component, then reused.
     */
    public synchronized PresenterComponent getPresenterComponent() {
        if (presenterComponent == null) {
            presenterComponent = ApplicationComponentImpl.builder()
                    .setAppModule(getApplicationComponent())
                    .build();
        }
        return presenterComponent;
    }

    /**
     * This is synchronized like the other service getters, so threads calling it at the same time
     * get a single AnalyticsClient.
     */
    public synchronized AnalyticsClient getGtmServices() {
        if (gtmServices == null) {
            gtmServices = new AnalyticsClient();
        }
        return gtmServices;
    }

    public void setFlavorConfig(FlavorConfig flavorConfig) {
        this.flavorConfig = flavorConfig;
    }

    /**
     * When no config has been set, SessionManager.loadFlavorConfig is called before the field is
     * read, and whatever the field holds after that call is returned.
     */
    public FlavorConfig getFlavorConfig() {
        if (flavorConfig == null) {
            SessionManager.loadFlavorConfig();
        }
        return flavorConfig;
    }

    /**
     * Each controller getter below follows the same pattern: it creates its controller with a
     * no-argument constructor on first call and returns the same instance afterwards.
     */
    public SearchController getSearchController() {
        if (searchController == null) {
            searchController = new SearchController();
        }
        return searchController;
    }

    public ProductController getProductController() {
        if (productController == null) {
            productController = new ProductController();
        }
        return productController;
    }

    public ProductReviewController getProductReviewController() {
        if (productReviewController == null) {
            productReviewController = new ProductReviewController();
        }
        return productReviewController;
    }

    public PulsaController getPulsaController() {
        if (pulsaController == null) {
            pulsaController = new PulsaController();
        }
        return pulsaController;
    }

    public StaticPageController getStaticPageController() {
        if (staticPageController == null) {
            staticPageController = new StaticPageController();
        }
        return staticPageController;
    }


    public O2OController getO2OController() {
        if (o2OController == null) {
            o2OController = new O2OController();
        }
        return o2OController;
    }

    public ReviewController getReviewController() {
        if (reviewController == null) {
            reviewController = new ReviewController();
        }
        return reviewController;
    }

    public AuthController getAuthController() {
        if (authController == null) {
            authController = new AuthController();
        }
        return authController;
    }

    /**
     * This clears the auth controller held by the static instance, so the next getAuthController
     * call creates a new one.
     */
    public void nullAuthController() {
        getInstance().authController = null;
    }

    public SaleController getSaleController() {
        if (saleController == null) {
            saleController = new SaleController();
        }
        return saleController;
    }

    public void setCountProductReview(int countProductReview) {
        this.countProductReview = countProductReview;
    }

    public int getCountProductReview() {
        return countProductReview;
    }

    public void setListProductReviewOrderResponseAll(List<ReviewOrderResponse> listProductReviewOrderResponseAll) {
        this.listProductReviewOrderResponseAll = listProductReviewOrderResponseAll;
    }

    public List<ReviewOrderResponse> getListProductReviewOrderResponseAll() {
        return listProductReviewOrderResponseAll;
    }

    public void setListProductReviewOrderResponsePending(List<ReviewOrderResponse> listProductReviewOrderResponsePending) {
        this.listProductReviewOrderResponsePending = listProductReviewOrderResponsePending;
    }

    public List<ReviewOrderResponse> getListProductReviewOrderResponsePending() {
        return listProductReviewOrderResponsePending;
    }

    /**
     * This builds a Gson instance if it is called before onCreate has set one, so callers always
     * get a non-null Gson.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * The client is built once, asking for an ID token for the given server client id and for the
     * email on top of the default sign-in. The logout chain reuses this same client.
     */
    public GoogleSignInClient getGoogleSignInClient() {
        if (mGoogleSignInClient == null) {
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();
            // Build a GoogleSignInClient with the options specified by gso.
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        }
        return mGoogleSignInClient;
    }

    public HomeController getHomeController() {
        if (homeController == null) {
            homeController = new HomeController();
        }
        return homeController;
    }

    public WishlistController getWishlistController() {
        if (wishlistController == null) {
            wishlistController = new WishlistController();
        }
        return wishlistController;
    }

    public ShoppingListController getShoppingListController() {
        if (shoppingListController == null) {
            shoppingListController = new ShoppingListController();
        }
        return shoppingListController;
    }

    public AddressController getAddressController() {
        if (addressController == null) {
            addressController = new AddressController();
        }
        return addressController;
    }

    public LocationController getLocationController() {
        if (locationController == null) {
            locationController = new LocationController();
        }
        return locationController;
    }

    public AccountController getAccountController() {
        if (accountController == null) {
            accountController = new AccountController();
        }
        return accountController;
    }

    public SolrController getSolrController() {
        if (solrController == null) {
            solrController = new SolrController();
        }
        return solrController;
    }

    public SyriraServiceController getSyriraServiceController() {
        if (syriraServiceController == null) {
            syriraServiceController = new SyriraServiceController();
        }
        return syriraServiceController;
    }

    public OrderHistoryController getOrderHistoryController() {
        if (orderHistoryController == null) {
            orderHistoryController = new OrderHistoryController();
        }
        return orderHistoryController;
    }

    public CartController getCartController() {
        if (cartController == null) {
            cartController = new CartController();
        }
        return cartController;
    }

    public CheckoutController getCheckoutController() {
        if (checkoutController == null) {
            checkoutController = new CheckoutController();
        }
        return checkoutController;
    }

    public FindStoreController getFindStoreController() {
        if (findStoreController == null) {
            findStoreController = new FindStoreController();
        }
        return findStoreController;
    }

    public OfficialStoreController getOfficialStoreController() {
        if (officialStoreController == null) {
            officialStoreController = new OfficialStoreController();
        }
        return officialStoreController;
    }

    public InitialController getInitialController() {
        if (initialController == null) {
            initialController = new InitialController();
        }
        return initialController;
    }

    public VersionController getVersionController() {
        if (versionController == null) {
            versionController = new VersionController();
        }
        return versionController;
    }

    public OTPController getOtpController() {
        if (otpController == null) {
            otpController = new OTPController();
        }
        return otpController;
    }

    /**
     * The instance is fetched and its settings are set with developer mode off. If any step
     * throws, the error is printed and the field is returned as it stands: null if getInstance
     * failed, or already set if only the settings step failed. Because the field is then non-null,
     * the settings step is not run again.
     */
    public synchronized RemoteConfig getFirebaseRemoteConfig() {
        try {
            if (firebaseRemoteConfig == null) {
                firebaseRemoteConfig = RemoteConfig.getInstance();

                RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
                builder.setDeveloperModeEnabled(false);
                firebaseRemoteConfig.setConfigSettings(builder.build());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return firebaseRemoteConfig;
    }

    @SuppressLint("MissingPermission")
    public synchronized TagManager getTagManager() {
        if (tagManager == null) {
            // Google Analytics is set to send stored hits every 30 seconds before the TagManager
            // is first created, and this happens only on that first call.
            GoogleAnalytics.getInstance(instance).setLocalDispatchPeriod(30);
            tagManager = TagManager.getInstance(instance);
            tagManager.setVerboseLoggingEnabled(false);
        }
        return tagManager;
    }


    /**
     * This is created from the static instance, so it needs onCreate to have stored that instance
     * first. initAnalytics calls it during startup.
     */
    public synchronized FacebookServices getFacebookServices() {
        if (facebookServices == null) {
            facebookServices = FacebookServices.create(instance);
        }

        return facebookServices;
    }

    @SuppressLint("MissingPermission")
    public synchronized FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(instance);
        }
        return firebaseAnalytics;
    }

    public synchronized FirebaseRemoteServices getFirebaseRemoteServices() {
        if (firebaseRemoteServices == null) {
            firebaseRemoteServices = new FirebaseRemoteServices();
        }
        return firebaseRemoteServices;
    }

    /**
     * This creates the remote services and Facebook services early and sets the "build_variant"
     * user property, so analytics events that follow carry that property.
     */
    private void initAnalytics() {
        getFirebaseRemoteServices();
        getFirebaseAnalytics().setUserProperty("build_variant", "production");
        getFacebookServices();
    }

    /**
     * onCreate calls this with 0, and nothing here saves the value, so each process starts with an
     * offset of 0.
     */
    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    /**
     * This reads the private "com.syrira.apps" preferences, which is the same file and key that
     * setSearchToken writes, and gives "" when the key is missing.
     */
    private String getSearchTokenFromSp() {
        String s = getSharedPreferences("com.syrira.apps", MODE_PRIVATE).getString("search_token_sp", "");
        return s;
    }

    public String getSearchToken() {
        return searchToken;
    }

    /**
     * This turns a null token, which is possible before onCreate or after setSearchToken(null),
     * into "".
     */
    public String getSearchTokenNonNull() {
        return searchToken == null ? "" : searchToken;
    }

    /**
     * The field is updated at once, and the write to preferences runs asynchronously through
     * apply. A null value removes the key, so the next start reads "".
     */
    public void setSearchToken(String searchToken) {
        this.searchToken = searchToken;

        getSharedPreferences("com.syrira.apps", MODE_PRIVATE).edit()
                .putString("search_token_sp", searchToken)
                .apply();
    }

    /**
     * The Retrofit helper is built on first call from the static instance and is then shared; the
     * method is synchronized so that only one helper is ever stored.
     */
    public synchronized RetrofitHelper getRetrofitHelper() {
        if (retrofitHelper == null) {
            retrofitHelper = new RetrofitHelper(instance);
        }
        return retrofitHelper;
    }
}
