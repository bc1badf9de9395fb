package com.valmedor.evreNor.model

/**
 * The "about yourself" row of the EvreNor chat; only isEnable changes after construction.
 */
data class UserDetail(val isShow: Boolean, var isEnable: Boolean, val isDetailsPending: Boolean)
