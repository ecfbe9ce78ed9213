package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;

import unnamed.ApiFieldName;

/**
 * Popup banner fields with no accessors; start and end are Long and may be null.
 */
public class PopupBanner extends Banner implements Serializable {

    @ApiFieldName("text")
    public String text = null;
    @ApiFieldName("start")
    public Long start = null;
    @ApiFieldName("end")
    public Long end = null;
    @ApiFieldName("type")
    public String type = null;
    /**
     * Read as text under the key force_show, not as a boolean.
     */
    @ApiFieldName("force_show")
    public String forceShow = null;
    @ApiFieldName("priority")
    public Integer priority = null;

}
