/*
 * One shared Gson instance, a static field for Java callers like CacheManager.
 */
package com.teldetro.ares.helper

import com.google.gson.Gson

object Utils {
    @JvmField
    val gson = Gson()
}
