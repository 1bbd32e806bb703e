/*
 * Configures and drives a subscription SDK. PloutusBuilder collects registration fields, creates
 * one shared PloutusConfig in the companion, and initializes it with an Android context.
 * Initialization builds a RegisterItem from the constructor fields and the device locale, or
 * reloads the stored one, then restores purchases. registerPloutus sends that item over Retrofit
 * and stores its hash in PloutusPreferences; purchase needs that stored hash, registers first when
 * it is missing, and is then called again with the saved token. Results reach the app
 * asynchronously through PloutusListener, and initPloutus must run first because every preferences
 * access depends on it.
 */
package com.teldetro.ploutus.helper

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import com.teldetro.ploutus.connection.PloutusRetrofitFactory
import com.teldetro.ploutus.model.PurchaseItem
import com.teldetro.ploutus.model.PurchaseResponse
import com.teldetro.ploutus.model.RegisterItem
import com.teldetro.ploutus.model.RegisterResponse
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Holds the registration fields fixed at construction; adjustId and advertiseAttribution reach the
 * server only after setAdjustId copies them onto the register item during initPloutus.
 */
class PloutusConfig(
    private val uuid: String? = null,
    private val advertiseId: String? = null,
    private var adjustId: String? = null,
    private var advertiseAttribution: String? = null,
    private val countryCode: String? = null,
    private val appVersion: String? = null,
    private val apiKey: String? = null,
    var ploutusListener: PloutusListener? = null,
    var purchaseToken: String? = null,
    var purchaseHashIgnore: Boolean = false,
) {

    /**
     * Assigned only in initPloutus; before that it is null, so every safe call on it in this class
     * does nothing and reads return null.
     */
    internal var ploutusPreferences: PloutusPreferences? = null
        private set

    /**
     * Item sent on registration: built by registerBody when a uuid was given, otherwise reloaded
     * from preferences; its hashCode is compared with the stored hash to decide whether
     * registration can be skipped.
     */
    private var register: RegisterItem? = null

    companion object {
        /**
         * Single shared instance created by the first PloutusBuilder.build; the companion purchase
         * and the follow-up purchase after registration both go through it, not through this.
         */
        var ploutusConfig: PloutusConfig? = null

        fun purchase(purchaseToken: String) {
            // Does nothing when no config has been built yet.
            ploutusConfig?.purchase(purchaseToken)
        }
    }

    /**
     * init ploutus sdk
     * @param context current context
     */
    fun initPloutus(context: Context) {
        // Must come first, because registerBody and the else branch both read from the
        // preferences.
        this.ploutusPreferences = PloutusPreferences(context)

        // With a uuid a fresh item is built on every init; without one, the item saved after the
        // last successful registration is reused, which is null if none ever succeeded.
        if (uuid != null) {
            //parameter check
            registerBody(context)
        }else{
            this.register = this.ploutusPreferences?.getRegisterItem
        }

        //parameter check
        if (this.adjustId != null || this.advertiseAttribution != null) {
            // Runs after register is assigned; otherwise the safe calls in setAdjustId would find
            // no item to update.
            setAdjustId(this.adjustId, this.advertiseAttribution)
        }

        //Launch purchase library restore function is called
        LaunchPurchase.getInstance().restore(context)
    }

    /**
     * register the user; skipped when the stored register hash matches and no purchase follows
     * @param gotoPurchase if true, after register success purchase function is called
     */
    fun registerPloutus(gotoPurchase: Boolean = false) {

        //check data generated value
        val registerItemHash = this.ploutusPreferences?.registerItem
        // Skips only when no purchase follows and the hashes match. Worked case: with register
        // null its hashCode is 0, and a stored hash of null differs, so the branch is entered, but
        // nothing is sent because register is null.
        if (gotoPurchase ||register.hashCode() != registerItemHash) {

            // Local copy so that the callback stores exactly the item that was sent, even if
            // this.register is replaced meanwhile.
            val register = this.register
            if (register != null) {
                //Create service
                val sslService = PloutusRetrofitFactory.getInstance()?.sslService
                val call = sslService?.sendSubscriptionRegisterV2(register)

                call?.enqueue(object : Callback<RegisterResponse?> {
                    override fun onResponse(
                        call: Call<RegisterResponse?>,
                        response: Response<RegisterResponse?>,
                    ) {
                        if (response.code() == 204 || response.code() == 200) {
                            //set data to local db
                            ploutusPreferences?.registerItem = register.hashCode()
                            ploutusPreferences?.setRegisterItem(register)
                            if(gotoPurchase){
                                // Reads the token that purchase saved on the shared instance
                                // before calling registerPloutus(true).
                                ploutusConfig?.purchaseToken?.let { purchase(it) }
                            }
                        } else {
                            ploutusListener?.registerSuccess(response.body(), response.code())
                        }

                    }

                    override fun onFailure(call: Call<RegisterResponse?>, t: Throwable) {
                        // Network or conversion failure; the message may be null.
                        ploutusListener?.registerFailed(t.message)
                    }
                })
            }
        } else {
            // Hashes match, so a success with RegisterResponse(true) and code 200 is reported
            // without any request.
            ploutusListener?.registerSuccess(RegisterResponse(true), 200)
        }

    }

    /**
     * user newly purchase transaction confirmed
     * @param purchaseToken user purchase token
     */
    fun purchase(purchaseToken: String) {
        // Saved on the shared instance first, so that the register callback can resume this
        // purchase.
        ploutusConfig?.purchaseToken = purchaseToken

        // The API key comes from the current register item and is null when register is null.
        PloutusRetrofitFactory.getInstance()?.apiKey = register?.apiKey
        val registerItemHash = ploutusPreferences?.registerItem

        // -1 marks a pending registration. With gotoPurchase true the register request is sent
        // whatever the hash, and on success the real hash overwrites -1 and purchase runs again.
        // If registration fails, -1 stays and the next purchase registers again.
        if(registerItemHash == null || registerItemHash == -1 ){
            ploutusPreferences?.registerItem = -1
            registerPloutus(true)
            return
        }else{
            // The assignment above used a non-null token, so this returns only when no shared
            // config exists and that assignment did nothing.
            if(ploutusConfig?.purchaseToken == null){
                return
            }
        }

        // Identity fields come from the register item, not from the constructor values.
        val purchaseItem = PurchaseItem()
        purchaseItem.uuid = register?.uuid
        purchaseItem.appVersion = register?.appVersion
        purchaseItem.purchaseData = ploutusConfig?.purchaseToken

        // Hash of the last purchase item that the server answered with a body.
        val purchaseData: Int? = ploutusPreferences?.purchaseDataHash

        //skip the request when this purchase was already sent
        if(!purchaseHashIgnore){
            // When this item's hashCode equals the stored one, success is reported with a null
            // body and code 200 and no request is made; purchaseHashIgnore set to true forces the
            // request.
            if (purchaseData != null && purchaseData == purchaseItem.hashCode()) {
                ploutusListener?.purchaseSuccess(null, 200)
                return
            }
        }

        val sslService = PloutusRetrofitFactory.getInstance()?.sslService
        sslService?.sendSubscriptionPurchaseV2(purchaseItem)?.enqueue(object : Callback<PurchaseResponse?> {
            override fun onResponse(
                call: Call<PurchaseResponse?>,
                response: Response<PurchaseResponse?>,
            ) {

                // For codes other than 400 the body decides: 200 with a body stores the hash and
                // reports success, while 500 without a body reports purchaseFailed with the HTTP
                // message.
                if (response.code() != 400) {
                    if (response.body() == null) {
                        ploutusListener?.purchaseFailed(response.message().toString())
                    } else {
                        //set data to local db
                        ploutusPreferences?.purchaseDataHash = purchaseItem.hashCode()
                        Log.d("PloutusSDK", "generatedpurchaseDataHash")
                        ploutusListener?.purchaseSuccess(response.body(), response.code())
                    }
                }else{
                    if (!response.isSuccessful()) {
                        try {
                            // The error body is parsed as JSON; getString throws JSONException
                            // when errorCode is missing, which the catch below handles.
                            val resObj = JSONObject(response.errorBody()?.string())

                            var verificationCode: Int
                            // org.json returns the text "null" for a JSON null value, so this
                            // check skips an errorCode that is explicitly null.
                            if (resObj.getString("errorCode") != "null") {
                                verificationCode =Integer.parseInt(resObj.getString("errorCode").toString())
                                ploutusListener?.purchaseSuccess(response.body(), verificationCode)

                                // Example: an error body with errorCode "100" reports code 100,
                                // then registers again with gotoPurchase, after which purchase
                                // runs with the saved token.
                                if (verificationCode == 100) {
                                    registerPloutus(true)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }finally {
                            ploutusListener?.purchaseSuccess(null, 200)
                        }
                    }
                    ploutusListener?.purchaseSuccess(null, 200)
                }
            }

            override fun onFailure(call: Call<PurchaseResponse?>, t: Throwable) {
                Log.d("PloutusPurchase", t.message.toString())
                ploutusListener?.purchaseSuccess(null, 200)
            }
        })
    }

    /**
     * builds the register request body
     * @param context current context
     * @return the register item, or null when it matches the stored register hash
     */
    private fun registerBody(context: Context): RegisterItem? {
        // Each call replaces any previous item.
        register = RegisterItem()
        register?.uuid= uuid
        register?.platform=  "android"
        register?.countryCode= countryCode(context).uppercase(Locale.getDefault())
        register?.advertiseId= advertiseId
        register?.appVersion= appVersion
        register?.apiKey= apiKey
        register?.countryCode= countryCode
        // Language is taken from the default locale at init time.
        register?.languageCode= Locale.getDefault().language

        // initPloutus ignores this result; register is already assigned either way.
        return if (this.ploutusPreferences?.registerItem == register.hashCode()) {
            null
        } else {
            register
        }
    }


    /** sets the register and purchase listener
     * @param listener register and purchase success and failure actions listener
     */
    fun ploutusListener(listener: PloutusListener) {
        ploutusListener = listener
    }

    /**
     * Safe calls: no effect while register is null.
     */
    private fun setAdjustId(adjustId: String?, advertiseAttribution: String?) {
        register?.adjustId = (adjustId)
        register?.advertiseAttribution = (advertiseAttribution)
    }

    /**
     * Prefers the network country ISO from telephony and falls back to the default locale's
     * country when it is null or empty, as on a device with no mobile network.
     */
    private fun countryCode(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return if (tm.networkCountryIso != null && tm.networkCountryIso != "") {
            tm.networkCountryIso
        } else {
            Locale.getDefault().country
        }
    }


    /**
     * Collects constructor values. uuid, advertiseId, countryCode, appVersion and apiKey reject
     * null, and appVersion and apiKey may each be set only once per builder.
     */
    class PloutusBuilder {
        private var uuid: String? = null
        private var advertiseId: String? = null
        private var adjustId: String? = null
        private var advertiseAttribution: String? = null
        private var countryCode: String? = null
        private var appVersion: String? = null
        private var apiKey: String? = null

        /**
         * developer choice uuid parameter
         * @param uuid server register param
         */
        fun uuid(uuid: String?): PloutusBuilder {
            // If uuid is never set it stays null, and initPloutus then reloads the stored register
            // item instead of building one.
            if (uuid == null) throw IllegalArgumentException("uuid must not be null.")
            this.uuid = uuid
            return this
        }

        /**
         * developer choice advertiseId parameter
         * @param advertiseId advertisement id
         */
        fun advertiseId(advertiseId: String?): PloutusBuilder {
            if (advertiseId == null) throw IllegalArgumentException("advertiseId must not be null.")
            this.advertiseId = advertiseId
            return this
        }

        /**
         * developer choice adjustId parameter
         * @param adjustId adjust id
         */
        fun adjustId(adjustId: String?): PloutusBuilder {
            this.adjustId = adjustId
            return this
        }

        /**
         * developer choice advertiseAttribution parameter
         * @param advertiseAttribution advertise attribution
         */
        fun advertiseAttribution(advertiseAttribution: String?): PloutusBuilder {
            this.advertiseAttribution = advertiseAttribution
            return this
        }

        /**
         * developer choice countryCode parameter
         * @param countryCode country iso code
         */
        fun countryCode(countryCode: String?): PloutusBuilder {
            if (countryCode == null) throw IllegalArgumentException("countryCode must not be null.")
            this.countryCode = countryCode

            return this
        }

        /**
         * developer choice appVersion parameter
         * @param appVersion application versionName code
         */
        fun appVersion(appVersion: String?): PloutusBuilder {
            if (appVersion == null) throw IllegalArgumentException("appVersion must not be null.")

            if (this.appVersion != null) throw IllegalStateException("appVersion already set.")

            this.appVersion = appVersion
            return this
        }

        /**
         * developer choice apiKey parameter
         * @param apiKey Ploutus api key
         */
        fun apiKey(apiKey: String?): PloutusBuilder {
            if (apiKey == null) throw IllegalArgumentException("apiKey must not be null.")

            if (this.apiKey != null) throw IllegalStateException("apiKey already set.")

            // The key is pushed to the Retrofit factory at once, before build runs.
            PloutusRetrofitFactory.getInstance()?.apiKey = apiKey
            this.apiKey = apiKey
            return this
        }

        /**
         * creates the shared config once and initializes it
         * @param context current context
         */
        fun build(context: Context): PloutusConfig {
            // Only the first build creates the instance; later builds keep it and ignore their own
            // builder values, but initPloutus still runs again with the new context.
            if (ploutusConfig == null) {
                ploutusConfig = PloutusConfig(
                    uuid,
                    advertiseId,
                    adjustId,
                    advertiseAttribution,
                    countryCode,
                    appVersion,
                    apiKey
                )
            }
            ploutusConfig?.initPloutus(context)

            // Non-null here because the instance was assigned above when it was missing.
            return ploutusConfig!!
        }

    }

    /**
     * Basic registrations and purchase listener
     */
    interface PloutusListener  : PloutusBaseListener {
        /**
         * purchase success callback function
         */
        fun purchaseSuccess(body: PurchaseResponse?, code:Int)

        /**
         * purchase failed callback function
         */
        fun purchaseFailed(errorMessage:String?)
    }
    /**
     * registerSuccess gets the response body and HTTP code, or RegisterResponse(true) with code
     * 200 when registration was skipped.
     */
    interface PloutusBaseListener{
        fun registerSuccess(body: RegisterResponse?,code:Int)
        fun registerFailed(errorMessage: String?)
    }

}
