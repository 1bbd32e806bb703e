/*
 * An empty ViewModel base, generic over a BaseNavigator type N.
 */
package com.teldetro.ares.base

import androidx.lifecycle.ViewModel

abstract class AresViewModel<N : BaseNavigator> : ViewModel()
