/*
 * Holds one review from JSON and turns its createdAt text into a Date on demand, caching the
 * result.
 */
package com.syrira.apps.data.models.v2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Review {
    @SerializedName("createdAt")
    public String createdAt;

    @SerializedName("detail")
    public String detail;

    @SerializedName("name")
    public String name;

    @SerializedName("rating")
    public Float rating;

    @SerializedName("reviewId")
    public Integer reviewId;

    @SerializedName("title")
    public String title;

    public Date dateCreatedAt;

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getName() {
        return this.name;
    }

    public Float getRating() {
        return this.rating;
    }

    /**
     * Parses createdAt with the pattern yyyy-MM-dd on the first call and keeps the Date in
     * dateCreatedAt. DateFormat.parse reads from the start and ignores trailing text, so a time
     * after the date yields midnight of that date in the default zone. Null or unparsable text
     * prints a stack trace and returns null, and since nothing is cached, every later call parses
     * again.
     */
    public Date getReviewDate() {
        if(dateCreatedAt == null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                dateCreatedAt = simpleDateFormat.parse(getCreatedAt());
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        return dateCreatedAt;
    }

    public Integer getReviewId() {
        return this.reviewId;
    }

    public String getTitle() {
        return this.title;
    }
}
