/*
 * Holds the reply to an OAuth authorize call as parsed by Gson. It carries the token or the error
 * and message text, the user, three feature flags, a request id, and refresh data. Part of that
 * refresh data is a cookie list of key/value pairs and a store string. Only getters exist, so
 * values come from Gson or from direct writes to the public fields. @Keep stops code shrinking
 * from removing or renaming the class. The class is Serializable, but writing it succeeds only if
 * the UserModel and KeyValuePairModel objects it holds are serializable too.
 */
package com.syrira.apps.data.models.response;

import androidx.annotation.Keep;

import com.syrira.apps.data.models.v2.KeyValuePairModel;
import com.syrira.apps.data.models.v2.UserModel;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class OauthAuthorizeResponse implements Serializable {

    @SerializedName("token")
    public String token;

    @SerializedName("error")
    public String error;

    @SerializedName("message")
    public String message;

    @SerializedName("user")
    public UserModel user;

    @SerializedName("papaFlag")
    public boolean papaFlag;

    @SerializedName("mapFlag")
    public boolean mapFlag;

	@SerializedName("requestId")
	public String requestId;

    /**
     * The JSON key "refresh" is read back through getRefreshUniqueID, not a getter named after the
     * field. The value defaults to 0 when the key is absent.
     */
    @SerializedName("refresh")
    public int refresh;

    @SerializedName("o2oFlag")
    public boolean o2oFlag;

    /**
     * Declared as ArrayList rather than List. Gson therefore builds an ArrayList, and the
     * Serializable class keeps a concrete serializable collection.
     */
    @SerializedName("papaCookies")
    public ArrayList<KeyValuePairModel> papaCookies;

    @SerializedName("papaStore")
    public String papaStore;

    @SerializedName("refreshUrl")
    public String refreshUrl;

    public String getError() {
        return this.error;
    }

    public String getMessage() {
        return this.message;
    }

    public ArrayList<KeyValuePairModel> getPapaCookies() {
        return this.papaCookies;
    }

    public String getPapaStore() {
        return this.papaStore;
    }

    public int getRefreshUniqueID() {
        return this.refresh;
    }

    public String getRefreshUrl() {
        return this.refreshUrl;
    }

	public String getRequestId() {
		return requestId;
	}

    public String getToken() {
        return this.token;
    }

    public UserModel getUser() {
        return this.user;
    }

    public boolean isMapFlag() {
        return this.mapFlag;
    }

    public boolean isO2oFlag() {
        return this.o2oFlag;
    }

    public boolean isPapaFlag() {
        return this.papaFlag;
    }
}
