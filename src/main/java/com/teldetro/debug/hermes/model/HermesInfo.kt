/*
 * Mutable holder of six nullable string values, each null until a caller assigns it.
 */
package com.teldetro.debug.hermes.model

class HermesInfo {
    var sdkVersion: String? = null
    var taskId: String? = null
    var secretKey: String? = null
    var pushToken: String? = null
    var adId: String? = null
    var advertiseAttribution: String? = null
}
