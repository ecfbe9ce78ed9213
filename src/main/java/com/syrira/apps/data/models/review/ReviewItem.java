/*
 * Holds one review as Gson maps it from JSON, with the keys user_profile_image, user_name and
 * created_at renamed to Java fields. It offers plain getters, a date reformatter and a debug
 * string.
 */
package com.syrira.apps.data.models.review;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class ReviewItem {

    @SerializedName("user_profile_image")
    public String userProfileImage;

    @SerializedName("user_name")
    public String userName;

    public float rating;

    @SerializedName("created_at")
    public String createdAt;

    public String detail;

    public String title;

    public String status;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Parses createdAt with the pattern yyyy-MM-dd HH:mm:ss and formats it as dd MMMM yyyy, HH:mm,
     * both in the default locale. Seconds are dropped and the month is spelled out as a name in
     * that locale's language. Text that does not parse prints a stack trace and yields null. Only
     * ParseException is caught, so other exceptions from parsing reach the caller.
     */
    public String getFormattedDate() {
        try {
            DateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            return new SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault()).format(simpleDate.parse(createdAt));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public float getRating() {
        return rating;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    @Override
    public String toString() {
        return "ReviewsItem{" +
                "user_profile_image = '" + userProfileImage + '\'' +
                ",user_name = '" + userName + '\'' +
                ",rating = '" + rating + '\'' +
                ",created_at = '" + createdAt + '\'' +
                ",detail = '" + detail + '\'' +
                ",title = '" + title + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
