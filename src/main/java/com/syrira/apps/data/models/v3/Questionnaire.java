/*
 * Holds one questionnaire item read through Gson: code, term and type strings and a boolean value.
 * Each field is mapped by @SerializedName to the JSON key of the same name, with plain getters and
 * setters.
 */
package com.syrira.apps.data.models.v3;

import com.google.gson.annotations.SerializedName;

public class Questionnaire {

    @SerializedName("code") public String code;
    @SerializedName("term") public String term;
    @SerializedName("type") public String type;
    /**
     * If the JSON lacks a "value" key, this keeps the boolean default of false.
     */
    @SerializedName("value") public boolean value;

    public String getCode() {
        return code;
    }

    public String getTerm() {
        return term;
    }

    public String getType() {
        return type;
    }

    public boolean isValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
