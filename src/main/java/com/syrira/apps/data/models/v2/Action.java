package com.syrira.apps.data.models.v2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped holder for an action: a context string, a url, a deeplink and a list of
 * KeyValuePairModel entries under the key data. Each SerializedName repeats its field name, so a
 * Java field can be renamed while its JSON key stays the same.
 */
public class Action {

    @SerializedName("context")
    public String context;
    @SerializedName("url")
    public String url;
    @SerializedName("deeplink")
    public String deeplink;
    /**
     * Stays null when the JSON has no data key, so callers reading the list must handle null.
     */
    @SerializedName("data")
    public List<KeyValuePairModel> data;

    public String getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public List<KeyValuePairModel> getData() {
        return data;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setData(List<KeyValuePairModel> data) {
        this.data = data;
    }
}
