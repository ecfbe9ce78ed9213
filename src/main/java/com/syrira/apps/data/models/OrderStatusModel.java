package com.syrira.apps.data.models;

/**
 * An order status of the order history filter (waiting for payment, in process, done,
 * cancelled): its id sent to the API, the name shown and whether it is the chosen filter.
 */
public class OrderStatusModel {

    public int id;
    public String name;
    public boolean selected;

    public OrderStatusModel withId(int id) {
        this.id = id;
        return this;
    }

    public OrderStatusModel withName(String name) {
        this.name = name;
        return this;
    }

    public OrderStatusModel withSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
