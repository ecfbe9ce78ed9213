/*
 * Describes one filter group in a search reply: a label, code and type with a list of FacetResult
 * options, read by Gson and made Parcelable by hand. writeToParcel writes label, code, type, then
 * the list, and CREATOR reads them in that order, so both sides must change together.
 * hasFacetResult, hasSelectedFacetResult and getSelectedFacetResult build on one another to report
 * which options are marked selected.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Facet implements Parcelable {

    @SerializedName("label")
    public String label;
    @SerializedName("code")
    public String code;
    @SerializedName("type")
    public String type;
    @SerializedName("result")
    public List<FacetResult> facetResults = null;

    public static final Parcelable.Creator<Facet> CREATOR = new Parcelable.Creator<Facet>() {

        @Override
        public Facet createFromParcel(Parcel in) {
            Facet facet = new Facet();
            facet.label = in.readString();
            facet.code = in.readString();
            facet.type = in.readString();
            // The field starts null from its initializer, so a new list is always made here.
            // readList only adds into an existing list, and a list written as null comes back
            // empty.
            if (facet.facetResults == null) {
                facet.facetResults = new ArrayList<>();
            }
            in.readList(facet.facetResults, FacetResult.class.getClassLoader());

            return facet;
        }

        @Override
        public Facet[] newArray(int size) {
            return new Facet[size];
        }

    };

    public Facet() {
    }

    /**
     * This constructor leaves code unset, so code stays null until setCode or withCode is called.
     */
    public Facet(String label, String type, List<FacetResult> facetResults) {
        super();
        this.label = label;
        this.type = type;
        this.facetResults = facetResults;
    }

    public String getCode() {
        return code;
    }

    public List<FacetResult> getFacetResults() {
        return facetResults;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the value of each selected option in list order; for example, options A selected, B
     * not and C selected give [A, C]. With no options, or none selected, it returns a new empty
     * list rather than null.
     */
    public List<String> getSelectedFacetResult() {
        if (!hasSelectedFacetResult()) {
            return new ArrayList<>();
        }

        ArrayList<String> selectedKeys = new ArrayList<>();
        for (FacetResult result : getFacetResults()) {
            if (result.isSelected()) {
                selectedKeys.add(result.getValue());
            }
        }
        return selectedKeys;
    }

    public String getType() {
        return type;
    }

    public boolean hasFacetResult() {
        // False for both a null list and an empty one.
        return facetResults != null && facetResults.size() > 0;
    }

    public boolean hasSelectedFacetResult() {
        if (!hasFacetResult()) {
            return false;
        }

        // Stops at the first selected option.
        for (FacetResult result : getFacetResults()) {
            if (result.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFacetResults(List<FacetResult> facetResults) {
        this.facetResults = facetResults;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Facet withCode(String code) {
        this.code = code;
        return this;
    }

    public Facet withFacetResults(List<FacetResult> facetResults) {
        this.facetResults = facetResults;
        return this;
    }

    public Facet withLabel(String label) {
        this.label = label;
        return this;
    }

    public Facet withType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(code);
        dest.writeString(type);

        dest.writeList(facetResults);
    }
}
