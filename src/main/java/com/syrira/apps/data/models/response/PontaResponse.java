/*
 * Holds a Ponta id and an optional balance, and can be written with Java serialization. The class
 * is also parcelled through PontaResponse$$Parcelable, which writes its public fields directly.
 */
package com.syrira.apps.data.models.response;

import java.io.Serializable;

public class PontaResponse implements Serializable {

    public String pontaId;

    /**
     * Boxed so that a missing balance can be null. The Parcelable wrapper writes a -1 flag for it
     * rather than a number.
     */
    public Double pontaBalance;

    public PontaResponse() {
    }

    /**
     * Goes through the setters, so any logic later added to them also applies here.
     */
    public PontaResponse(String pontaId, Double pontaBalance) {
        setPontaId(pontaId);
        setPontaBalance(pontaBalance);
    }

    public Double getPontaBalance() {
        return pontaBalance;
    }

    public String getPontaId() {
        return pontaId;
    }

    public void setPontaBalance(Double pontaBalance) {
        this.pontaBalance = pontaBalance;
    }

    public void setPontaId(String pontaId) {
        this.pontaId = pontaId;
    }
}
