/*
 * Keeps one shared interstitial ad manager that loads an ad from each provider with an id and
 * shows one, with a minimum time between shows. The init block calls loadAds, which builds Google
 * and Facebook ads through InterstitialAdFactory and gives each the same internal listener.
 * tryToShowAd checks the time since the stored lastAdShownTime, tries the preferred provider and
 * then the other, and records which one it used. The internal listener passes load, failure and
 * close events on to the caller's listener and the optional observer. Each close writes the time
 * and reloads both providers.
 */
package com.teldetro.admanager.interstitial

import android.content.Context
import android.util.Log

import com.teldetro.admanager.AdEventListener
import com.teldetro.admanager.AdObserver
import com.teldetro.admanager.AdPriority
import com.teldetro.admanager.AdProvider
import com.teldetro.admanager.AresAdModel
import com.teldetro.ares.helper.CacheManager

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Every constructor argument is a public var. A changed ad id only takes effect at the next
 * loadAds, which runs in init and after each close.
 */
class InterstitialAdBuilder(
    var admobAdId: String = "",
    var facebookAdId: String = "",
    var context: Context,
    var adPriority: AdPriority = AdPriority.GOOGLE,
    var adShowTimeInterval: Long = 3000,
    var listener: AdEventListener,
    var testDevideId: String = ""
) : KoinComponent {

    /**
     * Assigned only in tryToShowAd, to a provider that has an id. The close and failure callbacks
     * read its provider type.
     */
    lateinit var currentInterstitialAd: GenericInterstitialAd
    /**
     * Any provider's onAdLoaded sets this to true, and a failure or close sets it to false. With
     * two providers it follows the latest event from either of them.
     */
    private var isAdLoaded = false

    private lateinit var googleInterstitialAd: GoogleInterstitialAd
    private lateinit var facebookInterstitialAd: FacebookInterstitialAd
    /**
     * Koin resolves this on first access. It holds the lastAdShownTime value that isTimeToShowAd
     * and onAdClosed share.
     */
    val cacheManager: CacheManager by inject()
    /**
     * Every call on it is null-safe, so while it is null only listener receives events.
     */
    private var adObserver: AdObserver? = null

    private val interstitialAdFactory = InterstitialAdFactory()

    /**
     * Both providers share this one object, and tryToShowAd attaches it again, so their events
     * reach the caller only through it.
     */
    private val adEventListener = object : AdEventListener {
        override fun onAdClosed() {
            Log.e("XXXXX", "InterstitialAdBuilder onAdClosed")
            // isTimeToShowAd reads this key, so every close restarts the interval. Failed shows
            // also pass through here.
            cacheManager.write("lastAdShownTime", System.currentTimeMillis())
            adObserver?.let {
                it.onAdClosed(currentInterstitialAd.adProviderType)
                it.onAdResult()
            }
            // Builds new provider objects and starts their loads, so the next tryToShowAd uses
            // fresh ads rather than the ones just closed.
            loadAds()
            isAdLoaded = false
            listener.onAdClosed()
            super.onAdClosed()
        }

        override fun onAdFailedToLoad(reason: String) {
            Log.e("XXXXX", "InterstitialAdBuilder onAdFailedToLoad")
            // The listener is shared, so the provider reported here is the one last chosen in
            // tryToShowAd, not necessarily the one that failed.
            adObserver?.onAdFailed(currentInterstitialAd.adProviderType, reason)
            super.onAdFailedToLoad(reason)
            isAdLoaded = false
            listener.onAdFailedToLoad(reason)
        }

        override fun onAdLoaded() {
            Log.e("XXXXX", "InterstitialAdBuilder onAdLoaded")
            super.onAdLoaded()
            isAdLoaded = true
            listener.onAdLoaded()
        }

        override fun onRewarded() {
            super.onRewarded()
        }
    }

    init {
        loadAds()
    }

    companion object {
        /**
         * The first buildWiht call wins and keeps only the application context. Later calls return
         * the same instance with their listener and ignore their other arguments.
         */
        var mInstance: InterstitialAdBuilder? = null

        fun buildWiht(
            admobAdId: String = "",
            facebookAdId: String = "",
            context: Context,
            adPriority: AdPriority = AdPriority.GOOGLE,
            adShowTimeInterval: Long = 3000,
            listener: AdEventListener,
            testDevideId: String
        ): InterstitialAdBuilder? {
            if (mInstance == null) {
                mInstance = InterstitialAdBuilder(
                    admobAdId = admobAdId,
                    facebookAdId = facebookAdId,
                    context = context.applicationContext,
                    adPriority = adPriority,
                    adShowTimeInterval = adShowTimeInterval,
                    listener = listener,
                    testDevideId = testDevideId
                )
            }
            mInstance?.listener = listener
            return mInstance
        }
    }

    fun tryToShowAd() {
        if (isTimeToShowAd()) {
            // Falls back to the other provider when the preferred one cannot show an ad; a
            // provider without an id has no ad.
            when (adPriority) {
                AdPriority.GOOGLE -> {
                    if (::googleInterstitialAd.isInitialized) currentInterstitialAd = googleInterstitialAd
                    // For example, with priority GOOGLE and only facebookAdId set, the Google
                    // field was never assigned, so control goes straight to the Facebook showAd.
                    if (!::googleInterstitialAd.isInitialized || !googleInterstitialAd.showAd()) {
                        if (::facebookInterstitialAd.isInitialized) currentInterstitialAd = facebookInterstitialAd
                        if (!::facebookInterstitialAd.isInitialized || !facebookInterstitialAd.showAd()) {
                            adObserver?.onAdResult()
                            // With no ad shown, a close is simulated. This resets the timer and
                            // notifies the listener.
                            adEventListener.onAdClosed()
                        }
                    } else {
                        adObserver?.onAdResult()
                    }
                }
                AdPriority.FACEBOOK -> {
                    if (::facebookInterstitialAd.isInitialized) currentInterstitialAd = facebookInterstitialAd
                    if (!::facebookInterstitialAd.isInitialized || !facebookInterstitialAd.showAd()) {
                        if (::googleInterstitialAd.isInitialized) currentInterstitialAd = googleInterstitialAd
                        if (!::googleInterstitialAd.isInitialized || !googleInterstitialAd.showAd()) {
                            adObserver?.onAdResult()
                            adEventListener.onAdClosed()
                        }
                    } else {
                        adObserver?.onAdResult()
                    }
                }
            }
        } else {
            // A show that is too early is reported to the listener as a close; lastAdShownTime
            // keeps the last real show.
            listener.onAdClosed()
            adObserver?.onAdResult()
        }
        // Attaches the shared listener again to whichever provider was chosen last. If no id was
        // given, currentInterstitialAd stays unassigned and this step is skipped.
        if (::currentInterstitialAd.isInitialized) currentInterstitialAd.setAresAdListener(adEventListener)
    }

    private fun isTimeToShowAd(): Boolean {
        val lastAdShownTime =
            cacheManager.read("lastAdShownTime", 0L)
        val currentTime = System.currentTimeMillis()
        // The comparison is strictly greater than. With an interval of 3000 and a last show at
        // 10000, a call at 13000 gives false and a call at 13001 gives true. With nothing stored
        // the default is 0, so the first call is true.
        return currentTime - lastAdShownTime > adShowTimeInterval
    }

    private fun loadAds() {
        // An empty id means no ad for that provider. Its lateinit field then stays unassigned, and
        // tryToShowAd checks for that with isInitialized.
        if (admobAdId.isNotEmpty()) {
            googleInterstitialAd =
                interstitialAdFactory.buildAd(
                    AresAdModel(admobAdId, AdProvider.GOOGLE),
                    context,
                    testDevideId
                ) as GoogleInterstitialAd
            googleInterstitialAd.setAresAdListener(adEventListener)
            googleInterstitialAd.loadAresAd()
        }

        if (facebookAdId.isNotEmpty()) {
            facebookInterstitialAd =
                interstitialAdFactory.buildAd(
                    AresAdModel(facebookAdId, AdProvider.FACEBOOK),
                    context,
                    testDevideId
                ) as FacebookInterstitialAd
            facebookInterstitialAd.setAresAdListener(adEventListener)
            facebookInterstitialAd.loadAresAd()
        }
    }

    /**
     * Reports the flag left by the latest load, failure or close event from either provider.
     */
    fun isAdLoaded(): Boolean {
        return isAdLoaded
    }
}
