package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.v2.KeyValuePairModel;
import com.syrira.apps.data.models.v2.UserModel;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Session and preference helpers: the signed-in user and tokens (file "com.syrira.apps.26000", the
 * same keys the screens read directly), app install/version bookkeeping and the emergency update
 * info (file "application").
 */
public final class SessionManager {
    public static final String PREFS_SESSION = "com.syrira.apps.26000";
    public static final String PREFS_APPLICATION = "application";
    public static final String PREFS_SEARCH = "com.syrira.apps";

    static final String KEY_IS_LOGIN = "ACCOUNT_IS_LOGIN";
    static final String KEY_USER = "ACCOUNT_USER_JSON";
    static final String KEY_USER_ID = "ACCOUNT_USER_ID";
    static final String KEY_USER_NAME = "ACCOUNT_USER_NAME";
    static final String KEY_GENDER = "ACCOUNT_GENDER";
    static final String KEY_EMAIL = "AUTH_REMEMBER_LOGIN_EMAIL";
    static final String KEY_GROUP_ID = "ACCOUNT_GROUP_ID";
    static final String KEY_TOKEN = "OAUTH_TOKEN_STRING_MY_PUBLIC_TOKEN";
    static final String KEY_REQUEST_ID = "OAUTH_TOKEN_STRING_PUBLIC_REQUEST_ID";
    static final String KEY_UNIQUE_ID = "OAUTH_TOKEN_INT_PUBLIC_UNIQUE_ID";
    static final String KEY_REFRESH_URL = "OAUTH_TOKEN_STRING_PUBLIC_REFRESH_TOKEN_URL";
    static final String KEY_IS_PAPA = "ACCOUNT_IS_PAPA";
    static final String KEY_PAPA_STORE = "PAPA_STORE";
    static final String KEY_PAPA_COOKIES = "PAPA_COOKIES";
    static final String KEY_O2O = "ACCOUNT_IS_O2O";
    static final String KEY_MAP_FLAG = "MAP_FLAG";
    static final String KEY_ALIEN_APP = "alienApp";
    static final String KEY_FIRST_LAUNCH = "APP_FIRST_LAUNCH";
    static final String KEY_APP_VERSION = "APP_SAVED_VERSION_CODE";
    static final String KEY_DEVICE_UUID = "APP_DEVICE_UUID";
    static final String KEY_FLAVOR = "APP_FLAVOR";
    static final String KEY_EM_INCREMENT = "SYRIRA_EM_INCREMENT";
    static final String KEY_EM_VERSION_MIN = "SYRIRA_EM_VERSION_MIN";
    static final String KEY_EM_VERSION_MAX = "SYRIRA_EM_VERSION_MAX";
    static final String KEY_EM_STOREURL = "SYRIRA_EM_STOREURL";
    static final String KEY_EM_DESCRIPTION = "SYRIRA_EM_DESCRIPTION";
    static final String KEY_UPDATE_OPTIONAL = "SYRIRA_UPDATE_OPTIONAL";

    private static Gson gson;
    private static SharedPreferences session;
    private static Boolean loggedIn;

    SessionManager() {
    }

    static Context context() {
        Context c = Syrira.getInstance();
        return c != null ? c : ContextHelper.getContext();
    }

    static SharedPreferences session() {
        if (session == null) {
            session = context().getSharedPreferences(PREFS_SESSION, Context.MODE_PRIVATE);
        }
        return session;
    }

    static SharedPreferences application() {
        return context().getSharedPreferences(PREFS_APPLICATION, Context.MODE_PRIVATE);
    }

    static Gson gson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /** Obtains the session preferences so later calls read them without another lookup. */
    public static void prepare() {
        session();
    }

    /** Re-reads the signed-in state from the preferences, dropping the cached value. */
    public static void refresh() {
        loggedIn = session().getBoolean(KEY_IS_LOGIN, false);
    }

    public static void saveGson(Gson g) {
        if (g != null) {
            gson = g;
        }
    }

    // ---- clone detection -------------------------------------------------------------------

    /**
     * Flags the install as a cloned copy ("alienApp") when the app's data folder does not belong to
     * its own package, as happens with app-cloning tools that run it inside another app's space.
     */
    public static void checkClone() {
        Context c = context();
        String dataDir = c.getApplicationInfo().dataDir;
        String pkg = c.getPackageName();
        boolean alien = false;
        if (dataDir != null) {
            String name = new File(dataDir).getName();
            alien = !pkg.equals(name);
        }
        session().edit().putBoolean(KEY_ALIEN_APP, alien).apply();
    }

    // ---- install and version ---------------------------------------------------------------

    public static boolean isFirstLaunch() {
        return application().getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        application().edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    public static void markAppInstalled() {
        setFirstLaunch(false);
    }

    /** The version code saved by the last launch, 0 when none was saved. */
    public static int getSavedVersion() {
        return application().getInt(KEY_APP_VERSION, 0);
    }

    public static void saveVersion(int versionCode) {
        application().edit().putInt(KEY_APP_VERSION, versionCode).apply();
    }

    /** Loads the build flavour into the application (the saved one, else "production"). */
    public static void loadFlavorConfig() {
        String name = application().getString(KEY_FLAVOR, "production");
        Syrira app = Syrira.getInstance();
        if (app != null) {
            app.setFlavorConfig(new FlavorConfig(name));
        }
    }

    // ---- emergency update info -------------------------------------------------------------

    /** The last update increment seen, -1 when none was stored. */
    public static long getStoredIncrement() {
        return application().getLong(KEY_EM_INCREMENT, -1L);
    }

    public static void setMinVersion(String version) {
        application().edit().putString(KEY_EM_VERSION_MIN, version).apply();
    }

    public static void setMaxVersion(String version) {
        application().edit().putString(KEY_EM_VERSION_MAX, version).apply();
    }

    public static String getMinVersion() {
        return application().getString(KEY_EM_VERSION_MIN, "");
    }

    public static String getMaxVersion() {
        return application().getString(KEY_EM_VERSION_MAX, "");
    }

    public static void clearUpdateInfo() {
        application().edit()
                .remove(KEY_EM_VERSION_MIN)
                .remove(KEY_EM_VERSION_MAX)
                .remove(KEY_EM_STOREURL)
                .remove(KEY_EM_DESCRIPTION)
                .remove(KEY_UPDATE_OPTIONAL)
                .apply();
    }

    // ---- device ----------------------------------------------------------------------------

    /** A random id made once per install and kept in the preferences. */
    public static String deviceId() {
        SharedPreferences p = session();
        String id = p.getString(KEY_DEVICE_UUID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            p.edit().putString(KEY_DEVICE_UUID, id).apply();
        }
        return id;
    }

    /** The stored search token, or null when there is none. */
    public static String searchToken() {
        String token = context().getSharedPreferences(PREFS_SEARCH, Context.MODE_PRIVATE)
                .getString("search_token_sp", null);
        return TextUtils.isEmpty(token) ? null : token;
    }

    // ---- tokens and session ----------------------------------------------------------------

    public static String getToken() {
        return session().getString(KEY_TOKEN, null);
    }

    public static void saveToken(OauthAuthorizeResponse response) {
        if (response == null) {
            return;
        }
        session().edit()
                .putString(KEY_TOKEN, response.getToken())
                .putString(KEY_REQUEST_ID, response.getRequestId())
                .putInt(KEY_UNIQUE_ID, response.getRefreshUniqueID())
                .putString(KEY_REFRESH_URL, response.getRefreshUrl())
                .apply();
    }

    /**
     * Stores a login answer: its token, the PAPA/O2O/map flags, and when it carries a user, that
     * user with its group ids, which also marks the session as signed in.
     */
    public static void saveOauthResponse(OauthAuthorizeResponse response) {
        if (response == null) {
            return;
        }
        saveToken(response);
        SharedPreferences.Editor editor = session().edit()
                .putBoolean(KEY_IS_PAPA, response.isPapaFlag())
                .putBoolean(KEY_O2O, response.isO2oFlag())
                .putString(KEY_PAPA_STORE, response.getPapaStore() == null ? "" : response.getPapaStore());
        if (response.getPapaCookies() != null) {
            editor.putString(KEY_PAPA_COOKIES, gson().toJson(response.getPapaCookies()));
        }
        editor.apply();
        application().edit().putBoolean(KEY_MAP_FLAG, response.isMapFlag()).apply();
        UserModel user = response.getUser();
        if (user != null) {
            saveUser(gson(), user);
            saveGroupIds(user.getGroupId());
        }
    }

    /** Whether the signed-in user is store staff with the O2O (pick-up) menu. */
    public static void saveO2oFlag(boolean o2o) {
        session().edit().putBoolean(KEY_O2O, o2o).apply();
    }

    public static void saveUser(Gson g, UserModel user) {
        if (user == null) {
            return;
        }
        Gson use = g != null ? g : gson();
        session().edit()
                .putString(KEY_USER, use.toJson(user))
                .putString(KEY_USER_ID, user.getUserId())
                .putString(KEY_USER_NAME, user.getName())
                .putInt(KEY_GENDER, user.getGender())
                .putString(KEY_EMAIL, user.getEmail())
                .putBoolean(KEY_IS_LOGIN, true)
                .apply();
        loggedIn = true;
    }

    public static UserModel getUser(Gson g) {
        String json = session().getString(KEY_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return (g != null ? g : gson()).fromJson(json, UserModel.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isLoggedIn() {
        if (loggedIn == null) {
            refresh();
        }
        return loggedIn;
    }

    /** The identity reported to the push SDK: the user's e-mail, else the user id. */
    public static String getLoggedInUser() {
        String email = getEmail();
        return TextUtils.isEmpty(email) ? getUserId() : email;
    }

    public static String getEmail() {
        UserModel user = getUser(gson);
        if (user != null && user.getEmail() != null) {
            return user.getEmail();
        }
        return session().getString(KEY_EMAIL, "");
    }

    public static String getUserId() {
        return session().getString(KEY_USER_ID, "");
    }

    public static void saveGroupIds(List<Integer> groupIds) {
        SharedPreferences.Editor editor = session().edit();
        if (groupIds == null || groupIds.isEmpty()) {
            editor.remove(KEY_GROUP_ID);
        } else {
            editor.putString(KEY_GROUP_ID, TextUtils.join(",", groupIds));
        }
        editor.apply();
    }

    public static List<Integer> getGroupIds() {
        List<Integer> ids = new ArrayList<>();
        String raw;
        try {
            raw = session().getString(KEY_GROUP_ID, "");
        } catch (ClassCastException e) {
            return ids;
        }
        if (TextUtils.isEmpty(raw)) {
            return ids;
        }
        for (String part : raw.split(",")) {
            try {
                ids.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return ids;
    }

    public static String getStoreCode() {
        return session().getString(KEY_PAPA_STORE, "");
    }

    public static ArrayList<KeyValuePairModel> getCookies() {
        String json = session().getString(KEY_PAPA_COOKIES, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        ArrayList<KeyValuePairModel> cookies = gson().fromJson(json,
                new TypeToken<ArrayList<KeyValuePairModel>>() { }.getType());
        return cookies == null ? new ArrayList<>() : cookies;
    }

    /** Signs out: drops the user, group ids and PAPA data; the public token stays. */
    public static void clearSession() {
        session().edit()
                .remove(KEY_USER)
                .remove(KEY_USER_ID)
                .remove(KEY_USER_NAME)
                .remove(KEY_GENDER)
                .remove(KEY_EMAIL)
                .remove(KEY_GROUP_ID)
                .remove(KEY_IS_PAPA)
                .remove(KEY_PAPA_STORE)
                .remove(KEY_PAPA_COOKIES)
                .remove(KEY_O2O)
                .putBoolean(KEY_IS_LOGIN, false)
                .apply();
        loggedIn = false;
        dropCartCopy();
    }

    /**
     * The cart page keeps a copy of the signed-in user's cart in the local cart; it goes with the
     * session, or the next login would add it to the shop's cart again.
     */
    static void dropCartCopy() {
        RealmDatabase realm = RealmDatabase.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(ProductCartModelRealm.class);
        realm.commitTransaction();
    }
}
