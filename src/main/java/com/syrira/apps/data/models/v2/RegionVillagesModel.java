/*
 * Holds one village entry from JSON, with its name, code, postcode and gosendEnable value, plus
 * map geometry stored as LatLngRev points. getCenterObj and getFencesObj convert those points into
 * Google Maps LatLng objects through LatLngRev.getLatLng. getCenter and getFences return the
 * stored LatLngRev values unchanged.
 */
package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.v5.remote.LatLngRev;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RegionVillagesModel {
    @SerializedName("center")
    public LatLngRev center = null;

    /**
     * Starts as an empty list, but an explicit JSON null or setFences(null) replaces it with null.
     * That is why getFencesObj checks for null.
     */
    @SerializedName("fences")
    public ArrayList<LatLngRev> fences = new ArrayList<>();

    @SerializedName("gosendEnable")
    public int gosendEnable;

    @SerializedName("postcode")
    public Integer postcode;

    @SerializedName("villageName")
    public String villageName;

    @SerializedName("villageCode")
    public String villageCode;

    public LatLngRev getCenter() {
        return center;
    }

    /**
     * Returns null instead of throwing when no center has been set or parsed.
     */
    public LatLng getCenterObj() {
        if(this.center == null) return null;

        return this.center.getLatLng();
    }

    public ArrayList<LatLngRev> getFences() {
        return fences;
    }

    /**
     * Null fences give null, an empty list gives a new empty list, and otherwise each point is
     * converted in order, so three stored points yield a new list of three LatLng. Every element
     * must be non-null, since getLatLng is called on each.
     */
    public ArrayList<LatLng> getFencesObj() {
        if(getFences() == null) return null;

        ArrayList<LatLng> latLngs = new ArrayList<>();
        if(getFences().isEmpty()) return latLngs;

        for(LatLngRev e : getFences()) {
            latLngs.add(e.getLatLng());
        }
        return latLngs;
    }

    public int getGosendEnable() {
        return gosendEnable;
    }

    public Integer getPostcode() {
        return postcode;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setCenter(LatLngRev center) {
        this.center = center;
    }

    public void setFences(ArrayList<LatLngRev> fences) {
        this.fences = fences;
    }

    public void setGosendEnable(int gosendEnable) {
        this.gosendEnable = gosendEnable;
    }

    public void setPostcode(Integer postcode) {
        this.postcode = postcode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
