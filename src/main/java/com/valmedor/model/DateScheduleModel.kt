/*
 * Day and date with a schedule; every schedule element must be Serializable too.
 */
package com.valmedor.model

import java.io.Serializable

data class DateScheduleModel(val day: String,val date: String,val schedule: ArrayList<Any>) : Serializable
