package com.syrira.apps.data.models.v3;

import unnamed.ApiFieldName;

/**
 * API data holder; each annotation gives the external field name, so renaming a Java field does
 * not change the mapping.
 */
public class Questionnaire {

    @ApiFieldName("code") public String code;
    @ApiFieldName("term") public String term;
    @ApiFieldName("type") public String type;
    /**
     * A primitive boolean, so an unset value is false rather than null.
     */
    @ApiFieldName("value") public boolean value;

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
