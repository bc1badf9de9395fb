/*
 * Wraps the single JSON key "RazorPayHandlerResult" so Gson can unwrap the response envelope into
 * a ProcessRazorPayHandlerResult, and the field stays null when that key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay.razorpayconfirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessRazorPayHandlerMain {

    @SerializedName("RazorPayHandlerResult")
    @Expose
    private ProcessRazorPayHandlerResult razorPayHandlerResult;

    public ProcessRazorPayHandlerResult getRazorPayHandlerResult() {
        return razorPayHandlerResult;
    }

    public void setRazorPayHandlerResult(ProcessRazorPayHandlerResult razorPayHandlerResult) {
        this.razorPayHandlerResult = razorPayHandlerResult;
    }
}
