/*
 * Adds nothing to AresViewModel beyond fixing its navigator type to BaseNavigator.
 */
package com.teldetro.relaxingsounds.viewmodel

import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator

class SplashViewModel : AresViewModel<BaseNavigator>() {

}
