package com.teldetro.ploutus.model

/**
 * The device as the subscription backend registers it. Being a data class, its hashCode changes
 * with any field, which tells whether it must be registered again.
 */
data class RegisterItem(
    var uuid: String? = null,
    var platform: String? = null,
    var countryCode: String? = null,
    var advertiseId: String? = null,
    var appVersion: String? = null,
    var apiKey: String? = null,
    var languageCode: String? = null,
    var adjustId: String? = null,
    var advertiseAttribution: String? = null
)
