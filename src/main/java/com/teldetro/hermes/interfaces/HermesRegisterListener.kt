package com.teldetro.hermes.interfaces

/**
 * Told how the device registration with Hermes ended.
 */
interface HermesRegisterListener {
    fun registerSuccess()
    fun registerFailure()
}
