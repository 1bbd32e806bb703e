/*
 * Resolves a static string by key, preferring the client preferences' staticKeys map and falling
 * back to the injected CacheManager when the preferences, the map or the entry is null.
 */
package com.teldetro.relaxingsounds.helper

import com.teldetro.ares.helper.CacheManager
import com.teldetro.relaxingsounds.RelaxingSounds
import org.koin.core.KoinComponent
import org.koin.core.inject

object StaticKey : KoinComponent {
    private val cacheManager: CacheManager by inject()

    fun getStaticString(key: String): String {
        val staticKey = RelaxingSounds.instance.clientPreferences?.staticKeys?.get(key)
        return staticKey ?: cacheManager.getStaticKey(key)
    }
}
