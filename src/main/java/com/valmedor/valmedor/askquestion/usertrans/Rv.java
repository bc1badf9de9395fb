/*
 * Gson model for the RV payload of a transaction detail response, carrying charge, plan, wallet
 * and Config data under the annotated JSON keys. Only the charge id, plan price and wallet view
 * model have getters. The primitive double and int fields read as 0 when absent, while object
 * fields such as Status or Config stay null.
 */
package com.valmedor.valmedor.askquestion.usertrans;

import com.google.gson.annotations.SerializedName;
import com.valmedor.valmedor.models.WalletPlans.WalletViewModel;

public class Rv {

    @SerializedName("ChargeId")
    private String chargeId;

    @SerializedName("Config")
    private Config config;

    @SerializedName("IsPlanUpdated")
    private Boolean isPlanUpdated;

    @SerializedName("LastTransactedAmount")
    private double lastTransactedAmount;

    @SerializedName("PlanCode")
    private Object planCode;

    @SerializedName("PlanPrice")
    private double planPrice;

    @SerializedName("Status")
    private String status;

    @SerializedName("UpdatedAmount")
    private double updatedAmount;

    @SerializedName("UpdatedMinutes")
    private int updatedMinutes;

    @SerializedName("WalletAmount")
    private double walletAmount;

    @SerializedName("WalletViewModel")
    private WalletViewModel walletViewModel;

    public final String getChargeId() {
        return chargeId;
    }

    public final double getPlanPrice() {
        return planPrice;
    }

    public final WalletViewModel getWalletViewModel() {
        return walletViewModel;
    }
}
