package com.teldetro.hermes.interfaces

/**
 * Called once a Hermes push payload has been processed.
 */
interface ParsingCallback {
    fun parsHermesJson()
}
