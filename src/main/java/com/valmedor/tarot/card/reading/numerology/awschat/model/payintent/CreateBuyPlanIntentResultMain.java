/*
 * Top-level envelope for the buy-plan intent response: the CreateBuyPlanIntentResult key is parsed
 * into a CreateBuyPlanIntentResult, which the getter returns, or null when the response lacks that
 * key.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.payintent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateBuyPlanIntentResultMain {
    /*region  Field*/
    @SerializedName("CreateBuyPlanIntentResult")
    @Expose
    private CreateBuyPlanIntentResult createBuyPlanIntentResult;
    /*endregion*/

    /*region  Getter*/
    public CreateBuyPlanIntentResult getCreateBuyPlanIntentResult() {
        return createBuyPlanIntentResult;
    }
    /*endregion*/

    /*region  Setter*/
    public void setCreateBuyPlanIntentResult(CreateBuyPlanIntentResult createBuyPlanIntentResult) {
        this.createBuyPlanIntentResult = createBuyPlanIntentResult;
    }
    /*endregion*/
}
