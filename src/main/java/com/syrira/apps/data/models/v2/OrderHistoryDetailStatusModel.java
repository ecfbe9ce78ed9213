/*
 * One status step in an order's history, made of a date string, a name and a sequence, with
 * getDate reformatting the date each time it is read.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryDetailStatusModel implements Serializable {
    @SerializedName("date")
    public String date;
    @SerializedName("name")
    public String name;
    /**
     * A String, so sorting by this field compares text, which puts "10" before "9".
     */
    @SerializedName("sequence")
    public String sequence;

    /**
     * Public and static, so other code can call it without an instance. It turns a leading
     * yyyy-MM-dd into dd-MMMM-yyyy with an English month name and returns "" when parsing fails.
     */
    public static String getFormattedDate(String unformattedDate) {
        SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat formattedDateFormat = new SimpleDateFormat("dd-MMMM-yyyy", Locale.US);
        try {
            return formattedDateFormat.format(unformattedDateFormat.parse(unformattedDate));
        } catch (IllegalArgumentException | ParseException ignored) {
        }
        return "";
    }

    /**
     * Returns null for a null date but "" for an unparseable one, so callers must handle both
     * results.
     */
    public String getDate() {
        if (date != null) {
            return getFormattedDate(date);
        } else {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public String getSequence() {
        return sequence;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}
