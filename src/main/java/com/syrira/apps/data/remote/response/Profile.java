/*
 * Carries a user's profile data as final fields: account flags, balances, names, address parts,
 * coordinates and corporate details, each exposed by a getter. The no-arg constructor fills every
 * field with an empty string, zero or false, so a fresh instance returns no nulls. A few derived
 * getters build display values from the raw fields. The date of birth is reformatted from
 * yyyy-MM-dd to dd-MM-yyyy and can be reparsed into a Date, a phone number is chosen from two
 * fields, and the presence of remainingLimit decides visibility. Implementing Serializable lets
 * instances go through Java serialization, and every field type here is serializable.
 */
package com.syrira.apps.data.remote.response;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Profile implements Serializable {
    
    /**
     * Unlike the other fields, id gets its 0 here at declaration instead of in the constructor; a
     * new instance ends up the same either way.
     */
    public final Integer id = 0;
    
    public final String username;
    
    public final String email;
    
    public final Integer gender;
    
    public final Integer isFacebook;
    
    public final Integer isGoogle;
    
    public final String profilePicture;
    
    public final String pontaId;
    
    /**
     * pontaBalance and discountLimit are the only Double fields, and both start at 0.0.
     */
    public final Double pontaBalance;
    
    public final Integer entityAddressId;
    
    public final String typeId;
    
    public final Integer groupId;
    
    public final String createdAt;
    
    public final String updatedAt;
    
    public final Integer isActive;
    
    public final Integer storeId;
    
    public final String name;
    
    public final String firstName;
    
    public final String middleName;
    
    public final String lastName;
    
    public final String genderText;
    
    public final String company;
    
    public final String street;
    
    public final Integer regionId;
    
    public final Integer cityId;
    
    public final Integer kecamatanId;
    
    public final Integer kelurahanId;
    
    public final String city;
    
    public final String region;
    
    public final String district;
    
    public final String village;
    
    public final String zipCode;
    
    public final String countryId;
    
    public final String phone;
    
    public final String cellphone;
    
    public final String dateOfBirth;
    
    public final String addressLabel;
    
    public final String streetAddress;
    
    public final Integer defaultBilling;
    
    public final Integer defaultShipment;
    
    public final String latitude;
    
    public final String longitude;
    
    public final String dob;
    
    public final String corpDiscDesc;
    
    public final Double discountLimit;
    
    /**
     * Held as a String, unlike discountLimit; only whether it is null is read, by isLimitVisible.
     */
    public final String remainingLimit;
    
    public final String corporateName;
    
    public final Integer corporateId;
    
    public final Integer subscribeNewsletter;
    
    public final Boolean corporate;
    
    public final Boolean employee;

    public final Integer getId() {
        return this.id;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final Integer isFacebook() {
        return this.isFacebook;
    }

    public final Integer isGoogle() {
        return this.isGoogle;
    }

    public final String getProfilePicture() {
        return this.profilePicture;
    }

    public final String getPontaId() {
        return this.pontaId;
    }

    public final Double getPontaBalance() {
        return this.pontaBalance;
    }

    public final Integer getEntityAddressId() {
        return this.entityAddressId;
    }

    public final String getTypeId() {
        return this.typeId;
    }

    public final Integer getGroupId() {
        return this.groupId;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final Integer isActive() {
        return this.isActive;
    }

    public final Integer getStoreId() {
        return this.storeId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getGenderText() {
        return this.genderText;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getStreet() {
        return this.street;
    }

    public final Integer getRegionId() {
        return this.regionId;
    }

    public final Integer getCityId() {
        return this.cityId;
    }

    public final Integer getKecamatanId() {
        return this.kecamatanId;
    }

    public final Integer getKelurahanId() {
        return this.kelurahanId;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getVillage() {
        return this.village;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final String getCountryId() {
        return this.countryId;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getCellphone() {
        return this.cellphone;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getAddressLabel() {
        return this.addressLabel;
    }

    public final String getStreetAddress() {
        return this.streetAddress;
    }

    public final Integer getDefaultBilling() {
        return this.defaultBilling;
    }

    public final Integer getDefaultShipment() {
        return this.defaultShipment;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getDob() {
        return this.dob;
    }

    public final String getCorpDiscDesc() {
        return this.corpDiscDesc;
    }

    public final Double getDiscountLimit() {
        return this.discountLimit;
    }

    public final String getRemainingLimit() {
        return this.remainingLimit;
    }

    public final String getCorporateName() {
        return this.corporateName;
    }

    public final Integer getCorporateId() {
        return this.corporateId;
    }

    public final Integer getSubscribeNewsletter() {
        return this.subscribeNewsletter;
    }

    public final Boolean getCorporate() {
        return this.corporate;
    }

    public final Boolean getEmployee() {
        return this.employee;
    }

    public Profile() {
        this.username = "";
        this.email = "";
        this.gender = 0;
        this.isFacebook = 0;
        this.isGoogle = 0;
        this.profilePicture = "";
        this.pontaId = "";
        // Widens the float literal 0.0F to the double 0.0 before boxing, since a Double field
        // cannot take a float directly.
        this.pontaBalance = (double)0.0F;
        this.entityAddressId = 0;
        this.typeId = "";
        this.groupId = 0;
        this.createdAt = "";
        this.updatedAt = "";
        this.isActive = 0;
        this.storeId = 0;
        this.name = "";
        this.firstName = "";
        this.middleName = "";
        this.lastName = "";
        this.genderText = "";
        this.company = "";
        this.street = "";
        this.regionId = 0;
        this.cityId = 0;
        this.kecamatanId = 0;
        this.kelurahanId = 0;
        this.city = "";
        this.region = "";
        this.district = "";
        this.village = "";
        this.zipCode = "";
        this.countryId = "";
        this.phone = "";
        this.cellphone = "";
        this.dateOfBirth = "";
        this.addressLabel = "";
        this.streetAddress = "";
        this.defaultBilling = 0;
        this.defaultShipment = 0;
        this.latitude = "";
        this.longitude = "";
        this.dob = "";
        this.corpDiscDesc = "";
        // Copies the boxed 0.0 already stored in pontaBalance, so this line must stay after
        // pontaBalance is assigned.
        this.discountLimit = this.pontaBalance;
        this.remainingLimit = "";
        this.corporateName = "";
        this.corporateId = 0;
        this.subscribeNewsletter = 0;
        this.corporate = false;
        this.employee = false;
    }



    // Converts the stored yyyy-MM-dd date of birth into dd-MM-yyyy
    public final String getDateOfBirthText() {
        // Builds a new formatter on each call using the default locale; the same instance is
        // re-patterned below to print the result.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // A null or empty date of birth returns "" without any parsing.
        if (this.dateOfBirth == null || this.dateOfBirth.length() == 0) {
            return "";
        }
        String dateStr = "";
        try {
            // Text that does not start with a yyyy-MM-dd date throws ParseException, caught below,
            // so the method then returns "". Parsing is lenient by default, so "1990-13-01" rolls
            // over to 01-01-1991.
            Date date = dateFormat.parse(this.dateOfBirth);
            // Returns the stored text unchanged if parse yields null.
            if (date == null) {
                return this.dateOfBirth;
            }
            // Switches the same formatter to day-first order, so "1990-05-17" is printed as
            // "17-05-1990".
            dateFormat.applyPattern("dd-MM-yyyy");
            String formatted = dateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(formatted, "dateFormat.format(date)");
            dateStr = formatted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Parses the dd-MM-yyyy text from getDateOfBirthText back into a Date. When parsing, the
     * three-letter year pattern still reads "1990" as the year 1990. An empty or unparsable text
     * throws inside the try, so the method returns null when there is no usable date of birth.
     */
    public final Date getDateOfBirth_2() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyy", Locale.getDefault());
        try {
            return dateFormat.parse(this.getDateOfBirthText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Prefers the phone number and falls back to a non-blank cellphone number
    public final String getPhoneNumber() {
        // phoneEmpty is true only for a null or zero-length phone; a phone holding only spaces
        // counts as present and is returned as is.
        boolean phoneEmpty;
        if (this.phone != null && this.phone.length() != 0) {
            phoneEmpty = false;
        } else {
            phoneEmpty = true;
        }

        if (!phoneEmpty) {
            return this.phone;
        } else {
            // The cellphone fallback is stricter and must be non-blank: phone "" with cellphone "
            // " gives "", while phone "" with cellphone "12345" gives "12345".
            return this.cellphone != null && !StringsKt.isBlank((CharSequence)this.cellphone)
                    ? this.cellphone
                    : "";
        }
    }

    /**
     * True for any non-null remainingLimit, including the "" set by the no-arg constructor, so a
     * fresh instance reports true.
     */
    public final boolean isLimitVisible() {
        return this.remainingLimit != null;
    }
}
