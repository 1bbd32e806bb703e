/*
 * Holds the device registration fields, tagged with Retrofit @Field names, and with a Gson
 * @SerializedName on country_code only. It overrides equals and hashCode so that two requests
 * whose attribution arrays hold the same items count as equal and share a hash.
 */
package com.teldetro.hermes.models

import com.google.gson.annotations.SerializedName
import retrofit2.http.Field

data class RegisterRequest(
    @Field("bundleId")
    val bundleId: String,
    @Field("platform")
    val platform: String,
    @Field("uuid")
    val uuid: String,
    @Field("languageCode")
    val languageCode: String,
    @Field("country_code")
    @SerializedName("country_code")
    val countryCode: String,
    @Field("token")
    val token: String,
    @Field("app_version")
    val app_version: String,
    @Field("os_version")
    val os_version: String,
    @Field("time_zone")
    val time_zone: String,
    @Field("advertise_attribution")
    val advertise_attribution: Array<String?>?
) {
    // Compares the attribution array by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or a different runtime class fails here, so the cast below cannot throw.
        if (javaClass != other?.javaClass) return false

        other as RegisterRequest

        if (bundleId != other.bundleId) return false
        if (platform != other.platform) return false
        if (uuid != other.uuid) return false
        if (languageCode != other.languageCode) return false
        if (countryCode != other.countryCode) return false
        if (token != other.token) return false
        if (app_version != other.app_version) return false
        if (os_version != other.os_version) return false
        if (time_zone != other.time_zone) return false
        // Two null arrays match, and a null array never matches a non-null one. Otherwise the
        // items are compared in order.
        if (advertise_attribution != null) {
            if (other.advertise_attribution == null) return false
            if (!advertise_attribution.contentEquals(other.advertise_attribution)) return false
        } else if (other.advertise_attribution != null) return false

        return true
    }

    /**
     * This matches equals: two separate arrays holding ["a"] give the same contentHashCode, so
     * equal requests hash alike. A null array adds 0.
     */
    override fun hashCode(): Int {
        var result = bundleId.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + app_version.hashCode()
        result = 31 * result + os_version.hashCode()
        result = 31 * result + time_zone.hashCode()
        result = 31 * result + (advertise_attribution?.contentHashCode() ?: 0)
        return result
    }
}
