/*
 * Holds one installment offer: bank name, description, image, a start date and end date as
 * Strings, a front-display flag, an id, and the allowed installment counts. It is Serializable,
 * and Installment$$Parcelable writes every field in a fixed order.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;
import java.util.List;

public class Installment implements Serializable {

    public String image;

    public String endDate;

    /**
     * The list itself may be null and may hold null entries; the Parcelable wrapper keeps both
     * cases apart.
     */
    public List<Integer> allowedInstallment;
    public boolean showAsFront;
    public String description;
    public String bankName;
    /**
     * The id is a long, and the Parcelable wrapper writes it as one.
     */
    public long id;
    /**
     * Both dates are plain Strings, and nothing here parses or checks them.
     */
    public String startDate;

    public List<Integer> getAllowedInstallment() {
        return allowedInstallment;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isShowAsFront() {
        return showAsFront;
    }

    public void setAllowedInstallment(List<Integer> allowedInstallment) {
        this.allowedInstallment = allowedInstallment;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setShowAsFront(boolean showAsFront) {
        this.showAsFront = showAsFront;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
