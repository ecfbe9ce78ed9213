/*
 * Holds one version record read by Gson from the JSON keys buildNumber, description, id, os,
 * releasedDate and version, with plain accessors.
 */
package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

public class VersionModel {
    /**
     * buildNumber and id are boxed Integer, so a missing key leaves them null, and unboxing such a
     * null into an int throws NullPointerException.
     */
    @SerializedName("buildNumber")
    public Integer buildNumber;
    @SerializedName("description")
    public String description;
    @SerializedName("id")
    public Integer id;
    @SerializedName("os")
    public String os;
    /**
     * releasedDate stays the string as received; no parsing into a date happens here.
     */
    @SerializedName("releasedDate")
    public String releasedDate;
    @SerializedName("version")
    public String version;

    public Integer getBuildNumber() {
        return buildNumber;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getOs() {
        return os;
    }

    public String getReleasedDate() {
        return releasedDate;
    }

    public String getVersion() {
        return version;
    }

    public void setBuildNumber(Integer buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setReleasedDate(String releasedDate) {
        this.releasedDate = releasedDate;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
