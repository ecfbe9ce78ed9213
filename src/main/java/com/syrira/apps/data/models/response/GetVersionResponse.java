/*
 * Holds the Android release record and a send flag that Gson reads from a version response. The
 * nested Android class carries the release's id, version text, build number, os, description,
 * release date and an optional flag. Its getters and setters pass these values through unchanged.
 */
package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

public class GetVersionResponse {
    @SerializedName("android")
    public Android android;

    /**
     * Defaults to 1 when the JSON omits the key, because Gson builds the object with its default
     * constructor and so keeps this initializer. The spelling matches both the JSON key and the
     * accessor names.
     */
    @SerializedName("sendAttrribute")
    public int sendAttrribute = 1;

    public Android getAndroid() {
        return android;
    }

    public int getSendAttrribute() {
        return sendAttrribute;
    }

    public void setAndroid(Android android) {
        this.android = android;
    }

    public void setSendAttrribute(int sendAttrribute) {
        this.sendAttrribute = sendAttrribute;
    }

    /**
     * This is a non-static inner class, so creating one in code needs an enclosing instance, as in
     * response.new Android().
     */
    public class Android {
        @SerializedName("releasedDate")
        public String releasedDate;

        @SerializedName("id")
        public int id;

        @SerializedName("version")
        public String version;

        @SerializedName("buildNumber")
        public int buildNumber;

        @SerializedName("os")
        public String os;

        @SerializedName("description")
        public String description;

        /**
         * Has no accessor, so it is read from the field directly.
         */
        @SerializedName("optional")
        public boolean optional;

        public int getBuildNumber() {
            return buildNumber;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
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

        public void setBuildNumber(int buildNumber) {
            this.buildNumber = buildNumber;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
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
}
