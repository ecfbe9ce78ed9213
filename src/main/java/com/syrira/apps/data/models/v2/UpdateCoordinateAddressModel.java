/*
 * Carries an entity address id, an email and a latitude and longitude pair, with the coordinates
 * kept as strings rather than numbers.
 */
package com.syrira.apps.data.models.v2;

public class UpdateCoordinateAddressModel {
    public int entityAddressId;
    public String email, latitude, longitude;

    /**
     * The no-arg form gives entityAddressId -1 and empty strings for email, latitude and
     * longitude, instead of 0 and null.
     */
    public UpdateCoordinateAddressModel() {
        this(-1, "", "", "");
    }

    public UpdateCoordinateAddressModel(int entityAddressId, String email, String latitude, String longitude) {
        this.entityAddressId = entityAddressId;
        this.email = email;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getEmail() {
        return email;
    }

    public int getEntityAddressId() {
        return entityAddressId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntityAddressId(int entityAddressId) {
        this.entityAddressId = entityAddressId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
