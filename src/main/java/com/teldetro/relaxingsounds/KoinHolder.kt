package com.teldetro.relaxingsounds

import com.teldetro.relaxingsounds.helper.ImageModule
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Gives Java classes the Koin singletons they need.
 */
class KoinHolder : KoinComponent {
    val imageModule: ImageModule by inject()
}
