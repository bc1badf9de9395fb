/*
 * Gson fills the flag only from the exact key IsSucess, plus an Answer string.
 */
package com.valmedor.valmedor.pojo.updatepaymentstatus;

import com.google.gson.annotations.SerializedName;

public class UpdatePaymentStatusResult {

    @SerializedName("IsSucess")
    private Boolean isSucess;
    @SerializedName("Answer")
    private String answer;


}
