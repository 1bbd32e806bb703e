/*
 * Where an install's attribution came from: Adjust, or organic.
 */
package com.teldetro.ares.network

enum class DEEP_LINK_TYPE {
    ADJUST, ORGANIC
}
