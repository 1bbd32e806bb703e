/*
 * Declares a source-only field annotation carrying a string key, discarded at compilation.
 */
package com.teldetro.ares.helper

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD)
annotation class StaticKeys(val key: String)
