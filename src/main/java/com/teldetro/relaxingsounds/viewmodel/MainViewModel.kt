/*
 * Exposes a bindable screen title looked up by key through staticKeys(), and re-notifies every
 * bound property when the language changes.
 */
package com.teldetro.relaxingsounds.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class MainViewModel : BaseViewModel() {

    val mainObservable = MainObservable()


    override fun onLanguageChanged() {
        mainObservable.notifyFields()
    }

    inner class MainObservable : BaseObservable() {
        val title: String
            @Bindable get() {
                // A missing key yields an empty string, so bound views never receive null.
                return staticKeys().get("MIX_SCREEN_NAVIGATION_TITLE") ?: ""
            }

        internal fun notifyFields() {
            notifyChange()
        }
    }


}
