/*
 * Three flags, of which only isEnable can be reassigned after construction.
 */
package com.valmedor.askaquestion.model

data class UserDetail(val isShow: Boolean,var isEnable: Boolean,val isfillAgain: Boolean) {

}
