package com.syrira.apps.data.models.response;

import androidx.annotation.Keep;

import com.syrira.apps.data.models.v2.KeyValuePairModel;
import com.syrira.apps.data.models.v2.UserModel;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ApiFieldName;

/**
 * Kept from shrinking so the annotated field names stay bound to the payload keys; also
 * Serializable, so every field type must serialize too.
 */
@Keep
public class OauthAuthorizeResponse implements Serializable {

    @ApiFieldName("token")
    public String token;

    @ApiFieldName("error")
    public String error;

    @ApiFieldName("message")
    public String message;

    @ApiFieldName("user")
    public UserModel user;

    @ApiFieldName("papaFlag")
    public boolean papaFlag;

    @ApiFieldName("mapFlag")
    public boolean mapFlag;

	@ApiFieldName("requestId")
	public String requestId;

    /**
     * The "refresh" key is an int, exposed through getRefreshUniqueID rather than a getter named
     * after the field.
     */
    @ApiFieldName("refresh")
    public int refresh;

    @ApiFieldName("o2oFlag")
    public boolean o2oFlag;

    /**
     * Declared as ArrayList rather than List, so the payload binding must produce an ArrayList.
     */
    @ApiFieldName("papaCookies")
    public ArrayList<KeyValuePairModel> papaCookies;

    @ApiFieldName("papaStore")
    public String papaStore;

    @ApiFieldName("refreshUrl")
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
