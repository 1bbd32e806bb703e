package com.teldetro.ares.landing

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.CacheManager
import com.teldetro.aresbus.AresBus
import com.teldetro.ploutus.helper.PloutusConfig
import io.reactivex.disposables.Disposable
import kairos.core.Kairos
import kairos.core.models.KairosEvent
import manager.attributionagent.AttributionAgent
import manager.attributionagent.model.DeepLinkResponse

/**
 * Opens the landing (paywall) when the init meta allows it. After each init it publishes
 * AresModelWrapper("LandingReady", attribution) once the install attribution is known.
 */
class AresLanding(private val context: Context, private val cacheManager: CacheManager) {

    private var language = ""
    private var countryCode = ""
    private var deviceId = ""
    private var kairosEnabled = false
    private var ploutosEnabled = false
    private var readyPending = false
    private var attributionSubscription: Disposable? = null

    /**
     * Takes the device the landing is for and starts waiting for its install attribution.
     */
    fun configure(activity: Activity, language: String, countryCode: String, deviceId: String) {
        this.language = language
        this.countryCode = countryCode
        this.deviceId = deviceId
        AttributionAgent.listen()
        synchronized(this) {
            if (attributionSubscription == null) {
                attributionSubscription = AresBus.publisher.ofType(DeepLinkResponse::class.java)
                    .subscribe { publishReadyIfDue() }
            }
        }
    }

    fun init(kairosEnabled: Boolean, ploutosEnabled: Boolean) {
        this.kairosEnabled = kairosEnabled
        this.ploutosEnabled = ploutosEnabled
        if (ploutosEnabled) {
            configurePloutus()
        }
        synchronized(this) { readyPending = true }
        publishReadyIfDue()
    }

    /**
     * Opens the landing for requestCode when the meta allows this type, else publishes the
     * DO_NOT_OPEN result; callback runs after either.
     */
    fun showLanding(screenName: String, type: LandingType, activity: Activity, requestCode: Int, callback: () -> Unit) {
        if (mayOpen(type)) {
            if (kairosEnabled) openKairos(screenName, activity, requestCode) else openLanding(screenName, activity, requestCode)
        } else {
            AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(LANDINGSTATUS.DO_NOT_OPEN)))
        }
        callback()
    }

    fun closeLanding() {
        LandingActivity.close()
    }

    private fun mayOpen(type: LandingType): Boolean {
        val showLanding = cacheManager.read("show_landing_page", false)
        return when (type) {
            LandingType.STARTUP -> showLanding && cacheManager.read("show_landing_page_at_startup", false)
            LandingType.OTHER -> showLanding
        }
    }

    /**
     * With ploutus in use the landing sells its product; without, it only shows the offer.
     */
    private fun openLanding(screenName: String, activity: Activity, requestCode: Int) {
        val productCode = if (ploutosEnabled) context.getString(R.string.landing_product_code) else null
        activity.startActivityForResult(LandingActivity.intent(activity, screenName, productCode), requestCode)
    }

    /**
     * Registers the device with the subscription backend, which also restores its subscription.
     */
    private fun configurePloutus() {
        PloutusConfig.PloutusBuilder()
            .uuid(deviceId)
            .countryCode(countryCode)
            .appVersion(appVersion())
            .apiKey(context.getString(R.string.ploutus_api_key))
            .build(context)
    }

    private fun appVersion(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * The kairos page in place of the templates; its end is the landing's (DO_NOT_OPEN when it had
     * nothing to offer).
     */
    private fun openKairos(screenName: String, activity: Activity, requestCode: Int) {
        val products = context.resources.getStringArray(R.array.kairos_products).toList()
        Kairos.showPaywall(activity, requestCode, context.getString(R.string.kairos_page_id), products,
                           bundleOf(SCREEN_NAME to screenName)) {
            val status = when (it) {
                KairosEvent.CLOSED -> LANDINGSTATUS.CLOSED
                KairosEvent.CANCELED -> LANDINGSTATUS.CANCELED
                else -> LANDINGSTATUS.DO_NOT_OPEN
            }
            AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(status)))
        }
    }

    private fun publishReadyIfDue() {
        val attribution = synchronized(this) {
            val attribution = AttributionAgent.getDeepLinkResponse()
            if (!readyPending || attribution == null) return
            readyPending = false
            attribution
        }
        AresBus.publish(AresModelWrapper(LANDING_READY, attribution))
    }

    companion object {
        private const val LANDING_READY = "LandingReady"
        private const val SCREEN_NAME = "screenName"
    }
}
