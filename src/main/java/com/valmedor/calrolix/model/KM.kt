/*
 * Mutable holder for a match between two people, with paired fields suffixed B and G for each
 * side, a Veda dosh flag that stays null until set, and two lists of CalrolixMilanDetails.
 */
package com.valmedor.calrolix.model

import com.valmedor.calrolix.model.matchCalrolixResult.CalrolixMilanDetails

class KM {
    var nakshtraB: String =""
    var mSignB: String=""
    var nakshtraG: String =""
    var mSignG: String=""
    var mangalDosh_B=0
    var mangalDosh_G=0
    var bName: String=""
    var gName: String=""
    var isVedaDoshPresent:Boolean?=null
    var transactionId=0
    var matchPoints: ArrayList<CalrolixMilanDetails> = arrayListOf()
    var kundaliMilanDetails: ArrayList<CalrolixMilanDetails> = arrayListOf()
}
