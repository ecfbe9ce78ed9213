package com.syrira.apps.data.remote;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syrira.apps.Syrira;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.FlavorConfig;
import unnamed.NetworkCheckInterceptor;
import unnamed.SessionManager;

/**
 * Builds the Retrofit services from the endpoints in the app's {@link FlavorConfig} (the values
 * edited on the endpoint configuration page). Built once per configuration: after the endpoints
 * change, {@link #reload()} builds new services, which controllers take on their next call since
 * they look the service up on every call.
 * <p>
 * Service methods may route a single call to another of the configured endpoints with the header
 * {@value #ENDPOINT_HEADER} (values {@value #ENDPOINT_MAPI}, {@value #ENDPOINT_GO_MAPI},
 * {@value #ENDPOINT_SOLR}, {@value #ENDPOINT_BASE}); the header is removed before sending.
 */
public class RetrofitHelper {
    public static final String ENDPOINT_HEADER = "X-Syrira-Endpoint";
    public static final String ENDPOINT_BASE = "base";
    public static final String ENDPOINT_MAPI = "mapi";
    public static final String ENDPOINT_GO_MAPI = "gomapi";
    public static final String ENDPOINT_SOLR = "solr";

    private static final long TIMEOUT_SECONDS = 30;
    private static final long CACHE_SIZE = 10L * 1024 * 1024;
    /** How old a cached answer the offline service may still use while the device is offline. */
    private static final int OFFLINE_MAX_STALE_DAYS = 7;

    public final Context context;
    public final FlavorConfig flavorConfig;
    public final Gson gson;
    public final OkHttpClient client;
    public final OkHttpClient offlineClient;
    public final RestService service;
    public final RestService offlineService;
    public final NeoHelper neoHelper;

    public RetrofitHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.flavorConfig = currentConfig(this.context);
        this.gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        this.client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new EndpointInterceptor(flavorConfig))
                .addInterceptor(new NetworkCheckInterceptor())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(logging)
                .build();

        File cacheDir = new File(this.context.getCacheDir(), "http");
        this.offlineClient = buildOfflineClient(cacheDir, logging);

        this.service = build(flavorConfig.baseUrl, client).create(RestService.class);
        this.offlineService = build(flavorConfig.baseUrl, offlineClient).create(RestService.class);
        this.neoHelper = new NeoHelper();
    }

    private OkHttpClient buildOfflineClient(File cacheDir, HttpLoggingInterceptor logging) {
        // No connectivity check here: while offline the request is answered from the cache.
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .cache(new Cache(cacheDir, CACHE_SIZE))
                .addInterceptor(new EndpointInterceptor(flavorConfig))
                .addInterceptor(new OfflineCacheInterceptor())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(logging)
                .addNetworkInterceptor(new CacheableResponseInterceptor())
                .build();
    }

    private Retrofit build(String baseUrl, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                // Call callbacks on the main thread, as Retrofit's Android platform does on a device.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The app's endpoint configuration, loaded from its stored setting when not yet loaded. */
    public static FlavorConfig currentConfig(Context context) {
        FlavorConfig config = null;
        Syrira app = Syrira.getInstance();
        if (app != null) {
            // Loaded through SessionManager when not loaded yet.
            config = app.getFlavorConfig();
        }
        return config != null ? config : FlavorConfig.load(context, FlavorConfig.DEFAULT_NAME);
    }

    /**
     * Builds the services again from the current endpoint configuration (after the configuration
     * page saved new endpoints); the app's screens read the helper through the getter and the field.
     */
    public static void reload() {
        Syrira app = Syrira.getInstance();
        if (app != null) {
            synchronized (app) {
                app.flavorConfig = null;
                app.retrofitHelper = new RetrofitHelper(app);
            }
        }
    }

    public RestService getService() {
        return service;
    }

    /** The REST service whose GET answers are cached and served from the cache while offline. */
    public RestService getOfflineService() {
        return offlineService;
    }

    public NeoHelper getNeoHelper() {
        return neoHelper;
    }

    public FlavorConfig getFlavorConfig() {
        return flavorConfig;
    }

    public Gson getGson() {
        return gson;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Base URL of an endpoint name used with {@link #ENDPOINT_HEADER}. */
    public static String endpointUrl(FlavorConfig config, String endpoint) {
        if (ENDPOINT_MAPI.equals(endpoint)) {
            return config.mapiUrl;
        } else if (ENDPOINT_GO_MAPI.equals(endpoint)) {
            return config.goMapiUrl;
        } else if (ENDPOINT_SOLR.equals(endpoint)) {
            return config.solrUrl;
        }
        return config.baseUrl;
    }

    /**
     * The services of the newer ("neo") screens: the mobile API service, and pairs of services
     * where the first talks to the mobile API (or the shop API) and the second to the newer
     * mobile API endpoint.
     */
    public class NeoHelper {
        public final MapiService mapiService;
        public final Pair<MapiService, MapiService> mapiServicePair;
        public final Pair<RestService, RestService> restServicePair;

        NeoHelper() {
            MapiService goMapi = build(flavorConfig.goMapiUrl, client).create(MapiService.class);
            this.mapiService = build(flavorConfig.mapiUrl, client).create(MapiService.class);
            this.mapiServicePair = new Pair<>(mapiService, goMapi);
            this.restServicePair = new Pair<>(service, build(flavorConfig.goMapiUrl, client).create(RestService.class));
        }

        public MapiService getMapiService() {
            return mapiService;
        }

        public Pair<MapiService, MapiService> getMapiServicePair() {
            return mapiServicePair;
        }

        public Pair<RestService, RestService> getRestServicePair() {
            return restServicePair;
        }
    }

    /** Sends a call marked with {@link #ENDPOINT_HEADER} to that endpoint's base URL. */
    static final class EndpointInterceptor implements Interceptor {
        private final FlavorConfig config;

        EndpointInterceptor(FlavorConfig config) {
            this.config = config;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String endpoint = request.header(ENDPOINT_HEADER);
            if (endpoint == null) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder().removeHeader(ENDPOINT_HEADER);
            HttpUrl target = HttpUrl.parse(endpointUrl(config, endpoint));
            if (target != null) {
                HttpUrl url = request.url();
                // The path relative to whichever configured base URL built the request.
                String path = url.encodedPath();
                for (String candidate : new String[]{config.baseUrl, config.mapiUrl, config.goMapiUrl, config.solrUrl}) {
                    HttpUrl base = HttpUrl.parse(candidate);
                    if (base != null && base.host().equals(url.host()) && base.port() == url.port()
                            && path.startsWith(base.encodedPath())) {
                        path = path.substring(base.encodedPath().length());
                        break;
                    }
                }
                if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                HttpUrl resolved = target.resolve(path);
                if (resolved != null) {
                    builder.url(resolved.newBuilder().encodedQuery(url.encodedQuery()).build());
                }
            }
            return chain.proceed(builder.build());
        }
    }

    /** Adds the signed-in user's token when the call has no Authorization header of its own. */
    static final class AuthInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (request.header("Authorization") == null) {
                String token = null;
                try {
                    token = SessionManager.getToken();
                } catch (RuntimeException e) {
                    // No session store yet (very early start): send the call without a token.
                }
                if (token != null && !token.isEmpty()) {
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
            }
            return chain.proceed(request);
        }
    }

    /** While offline, answers from the cache (however old, within the limit) instead of failing. */
    final class OfflineCacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            boolean online = isNetworkAvailable(context);
            Syrira app = Syrira.getInstance();
            if (app != null) {
                app.isConnected = online;
            }
            if (!online) {
                request = request.newBuilder()
                        .cacheControl(new CacheControl.Builder()
                                .onlyIfCached()
                                .maxStale(OFFLINE_MAX_STALE_DAYS, TimeUnit.DAYS)
                                .build())
                        .build();
            }
            return chain.proceed(request);
        }
    }

    /** Lets successful GET answers be cached even when the server sends no caching headers. */
    static final class CacheableResponseInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            if ("GET".equals(chain.request().method()) && response.isSuccessful()
                    && response.header("Cache-Control") == null) {
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=0")
                        .build();
            }
            return response;
        }
    }
}
