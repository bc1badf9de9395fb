/*
 * Gson request body naming a queue channel and one user's queue data, which defaults to a new
 * QueueUserData().
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class UsersQueueModelRequest(@SerializedName("queueChannel") var queueChannel: String? = null, @SerializedName("queueUserData") var queueUserData: QueueUserData? = QueueUserData())
