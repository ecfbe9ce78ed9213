package com.syrira.apps.data.models.v3;

import org.parceler.Parcel;

/**
 * One step of an order's status history: its name, the date it was reached (null while not yet
 * reached) and its position in the sequence.
 */
@Parcel
public class OrderHistoryStatusModel {

    public String name;
    public String date;
    public String sequence;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}
