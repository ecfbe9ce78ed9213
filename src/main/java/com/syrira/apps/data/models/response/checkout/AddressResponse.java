/*
 * Describes one delivery address from the checkout JSON. It holds receiver details, the provinsi,
 * kota, kecamatan and kelurahan levels as id and name pairs, street text, a post code, a selected
 * flag and two int flags. The coordinates are boxed Doubles that start as null. haveLatLng and
 * getLatLng turn them into an optional map position only when both are present. Everything else is
 * plain field access through getters and setters.
 */
package com.syrira.apps.data.models.response.checkout;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

public class AddressResponse {

    @SerializedName("id")
    public long id;
    @SerializedName("receiverName")
    public String receiverName;
    @SerializedName("receiverPhone")
    public String receiverPhone;
    @SerializedName("provinsiId")
    public long provinsiId;
    @SerializedName("provinsiNama")
    public String provinsiNama;
    @SerializedName("kotaId")
    public long kotaId;
    @SerializedName("kotaNama")
    public String kotaNama;
    @SerializedName("kecamatanId")
    public long kecamatanId;
    @SerializedName("kecamatanNama")
    public String kecamatanNama;
    @SerializedName("kelurahanId")
    public long kelurahanId;
    @SerializedName("kelurahanNama")
    public String kelurahanNama;
    @SerializedName("address1")
    public String address1;
    @SerializedName("description")
    public String description;
    @SerializedName("postCode")
    public String postCode;
    @SerializedName("selected")
    public boolean selected;
    /**
     * Held as int rather than boolean, as is goSendIsPicked, so callers compare the value
     * numerically. Both default to 0 when their keys are absent.
     */
    @SerializedName("goSendEnable")
    public int goSendEnable;
    @SerializedName("goSendIsPicked")
    public int goSendIsPicked;

    /**
     * Boxed rather than primitive, so an absent coordinate stays null instead of 0.0, which is a
     * real position. haveLatLng relies on that null to tell a missing coordinate from a set one.
     */
    @SerializedName("latitude")
    public Double latitude = null;
    @SerializedName("longitude")
    public Double longitude = null;

    public AddressResponse() {
    }

    public String getAddress1() {
        return address1;
    }

    public String getDescription() {
        return description;
    }

    public int getGoSendEnable() {
        return goSendEnable;
    }

    public int getGoSendIsPicked() {
        return goSendIsPicked;
    }

    public long getId() {
        return id;
    }

    public long getKecamatanId() {
        return kecamatanId;
    }

    public String getKecamatanNama() {
        return kecamatanNama;
    }

    public long getKelurahanId() {
        return kelurahanId;
    }

    public String getKelurahanNama() {
        return kelurahanNama;
    }

    public long getKotaId() {
        return kotaId;
    }

    public String getKotaNama() {
        return kotaNama;
    }

    /**
     * Returns null unless both coordinates are set, so callers must null-check the result. The
     * haveLatLng test also keeps the Double-to-double unboxing in the constructor from throwing.
     * LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so a longitude of
     * 190.0 becomes -170.0.
     */
    public LatLng getLatLng(){
        if (this.haveLatLng()) return new LatLng(this.getLatitude(), this.getLongitude());
        return null;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPostCode() {
        return postCode;
    }

    public long getProvinsiId() {
        return provinsiId;
    }

    public String getProvinsiNama() {
        return provinsiNama;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    /**
     * Both values must be non-null. A record with only latitude set, such as after
     * setLatitude(-6.2) alone, still reports false.
     */
    public boolean haveLatLng(){
        return this.getLatitude() != null && this.getLongitude() != null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoSendEnable(int goSendEnable) {
        this.goSendEnable = goSendEnable;
    }

    public void setGoSendIsPicked(int goSendIsPicked) {
        this.goSendIsPicked = goSendIsPicked;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKecamatanId(long kecamatanId) {
        this.kecamatanId = kecamatanId;
    }

    public void setKecamatanNama(String kecamatanNama) {
        this.kecamatanNama = kecamatanNama;
    }

    public void setKelurahanId(long kelurahanId) {
        this.kelurahanId = kelurahanId;
    }

    public void setKelurahanNama(String kelurahanNama) {
        this.kelurahanNama = kelurahanNama;
    }

    public void setKotaId(long kotaId) {
        this.kotaId = kotaId;
    }

    public void setKotaNama(String kotaNama) {
        this.kotaNama = kotaNama;
    }

    /**
     * Passing null clears the coordinate and makes haveLatLng false again.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setProvinsiId(long provinsiId) {
        this.provinsiId = provinsiId;
    }

    public void setProvinsiNama(String provinsiNama) {
        this.provinsiNama = provinsiNama;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
