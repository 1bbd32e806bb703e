package com.teldetro.ares.network

/**
 * The install attribution: its type and the Adjust attribution text ("" when organic).
 */
class DeepLinkResponse(val type: DEEP_LINK_TYPE, val serviceResponse: String)
