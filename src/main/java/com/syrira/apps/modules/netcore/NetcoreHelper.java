package com.syrira.apps.modules.netcore;

import androidx.lifecycle.Lifecycle;

import com.pritanor.android.Smartech;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.v2.UserModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import unnamed.SessionManager;

/**
 * Keeps the push SDK (Smartech, the Netcore engagement service) told who the signed-in user is:
 * the login email as identity, and the user's name, email and gender as profile. A signed-out
 * session sends nothing. Work is skipped once the owning screen's lifecycle is destroyed.
 */
public class NetcoreHelper {

    public final Lifecycle lifecycle;

    public NetcoreHelper(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void syncProfile() {
        if (lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        if (!SessionManager.isLoggedIn()) return;
        String email = SessionManager.getEmail();
        if (email == null || email.isEmpty()) return;
        try {
            Smartech smartech = Smartech.getInstance(new WeakReference<>(Syrira.getInstance().getApplicationContext()));
            if (!email.equals(smartech.userIdentity)) smartech.login(email);   // an identity the SDK holds (the login page's, a past start's) is not sent again
            HashMap<String, Object> profile = new HashMap<>();
            profile.put("EMAIL", email);
            UserModel user = SessionManager.getUser(Syrira.getInstance().getGson());
            if (user != null) {
                if (user.getName() != null) profile.put("NAME", user.getName());
                profile.put("GENDER", user.getGender());
            }
            smartech.updateUserProfile(profile);
        } catch (Exception e) {
        }
    }
}
