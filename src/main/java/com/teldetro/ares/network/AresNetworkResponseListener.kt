package com.teldetro.ares.network

import okhttp3.Response

/**
 * Answer of NetworkFactory.call, on an OkHttp thread: a 2xx response, an error response, or no
 * response at all.
 */
interface AresNetworkResponseListener {
    fun OnSuccess(response: Response)
    fun OnFail(aresApiCallException: AresApiCallException)
    fun OnNetworkError()
}
