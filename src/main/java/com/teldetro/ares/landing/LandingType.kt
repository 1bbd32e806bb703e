/*
 * STARTUP landings also need the show_landing_page_at_startup flag; OTHER ones don't.
 */
package com.teldetro.ares.landing

enum class LandingType {
    STARTUP, OTHER
}
