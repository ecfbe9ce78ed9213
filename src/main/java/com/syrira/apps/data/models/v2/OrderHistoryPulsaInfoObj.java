package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import unnamed.ApiFieldName;

/**
 * Every field is a String, including price and nominal, and they are bound to snake_case keys such
 * as "form_key".
 */
public class OrderHistoryPulsaInfoObj implements Serializable {
    @ApiFieldName("form_key")
    public String formKey;
    @ApiFieldName("nominal")
    public String nominal;
    @ApiFieldName("price")
    public String price;
    @ApiFieldName("provider")
    public String provider;
    @ApiFieldName("pulsa_product_id")
    public String pulsaProductId;
    @ApiFieldName("rand")
    public String rand;
    @ApiFieldName("telephone")
    public String telephone;

}
