/*
 * Gson maps the JSON key CreateOfferResult to this response wrapper, which holds the nested result
 * and exposes it through a plain getter and setter.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.spinoffercreatedresponse;

import com.google.gson.annotations.SerializedName;

public class CreateOfferResponse {

    @SerializedName("CreateOfferResult")
    private CreateOfferResult createOfferResult;

    public CreateOfferResult getCreateOfferResult() {
        return createOfferResult;
    }

    public void setCreateOfferResult(CreateOfferResult createOfferResult) {
        this.createOfferResult = createOfferResult;
    }


}
