package com.syrira.apps.data.models.v2;

/**
 * A copy of the device's android.os.Build values (see BuildHelper.setBuild), sent with device
 * information. Built only through Builder, since the constructor is private.
 */
public class Build {
    public String UNKNOWN;
    public String ID;
    public String DISPLAY;
    public String PRODUCT;
    public String DEVICE;
    public String BOARD;
    public String MANUFACTURER;
    public String BRAND;
    public String MODEL;
    public String BOOTLOADER;
    public String RADIO;
    public String HARDWARE;
    public String TYPE;
    public String TAGS;
    public String FINGERPRINT;
    public long TIME;
    public String USER;
    public String HOST;
    public VERSION VERSION;
    public String[] SUPPORTED_ABIS;
    public String[] SUPPORTED_32_BIT_ABIS;
    public String[] SUPPORTED_64_BIT_ABIS;

    private Build(Builder builder) {
        UNKNOWN = builder.UNKNOWN;
        ID = builder.ID;
        DISPLAY = builder.DISPLAY;
        PRODUCT = builder.PRODUCT;
        DEVICE = builder.DEVICE;
        BOARD = builder.BOARD;
        MANUFACTURER = builder.MANUFACTURER;
        BRAND = builder.BRAND;
        MODEL = builder.MODEL;
        BOOTLOADER = builder.BOOTLOADER;
        RADIO = builder.RADIO;
        HARDWARE = builder.HARDWARE;
        TYPE = builder.TYPE;
        TAGS = builder.TAGS;
        FINGERPRINT = builder.FINGERPRINT;
        TIME = builder.TIME;
        USER = builder.USER;
        HOST = builder.HOST;
        VERSION = builder.VERSION;
        SUPPORTED_ABIS = builder.SUPPORTED_ABIS;
        SUPPORTED_32_BIT_ABIS = builder.SUPPORTED_32_BIT_ABIS;
        SUPPORTED_64_BIT_ABIS = builder.SUPPORTED_64_BIT_ABIS;
    }

    public static class Builder {
        public String UNKNOWN;
        public String ID;
        public String DISPLAY;
        public String PRODUCT;
        public String DEVICE;
        public String BOARD;
        public String MANUFACTURER;
        public String BRAND;
        public String MODEL;
        public String BOOTLOADER;
        public String RADIO;
        public String HARDWARE;
        public String TYPE;
        public String TAGS;
        public String FINGERPRINT;
        public long TIME;
        public String USER;
        public String HOST;
        public VERSION VERSION;
        public String[] SUPPORTED_ABIS;
        public String[] SUPPORTED_32_BIT_ABIS;
        public String[] SUPPORTED_64_BIT_ABIS;

        /**
         * Each call makes a new Build from the Builder's current values.
         */
        public Build build() {
            return new Build(this);
        }

        public Builder setUNKNOWN(String UNKNOWN) {
            this.UNKNOWN = UNKNOWN;
            return this;
        }

        public Builder setID(String ID) {
            this.ID = ID;
            return this;
        }

        public Builder setDISPLAY(String DISPLAY) {
            this.DISPLAY = DISPLAY;
            return this;
        }

        public Builder setPRODUCT(String PRODUCT) {
            this.PRODUCT = PRODUCT;
            return this;
        }

        public Builder setDEVICE(String DEVICE) {
            this.DEVICE = DEVICE;
            return this;
        }

        public Builder setBOARD(String BOARD) {
            this.BOARD = BOARD;
            return this;
        }

        public Builder setMANUFACTURER(String MANUFACTURER) {
            this.MANUFACTURER = MANUFACTURER;
            return this;
        }

        public Builder setBRAND(String BRAND) {
            this.BRAND = BRAND;
            return this;
        }

        public Builder setMODEL(String MODEL) {
            this.MODEL = MODEL;
            return this;
        }

        public Builder setBOOTLOADER(String BOOTLOADER) {
            this.BOOTLOADER = BOOTLOADER;
            return this;
        }

        public Builder setRADIO(String RADIO) {
            this.RADIO = RADIO;
            return this;
        }

        public Builder setHARDWARE(String HARDWARE) {
            this.HARDWARE = HARDWARE;
            return this;
        }

        public Builder setTYPE(String TYPE) {
            this.TYPE = TYPE;
            return this;
        }

        public Builder setTAGS(String TAGS) {
            this.TAGS = TAGS;
            return this;
        }

        public Builder setFINGERPRINT(String FINGERPRINT) {
            this.FINGERPRINT = FINGERPRINT;
            return this;
        }

        public Builder setTIME(long TIME) {
            this.TIME = TIME;
            return this;
        }

        public Builder setUSER(String USER) {
            this.USER = USER;
            return this;
        }

        public Builder setHOST(String HOST) {
            this.HOST = HOST;
            return this;
        }

        public Builder setVERSION(VERSION VERSION) {
            this.VERSION = VERSION;
            return this;
        }

        public Builder setSUPPORTED_ABIS(String[] SUPPORTED_ABIS) {
            this.SUPPORTED_ABIS = SUPPORTED_ABIS;
            return this;
        }

        public Builder setSUPPORTED_32_BIT_ABIS(String[] SUPPORTED_32_BIT_ABIS) {
            this.SUPPORTED_32_BIT_ABIS = SUPPORTED_32_BIT_ABIS;
            return this;
        }

        public Builder setSUPPORTED_64_BIT_ABIS(String[] SUPPORTED_64_BIT_ABIS) {
            this.SUPPORTED_64_BIT_ABIS = SUPPORTED_64_BIT_ABIS;
            return this;
        }
    }
}
