/*
 * Callbacks for the detail prompt's continue and change-details actions, each taking a string.
 */
package com.valmedor.garlanix.adapter

interface Listeners {
    fun onContinue(s:String)
    fun onChangeDetails(s:String)
}
