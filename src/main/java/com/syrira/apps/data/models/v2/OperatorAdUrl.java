/*
 * Holds an operator name, a URL and a long time value, all set together by the three-argument
 * constructor or left at their defaults.
 */
package com.syrira.apps.data.models.v2;

public class OperatorAdUrl {

    public String networkOperatorName;
    public String url;
    public long time;

    public OperatorAdUrl() {
    }

    public OperatorAdUrl(String networkOperatorName, String url, long time) {
        this.networkOperatorName = networkOperatorName;
        this.url = url;
        this.time = time;
    }
}
