/*
 * Pairs a regency code with one EstimationModel through plain public fields and accessors. Neither
 * value is checked or defaulted, so both start out null.
 */
package com.syrira.apps.data.models.v2;

public class EstimationofCities {
       //<editor-fold desc="Get and Set">

       public EstimationModel estimation;

       public String regencyCode;

       public EstimationModel getEstimation() {
               return estimation;
       }

       public String getRegencyCode() {
               return regencyCode;
       }

       public void setEstimation(EstimationModel estimation) {
               this.estimation = estimation;
       }

       public void setRegencyCode(String regencyCode) {
               this.regencyCode = regencyCode;
       }

       //</editor-fold>
}
