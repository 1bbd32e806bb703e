/*
 * Registers this device for push delivery and reports which pushed task was opened. initialize
 * gathers the package, app version, ANDROID_ID, language and country, and compares them with the
 * values cached in the "sharedPref" preferences. It then either reports success at once or sends
 * them through HermesRepository.sendToken and caches them. processBundle reads a push bundle's
 * "hermes" JSON, stores its campaign and hands the task id to sendInfo. sendInfo reports the id
 * when registered, or re-registers with the cached values and reports it after success. Storage
 * calls are skipped through safe calls until initialize has set the preferences and editor.
 */
package com.teldetro.hermes

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import com.teldetro.hermes.connections.HermesRepository
import com.teldetro.hermes.interfaces.HermesRegisterListener
import com.teldetro.hermes.interfaces.ParsingCallback
import com.teldetro.hermes.models.RegisterResponse
import com.teldetro.hermes.models.SendingInfoResponse

import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object Hermes {

    private var sharedPref: SharedPreferences? = null
    private var timeZone: String = ""
    private var advertiseAttribution: String? = null
    /**
     * One editor is created in initialize and reused for every later write, each finished with a
     * synchronous commit.
     */
    private var editor: SharedPreferences.Editor? = null
    /**
     * Loaded from the stored "isRegister" flag in initialize and set to true only by a successful
     * registration response.
     */
    internal var isRegister = false
    var hermesRegisterListener: HermesRegisterListener? = null


    /**
     * Skips the network call only when the stored flag is true and every cached value still
     * matches. For example, a new token that differs from "tokenCheck" forces re-registration. The
     * new values are cached right after the request is queued, before any reply. A failed request
     * leaves the flag false, so the next call sends again.
     */
    @SuppressLint("HardwareIds")
    fun initialize(context: Context, token: String, langCode: String? = null, advertiseAttribution: String? = null) {
        val bundleId = context.packageName
        val appVersion = context.packageManager.getPackageInfo(bundleId, 0).versionName
        this.advertiseAttribution = advertiseAttribution
        sharedPref = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE)
        editor = sharedPref?.edit()
        timeZone = TimeZone.getDefault().displayName
        deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        languageCode = langCode ?: Locale.getDefault().language
        countryCode = context.mobileCountryCode()


        val checkParametersOfInitialize = checkParametersOfInitialize(bundleId, deviceId, languageCode, countryCode, token)
        // The default argument is the current in-memory flag, so a missing key keeps the existing
        // value.
        isRegister = sharedPref?.getBoolean("isRegister", isRegister) == true

        if (isRegister && checkParametersOfInitialize) {
            hermesRegisterListener?.registerSuccess()
        } else {
            createOrUpdateToken(context, bundleId, token, false, appVersion, Build.VERSION.SDK_INT.toString())
            saveParametersOfInitialize(bundleId, deviceId, languageCode, token, countryCode, appVersion)
        }
    }

    private fun createOrUpdateToken(
        context: Context, bundleId: String, token: String, sendTaskId: Boolean, appVersion: String, osVersion: String
    ) {
        val call = HermesRepository.sendToken(
            bundleId, "android", deviceId, languageCode, countryCode, token,
            osVersion, appVersion, advertiseAttribution
        )

        // A network failure clears the stored flag and uuid. A non-successful HTTP reply only
        // notifies the listener and leaves storage unchanged. On success, deviceId is stored as
        // "uuid".
        call.enqueue(object : Callback<RegisterResponse> {
            override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
                isRegister = false
                saveRegistration(isRegister, "")
                hermesRegisterListener?.registerFailure()
            }

            override fun onResponse(call: Call<RegisterResponse>, response: Response<RegisterResponse>) {
                if (response.isSuccessful) {
                    isRegister = true
                    saveRegistration(isRegister, deviceId)
                    // Reports the taskId field that sendInfo recorded before it fell back to
                    // re-registering.
                    if (sendTaskId) sendInfo(context, taskId)
                    hermesRegisterListener?.registerSuccess()
                } else {
                    hermesRegisterListener?.registerFailure()
                }
            }
        })
    }

    @Deprecated(
        message = "typo",
        level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith( "Hermes.processBundle(context, jsonToBundle(extras), { parsingCallback.parsHermesJson() })", "com.teldetro.hermes.jsonToBundle")
    )
    /**
     * Kept only to point callers at processBundle; the ERROR level makes any call a compile error.
     */
    fun sendInformations(context: Context, extras: String, parsingCallback: ParsingCallback) {
        processBundle(context, jsonToBundle(extras),{ parsingCallback.parsHermesJson()} )
    }

    /**
     * Reads the "hermes" json of the bundle, stores its notification campaign and reports its task id.
     */
    fun processBundle(context: Context, extras: Bundle, afterProcess: () -> Unit = {}, parsingCallback: (Bundle) -> Boolean = { false } ) {

        // A true result means the caller handled the bundle itself, so nothing is parsed, stored
        // or reported and afterProcess is not run.
        if(parsingCallback(extras)) return

        // Stays 0 when there is no "hermes" key, so such bundles report nothing.
        var taskId = 0

        try {
            val json: String? = extras.getString("hermes")

            if (json != null) {
                val jsonObject = JSONObject(json)
                // getInt and getString throw when a key is missing. The catch below logs this and
                // skips afterProcess.
                taskId = jsonObject.getInt("taskId")
                val notificationCampaign: String = jsonObject.getString("notification_campaign")
                setNotificationCampaign(notificationCampaign)
            }
            afterProcess()
            if(taskId == 0) return
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // Runs after a normal end, the early return or a caught exception. For example, if
            // taskId 42 is parsed but "notification_campaign" is missing, the error is logged and
            // 42 is still reported.
            if(taskId != 0) sendInfo(context, taskId)
        }
    }

    internal fun sendInfo(context: Context, taskId: Int) {
        // Recorded before the branch, so the registration callback can send it once
        // re-registration succeeds.
        Hermes.taskId = taskId
        if (isRegister) {
            val uuid = sharedPref?.getString("uuid", "")
            if (uuid != null) {
                HermesRepository.sendTasks(taskId, uuid).enqueue(object : Callback<SendingInfoResponse> {
                    override fun onFailure(call: Call<SendingInfoResponse>, t: Throwable) {
                        Log.e("HERMES", t.message, t)
                    }

                    override fun onResponse(call: Call<SendingInfoResponse>, response: Response<SendingInfoResponse>) {
                        if (response.body() != null) {
                            Log.d("HERMES", "sendInfo onResponse")
                        }
                    }
                })
            }
        } else {
            // Uses the values cached by saveParametersOfInitialize. If sharedPref is null,
            // toString turns the null into the text "null".
            val bundleId = sharedPref?.getString("bundleIdCheck", "").toString()
            val token = sharedPref?.getString("tokenCheck", "").toString()
            createOrUpdateToken(
                context,
                bundleId,
                token,
                true,
                sharedPref?.getString("appVersion", "").toString(),
                Build.VERSION.SDK_INT.toString()
            )
        }
    }

    /**
     * The uuid is cleared to "" on failure and set to deviceId on success, so sendInfo always
     * reads the latest outcome.
     */
    internal fun saveRegistration(isRegister: Boolean, uuid: String) {
        editor?.putBoolean("isRegister", isRegister)
            ?.putString("uuid", uuid)?.commit()
    }

    internal var taskId = 0
    private fun setNotificationCampaign(key: String) {
        editor?.putString("notification_campaign", key)
            ?.commit()
    }

/**
     * returns the notification campaign of hermes push
     */

    fun getNotificationCampaign(): String {
        // Returns "" when no campaign is stored.
        return sharedPref?.getString("notification_campaign", "").toString()
    }

    fun resetNotificationCampaign() {
        editor?.remove("notification_campaign")
            ?.commit()
    }

    private fun saveParametersOfInitialize(
        bundleId: String,
        uuid: String,
        languageCode: String,
        token: String,
        countryCode: String,
        appVersion: String
    ) {

        // putString with a null attribution removes the "attribution" key.
        // checkParametersOfInitialize then reads its default "", which matches a null attribution
        // mapped to "".
        editor?.putString("bundleIdCheck", bundleId)
            ?.putString("uuidCheck", uuid)
            ?.putString("languageCodeCheck", languageCode)
            ?.putString("tokenCheck", token)
            ?.putString("countryCode", countryCode)
            ?.putString("appVersion", appVersion)
            ?.putString("attribution", advertiseAttribution)?.commit()
    }

    private fun checkParametersOfInitialize(
        bundleId: String,
        uuid: String,
        languageCode: String,
        countryCode: String,
        token: String
    ): Boolean {
        val bundleIdCheck = sharedPref?.getString("bundleIdCheck", "")
        val uuidCheck = sharedPref?.getString("uuidCheck", "")
        val languageCodeCheck = sharedPref?.getString("languageCodeCheck", "")
        val tokenCheck = sharedPref?.getString("tokenCheck", "")
        val attribution = sharedPref?.getString("attribution", "")
        val countryCodeCheck = sharedPref?.getString("countryCode", "")

        // Every cached value must equal the current one. A single difference, such as a changed
        // locale language, makes initialize re-register.
        return bundleId == bundleIdCheck && uuid == uuidCheck && countryCode == countryCodeCheck && languageCode == languageCodeCheck &&
                token == tokenCheck && (advertiseAttribution ?: "") == attribution
    }

    internal var deviceId = ""
    private var languageCode = ""
    private var countryCode = ""
}
