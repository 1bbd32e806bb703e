/*
 * Runs the launch screen. It sets up networking and the landing layer with a stored or newly
 * generated id, then waits for events passed to listener: the init response, the deep link
 * response, landing readiness, landing results and API failures. fillScreen acts only once both
 * initResponse and deepLinkResponse are set, and isScreenFilled makes that happen once. It then
 * runs the cache and price checks, the push token upload, Hermes setup and the Adjust service, and
 * after one second navigator sends free users to startLanding and others to nextActivity. Every
 * path out of the screen ends in finish, or, on a forced update, in a dialog whose button opens
 * the update link.
 */
package com.teldetro.relaxingsounds.view.activity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import com.adjust.sdk.Adjust
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId
import com.teldetro.ares.base.AresActivity
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.Utils as AresUtils
import com.teldetro.ares.helper.listener.DialogListener
import com.teldetro.ares.helper.mobileCountryCode
import com.teldetro.ares.landing.AresLanding
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.hermes.Hermes
import com.teldetro.relaxingsounds.R
import com.teldetro.relaxingsounds.RelaxingSounds
import com.teldetro.relaxingsounds.databinding.ActivitySplashBinding
import com.teldetro.relaxingsounds.helper.AdjustService
import com.teldetro.relaxingsounds.helper.LanguageLiveData
import com.teldetro.relaxingsounds.helper.Logger
import com.teldetro.relaxingsounds.helper.Utils
import com.teldetro.relaxingsounds.helper.deviceId
import com.teldetro.relaxingsounds.http.RestController
import com.teldetro.relaxingsounds.model.InitResponse
import com.teldetro.relaxingsounds.service.HermesHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import manager.attributionagent.AttributionAgent
import manager.attributionagent.model.DeepLinkResponse
import org.koin.android.ext.android.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : AresActivity<ActivitySplashBinding>(), DialogListener
{

    private val networkFactory: NetworkFactory by inject()
    private val hermesHelper: HermesHelper by inject()
    // Holds the first InitResponse that parses. Later InitResponse events reuse it instead of
    // parsing their model again.
    private var initResponse: InitResponse? = null
    // Filled by a DeepLinkResponse event or pulled from AttributionAgent on LandingReady.
    // fillScreen does nothing until this is non-null.
    private var deepLinkResponse: DeepLinkResponse? = null
    private var deviceId: String? = null
    // Fallback stored the first time a cache or price date is missing. The first server date later
    // than it then triggers a cleanup. It uses the same pattern as the parsers that read it.
    private var DEFAULT_DATE = "2016-01-04 14:53:19"
    // Launch extras captured in onCreate. startLanding forwards them to MainActivity when a
    // notification campaign is present.
    private var notificationCampaign: String? = null
    private var urlScheme: String? = null
    private var isAutomatic: Boolean? = null
    // Forwarded only to IntroActivity, in nextActivity.
    private var data: Uri? = null
    private val aresLanding: AresLanding by inject()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Extra keys come from string resources, so the sender and this screen use the same names.
        notificationCampaign = intent.getStringExtra(getString(R.string.notificationCampaign))
        urlScheme = intent.getStringExtra(getString(R.string.urlScheme))
        // Stays null when the extra is absent. Any text other than "true", in any letter case,
        // becomes false.
        isAutomatic = intent.getStringExtra(getString(R.string.isAutomatic))?.toBoolean()
        data = intent.data
        // A tapped push is reported once Hermes is set up with the attribution.
        hermesHelper.init(applicationContext, cacheManager.language, { }) { intent.extras?.let { Hermes.processBundle(applicationContext, it) } }
        // Starts setup right away. The results come back later through listener.
        initStart()
    }

    private fun initStart()
    {
        if (RelaxingSounds.instance.clientPreferences?.adId != null)
        {
            deviceId = RelaxingSounds.instance.clientPreferences!!.adId
            // The stored id goes to both the network factory and the landing configuration.
            networkFactory.init(deviceId)
            aresLanding.let {
                deviceId?.let { id ->
                    it.configure(this, cacheManager.language, mobileCountryCode(this), id)
                }
            }
        } else
        {
            // Uses the no-argument init, because no stored ad id exists on this path.
            networkFactory.init()

            // The generated id is stored as the ad id; the deviceId field stays untouched here
            val id = deviceId()
            // Saving the generated id means the next launch takes the stored-id branch above.
            RelaxingSounds.instance.clientPreferences!!.adId = id
            if (id != null)
            {
                aresLanding.configure(this, cacheManager.language, mobileCountryCode(this), id)
            }
            Log.d("device id: ", id)
        }
    }

    // Entry point for the asynchronous events. The if-blocks are not chained with else, so each
    // type check runs in turn.
    override fun listener(event: Any)
    {
        // The base class sees the event before this screen does.
        super.listener(event)
        if (event is AresModelWrapper)
        {
            try
            {
                if (event.getName() == "InitResponse")
                {
                    // A repeated InitResponse skips parsing but runs the steps below again.
                    // fillScreen then does nothing, because isScreenFilled is already set.
                    if (initResponse == null)
                    {
                        // The model can arrive as raw JSON text or as a built object. JSON that
                        // fails to parse leaves initResponse null, so nothing below runs for this
                        // event.
                        initResponse = if (event.getModel() is String) try
                        {
                            AresUtils.gson.fromJson(event.getModel() as String, InitResponse::class.java)
                        } catch (e: Exception)
                        {
                            null
                        } else event.getModel() as InitResponse
                    }
                    if (initResponse != null)
                    {
                        Adjust.setEnabled(initResponse!!.meta!!.isAdjust_enabled)

                        if (initResponse!!.meta != null && initResponse!!.meta!!.updated_static_keys != null && RelaxingSounds.instance.clientPreferences != null)
                            // Server-sent static keys are merged into preferences. The
                            // force-update dialog reads its texts from them.
                            RelaxingSounds.instance.clientPreferences!!.updateStaticKeys(initResponse!!.meta!!.updated_static_keys)
                        if (initResponse!!.meta != null)
                        {
                            val clientPreferences = RelaxingSounds.instance.clientPreferences
                            clientPreferences?.metaObject = initResponse!!.meta
                        }
                        if (initResponse!!.data != null)
                        {
                            val clientPreferences = RelaxingSounds.instance.clientPreferences
                            clientPreferences?.dataObject = initResponse!!.data
                        }
                        if (initResponse != null)
                        {
                            // Navigation still waits for the deep link response. On this event,
                            // fillScreen only moves on if that response has already arrived.
                            fillScreen()
                            // Landing is initialised with two feature flags taken from the meta
                            // block.
                            aresLanding.init(initResponse!!.meta!!.isKairos_enabled, initResponse!!.meta!!.isPloutos_enabled)
                        }
                    }
                } else if (event.getName() == "LandingReady")
                {

                    // Reads the deep link response directly from AttributionAgent instead of
                    // waiting for a DeepLinkResponse event. If this returns null, fillScreen waits
                    // for a later event.
                    deepLinkResponse = AttributionAgent.getDeepLinkResponse()
                    fillScreen()

                }
            } catch (e: Exception)
            {
                // A failure while handling these two events is only logged. The screen then stays
                // until another event moves it on.
                Log.e("hata", if (e.getLocalizedMessage() != null) e.getLocalizedMessage() else e.message ?: "bir problem var ")
            }
            if (event.getName() == LandingResult::class.java.simpleName)
            {
                // Every landing status ends in nextActivity. Only BOUGHT records purchase state
                // first.
                when ((event.getModel() as LandingResult).status)
                {
                    LANDINGSTATUS.BOUGHT ->
                    {
                        // BOUGHT marks the user premium in both Utils and cacheManager, turns on
                        // offline mode and closes the landing before moving on.
                        Utils.setPremium(true)
                        LanguageLiveData.setLanguageCode("")
                        RelaxingSounds.instance.clientPreferences!!.isOfflineModeEnabled = true
                        cacheManager.setUserPremium(true)
                        aresLanding.closeLanding()
                        nextActivity()
                    }
                    LANDINGSTATUS.CANCELED -> nextActivity()
                    LANDINGSTATUS.DO_NOT_OPEN -> nextActivity()
                    LANDINGSTATUS.CLOSED -> nextActivity()
                }
            }
        }
        if (event is DeepLinkResponse)
        {
            deepLinkResponse = event
            // Written to the cache, so a later launch that cannot reach the server can still
            // navigate from it.
            cacheManager.write("deepLinkResponse", deepLinkResponse)
            if (deepLinkResponse != null)
            {
                fillScreen()
            }
        }
        if (event is AresApiCallException)
        {
            // Code 1 only stores the first-launch flag. Otherwise, a premium user with offline
            // mode on continues using a deep link response received earlier, this launch or a
            // stored one. Everyone else, or without one, gets the connection snackbar.
            if (event.code == 1)
            {
                networkFactory.getUtils()?.storeIsFirst(true)
            } else if (RelaxingSounds.instance.clientPreferences != null && RelaxingSounds.instance.clientPreferences!!.isOfflineModeEnabled && !Utils.isFreeUser())
            {
                val response = deepLinkResponse ?: AresUtils.gson.fromJson(cacheManager.read("deepLinkResponse", ""), DeepLinkResponse::class.java)
                if (response != null)
                {
                    navigator(response)
                } else
                {
                    // Dispatchers.Main puts the snackbar on the main thread, whichever thread
                    // delivered the event.
                    GlobalScope.launch(Dispatchers.Main) {
                        showSnackDialog()
                    }
                }
            } else
            {
                GlobalScope.launch(Dispatchers.Main) {
                    showSnackDialog()
                }
            }

        }
    }


    // Navigation needs both the init response and the deep link response. This is called from the
    // InitResponse, LandingReady and DeepLinkResponse events, so whichever of them arrives first
    // with the other already stored moves the screen on, once.
    private var isScreenFilled = false

    private fun fillScreen()
    {
        if (deepLinkResponse != null && !isScreenFilled)
        {
            if (initResponse != null)
            {
                // Set before the force-update check, so a forced update also blocks every later
                // call from continuing.
                isScreenFilled = true
                // A forced update only takes effect once static keys exist, because the dialog
                // texts come from them. Returning here skips push, cache, Hermes and navigation,
                // leaving the dialog as the only way forward.
                if (initResponse!!.meta!!.force_update && RelaxingSounds.instance.clientPreferences?.staticKeys != null)
                {
                    GlobalScope.launch(Dispatchers.Main) {
                        openForceUpdateDialog()
                    }
                    return
                }
                // The token is sent on each launch until a request succeeds. Only a successful
                // response sets the sent flag.
                if (RelaxingSounds.instance.clientPreferences != null && !RelaxingSounds.instance.clientPreferences!!.hasPushTokenSent())
                {
                    sendPushToken()
                }

                // The fresh clean date is what gets stored after a cleanup. The date compared
                // against is read from the meta in preferences.
                checkCacheUpdateDate(initResponse!!.meta!!.clean_cache_date)
                initHermes(deepLinkResponse!!)
                startService(Intent(this, AdjustService::class.java))
                // Routing runs on the main thread after one second. It reads deepLinkResponse when
                // the delay ends.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000L)
                    navigator(deepLinkResponse!!)
                }
            }
        }
    }

    private fun sendPushToken()
    {
        val token = HashMap<String, String>()

        // Only a success listener is attached. If fetching the instance id fails, no request is
        // sent on this launch.
        FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener { instanceIdResult ->

                    token["push_token"] = instanceIdResult.token
                    Logger.log("push token= " + token["push_token"])
                    sendPushTokenRequest(token)

                }

    }

    // The result is used as the auth argument of the push request. It is only called after
    // sendPushTokenRequest has checked that api_token is non-null.
    private fun token(): String
    {
        return "Bearer " + RelaxingSounds.instance.clientPreferences?.meta?.api_token
    }

    private fun sendPushTokenRequest(token: Map<String, String>)
    {
        if (RelaxingSounds.instance.clientPreferences?.meta != null && RelaxingSounds.instance.clientPreferences!!.meta.api_token != null)
            // The request is queued asynchronously, and PushTokenCallback receives its outcome.
            RestController.getINSTANCE().httpService.sendPushToken(token, token()).enqueue(PushTokenCallback(token))
    }

    // A success sets the sent flag, so later launches skip the request. A failure or a non-2xx
    // code leaves the flag unset, so the next launch tries again.
    private class PushTokenCallback<T>(private val token: Map<String, String>) : Callback<T>
    {
        override fun onResponse(call: Call<T>, response: Response<T>)
        {
            Logger.log("push token request: " + response.code())
            if (response.isSuccessful) RelaxingSounds.instance.clientPreferences?.setPushTokenSent(true)
        }

        override fun onFailure(call: Call<T>, t: Throwable)
        {
            Logger.log("push token request failed: " + t.message)
        }
    }

    // Compares the clean date from stored meta with the stored cache date and deletes the cache
    // file when the server date is later. For example, stored 1000 ms and server 2000 ms means
    // delete and store the server date, while equal times keep the cache.
    private fun checkCacheUpdateDate(clean_cache_date: String)
    {
        val meta = if (RelaxingSounds.instance.clientPreferences != null) RelaxingSounds.instance.clientPreferences!!.meta else null
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try
        {
            // The price check below runs only if this parse succeeds. A ParseException here skips
            // both the price check and the cache check.
            val mUpdateDate = sdf.parse(meta?.clean_cache_date)
            checkProductPriceUpdateDate(meta!!.clean_price_cache_date)
            Logger.log("cache date:" + mUpdateDate)

            val date = sdf.parse(
                    if (RelaxingSounds.instance.clientPreferences?.defaultCacheDate == null)
                    {
                        // The first run stores the fallback, so any later server date counts as
                        // newer.
                        RelaxingSounds.instance.clientPreferences?.defaultCacheDate = DEFAULT_DATE
                        DEFAULT_DATE
                    }
                    else RelaxingSounds.instance.clientPreferences!!.defaultCacheDate)

            // Drop the cache when the server reports a newer clean date than the stored one
            if (date!!.time < mUpdateDate.time)
            {
                Utils.deleteCacheFile()
                Logger.log("deleting cache file")
                // Storing the server date means the same clean date does not delete the cache
                // again.
                RelaxingSounds.instance.clientPreferences?.defaultCacheDate = clean_cache_date
            }
        } catch (e: ParseException)
        {
            e.printStackTrace()
        }

    }

    // Same scheme as the cache check, but it compares the server price date with the stored price
    // date. A parse failure leaves both the products and the stored date unchanged.
    private fun checkProductPriceUpdateDate(price_update_date: String)
    {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        try
        {
            val date = sdf.parse(price_update_date)
            val storedDate = sdf.parse(
                    if (RelaxingSounds.instance.clientPreferences?.getPriceUpdateDate() == null)
                    {
                        RelaxingSounds.instance.clientPreferences?.setPriceUpdateDate(DEFAULT_DATE)
                        DEFAULT_DATE
                    }
                    else RelaxingSounds.instance.clientPreferences!!.getPriceUpdateDate())

            // When the stored date is earlier, cached products are cleared and the server date is
            // saved. That makes the cleanup happen once for each new date.
            if (storedDate!!.time < date!!.time)
            {
                Logger.log("deleting price cache")
                if (RelaxingSounds.instance.clientPreferences != null)
                {
                    RelaxingSounds.instance.clientPreferences!!.products = null
                }
                RelaxingSounds.instance.clientPreferences?.setPriceUpdateDate(price_update_date)

            }
        } catch (e: ParseException)
        {
            e.printStackTrace()
        }

    }


    private fun navigator(deepLinkResponse: DeepLinkResponse)
    {

        // Free users go through startLanding. Everyone else goes straight to nextActivity.
        if (Utils.isFreeUser())
        {
            startLanding(deepLinkResponse)
        } else
        {
            nextActivity()
        }
    }

    override val layoutResId: Int get()
    {
        return R.layout.activity_splash
    }

    private fun initHermes(deepLinkResponse: DeepLinkResponse?)
    {
        // Written as an object under its own key, separate from the string written in listener.
        if (deepLinkResponse != null)
            cacheManager.writeObject("myDeepLinkResponse", deepLinkResponse)
        // Creates the notification channel and requests a Firebase instance id. The campaign value
        // is only logged here.
        setChannel()
        beRegisterToFirebase()
        val notificationCampaign = Hermes.getNotificationCampaign()
        if (!notificationCampaign.equals("", ignoreCase = true))
        {
            Log.d("hermes", "value : $notificationCampaign")

        }
    }

    private fun beRegisterToFirebase()
    {
        // Only a failure is acted on, by logging it. The returned id is not used here.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful)
                    {
                        Log.w("hermes", "getInstanceId failed", task.exception)
                    }
                }
    }

    private fun setChannel()
    {
        // Notification channels exist from Android O on, so older versions skip this. Creating a
        // channel whose id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(NotificationChannel(channelId,
                                                                               channelName, NotificationManager.IMPORTANCE_LOW))
        }
    }


    // Shows a long snackbar over the content view. listener calls it on API failures through a
    // main-thread coroutine.
    fun showSnackDialog()
    {
        Snackbar.make(window.decorView.findViewById(android.R.id.content),
                      "Please check your internet connection", Snackbar.LENGTH_LONG).withColor(Color.parseColor("#9932a8")).show()
    }

    // Colors the snackbar's view and returns the snackbar itself, so the call fits between make
    // and show.
    private fun Snackbar.withColor(@ColorInt colorInt: Int): Snackbar
    {
        this.view.setBackgroundColor(colorInt)
        return this
    }

    // Not cancelable, so the only way out is the button. The button opens update_link from the
    // stored meta and finishes the splash.
    private fun openForceUpdateDialog()
    {
        val dialog = AlertDialog.Builder(this@SplashActivity)
        val staticKeys = RelaxingSounds.instance.clientPreferences!!.staticKeys
        dialog.setTitle(staticKeys.get("ALERT_ATTENTION"))
        dialog.setMessage(staticKeys.get("ALERT_NOT_USE_APPLICATION_UPDATING"))
        dialog.setCancelable(false)
        dialog.setPositiveButton(staticKeys.get("MIX_SCREEN_OK_BUTTON")) { dialogInterface, i ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RelaxingSounds.instance.clientPreferences!!.meta.update_link)))
            finish()
        }
        dialog.show()
    }

    // Without a campaign extra, free users see the startup landing, while others go to
    // nextActivity. With a campaign extra, the landing is skipped and MainActivity opens with the
    // launch extras.
    private fun startLanding(deepLinkResponse: DeepLinkResponse)
    {
        if (notificationCampaign == null)
        {
            // Clears any stored campaign, because this launch did not come from a notification.
            cacheManager.write("notification_campaign", "")
            if (Utils.isFreeUser())
            {
                aresLanding.showLanding("Startup", LandingType.STARTUP, this, 75) { }

            } else
            {
                nextActivity()
            }
        } else
        {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("shouldUserSeeIntro", true)
            // Each extra is forwarded only when present, under the same resource key it arrived
            // with.
            if (isAutomatic != null)
            {
                intent.putExtra(getString(R.string.isAutomatic), isAutomatic!!)
            }
            if (urlScheme != null)
            {
                intent.putExtra(getString(R.string.urlScheme), urlScheme)
            }
            if (notificationCampaign != null)
            {
                intent.putExtra(getString(R.string.notificationCampaign), notificationCampaign)
            }
            startActivity(intent)
            finish()

        }
    }


    // Wrapped in runOnUiThread, because callers include event handlers as well as main-thread
    // code.
    private fun nextActivity()
    {
        runOnUiThread {
            // Users who have seen the tutorial go to MainActivity. Everyone else, including the
            // case where preferences are null, goes to IntroActivity, which also receives the
            // intent data and the deep link response.
            if (RelaxingSounds.instance.clientPreferences != null && RelaxingSounds.instance.clientPreferences!!.hasUserSeenTutorial())
            {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java)
                                      .putExtra("shouldUserSeeIntro", true))
                // finish removes the splash from the back stack on both branches.
                finish()
            } else
            {
                val intent = Intent(this@SplashActivity, IntroActivity::class.java)
                        .putExtra("shouldUserSeeIntro", true)
                intent.data = data
                intent.putExtra("deepLinkResponse", deepLinkResponse)
                startActivity(intent)
                finish()
            }
        }

    }
}
