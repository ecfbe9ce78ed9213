/*
 * A product banner with price, discount and flash-sale window fields from JSON. getTimerComponents
 * compares that window with the current clock to pick a status and build a countdown.
 * isFlashProduct reports whether both bounds of the window are set.
 */
package com.syrira.apps.data.models.v5.local;

import android.util.Pair;

import java.io.Serializable;
import java.text.DecimalFormat;

import com.google.gson.annotations.SerializedName;

public class ProductBanner extends Banner implements Serializable {

    @SerializedName("price")
    public Double price = null;

    @SerializedName("originalPrice")
    public Double originalPrice = null;

    @SerializedName("discountPercent")
    public Integer discountPercent = null;

    @SerializedName("discountFlag")
    public Boolean discountFlag = null;

    @SerializedName("flashSaleStart")
    public Long flashSaleStart = null;

    @SerializedName("flashSaleEnd")
    public Long flashSaleEnd = null;

    /**
     * sourceText and imageLoaded carry no annotation, so Gson matches them by field name when
     * those keys appear.
     */
    public String sourceText = "";

    public boolean imageLoaded = false;


    public Boolean getDiscountFlag() {
        return discountFlag;
    }

    public Integer getDiscountPercent() {
        // The comparison unboxes discountPercent, so it must be non-null here. A positive value is
        // negated and stored back into the field, so repeated calls keep returning it negative;
        // for example, 20 becomes -20.
        if (discountPercent > 0) {
            discountPercent = -1 * discountPercent;
        }
        return discountPercent;
    }

    public Long getFlashSaleEnd() {
        return flashSaleEnd;
    }

    public Long getFlashSaleStart() {
        return flashSaleStart;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public Double getPrice() {
        return price;
    }

    public String getSourceText() {
        return sourceText;
    }

    /**
     * These strings are the status values returned as the first element of the Pair from
     * getTimerComponents.
     */
    public static final String INVALID = "invalid";
    public static final String ONSALE = "onsale";
    public static final String EXPIRED = "expired";
    public static final String UPCOMING = "upcoming";

    // Return a pair where first is the flash sale status, and second is hour, minute and seconds remaining
    public Pair<String, String[]> getTimerComponents() {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String[] timerLabel = new String[]{"00", "00", "00"};

        // Only the start is checked for null, and the end is unboxed next, so flashSaleEnd must be
        // set whenever flashSaleStart is.
        if (flashSaleStart == null) return new Pair<>(INVALID, timerLabel);

        long now = System.currentTimeMillis();

        if (flashSaleEnd < now) {
            return new Pair<>(EXPIRED, timerLabel);
        }

        long remaining;
        String status;

        // Inside the window the countdown runs to the end; otherwise the start is still ahead and
        // the countdown runs to the start.
        if (flashSaleStart <= now && now < flashSaleEnd) {
            status = ONSALE;
            remaining = flashSaleEnd - now;
        } else {
            status = UPCOMING;
            remaining = flashSaleStart - now;
        }

        // Splits the milliseconds into units. For example, 90,061,000 ms gives 1 second, 1 minute,
        // 1 hour after the wrap at 24, and 1 day.
        int seconds = (int) (remaining / 1000) % 60;
        int minutes = (int) ((remaining / (1000 * 60)) % 60);
        int hours = (int) ((remaining / (1000 * 60 * 60)) % 24);
        int days = (int) (remaining / (1000 * 60 * 60 * 24));

        days = days < 1 ? 0 : days;

        // The hours label holds total hours, with days folded back in, so the example above shows
        // 25, 01, 01. The "00" pattern pads to two digits but allows more.
        timerLabel[0] = decimalFormat.format(24 * days + hours);
        timerLabel[1] = decimalFormat.format(minutes);
        timerLabel[2] = decimalFormat.format(seconds);
        return new Pair<>(status, timerLabel);
    }

    public boolean isFlashProduct() {
        return (flashSaleStart != null) && (flashSaleEnd != null);
    }

    public void setDiscountFlag(Boolean discountFlag) {
        this.discountFlag = discountFlag;
    }

    public void setDiscountPercent(Integer discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setFlashSaleEnd(Long flashSaleEnd) {
        this.flashSaleEnd = flashSaleEnd;
    }

    public void setFlashSaleStart(Long flashSaleStart) {
        this.flashSaleStart = flashSaleStart;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }
}
