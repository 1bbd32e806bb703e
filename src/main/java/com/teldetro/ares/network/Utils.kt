/*
 * Keeps network-side device facts in the private "ares_network" SharedPreferences: a first-launch
 * flag, the Adjust attribution as Gson JSON, and an Adjust id. Writes use apply, which returns at
 * once and saves to disk later, but a read straight after one already sees the new value.
 */
package com.teldetro.ares.network

import android.content.Context
import com.adjust.sdk.AdjustAttribution
import com.teldetro.ares.helper.Utils as AresUtils

/**
 * Device facts the network side keeps (SharedPreferences).
 */
class Utils(context: Context) {

    private val preferences = context.getSharedPreferences("ares_network", Context.MODE_PRIVATE)

    fun storeIsFirst(isFirst: Boolean) {
        preferences.edit().putBoolean("is_first", isFirst).apply()
    }

    fun storeAdjustAttrs(attribution: AdjustAttribution) {
        preferences.edit().putString("adjust_attrs", AresUtils.gson.toJson(attribution)).apply()
    }

    /**
     * The last Adjust attribution stored, or null.
     */
    fun readAdjustAttrs(): AdjustAttribution? {
        val json = preferences.getString("adjust_attrs", null) ?: return null
        // Gson rebuilds the attribution from the JSON that storeAdjustAttrs wrote, and a stored
        // text that doesn't parse makes it throw.
        return AresUtils.gson.fromJson(json, AdjustAttribution::class.java)
    }

    fun storeAdjustIdfaId(idfaId: String) {
        preferences.edit().putString("adjust_idfa_id", idfaId).apply()
    }
}
