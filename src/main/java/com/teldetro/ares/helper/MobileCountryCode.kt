package com.teldetro.ares.helper

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The country of the mobile network, else of the SIM, else of the device locale; upper case
 * (e.g. "TR").
 */
fun mobileCountryCode(context: Context): String {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    val country = telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }
        ?: telephonyManager?.simCountryIso?.takeIf { it.isNotEmpty() }
        ?: Locale.getDefault().country
    return country.uppercase(Locale.ROOT)
}
