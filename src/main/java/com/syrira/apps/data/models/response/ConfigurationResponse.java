/*
 * Adds a list of key/status pairs to the error fields inherited from ErrorReturnBody. That parent
 * is not Serializable, so Java serialization skips the inherited fields and rebuilds them through
 * its no-arg constructor.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v3.KeyStatusPairModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ConfigurationResponse extends ErrorReturnBody implements Serializable{

    @SerializedName("configurations")
    public List<KeyStatusPairModel> configurations;

    public List<KeyStatusPairModel> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(List<KeyStatusPairModel> configurations) {
        this.configurations = configurations;
    }
}
