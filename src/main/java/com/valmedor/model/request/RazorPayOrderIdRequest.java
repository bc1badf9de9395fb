/*
 * Five-field Gson model whose snake_case keys, such as partial_payment and
 * first_payment_min_amount, differ from the camel-case Java names, so the strings, not the fields,
 * fix the JSON format.
 */
package com.valmedor.model.request;

import com.google.gson.annotations.SerializedName;

public class RazorPayOrderIdRequest {

    /**
     * Integer, so only whole amounts fit; a fractional value has to be converted before it is set.
     */
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("receipt")
    private String receipt;
    /**
     * Boxed Boolean: null when unset, which Gson by default leaves out instead of writing false.
     */
    @SerializedName("partial_payment")
    private Boolean partialPayment;
    @SerializedName("first_payment_min_amount")
    private Integer firstPaymentMinAmount;
    /**
     * Explicit no-argument constructor, kept so Gson and callers still have one if other
     * constructors are added.
     */
    public RazorPayOrderIdRequest() {
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public Boolean getPartialPayment() {
        return partialPayment;
    }

    public void setPartialPayment(Boolean partialPayment) {
        this.partialPayment = partialPayment;
    }

    public Integer getFirstPaymentMinAmount() {
        return firstPaymentMinAmount;
    }

    public void setFirstPaymentMinAmount(Integer firstPaymentMinAmount) {
        this.firstPaymentMinAmount = firstPaymentMinAmount;
    }
}
