/*
 * Sends each request through one OkHttpClient with call, which builds the URL, the bearer header
 * and the body, then routes the outcome to the matching listener method. init posts the device
 * facts to devices/init. On success it stores the meta fields in CacheManager and publishes on
 * AresBus. The api token is read from the cache at construction and replaced whenever storeMeta
 * finds a new one, so calls made before init answers carry the cached token or none. The volatile
 * fields are read on other threads, while OkHttp threads write initResponse.
 */
package com.teldetro.ares.network

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.AresInitResponse
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.helper.Utils as AresUtils
import com.teldetro.ares.helper.mobileCountryCode
import com.teldetro.aresbus.AresBus
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Client of the ares backend at baseUrl (ending in "/"). Every call carries the api token that
 * the device init issued; answers come on OkHttp threads.
 */
class NetworkFactory(
    private val context: Context,
    private val baseUrl: String,
    private val adjustToken: String = "",
    private val adjustEnvironment: String = AdjustConfig.ENVIRONMENT_SANDBOX
) {

    enum class RequestType {
        GET, PUT, POST
    }

    @Volatile
    var initResponse: AresInitResponse? = null

    @Volatile
    var adjustAttribution: AdjustAttribution? = null

    @Volatile
    var adjustAdId: String? = null

    @Volatile
    var googleAdId: String? = null

    private val cacheManager = CacheManager(context)
    private val networkUtils = Utils(context)
    private val client = OkHttpClient()
    private var adjustStarted = false

    /**
     * An empty cached value becomes null, so call sends no Authorization header instead of a bare
     * "Bearer ".
     */
    @Volatile
    private var apiToken: String? = cacheManager.read(API_TOKEN, "").ifEmpty { null }

    fun init() {
        init(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
    }

    /**
     * Registers the device. On success the token, language, static keys and landing settings of
     * the meta are stored and the answer is published as AresModelWrapper("InitResponse", json);
     * on failure an AresApiCallException is published.
     */
    fun init(deviceId: String?) {
        // There are no formParams, so call serialises this map with Gson as the JSON body.
        val body = HashMap<String, String?>()
        body["device_id"] = deviceId
        body["language"] = cacheManager.language
        body["country"] = mobileCountryCode(context)
        body["platform"] = "android"
        body["app_version"] = appVersion()
        body["os_version"] = Build.VERSION.RELEASE
        call("devices/init", RequestType.POST, body, responseListener = object : AresNetworkResponseListener {
            override fun OnSuccess(response: Response) {
                // An OkHttp body can be read only once, so the text is kept both to parse and to
                // publish.
                val json = response.body?.string()
                val answer = parseObject(json)
                // A 2xx answer whose body is missing or is not a JSON object is still published as
                // a failure with the HTTP status; for example, 200 with "[]" publishes
                // AresApiCallException(200).
                if (json == null || answer == null) {
                    AresBus.publish(AresApiCallException(response.code))
                    return
                }
                // The meta is stored before the publish, so subscribers reacting to InitResponse
                // already find the new token and settings in CacheManager.
                answer.child("meta")?.let { storeMeta(it) }
                initResponse = AresUtils.gson.fromJson(answer, AresInitResponse::class.java)
                AresBus.publish(AresModelWrapper("InitResponse", json))
            }

            override fun OnFail(aresApiCallException: AresApiCallException) {
                AresBus.publish(aresApiCallException)
            }

            override fun OnNetworkError() {
                AresBus.publish(AresApiCallException(NETWORK_ERROR))
            }
        })
    }

    /**
     * Calls baseUrl + url. The body is formParams as a form when given, else bodyObject as JSON;
     * a GET sends neither.
     */
    fun call(
        url: String,
        requestType: RequestType = RequestType.POST,
        bodyObject: Any? = null,
        queryParams: Map<String, String>? = null,
        formParams: Map<String, String>? = null,
        responseListener: AresNetworkResponseListener
    ) {
        // baseUrl ends in "/", so url takes no leading slash: "devices/init" is appended to it
        // directly. A malformed result makes toHttpUrl throw in the caller, before any listener
        // runs.
        val httpUrl = (baseUrl + url).toHttpUrl().newBuilder()
        queryParams?.forEach { (name, value) -> httpUrl.addQueryParameter(name, value) }
        val request = Request.Builder().url(httpUrl.build())
        // The header is added only while a token is known.
        apiToken?.let { request.header("Authorization", "Bearer $it") }
        // formParams wins when both bodies are given. With neither, an empty body is built,
        // because OkHttp's put and post need a non-null body.
        val body = when {
            formParams != null -> FormBody.Builder().apply { formParams.forEach { (name, value) -> add(name, value) } }.build()
            bodyObject != null -> AresUtils.gson.toJson(bodyObject).toRequestBody(JSON)
            else -> ByteArray(0).toRequestBody()
        }
        when (requestType) {
            // GET drops the body built above.
            RequestType.GET -> request.get()
            RequestType.PUT -> request.put(body)
            RequestType.POST -> request.post(body)
        }
        // enqueue returns at once, and the listener then runs on OkHttp's dispatcher thread, not
        // the main thread.
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Covers any IOException, including timeouts and a failed connection; there is no
                // response to report.
                responseListener.OnNetworkError()
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once the listener returns, so OnSuccess must read the
                // body before it returns.
                response.use {
                    // isSuccessful means a status from 200 to 299.
                    if (it.isSuccessful) {
                        responseListener.OnSuccess(it)
                    } else {
                        responseListener.OnFail(AresApiCallException(errorCode(it)))
                    }
                }
            }
        })
    }

    /**
     * Starts the Adjust SDK once; the attributions it reports are stored for Utils.readAdjustAttrs.
     */
    @Synchronized
    fun initAdjust() {
        // Together with @Synchronized, this makes Adjust.onCreate run once per instance, even when
        // several threads call initAdjust.
        if (adjustStarted) return
        adjustStarted = true
        val config = AdjustConfig(context, adjustToken, adjustEnvironment)
        config.setOnAttributionChangedListener { attribution ->
            if (attribution != null) networkUtils.storeAdjustAttrs(attribution)
        }
        // The listener is set on the config before onCreate, so attributions reported after start
        // reach it.
        Adjust.onCreate(config)
    }

    fun getUtils(): Utils? = networkUtils

    private fun storeMeta(meta: JsonObject) {
        // A missing token, language or static key set leaves the cached value as it was.
        meta.text("api_token")?.let {
            apiToken = it
            cacheManager.write(API_TOKEN, it)
        }
        meta.child("user_language")?.text("code")?.let { cacheManager.language = it }
        meta.child("updated_static_keys")?.let {
            cacheManager.updateStaticKeys(AresUtils.gson.fromJson<Map<String, String>>(it, STATIC_KEYS_TYPE))
        }
        // Flags are rewritten on each init, so a flag missing from the meta is stored as false.
        for (flag in LANDING_FLAGS) {
            cacheManager.write(flag, meta.flag(flag))
        }
        // The template is also rewritten on each init, as null when the meta lacks it.
        cacheManager.write(LANDING_TEMPLATE, meta.text(LANDING_TEMPLATE))
    }

    /**
     * A numeric "code" in the error body wins over the HTTP status: 400 with {"code":1203} gives
     * 1203. A non-numeric code makes asInt throw, and 400 is used instead.
     */
    private fun errorCode(response: Response): Int {
        val code = try {
            parseObject(response.body?.string())?.get("code")?.asInt
        } catch (e: RuntimeException) {
            null
        }
        return code ?: response.code
    }

    /**
     * versionName may be null, and any failure to look it up also gives "".
     */
    private fun appVersion(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * A null text gives null from Gson, and malformed JSON throws a JsonSyntaxException, which is
     * caught here; both end as null, as do arrays and primitives.
     */
    private fun parseObject(json: String?): JsonObject? = try {
        AresUtils.gson.fromJson(json, JsonElement::class.java)?.takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: RuntimeException) {
        null
    }

    private fun JsonObject.child(name: String): JsonObject? =
        get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun JsonObject.text(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    // true, 1 and "true" count as set
    private fun JsonObject.flag(name: String): Boolean {
        // A missing value or a non-primitive one counts as unset. 1.5 counts as set because asInt
        // gives 1, 0 does not, and "TRUE" does not, because the comparison is case-sensitive.
        val value = get(name)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return false
        return when {
            value.isBoolean -> value.asBoolean
            value.isNumber -> value.asInt != 0
            else -> value.asString == "true"
        }
    }

    companion object {
        /** Code of the AresApiCallException published when the backend could not be reached. */
        const val NETWORK_ERROR = -1

        /**
         * Serves both as the CacheManager key and as the name of the meta field.
         */
        private const val API_TOKEN = "api_token"
        private const val LANDING_TEMPLATE = "landing_template"

        /** The meta's landing settings, stored in CacheManager under their own names. */
        private val LANDING_FLAGS = listOf("show_landing_page", "show_landing_page_at_startup", "kairos_enabled", "ploutos_enabled")

        private val JSON = "application/json; charset=utf-8".toMediaType()
        /**
         * The TypeToken keeps the generic Map<String, String> type, which erasure would drop, so
         * Gson builds a map of strings.
         */
        private val STATIC_KEYS_TYPE = object : TypeToken<Map<String, String>>() {}.type
    }
}
