/*
 * Carries the editable profile fields exchanged as JSON, with Gson mapping each annotated field to
 * the key of the same name. Its getters reshape values for display: getDateOfBirth rewrites a
 * year-first date as day-first, getName and getEmail trim, getGenderSpinnerPos maps the gender
 * code to a list position, and getPhoneNumber picks one of two numbers. The setters store values
 * unchanged, which is how GetProfileResponse$$Parcelable restores the object.
 */
package com.syrira.apps.data.models.response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class GetProfileResponse {
    public String name;

    @SerializedName("gender")
    public int gender;

    public String email;

    @SerializedName("dateOfBirth")
    public String dateOfBirth;

    @SerializedName("phone")
    public String phone;

    @SerializedName("cellphone")
    public String cellphone;

    @SerializedName("subscribeNewsletter")
    public int subscribeNewsletter;

    /** The current password, sent with a password change (and kept for the phone change). */
    @SerializedName("oldPassword")
    public String oldPassword;

    /** The new password of a password change; null keeps the password. */
    @SerializedName("newPassword")
    public String newPassword;

    /**
     * Parses with yyyy-MM-dd, then switches the same formatter to dd-MM-yyyy to print. For
     * example, "1990-05-17" becomes "17-05-1990", while unparsable text is caught and yields "".
     */
    private String getActualDateOfBirth() {
        String actualDod = "";
        SimpleDateFormat actualDodDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        try {
            Date parsed = actualDodDate.parse(dateOfBirth);
            actualDodDate.applyPattern("dd-MM-yyyy");
            actualDod = actualDodDate.format(parsed);
        } catch (IllegalArgumentException | ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return actualDod;
    }

    /**
     * Only non-empty values are converted; null comes back as null and "" as "".
     */
    public String getDateOfBirth() {
        String dob = "";
        if (dateOfBirth != null && dateOfBirth.length() > 0) {
            dob = getActualDateOfBirth().trim();
        } else {
            dob = dateOfBirth;
        }

        return dob;
    }

    /**
     * Requires a non-null email, because trim is called on it directly; getName has the same
     * requirement for name.
     */
    public String getEmail() {
        return email.trim();
    }

    public int getGender() {
        return gender;
    }

    /**
     * Gender 1 maps to position 0, and every other value, 0 included, maps to position 1.
     */
    public int getGenderSpinnerPos() {
        int x = 1;
        if (gender == 1) {
            x = 0;
        } else x = 1;

        return x;
    }

    public String getName() {
        return name.trim();
    }

    /**
     * Falls back to cellphone only when phone is null, and returns null when both are null.
     */
    public String getPhoneNumber() {
        if (phone != null) {
            return phone;
        } else if (cellphone != null) {
            return cellphone;
        }

        return null;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubscribeNewsletter(int subscribeNewsletter) {
        this.subscribeNewsletter = subscribeNewsletter;
    }

    public int getSubscribeNewsletter() {
        return subscribeNewsletter;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
