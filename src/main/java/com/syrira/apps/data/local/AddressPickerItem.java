/*
 * Holds one row of an address picker: the Address, its position and list size, and whether it is
 * selected or selectable. Companion.convertAddressList turns a list of Address objects into rows.
 * One form makes every row unselected and unselectable; the other marks as selected only the rows
 * whose address id matches a given id. The getters derive display text, a map coordinate and
 * permission to delete from the wrapped address and these flags. When no address is set they
 * return empty text, null or false.
 */
package com.syrira.apps.data.local;

import androidx.annotation.Keep;

import com.syrira.apps.data.models.v4.Address;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AddressPickerItem {
    /**
     * This is null until setAddress is called, and every derived getter checks for that first.
     */
    public Address address;
    public boolean selectable;
    public boolean selected;
    public int index;
    public int size;

    public static final Companion Companion = new Companion(null);

    /** Static form of Companion.convertAddressList, as a @JvmStatic companion function has. */
    public static final ArrayList<AddressPickerItem> convertAddressList(List<? extends Address> addresses) {
        return Companion.convertAddressList(addresses);
    }

    /** Static form of Companion.convertAddressList, as a @JvmStatic companion function has. */
    public static final ArrayList<AddressPickerItem> convertAddressList(long addressId, List<? extends Address> addresses) {
        return Companion.convertAddressList(addressId, addresses);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rows made here keep index -1 and size 0 from the constructor, so callers must set these
         * later, for example through getInstance.
         */
        public final ArrayList<AddressPickerItem> convertAddressList(List<? extends Address> addresses) {
            Intrinsics.checkNotNullParameter(addresses, "addresses");
            ArrayList<AddressPickerItem> list = new ArrayList<>();

            Iterator<? extends Address> iterator = addresses.iterator();
            while (iterator.hasNext()) {
                Address address = iterator.next();
                AddressPickerItem item = new AddressPickerItem();
                item.setAddress(address);
                item.setSelected(false);
                item.setSelectable(false);
                list.add(item);
            }

            return list;
        }

        /**
         * Selectable stays true from the constructor here. Example: addresses with ids 5, 7 and 9
         * and addressId 7 give selected flags false, true, false. If no id matches, no row is
         * selected.
         */
        public final ArrayList<AddressPickerItem> convertAddressList(long addressId, List<? extends Address> addresses) {
            Intrinsics.checkNotNullParameter(addresses, "addresses");
            ArrayList<AddressPickerItem> list = new ArrayList<>();

            Iterator<? extends Address> iterator = addresses.iterator();
            while (iterator.hasNext()) {
                Address address = iterator.next();
                AddressPickerItem item = new AddressPickerItem();
                item.setAddress(address);

                boolean isSelected = address.getAddressId() == addressId;
                item.setSelected(isSelected);

                list.add(item);
            }

            return list;
        }
    }

    /**
     * index starts at -1 and selectable at true; size and selected keep their default values of 0
     * and false.
     */
    public AddressPickerItem() {
        index = -1;
        selectable = true;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final String getAddressText() {
        String result;
        if (this.address == null) {
            result = "";
        } else {
            // Line one is the street. Line two is kelurahan, kecamatan, city and region joined by
            // ", ", then " - " and the postcode. Plain concatenation prints a null part as "null".
            String sb = this.address.getStreet() + "\n" + this.address.getKelurahan() + ", " + this.address.getKecamatan() + ", " + this.address.getCity() + ", " + this.address.getRegion() + " - " + this.address.getPostcode();
            // The telephone number goes on a third line.
            result = sb + "\n" + this.address.getTelephone();
        }
        return result;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Sets position and list size and returns this same item, so the call can be chained while a
     * list is being filled.
     */
    public final AddressPickerItem getInstance(int index, int size) {
        this.index = index;
        this.size = size;
        return this;
    }

    /**
     * Returns null when there is no address, or when either coordinate is null or empty. Otherwise
     * both coordinates are parsed as doubles.
     */
    public final LatLng getLatLng() {
        LatLng result;
        if (this.address == null) {
            result = null;
        } else {
            Intrinsics.checkNotNull(this.address);
            CharSequence latitudeText = this.address.getLatitude();
            if (latitudeText == null || latitudeText.length() == 0) {
                result = null;
            } else {
                Intrinsics.checkNotNull(this.address);
                CharSequence longitudeText = this.address.getLongitude();
                if (longitudeText == null || longitudeText.length() == 0) {
                    result = null;
                } else {
                    try {
                        Intrinsics.checkNotNull(this.address);
                        String latitude = this.address.getLatitude();
                        Intrinsics.checkNotNullExpressionValue(latitude, "address!!.latitude");
                        // Text such as "abc" makes parseDouble throw NumberFormatException, and
                        // the catch below handles it.
                        double parseDouble = Double.parseDouble(latitude);
                        Intrinsics.checkNotNull(this.address);
                        String longitude = this.address.getLongitude();
                        Intrinsics.checkNotNullExpressionValue(longitude, "address!!.longitude");
                        LatLng latLng = new LatLng(parseDouble, Double.parseDouble(longitude));
                        result = latLng;
                    } catch (Exception e) {
                        // Coordinates that are not valid numbers yield no location
                        return null;
                    }
                }
            }
        }
        return result;
    }

    public final String getNameText() {
        String result;
        if (this.address == null) {
            result = "";
        } else {
            Intrinsics.checkNotNull(this.address);
            String name = this.address.getName();
            // checkNotNullExpressionValue throws if name is null, so an address that is set must
            // carry a name.
            Intrinsics.checkNotNullExpressionValue(name, "address!!.name");
            result = name;
        }
        return result;
    }

    public final boolean getSelectable() {
        return this.selectable;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getTitleText() {
        String result;
        if (this.address == null) {
            result = "";
        } else {
            Intrinsics.checkNotNull(this.address);
            String label = this.address.getLabel();
            // As with the name, a null label throws here rather than giving "".
            Intrinsics.checkNotNullExpressionValue(label, "address!!.label");
            result = label;
        }
        return result;
    }

    public final boolean isDefaultAddress() {
        boolean result;
        if (this.address == null) {
            result = false;
        } else {
            Intrinsics.checkNotNull(this.address);
            // Only a shipDefault of exactly 1 counts as the default address; 0, 2 or any other
            // value do not.
            result = this.address.getShipDefault() == 1;
        }
        return result;
    }

    public final boolean isDeleteable() {
        // Example: size 3, shipDefault 0 and not selected gives true. A size of 1 gives false
        // whatever the other values are.
        return this.size > 1 && !isDefaultAddress() && !this.selected;
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setSize(int size) {
        this.size = size;
    }
}
