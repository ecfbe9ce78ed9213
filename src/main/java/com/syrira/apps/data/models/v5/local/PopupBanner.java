/*
 * Extends Banner with popup fields from JSON: a text, start and end as Long values, a type string,
 * a force flag and an integer priority.
 */
package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PopupBanner extends Banner implements Serializable {

    @SerializedName("text")
    public String text = null;
    @SerializedName("start")
    public Long start = null;
    @SerializedName("end")
    public Long end = null;
    @SerializedName("type")
    public String type = null;
    /**
     * Maps the snake_case key force_show, and keeps its value as a String rather than a boolean.
     */
    @SerializedName("force_show")
    public String forceShow = null;
    @SerializedName("priority")
    public Integer priority = null;

}
