package com.teldetro.hermes

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import org.json.JSONObject
import java.util.Locale

/**
 * The country of the SIM or, without one, of the network; the locale's country otherwise.
 */
fun Context.mobileCountryCode(): String {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    val country = telephonyManager?.simCountryIso?.takeIf { it.isNotEmpty() }
        ?: telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }
        ?: Locale.getDefault().country
    return country.uppercase(Locale.ROOT)
}

/**
 * Each top-level entry of the JSON object becomes a string extra.
 */
fun jsonToBundle(json: String): Bundle {
    val bundle = Bundle()
    val jsonObject = JSONObject(json)
    jsonObject.keys().forEach { bundle.putString(it, jsonObject.get(it).toString()) }
    return bundle
}
