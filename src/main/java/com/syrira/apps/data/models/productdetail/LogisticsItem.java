/*
 * Holds a logistics entry's type and logo strings as public fields with getters and setters.
 * toString prints both, type first, each in single quotes, e.g. LogisticsItem{logisticType =
 * 'x',logisticLogo = 'y'}.
 */
package com.syrira.apps.data.models.productdetail;

public class LogisticsItem {

    public String logisticLogo;

    public String logisticType;

    public String getLogisticLogo() {
        return logisticLogo;
    }

    public String getLogisticType() {
        return logisticType;
    }

    public void setLogisticLogo(String logisticLogo) {
        this.logisticLogo = logisticLogo;
    }

    public void setLogisticType(String logisticType) {
        this.logisticType = logisticType;
    }

    @Override
    public String toString() {
        return "LogisticsItem{"
                + "logisticType = '"
                + logisticType
                + '\''
                + ",logisticLogo = '"
                + logisticLogo
                + '\''
                + "}";
    }
}
