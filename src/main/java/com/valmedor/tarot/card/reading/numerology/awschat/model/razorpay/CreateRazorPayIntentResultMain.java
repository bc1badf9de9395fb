/*
 * Holds the one CreateRazorPayIntentResult found under the "CreateRazorPayIntentResult" key of a
 * JSON object, so Gson maps the outer wrapper onto this class and callers reach the inner result
 * through the getter.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateRazorPayIntentResultMain {

    /**
     * Gson matches this name against the JSON key exactly; any other spelling leaves the field
     * null.
     */
    @SerializedName("CreateRazorPayIntentResult")
    @Expose
    private CreateRazorPayIntentResult createRazorPayIntentResult;

    /**
     * No args constructor for use in serialization
     */
    public CreateRazorPayIntentResultMain() {
    }

    /**
     * @return The createRazorPayIntentResult
     */
    public CreateRazorPayIntentResult getCreateRazorPayIntentResult() {
        // Null if the JSON lacked the key, or before the setter runs.
        return createRazorPayIntentResult;
    }

    /**
     * @param createRazorPayIntentResult The CreateRazorPayIntentResult
     */
    public void setCreateRazorPayIntentResult(CreateRazorPayIntentResult createRazorPayIntentResult) {
        this.createRazorPayIntentResult = createRazorPayIntentResult;
    }
}
