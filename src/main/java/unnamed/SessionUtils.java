package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.v2.KeyValuePairModel;
import com.syrira.apps.data.models.v2.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The session as the login and checkout code reads and writes it: the same stored user, tokens,
 * PAPA (store staff) data and sign-in flag as SessionManager, plus the device serial number sent
 * with a login.
 */
public final class SessionUtils {

    private SessionUtils() {
    }

    public static boolean isLoggedIn() {
        return SessionManager.isLoggedIn();
    }

    /** Marks the session signed in or out (signing out keeps the stored user until cleared). */
    public static void setLoggedIn(boolean loggedIn) {
        SessionManager.session().edit().putBoolean(SessionManager.KEY_IS_LOGIN, loggedIn).apply();
        SessionManager.refresh();
        if (!loggedIn) SessionManager.dropCartCopy();
    }

    public static String getEmail() {
        return SessionManager.getEmail();
    }

    public static String getUserEmail() {
        return SessionManager.getEmail();
    }

    public static String getUserId() {
        return SessionManager.getUserId();
    }

    public static List<Integer> getGroupIds() {
        return SessionManager.getGroupIds();
    }

    public static String getToken() {
        return SessionManager.getToken();
    }

    /** Stores a login answer whole (token, flags, user and group ids), as SessionManager.saveOauthResponse does. */
    public static void saveToken(OauthAuthorizeResponse response) {
        SessionManager.saveOauthResponse(response);
    }

    public static void saveUser(Gson gson, UserModel user) {
        SessionManager.saveUser(gson, user);
    }

    public static void setPapaFlag(boolean papa) {
        SessionManager.session().edit().putBoolean(SessionManager.KEY_IS_PAPA, papa).apply();
    }

    public static void setPapaStore(String storeCode) {
        SessionManager.session().edit()
                .putString(SessionManager.KEY_PAPA_STORE, storeCode == null ? "" : storeCode).apply();
    }

    public static void setPapaCookies(ArrayList<KeyValuePairModel> cookies) {
        if (cookies == null) {
            SessionManager.session().edit().remove(SessionManager.KEY_PAPA_COOKIES).apply();
        } else {
            SessionManager.session().edit()
                    .putString(SessionManager.KEY_PAPA_COOKIES, SessionManager.gson().toJson(cookies)).apply();
        }
    }

    public static void clearSession() {
        SessionManager.clearSession();
    }

    /** The device's hardware serial number, or "" when the system does not give it out. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNumber() {
        String serial = null;
        try {
            serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            // READ_PHONE_STATE not granted
        }
        if (serial == null || Build.UNKNOWN.equals(serial)) {
            return "";
        }
        return serial;
    }

    /** What identifies the device when it has no readable serial: its Android id, else the install id. */
    public static String getFallbackSerialNumber() {
        String id = AppUtils.getAndroidId(SessionManager.context());
        return TextUtils.isEmpty(id) ? SessionManager.deviceId() : id;
    }
}
