/*
 * Waits until both an Adjust attribution and the network init response are available, then
 * publishes a deep-link type on AresBus and sends the Adjust device id to the server. warmUp
 * starts two independent polling loops on a Handler every 200 ms: one for attribution and one for
 * the Google ad id. They share state through networkFactory fields (initResponse,
 * adjustAttribution, adjustAdId, googleAdId). Because Handler() binds to the calling thread's
 * Looper, warmUp must run on a thread that has one.
 */
package com.teldetro.ares.network

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnDeviceIdsRead
import com.teldetro.aresbus.AresBus
import com.teldetro.logger.LoggerAres
import com.teldetro.logger.model.AresFirebaseEvents

import okhttp3.Response

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * waitForAdjustSecond is compared directly against timeElapsed, which grows by interval on each
 * retry of the bounded wait.
 */
class AdjustFactory(
    val networkFactory: NetworkFactory,
    val application: Context,
    val waitForAdjustSecond: Int,
    val isAdjustMust : Boolean = false,
    val adjustToken: String ="",
    val environment: String) : KoinComponent {
    /**
     * Only pause and resume are forwarded to Adjust; every other lifecycle event is ignored.
     */
    class AdjustLifeCycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }

    val utils: Utils by inject()
    val logger: LoggerAres by inject()
    /**
     * Advanced only in evaluateAdjustAttributionWithInitResponse, by interval on each pass.
     */
    var timeElapsed : Long = 0
    private var startTime : Long = 0
    val interval : Long = 200
    var idfa=""


    /**
     * startTime must be set first so the delay later reported to Firebase is measured from this
     * call.
     */
    fun warmUp() {
        startTime = SystemClock.elapsedRealtime()
        networkFactory.initAdjust()
        evaluateAdjustAttribution()
        evaluateAdjustAdId()
    }

    private fun evaluateAdjustAttribution() {
        // A stored attribution from utils takes precedence; Adjust is asked only when nothing was
        // stored.
        var attribution : AdjustAttribution? = utils.readAdjustAttrs()

        if (attribution == null) {
            attribution = Adjust.getAttribution()
        }
        logger.i("ARES_NETWORK", "evaluateAdjustAttribution()")
        // Assigned on every pass, so it can be null while polling continues.
        networkFactory.adjustAttribution = attribution
        if (attribution == null && networkFactory.initResponse == null) {
            // Polls until initResponse appears; there is no limit on this wait.
            Handler().postDelayed({ evaluateAdjustAttribution() }, interval)
        } else if (attribution == null && networkFactory.initResponse != null) {
            // The init response is ready but attribution is not, so control moves to the bounded
            // wait.
            evaluateAdjustAttributionWithInitResponse()
        } else if (attribution != null && networkFactory.initResponse == null) {
            Handler().postDelayed({ evaluateAdjustAttribution() }, interval)
        } else if (attribution != null && networkFactory.initResponse != null) {
            // For example, if warmUp ran at 10000 ms and this branch runs at 10600 ms, diff is
            // 600.
            val diff = SystemClock.elapsedRealtime() - startTime
            logger.sendAresEventToFirebaseAnalytics(application, AresFirebaseEvents.adjustDelay(diff))
            networkFactory.adjustAdId = attribution.adid
            var typeValue: DEEP_LINK_TYPE = DEEP_LINK_TYPE.ADJUST
            // Classification relies on the attribution's string form containing "Organic".
            if(attribution.toString().contains("Organic") )
                typeValue = DEEP_LINK_TYPE.ORGANIC

            AresBus.publish(
                DeepLinkResponse(typeValue, attribution.toString())
            )

            saveAdjustToken()

        }
    }

    /**
     * Retries without limit while the ad id is null; on success it is kept in networkFactory and
     * persisted through utils.
     */
    internal fun evaluateAdjustAdId() {
        logger.i("ARES_NETWORK", "evaluateAdjustAdId()")
        Adjust.getGoogleAdId(application.applicationContext, OnDeviceIdsRead { adjustAdID ->
            if ( adjustAdID != null) {
                networkFactory.googleAdId = adjustAdID
                utils.storeAdjustIdfaId(adjustAdID)
            } else {
                Handler().postDelayed({
                    evaluateAdjustAdId()
                }, interval)
            }
        })
    }

    private fun saveAdjustToken() {
        // Falls back to Adjust's own adid when the attribution did not supply one.
        if(networkFactory.adjustAdId==null){
            val adjustID = Adjust.getAdid()
            if (adjustID != null) {
                networkFactory.adjustAdId = adjustID
            }
        }
        logger.e("ARES_NETWORK", "sendAttrsToServer")
        if(networkFactory.adjustAdId!=null){
            val params = HashMap<String, String>()
            params["adjust_adid"] = networkFactory.adjustAdId ?: ""
            // An empty string is sent if the Google ad id has not been read yet.
            params["adjust_idfa"] = networkFactory.googleAdId ?: ""
            // Success is ignored, and failures are only logged, with no retry.
            networkFactory.call("devices/saveadjusttoken", NetworkFactory.RequestType.PUT, null, null, params, object : AresNetworkResponseListener {
                override fun OnSuccess(response: Response) {

                }

                override fun OnFail(aresApiCallException: AresApiCallException) {
                    logger.e("ARES_NETWORK", "sendAttrsToServer OnFail")
                }

                override fun OnNetworkError() {
                    logger.e("ARES_NETWORK", "sendAttrsToServer OnNetwork Error")
                }
            })
        }

    }


    private fun evaluateAdjustAttributionWithInitResponse() {
        logger.w("ARES_ADJUST", "initResponseReady, waiting Adjust attribution $timeElapsed:$waitForAdjustSecond")
        if (Adjust.getAttribution() == null) {
            // With waitForAdjustSecond at 1000, the passes at timeElapsed 0, 200, 400, 600 and 800
            // retry, and the pass at 1000 publishes ORGANIC.
            if (timeElapsed < waitForAdjustSecond) {
                Handler().postDelayed({ evaluateAdjustAttributionWithInitResponse() }, interval)

            } else {
                AresBus.publish(DeepLinkResponse(DEEP_LINK_TYPE.ORGANIC, ""))
                saveAdjustToken()
            }
        } else {
            // Typed and recorded as evaluateAdjustAttribution does for an attribution that came first.
            val attribution = Adjust.getAttribution()
            networkFactory.adjustAdId = attribution.adid
            val typeValue = if (attribution.toString().contains("Organic")) DEEP_LINK_TYPE.ORGANIC else DEEP_LINK_TYPE.ADJUST
            AresBus.publish(DeepLinkResponse(typeValue, attribution.toString()))
            saveAdjustToken()
        }
        // Runs after every branch, including the final publishing pass.
        timeElapsed += interval
    }


}
