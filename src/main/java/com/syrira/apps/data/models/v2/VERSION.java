/*
 * Mirrors a set of OS build-version values as public fields, filled through the nested Builder.
 * Chain its setters, then call build, which hands the builder to the private constructor; values
 * are copied at that moment, so later setter calls do not change a VERSION already built.
 */
package com.syrira.apps.data.models.v2;

public class VERSION {
    public String[] ACTIVE_CODENAMES;
    public String[] ALL_CODENAMES;
    public String BASE_OS;
    public String CODENAME;
    public int FIRST_SDK_INT;
    public String INCREMENTAL;
    public int MIN_SUPPORTED_TARGET_SDK_INT;
    public int PREVIEW_SDK_INT;
    public String RELEASE;
    public int RESOURCES_SDK_INT;
    public String SECURITY_PATCH;
    public int SDK_INT;

    /**
     * Only seven fields are copied; ACTIVE_CODENAMES, ALL_CODENAMES, FIRST_SDK_INT,
     * MIN_SUPPORTED_TARGET_SDK_INT and RESOURCES_SDK_INT have no builder counterpart and stay null
     * or 0.
     */
    private VERSION(Builder builder) {
        INCREMENTAL = builder.INCREMENTAL;
        RELEASE = builder.RELEASE;
        BASE_OS = builder.BASE_OS;
        SECURITY_PATCH = builder.SECURITY_PATCH;
        SDK_INT = builder.SDK_INT;
        PREVIEW_SDK_INT = builder.PREVIEW_SDK_INT;
        CODENAME = builder.CODENAME;
    }
    /**
     * Unset builder fields pass through as null strings or 0 ints, and no setter checks the value
     * it is given.
     */
    public static class Builder {
        public String BASE_OS;
        public String CODENAME;
        public String INCREMENTAL;
        public int PREVIEW_SDK_INT;
        public String RELEASE;
        public int SDK_INT;
        public String SECURITY_PATCH;

        public VERSION build() {
            return new VERSION(this);
        }

        public Builder setBASE_OS(String BASE_OS) {
            this.BASE_OS = BASE_OS;
            return this;
        }

        public Builder setCODENAME(String CODENAME) {
            this.CODENAME = CODENAME;
            return this;
        }

        public Builder setINCREMENTAL(String INCREMENTAL) {
            this.INCREMENTAL = INCREMENTAL;
            return this;
        }

        public Builder setPREVIEW_SDK_INT(int PREVIEW_SDK_INT) {
            this.PREVIEW_SDK_INT = PREVIEW_SDK_INT;
            return this;
        }

        public Builder setRELEASE(String RELEASE) {
            this.RELEASE = RELEASE;
            return this;
        }

        public Builder setSDK_INT(int SDK_INT) {
            this.SDK_INT = SDK_INT;
            return this;
        }

        public Builder setSECURITY_PATCH(String SECURITY_PATCH) {
            this.SECURITY_PATCH = SECURITY_PATCH;
            return this;
        }
    }
}
