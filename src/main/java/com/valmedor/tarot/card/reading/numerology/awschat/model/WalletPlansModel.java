/*
 * Holds one plans string that is set at construction and can be replaced later through its setter.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model;

public class WalletPlansModel {

    String strPlans;

    public WalletPlansModel(String strPlans) {
        this.strPlans = strPlans;
    }

    public String getStrPlans() {
        return strPlans;
    }

    public void setStrPlans(String strPlans) {
        this.strPlans = strPlans;
    }
}
