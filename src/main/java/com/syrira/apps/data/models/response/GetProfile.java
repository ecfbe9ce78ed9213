/*
 * Holds a user's profile as plain public fields, with getters that read them and a few that
 * substitute defaults. getCorporate, getCorporateId and getCorporateName replace a null field with
 * false, 0 or "" and store it back, so the first call changes the object. getRemainingLimit
 * returns 0.0 for null without storing it, and isLimitVisible tells a null limit apart from a zero
 * one. Two date getters turn the year-first dateOfBirth string into day-first text and then into a
 * Date. Only five fields have setters, the ones GetProfile$$Parcelable restores, and toString
 * renders the object through GsonHelper's toJson.
 */
package com.syrira.apps.data.models.response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.GsonHelper;

public class GetProfile {
    public String name;

    public int id;

    public int storeId;

    public int groupId;

    public int entityAddressId;

    public String email;

    public String phone;

    public String latitude;

    public String longitude;

    public int gender;

    public String cellphone;

    public int regionId;

    public String region;

    public int districtId;

    public String district;

    public int cityId;

    public String city;

    public int villageId;

    public String village;

    public String zipCode;

    public String countryId;

    public String typeId;

    public String company;

    public String street;

    public int defaultShipment;

    public int defaultBilling;

    public String streetAddress;

    public String addressLabel;

    public int subscribeNewsletter;

    public int isGoogle;

    public int isFacebook;

    public int isActive;

    public String dateOfBirth;

    public String genderText;

    public double pontaBalance;

    public String pontaId;

    /**
     * Starts at 0.0, but setDiscountLimit accepts null, which the parcel wrapper encodes with a -1
     * marker.
     */
    public Double discountLimit = 0.0;

    /**
     * Null means there is no limit to show: isLimitVisible is false and getRemainingLimit reports
     * 0.0.
     */
    public Double remainingLimit = null;

    public boolean employee = false;

    public Integer corporateId = null;

    public String corporateName = null;

    public Boolean corporate = null;

    public String corpDiscDesc = "";

    public String getAddressLabel() {
        return addressLabel;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCompany() {
        return company;
    }

    public String getCorpDiscDesc() {
        return corpDiscDesc;
    }

    /**
     * Writes false into the field on the first call when it is null, so later reads of the field
     * itself see false, not null.
     */
    public Boolean getCorporate() {
        if (corporate == null) {
            corporate = false;
        }

        return corporate;
    }

    /**
     * Like getCorporate, this stores its default of 0 into the field, so after this call the field
     * holds 0 until something reassigns it; getCorporateName does the same with "".
     */
    public Integer getCorporateId() {

        if (corporateId == null) {
            corporateId = 0;
        }
        return corporateId;
    }

    public String getCorporateName() {

        if (corporateName == null) {
            corporateName = "";
        }
        return corporateName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Reparses the day-first string from getActualDateOfBirthString. When that string is "", the
     * parse fails, the stack trace is printed and null is returned. For example, dateOfBirth
     * "1990-05-17" becomes "17-05-1990" and then the Date for 17 May 1990.
     */
    public Date getActualDateOfBirthDate() {
        Date dod = null;
        try {
            dod = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(getActualDateOfBirthString());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return dod;
    }

    /**
     * Parses dateOfBirth as yyyy-MM-dd, then reuses the same formatter with its pattern switched
     * to dd-MM-yyyy to print it. A null or unparsable value is caught and leaves the result as "".
     */
    public String getActualDateOfBirthString() {
        String dod = "";
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        try {
            Date parsed = date.parse(dateOfBirth);
            date.applyPattern("dd-MM-yyyy");
            dod = date.format(parsed);
        } catch (IllegalArgumentException | ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return dod;
    }

    public int getDefaultBilling() {
        return defaultBilling;
    }

    public int getDefaultShipment() {
        return defaultShipment;
    }

    public Double getDiscountLimit() {
        return discountLimit;
    }

    public String getDistrict() {
        return district;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getEmail() {
        return email;
    }

    public int getEntityAddressId() {
        return entityAddressId;
    }

    public int getGender() {
        return gender;
    }

    public String getGenderText() {
        return genderText;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsFacebook() {
        return isFacebook;
    }

    public int getIsGoogle() {
        return isGoogle;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Prefers phone over cellphone even when phone is an empty string, and returns "" rather than
     * null when both are null.
     */
    public String getPhoneNumber() {
        if (phone != null) {
            return phone;
        } else if (cellphone != null) {
            return cellphone;
        }

        return "";
    }

    public double getPontaBalance() {
        return pontaBalance;
    }

    public String getPontaId() {
        return pontaId;
    }

    public String getRegion() {
        return region;
    }

    public int getRegionId() {
        return regionId;
    }

    /**
     * Reports 0.0 for a missing limit without changing the field, so check isLimitVisible to tell
     * a missing limit from a zero one.
     */
    public Double getRemainingLimit() {
        if (remainingLimit == null) return 0.0;
        else return remainingLimit;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public int getSubscribeNewsletter() {
        return subscribeNewsletter;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getVillage() {
        return village;
    }

    public int getVillageId() {
        return villageId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isEmployee() {
        return employee;
    }

    public Boolean isLimitVisible() {
        return remainingLimit != null;
    }

    public void setCorpDiscDesc(String corpDiscDesc) {
        this.corpDiscDesc = corpDiscDesc;
    }

    public void setDiscountLimit(Double discountLimit) {
        this.discountLimit = discountLimit;
    }

    public void setEmployee(boolean employee) {
        this.employee = employee;
    }

    public void setPontaBalance(double pontaBalance) {
        this.pontaBalance = pontaBalance;
    }

    public void setPontaId(String pontaId) {
        this.pontaId = pontaId;
    }

    /**
     * Returns GsonHelper's JSON rendering of this object rather than a hand-built field list.
     */
    @Override
    public String toString() {
        return new GsonHelper().toJson(this);
    }
}
