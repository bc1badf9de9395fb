/*
 * Carries AWS access details read from JSON: access key ID, region, secret and bucket name, each
 * typed as a non-null string.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class AwsInfo (
    @SerializedName("awsAccessKeyID") val awsAccessKeyID: String,
    @SerializedName("awsAccessRegion") val awsAccessRegion: String,
    @SerializedName("awsAccessSecret") val awsAccessSecret: String,
    @SerializedName("bucketName") val bucketName: String
)
