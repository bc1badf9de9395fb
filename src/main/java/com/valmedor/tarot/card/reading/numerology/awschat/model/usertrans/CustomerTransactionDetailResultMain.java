/*
 * Wraps the reply in a single top-level key, "CustomerTransactionDetailResult". JSON is parsed
 * into this class, and the inner result is read with the getter, which returns null when that key
 * is absent.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.usertrans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerTransactionDetailResultMain {

    @SerializedName("CustomerTransactionDetailResult")
    @Expose
    private CustomerTransactionDetailResult customerTransactionDetailResult;

    public CustomerTransactionDetailResult getCustomerTransactionDetailResult() {
        return customerTransactionDetailResult;
    }

    public void setCustomerTransactionDetailResult(CustomerTransactionDetailResult customerTransactionDetailResult) {
        this.customerTransactionDetailResult = customerTransactionDetailResult;
    }

}
