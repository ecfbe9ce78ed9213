package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrira.apps.Syrira;

/**
 * The build flavour the app runs as ("production"), loaded by SessionManager.loadFlavorConfig,
 * with the API endpoints it talks to, one base URL per service, as edited on the endpoint
 * configuration page (ConfigPageViewModel: "mapi", "go mapi", "solr" and "base url"):
 * <ul>
 * <li>baseUrl: the shop REST API (RestService: catalogue, cart, checkout, account, orders...)</li>
 * <li>mapiUrl: the mobile API (MapiService: tokens, version, server time, addresses, new checkout)</li>
 * <li>goMapiUrl: the newer mobile API (home feed, categories, landing pages)</li>
 * <li>solrUrl: the search API (search, autocomplete, popular keywords, seller products)</li>
 * </ul>
 * The endpoints are kept in the shared preferences file {@link #PREFS}, so a changed endpoint
 * survives restarts; an empty, missing or malformed value falls back to the production default. Every
 * value is normalised to end with "/", as Retrofit requires.
 */
public class FlavorConfig {
    public static final String PREFS = "flavor_config";
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_MAPI_URL = "mapi_url";
    public static final String KEY_GO_MAPI_URL = "go_mapi_url";
    public static final String KEY_SOLR_URL = "solr_url";

    public static final String DEFAULT_NAME = "production";
    public static final String DEFAULT_BASE_URL = "https://api.shop.example/";
    public static final String DEFAULT_MAPI_URL = "https://mapi.shop.example/";
    public static final String DEFAULT_GO_MAPI_URL = "https://gomapi.shop.example/";
    public static final String DEFAULT_SOLR_URL = "https://search.shop.example/";

    public final String name;
    public String baseUrl;
    public String mapiUrl;
    public String goMapiUrl;
    public String solrUrl;

    /** The flavour with the endpoints stored on this device (or the defaults). */
    public FlavorConfig(String name) {
        this.name = name == null || name.isEmpty() ? DEFAULT_NAME : name;
        Syrira app = Syrira.getInstance();
        SharedPreferences prefs = app != null ? app.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
        this.baseUrl = normalise(prefs != null ? prefs.getString(KEY_BASE_URL, null) : null, DEFAULT_BASE_URL);
        this.mapiUrl = normalise(prefs != null ? prefs.getString(KEY_MAPI_URL, null) : null, DEFAULT_MAPI_URL);
        this.goMapiUrl = normalise(prefs != null ? prefs.getString(KEY_GO_MAPI_URL, null) : null, DEFAULT_GO_MAPI_URL);
        this.solrUrl = normalise(prefs != null ? prefs.getString(KEY_SOLR_URL, null) : null, DEFAULT_SOLR_URL);
    }

    public FlavorConfig(String name, String baseUrl, String mapiUrl, String goMapiUrl, String solrUrl) {
        this.name = name == null || name.isEmpty() ? DEFAULT_NAME : name;
        this.baseUrl = normalise(baseUrl, DEFAULT_BASE_URL);
        this.mapiUrl = normalise(mapiUrl, DEFAULT_MAPI_URL);
        this.goMapiUrl = normalise(goMapiUrl, DEFAULT_GO_MAPI_URL);
        this.solrUrl = normalise(solrUrl, DEFAULT_SOLR_URL);
    }

    /** Reads the stored endpoints; unset ones take their defaults. */
    public static FlavorConfig load(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new FlavorConfig(name,
                prefs.getString(KEY_BASE_URL, null),
                prefs.getString(KEY_MAPI_URL, null),
                prefs.getString(KEY_GO_MAPI_URL, null),
                prefs.getString(KEY_SOLR_URL, null));
    }

    /** Stores the endpoints synchronously, so a rebuilt network layer reads them at once. */
    public void save(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_BASE_URL, baseUrl)
                .putString(KEY_MAPI_URL, mapiUrl)
                .putString(KEY_GO_MAPI_URL, goMapiUrl)
                .putString(KEY_SOLR_URL, solrUrl)
                .commit();
    }

    /** Forgets the stored endpoints, going back to the defaults. */
    public static void reset(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static String normalise(String url, String fallback) {
        if (url == null || url.trim().isEmpty()) {
            return fallback;
        }
        String value = url.trim();
        if (!value.startsWith("http://") && !value.startsWith("https://")) {
            value = "https://" + value;
        }
        value = value.endsWith("/") ? value : value + "/";
        return okhttp3.HttpUrl.parse(value) != null ? value : fallback;
    }

    public String getName() {
        return name;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = normalise(baseUrl, DEFAULT_BASE_URL);
    }

    public String getMapiUrl() {
        return mapiUrl;
    }

    public void setMapiUrl(String mapiUrl) {
        this.mapiUrl = normalise(mapiUrl, DEFAULT_MAPI_URL);
    }

    public String getGoMapiUrl() {
        return goMapiUrl;
    }

    public void setGoMapiUrl(String goMapiUrl) {
        this.goMapiUrl = normalise(goMapiUrl, DEFAULT_GO_MAPI_URL);
    }

    public String getSolrUrl() {
        return solrUrl;
    }

    public void setSolrUrl(String solrUrl) {
        this.solrUrl = normalise(solrUrl, DEFAULT_SOLR_URL);
    }

    @Override
    public String toString() {
        return "FlavorConfig{" + name + ", base=" + baseUrl + ", mapi=" + mapiUrl + ", goMapi=" + goMapiUrl + ", solr=" + solrUrl + "}";
    }
}
