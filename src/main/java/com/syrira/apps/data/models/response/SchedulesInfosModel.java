/*
 * Holds one schedule slot as received in JSON. Gson fills the seven annotated string fields from
 * their matching keys. timeSlotId has no serialized name and is set through its setter or by
 * direct assignment. Instances are Serializable for Java serialization, and stringify turns the
 * current field values back into a JSON string.
 */
package com.syrira.apps.data.models.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import unnamed.GsonHelper;

public class SchedulesInfosModel implements Serializable {

    @SerializedName("alfaStoreId")
    public String alfaStoreId;
    @SerializedName("keterangan")
    public String keterangan;
    @SerializedName("nama")
    public String nama;
    @SerializedName("slotCode")
    public String slotCode;
    @SerializedName("storeCodeLocation")
    public String storeCodeLocation;
    @SerializedName("tanggal")
    public String tanggal;
    @SerializedName("waktu")
    public String waktu;

    public long timeSlotId;

    public SchedulesInfosModel() {
    }

    public String getAlfaStoreId() {
        return alfaStoreId;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNama() {
        return nama;
    }

    public String getSlotCode() {
        return slotCode;
    }

    public String getStoreCodeLocation() {
        return storeCodeLocation;
    }

    public String getTanggal() {
        return tanggal;
    }

    public long getTimeSlotId() {
        return timeSlotId;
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

    public void setSlotCode(String slotCode) {
        this.slotCode = slotCode;
    }

    public void setStoreCodeLocation(String storeCodeLocation) {
        this.storeCodeLocation = storeCodeLocation;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTimeSlotId(long timeSlotId) {
        this.timeSlotId = timeSlotId;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    /**
     * Builds a fresh GsonHelper on each call and serialises this object. The output therefore
     * reflects whatever the fields hold at call time, including values set through the setters.
     */
    public String stringify() {
        return new GsonHelper().toJson(this);
    }
}
