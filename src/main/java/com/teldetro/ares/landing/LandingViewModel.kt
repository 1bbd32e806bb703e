package com.teldetro.ares.landing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.CacheManager
import com.teldetro.aresbus.AresBus

/**
 * The landing template's actions. finishLanding ends the landing with the given status.
 */
class LandingViewModel(
    private val cacheManager: CacheManager,
    private val screenName: String,
    private val finishLanding: (LANDINGSTATUS) -> Unit
) : BaseObservable() {

    /** The price line; empty until the store's product details are known. */
    val price = ObservableField("")

    fun cancelClicked(view: View) {
        finishLanding(LANDINGSTATUS.CLOSED)
    }

    fun actionClicked(view: View) {
        AresBus.publish(AresModelWrapper(CLICKED_BUY_BUTTON, screenName))
    }

    fun restoreButtonClicked(view: View) {
    }

    fun openPrivacyPolicy(view: View) {
        openLink(view, cacheManager.getStaticKey("PRIVACY_POLICY_URL"))
    }

    fun openTermsOfUse(view: View) {
        openLink(view, cacheManager.getStaticKey("TERMS_OF_SERVICE_URL"))
    }

    private fun openLink(view: View, url: String) {
        if (url.isEmpty()) return
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // no app on the device opens links
        }
    }

    companion object {
        /** Published with the screen name when the action button is pressed. */
        private const val CLICKED_BUY_BUTTON = "ARES_CLICKED_BUY_BUTTON"
    }
}
