/*
 * Declares one callback that receives an action identified by a string.
 */
package com.valmedor.askaquestion.adapter

interface Listeners {
    fun onItemAction(action: String)
}
