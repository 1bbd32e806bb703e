package com.teldetro.ares.network

/**
 * A failed backend call: the error code of the answer, else its HTTP status, or
 * NetworkFactory.NETWORK_ERROR when no answer came.
 */
class AresApiCallException(val code: Int) : Exception("ares api call failed: $code")
