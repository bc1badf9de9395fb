package com.valmedor.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Public profile of a user.
 */

@Keep
@Serializable
class UserPublicProfileViewModel(
    private val email: String,
    private val stripeCustId: String,
    @SerializedName("uid") val userId: Int,
    @SerializedName("nm") val displayName: String,
    @SerializedName("img") val picture: String?,
    @SerializedName("ost") private val onlineStatus: Boolean,
    @SerializedName("iact") val isActive: Boolean,
    @SerializedName("ibc") private val isBlockedCustomer: Boolean,
) : java.io.Serializable
