package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * An official store tile of the home page; the Banner fields give its id, name, logo image and deeplink.
 */
public class OfficialStore extends Banner implements Serializable {

}
