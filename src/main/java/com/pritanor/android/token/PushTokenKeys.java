/*
 * Maps a push gateway to the four preference key names under which its current and old tokens are
 * stored. The constructor fixes the gateway and fills all four names once. The getters only read
 * them back. FCM and PUSH_AMP share one set of names, while XIAOMI has its own.
 */
package com.pritanor.android.token;

import com.pritanor.android.utility.PushGateway;

public final class PushTokenKeys {

    /**
     * These fields are public and not final, so code holding an instance can replace a name after
     * construction and the getters will return the replaced value.
     */
    public String oldTokenPreferenceKeyName;
    public String oldPushTokenPreferenceKeyName;
    public String currentTokenPreferenceKeyName;
    public String currentPushTokenPreferenceKeyName;

    public final PushGateway gateway;

    public PushTokenKeys(PushGateway gwSource) {
        this.gateway = gwSource;
        initKeyNames();
    }

    private void initKeyNames() {
        // A gateway value not matched by either case leaves all four names null, and each getter
        // then returns null.
        switch (gateway) {
            case XIAOMI:
                currentPushTokenPreferenceKeyName = "xiaomi_token_current";
                currentTokenPreferenceKeyName = "xiaomi_push_token_current";
                oldPushTokenPreferenceKeyName = "xiaomi_token_old";
                oldTokenPreferenceKeyName = "xiaomi_push_token_old";
                break;
            case FCM:
            // PUSH_AMP falls through to the FCM names, so both gateways read and write the same
            // stored token entries.
            case PUSH_AMP:
                currentPushTokenPreferenceKeyName = "push_token_current";
                currentTokenPreferenceKeyName = "fcm_push_token_current";
                oldPushTokenPreferenceKeyName = "push_token_old";
                oldTokenPreferenceKeyName = "fcm_push_token_old";
                break;
        }
    }

    public String getCurrentPushTokenPreferenceKeyName() {
        return currentPushTokenPreferenceKeyName;
    }

    public String getCurrentTokenPreferenceKeyName() {
        return currentTokenPreferenceKeyName;
    }

    public String getOldPushTokenPreferenceKeyName() {
        return oldPushTokenPreferenceKeyName;
    }

    public String getOldTokenPreferenceKeyName() {
        return oldTokenPreferenceKeyName;
    }
}
