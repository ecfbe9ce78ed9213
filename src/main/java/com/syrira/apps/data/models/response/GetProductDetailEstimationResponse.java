/*
 * Holds estimation entries under data, a status kept as a string, and an error message from
 * err_message.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.EstimationModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetProductDetailEstimationResponse {
    @SerializedName("data")
    public List<EstimationModel> data;
    @SerializedName("status")
    public String status;
    @SerializedName("err_message")
    public String errMessage;


    public GetProductDetailEstimationResponse(){

    }

    public List<EstimationModel> getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }

    /**
     * Parses the stored string on each call, so "200" gives 200, while null or non-numeric text
     * throws NumberFormatException.
     */
    public int getStatus() {
        return Integer.parseInt(status);
    }

}
