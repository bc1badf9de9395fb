/*
 * Holds three display flags; only isShow cannot change after construction.
 */
package com.valmedor.garlanix.model

data class UserDetail(val isShow: Boolean, var isEnable: Boolean, var isfillAgain: Boolean)
