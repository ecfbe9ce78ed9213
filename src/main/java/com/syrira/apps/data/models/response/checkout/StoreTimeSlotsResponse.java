package com.syrira.apps.data.models.response.checkout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Open state and time slots for one store date.
 */
public class StoreTimeSlotsResponse
{
    @SerializedName("date")
    public String date;

    @SerializedName("message")
    public String message;

    @SerializedName("open")
    public Boolean open;

    @SerializedName("timeSlots")
    public List<TimeSlotsResponse> timeSlots;

    // Reformats a yyyy-MM-dd date as "EEEE, dd MMM yyyy"
    public static String convertToIndonesian(String engTanggal) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String pattern = "EEEE, dd MMM yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date conDate = null;
        // A date that does not parse is printed and given back as it came.
        try {
            conDate = formatter.parse(engTanggal);
        } catch (ParseException e) {
            e.printStackTrace();
            return engTanggal;
        }
        String itaTanggal = simpleDateFormat.format(conDate);
        return itaTanggal;
    }

    public String getConvertedDate() {
        // Null gives an empty string without parsing; a non-null value that does not parse comes
        // back unchanged.
        if(date == null)
            return "";
        return convertToIndonesian(date);
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getOpen()
    {
        // Like the setter, this turns null into FALSE, so getOpen never returns null.
        if(open == null)
            open = Boolean.FALSE;
        return open;
    }

    public List<TimeSlotsResponse> getTimeSlots() {
        return timeSlots;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOpen(Boolean open) {
        this.open = open;
        // Normalises on write as well, so the field holds null only when the payload leaves it
        // unset.
        if(this.open == null)
            this.open = Boolean.FALSE;
    }

    public void setTimeSlots(List<TimeSlotsResponse> timeSlots) {
        this.timeSlots = timeSlots;
    }
}
