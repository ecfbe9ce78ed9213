/*
 * Holds one menu label that Gson maps from the "label" key, plus three fixed label texts as
 * constants. Either constructor can be used; the no-argument one leaves label null.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class O2OMenuModel implements Serializable {


    /**
     * These constants are plain texts, and the class never checks label against them.
     */
    public static final String MENU_LAPORAN = "Laporan";
    public static final String MENU_PENYERAHAN = "Penyerahan Barang";
    public static final String MENU_TERIMA = "Terima Barang";

    @SerializedName("label")
    public String label;

    public O2OMenuModel() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public O2OMenuModel(String label) {
        this.label = label;
    }
}
