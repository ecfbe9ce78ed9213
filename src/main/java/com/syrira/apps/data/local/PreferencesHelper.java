/*
 * Thin layer over SessionManager for login state, email, group ids and the stored user. getUserId
 * and getUserName read the user through the app's Gson instance and return "" when no user is
 * stored. The instance and static forms of getGroupIds give the same result.
 */
package com.syrira.apps.data.local;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.v2.UserModel;

import java.util.List;

import unnamed.SessionManager;

public class PreferencesHelper {

    public PreferencesHelper(Context context) {
    }

    public List<Integer> getGroupIds() {
        return SessionManager.getGroupIds();
    }
    public static List<Integer> getGroupIds(Context context) {
        return SessionManager.getGroupIds();
    }

    public String getLoginEmail() {
        return SessionManager.getEmail();
    }

    public boolean isLogin() {
        return SessionManager.isLoggedIn();
    }
    public String getUserId() {
        // The user is read again from SessionManager on each call, so the result follows the
        // current session.
        UserModel user = SessionManager.getUser(Syrira.getInstance().getGson());
        return user == null ? "" : user.getUserId();
    }
    public String getUserName() {
        UserModel user = SessionManager.getUser(Syrira.getInstance().getGson());
        return user == null ? "" : user.getName();
    }

}
