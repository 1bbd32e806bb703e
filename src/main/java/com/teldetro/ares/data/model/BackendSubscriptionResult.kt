/*
 * Holds one success flag, which stays null when none is given.
 */
package com.teldetro.ares.data.model

data class BackendSubscriptionResult(val success: Boolean? = null)
