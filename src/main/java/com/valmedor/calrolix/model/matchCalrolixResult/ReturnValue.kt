package com.valmedor.calrolix.model.matchCalrolixResult

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep these non-null defaults through the no-arg constructor. An explicit JSON null
 * still overwrites them, and that includes CalrolixMilanDetails despite its non-null type.
 */
data class ReturnValue(
    @SerializedName("CalrolixMilanDetails")
    var CalrolixMilanDetails: ArrayList<CalrolixMilanDetails> = arrayListOf(),
    @SerializedName("MaleMatchDetails")
    var MaleMatchDetails: MaleMatchDetails? = MaleMatchDetails(),
    @SerializedName("FemaleMatchDetails")
    var FemaleMatchDetails: FemaleMatchDetails? = FemaleMatchDetails(),
    @SerializedName("MangalDosh")
    var MangalDosh: MangalDosh? = MangalDosh(),
    @SerializedName("LaganKundaliMale")
    var LaganKundaliMale: LaganKundaliMale? = LaganKundaliMale(),
    @SerializedName("LaganKundaliFemale")
    var LaganKundaliFemale: LaganKundaliFemale? = LaganKundaliFemale(),
    @SerializedName("TransactionId")
    var TransactionId: Int? = null,
    @SerializedName("IsPadUsedForMatching")
    var IsPadUsedForMatching: Boolean? = null,
    @SerializedName("IsVedaDoshPresent")
    var IsVedaDoshPresent: Boolean? = null
)
