/*
 * Envelope whose DeleteSavedCardResult key Gson parses into a DeleteSavedCardResult; the getter
 * returns null if the response lacks that key.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.payintent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteSavedCardResultMain  {
    /*region  Field*/
    @SerializedName("DeleteSavedCardResult")
    @Expose
    private DeleteSavedCardResult deleteSavedCardResult;
    /*endregion*/

    /*region  Getter*/
    public DeleteSavedCardResult getDeleteSavedCardResult() {
        return deleteSavedCardResult;
    }
    /*endregion*/

    /*region  Setter*/
    public void setDeleteSavedCardResult(DeleteSavedCardResult deleteSavedCardResult) {
        this.deleteSavedCardResult = deleteSavedCardResult;
    }
    /*endregion*/
}
