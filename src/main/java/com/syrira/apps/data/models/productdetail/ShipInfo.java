/*
 * Describes one labelled shipping or payment option with an active flag and a position and size. A
 * static factory builds the standard set of six labels from boolean flags. withIndexSize fills in
 * the position fields afterwards in a chainable way.
 */
package com.syrira.apps.data.models.productdetail;

import java.util.ArrayList;
import java.util.List;

public class ShipInfo {
    public String label;
    public boolean active;
    public int size;
    public int index;

    public ShipInfo() {
    }

    public ShipInfo(String label, boolean active) {
        this.label = label;
        this.active = active;
    }

    /**
     * List order differs from parameter order: codPickUp, khusus, codShip, ambilStore, ponta,
     * multiWH. For example, khusus=true marks the second entry active. index and size are left at
     * 0 for the caller to set.
     */
    public static List<ShipInfo> getShipInfo(
            boolean codPickUp,
            boolean codShip,
            boolean ponta,
            boolean khusus,
            boolean ambilStore,
            boolean multiWH
    ) {
        List<ShipInfo> shipInfos = new ArrayList<>();
        shipInfos.add(new ShipInfo("Cash On Pick Up", codPickUp));
        shipInfos.add(new ShipInfo("Khusus Area Tertentu", khusus));

        shipInfos.add(new ShipInfo("Cash On Delivery", codShip));
        shipInfos.add(new ShipInfo("Ambil di Toko", ambilStore));

        shipInfos.add(new ShipInfo("Poin Ponta", ponta));
        shipInfos.add(new ShipInfo("Multi Warehouse", multiWH));
        return shipInfos;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public int getSize() {
        return size;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Mutates this instance and returns it for chaining. For example, list.get(2).withIndexSize(2,
     * 6) sets index 2 and size 6 on the third entry.
     */
    public ShipInfo withIndexSize(int index, int size) {
        this.setIndex(index);
        this.setSize(size);
        return this;
    }
}
