package com.teldetro.ares.landing

/**
 * Published on the ares bus as AresModelWrapper(LandingResult::class.java.simpleName, result).
 */
class LandingResult(val status: LANDINGSTATUS)
