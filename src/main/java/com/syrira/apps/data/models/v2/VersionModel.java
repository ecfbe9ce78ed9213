package com.syrira.apps.data.models.v2;

import unnamed.ApiFieldName;

/**
 * The numeric fields are boxed Integers, so they can be null when the payload omits them.
 * releasedDate stays an unparsed String.
 */
public class VersionModel {
    @ApiFieldName("buildNumber")
    public Integer buildNumber;
    @ApiFieldName("description")
    public String description;
    @ApiFieldName("id")
    public Integer id;
    @ApiFieldName("os")
    public String os;
    @ApiFieldName("releasedDate")
    public String releasedDate;
    @ApiFieldName("version")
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
