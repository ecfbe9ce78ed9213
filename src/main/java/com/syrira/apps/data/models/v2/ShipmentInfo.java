/*
 * Holds one shipment record that Gson fills from JSON, each field bound to the key in its
 * SerializedName annotation; the public fields and the plain getters and setters read and write
 * the same values.
 */
package com.syrira.apps.data.models.v2;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ShipmentInfo {
    /**
     * No field has a default value, so any key absent from the JSON leaves its field null; how the
     * tanggal text becomes a Date depends on the date handling of the Gson instance that parses
     * it.
     */
    @SerializedName("tanggal")
    public Date tanggal;
    @SerializedName("waktu")
    public String waktu;
    @SerializedName("nama")
    public String nama;
    @SerializedName("keterangan")
    public String keterangan;
    @SerializedName("alfaStoreId")
    public String alfaStoreId;
    @SerializedName("storeCodeLocation")
    public String storeCodeLocation;


    public String getAlfaStoreId() {
        return alfaStoreId;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNama() {
        return nama;
    }

    public String getStoreCodeLocation() {
        return storeCodeLocation;
    }

    public Date getTanggal() {
        return tanggal;
    }

    public String getWaktu() {
        return waktu;
    }


    public void setAlfaStoreId(String alfaStoreId) {
        this.alfaStoreId = alfaStoreId;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setStoreCodeLocation(String storeCodeLocation) {
        this.storeCodeLocation = storeCodeLocation;
    }

    public void setTanggal(Date tanggal) {
        this.tanggal = tanggal;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }
}
