/*
 * Carries the paging, filter and sort values for a psychic card list request, which Gson writes
 * under short keys such as pg and pgs. Only the first four values are required, and the rest take
 * defaults from Culture, ExpertFeatureEnum, PsychicOrderBy and Constants.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.PsychicOrderBy
import com.valmedor.util.Constants

/**
 * offerId and isAi go out as ofrid and iaie. srch, isfree, ob and isAi are var, so they can be
 * changed after construction. src and expchr default to null, which Gson's default settings leave
 * out of the JSON.
 */
data class GetPsychicCardListAsyncRequest(@SerializedName("ctid") val ctid: Int, @SerializedName("pg") val pg: Int, @SerializedName("pgs") val pgs: Int,
                                          @SerializedName("ste") val ste: Boolean,
                                          @SerializedName("cid") val cid: Int = 0,
                                          @SerializedName("cul") val cul: Int = Culture.EN_US.getValue(), @SerializedName("srch") var srch: String? = "",
                                          @SerializedName("gfav") val gfav: Boolean = false, @SerializedName("eftr") val eftr: Int? = ExpertFeatureEnum.BOTH.value,
                                          @SerializedName("src") val src: String? = null, @SerializedName("expchr") val expchr: Double? = null,
                                          @SerializedName("ofrid") val offerId: Int? = Constants.masterOfferType,
                                          @SerializedName("ConfigNotRequired") val configNotRequired: Boolean = true, @SerializedName("isfree") var isfree: Boolean = false,
                                          @SerializedName("ob") var ob: Int = PsychicOrderBy.Online.getValue(), @SerializedName("iaie") var isAi : Boolean = false)
