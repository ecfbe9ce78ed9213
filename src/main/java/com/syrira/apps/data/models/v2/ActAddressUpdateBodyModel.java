/*
 * Holds the fields for updating an existing address, keyed by entityAddressId: contact details,
 * area names with their numeric ids, a label and street, two default flags and optional
 * coordinates. Unlike the add-address body, regionId, cityId, kecamatanId and kelurahanId are ints
 * here, while countryId stays a String. getKecamatan and getKelurahan are extra read-only names
 * for district and village. isShippingDefault turns the shipment flag into a boolean. The empty
 * constructor serves the Parcelable read, which then calls each setter.
 */
package com.syrira.apps.data.models.v2;

public class ActAddressUpdateBodyModel {

    /**
     * Identifies the address being updated; it stays 0 when the model is built with the empty
     * constructor and never set.
     */
    public int entityAddressId;
    public String email;
    public String name;
    public String city;
    public String countryId;
    public String region;
    public String zipCode;
    public String phone;
    /**
     * district is returned by both getDistrict and getKecamatan, so setting it changes what both
     * return.
     */
    public String district;
    /**
     * village is returned by both getVillage and getKelurahan in the same way.
     */
    public String village;
    public String addressLabel;
    public String street;
    public int regionId;
    public int cityId;
    public int kecamatanId;
    public int kelurahanId;
    /**
     * The flags are kept as ints; of the two, only defaultShipment has a boolean helper,
     * isShippingDefault.
     */
    public int defaultBilling;
    public int defaultShipment;
    public String latitude;
    public String longitude;

    public ActAddressUpdateBodyModel() {
    }

    /**
     * This order puts defaultBilling before defaultShipment, the reverse of the add-address
     * constructors, so arguments copied from one of those calls swap the two flags.
     */
    public ActAddressUpdateBodyModel(
            int entityAddressId,
            String email,
            String name,
            String city,
            String countryId,
            String region,
            String zipCode,
            String phone,
            String district,
            String village,
            String addressLabel,
            String street,
            int regionId,
            int cityId,
            int kecamatanId,
            int kelurahanId,
            int defaultBilling,
            int defaultShipment
    ) {
        this.entityAddressId = entityAddressId;
        this.email = email;
        this.name = name;
        this.city = city;
        this.countryId = countryId;
        this.region = region;
        this.zipCode = zipCode;
        this.phone = phone;
        this.district = district;
        this.village = village;
        this.addressLabel = addressLabel;
        this.street = street;
        this.regionId = regionId;
        this.cityId = cityId;
        this.kecamatanId = kecamatanId;
        this.kelurahanId = kelurahanId;
        this.defaultBilling = defaultBilling;
        this.defaultShipment = defaultShipment;
    }

    /**
     * Same as the eighteen-argument constructor with latitude and longitude added last; the
     * shorter form leaves both null.
     */
    public ActAddressUpdateBodyModel(
            int entityAddressId,
            String email,
            String name,
            String city,
            String countryId,
            String region,
            String zipCode,
            String phone,
            String district,
            String village,
            String addressLabel,
            String street,
            int regionId,
            int cityId,
            int kecamatanId,
            int kelurahanId,
            int defaultBilling,
            int defaultShipment,
            String latitude,
            String longitude
    ) {
        this.entityAddressId = entityAddressId;
        this.email = email;
        this.name = name;
        this.city = city;
        this.countryId = countryId;
        this.region = region;
        this.zipCode = zipCode;
        this.phone = phone;
        this.district = district;
        this.village = village;
        this.addressLabel = addressLabel;
        this.street = street;
        this.regionId = regionId;
        this.cityId = cityId;
        this.kecamatanId = kecamatanId;
        this.kelurahanId = kelurahanId;
        this.defaultBilling = defaultBilling;
        this.defaultShipment = defaultShipment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getEntityAddressId() {
        return entityAddressId;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getRegion() {
        return region;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistrict() {
        return district;
    }

    public String getVillage() {
        return village;
    }

    public String getAddressLabel() {
        return addressLabel;
    }

    public String getStreet() {
        return street;
    }

    public int getRegionId() {
        return regionId;
    }

    public int getCityId() {
        return cityId;
    }

    /**
     * Returns district rather than a field of its own, and has no matching setter, so change it
     * through setDistrict.
     */
    public String getKecamatan() {
        return district;
    }

    /**
     * kecamatanId is a separate field from district, and no code here keeps the two in step.
     */
    public int getKecamatanId() {
        return kecamatanId;
    }

    /**
     * Returns village; change it through setVillage.
     */
    public String getKelurahan() {
        return village;
    }

    public int getKelurahanId() {
        return kelurahanId;
    }

    public int getDefaultBilling() {
        return defaultBilling;
    }

    public int getDefaultShipment() {
        return defaultShipment;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setEntityAddressId(int entityAddressId) {
        this.entityAddressId = entityAddressId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public void setAddressLabel(String addressLabel) {
        this.addressLabel = addressLabel;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setKecamatanId(int kecamatanId) {
        this.kecamatanId = kecamatanId;
    }

    public void setKelurahanId(int kelurahanId) {
        this.kelurahanId = kelurahanId;
    }

    public void setDefaultBilling(int defaultBilling) {
        this.defaultBilling = defaultBilling;
    }

    public void setDefaultShipment(int defaultShipment) {
        this.defaultShipment = defaultShipment;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * True only when defaultShipment equals 1, so 1 gives true while 0, 2 or -1 all give false.
     */
    public boolean isShippingDefault() {
        return this.defaultShipment == 1;
    }
}
