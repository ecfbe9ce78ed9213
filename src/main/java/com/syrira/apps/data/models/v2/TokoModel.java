/*
 * Pairs a kodeToko string with a url; the no-arg constructor leaves both null.
 */
package com.syrira.apps.data.models.v2;

public class TokoModel {
    public String kodeToko;
    public String url;

    public TokoModel() {
    }

    public TokoModel(String kodeToko, String url) {
        this.kodeToko = kodeToko;
        this.url = url;
    }
}
