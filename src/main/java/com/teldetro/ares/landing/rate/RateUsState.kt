/*
 * Immutable dialog snapshot; the Event fields carry one-shot dismiss and store-page signals.
 */
package com.teldetro.ares.landing.rate

import com.teldetro.ares.landing.Event

data class RateUsState(
    val rating: Int = 0,
    val dismissRateUs: Event<Boolean> = Event(false),
    val openStorePage: Event<Boolean> = Event(false),
    val loading: Boolean = false
)
