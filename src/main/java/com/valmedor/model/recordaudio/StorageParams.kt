/*
 * Carries storage settings that Gson maps to capitalised JSON keys: a numeric vendor, a region, a
 * bucket and a key pair. Every field is private and has no getter, so the values leave the object
 * only through serialization, toString, equals and hashCode.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

class StorageParams(
    @SerializedName("Vendor")
    private var vendor: Int = 0,
    @SerializedName("Region")
    private var region: String = "",
    @SerializedName("Bucket")
    private var bucket: String = "",
    @SerializedName("AccessKeyId")
    private var accessKeyId: String = "",
    @SerializedName("AccessKeySecret")
    private var accessKeySecret: String = ""
) {
    override fun toString(): String {
        return "StorageParams(vendor=$vendor, region=$region, bucket=$bucket, accessKeyId=$accessKeyId, accessKeySecret=$accessKeySecret)"
    }

    /**
     * Starts from vendor and folds in each string field in declaration order, multiplying by 31
     * each time. It covers the same five fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = vendor
        result = 31 * result + region.hashCode()
        result = 31 * result + bucket.hashCode()
        result = 31 * result + accessKeyId.hashCode()
        result = 31 * result + accessKeySecret.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorageParams) return false

        if (vendor != other.vendor) return false
        if (region != other.region) return false
        if (bucket != other.bucket) return false
        if (accessKeyId != other.accessKeyId) return false
        if (accessKeySecret != other.accessKeySecret) return false

        return true
    }
}
