/*
 * Wraps callback-based NetworkFactory calls for the rate-us and premium-gift flow in suspend
 * functions, and keeps two cached flags that decide whether the rate-us prompt appears. Each
 * suspend method builds a request and passes an AresNetworkResponseListener. It then resumes its
 * coroutine from whichever of the three callbacks fires. Failures never throw: the fire-and-forget
 * calls resume with Unit, makePremium resumes with null and shouldShowGiftRateUs resumes with
 * false. The local flags are read by shouldShowRateUs and written together by isRateUsShown, while
 * makePremium, hidePremiumGift and shouldShowGiftRateUs each send the cached referrals channel,
 * "DEFAULT" when none is cached.
 */
package com.teldetro.ares.landing.rate

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.landing.rate.model.DeclineGiftPaymentRequest
import com.teldetro.ares.landing.rate.model.DeclineGiftPaymentResponse
import com.teldetro.ares.landing.rate.model.FeedBackRequest
import com.teldetro.ares.landing.rate.model.SaveRateRequest
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.AresNetworkResponseListener
import com.teldetro.ares.network.NetworkFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Every method goes through the same networkFactory for requests and the same cacheManager for the
 * referrals channel and the rate-us flags.
 */
class GiftRateUsRepository(
    private val networkFactory: NetworkFactory,
    private val cacheManager: CacheManager
) {

    /**
     * True only when show_rate_us is true and rate_us_shown is false; both default to false, so
     * with nothing cached the prompt stays hidden until show_rate_us is written as true, as
     * isRateUsShown(false) does.
     */
    fun shouldShowRateUs(): Boolean {
        return cacheManager.read("show_rate_us", false)
                && cacheManager.read("rate_us_shown", false).not()
    }

    /**
     * Resumes with Unit on success, API failure and network error alike, so the caller only waits
     * for the PUT to finish and can't tell whether the rating was saved.
     */
    suspend fun saveRate(rating: Int) {
        return suspendCancellableCoroutine { continuation ->
            val saveRateRequest = SaveRateRequest(rating = rating)
            networkFactory.call(
                url = "devices/saverate",
                requestType = NetworkFactory.RequestType.PUT,
                bodyObject = saveRateRequest,
                responseListener = object : AresNetworkResponseListener {
                    override fun OnSuccess(response: okhttp3.Response) {
                        continuation.resume(Unit)
                    }

                    override fun OnFail(aresApiCallException: AresApiCallException) {
                        continuation.resume(Unit)
                    }

                    override fun OnNetworkError() {
                        continuation.resume(Unit)
                    }

                }
            )
        }
    }

    suspend fun makePremium(): BackendSubscriptionResult? {
        // Gives null on an error response, a network error or an empty or malformed body, so a
        // null result means no subscription data came back.
        return suspendCancellableCoroutine { continuation ->
            val queryParams = hashMapOf(
                "deepling" to cacheManager.read("referrals_channel", "DEFAULT")
            )
            // Sends a GET with an empty body map and the cached referrals channel as a query
            // parameter.
            networkFactory.call(
                url = "devices/makepremium",
                requestType = NetworkFactory.RequestType.GET,
                bodyObject = HashMap<String, Any>(),
                queryParams = queryParams,
                responseListener = object : AresNetworkResponseListener {
                    override fun OnSuccess(response: okhttp3.Response) {
                        // The body is read once here as a string; a missing body resumes with null
                        // in the else branch.
                        val responseJson = response.body?.string()
                        if (responseJson != null) {

                            // An empty or malformed body parses to null.
                            val backendSubscriptionResultResponse = try {
                                // A new Gson is created on each call; only JsonSyntaxException is
                                // caught, so other exceptions from fromJson are not handled here.
                                Gson().fromJson(
                                    responseJson,
                                    BackendSubscriptionResult::class.java
                                )
                            } catch (e: JsonSyntaxException) {
                                null
                            }

                            // Normalises success so a missing or null flag in the JSON becomes
                            // false, e.g. {"success":null} gives success = false, while the copy
                            // keeps every other field as parsed.
                            val backendSubscriptionResultData = backendSubscriptionResultResponse?.copy(
                                success = backendSubscriptionResultResponse.success == true
                            )
                            continuation.resume(backendSubscriptionResultData)
                        } else {
                            continuation.resume(null)
                        }
                    }

                    override fun OnFail(aresApiCallException: AresApiCallException) {
                        continuation.resume(null)
                    }

                    override fun OnNetworkError() {
                        continuation.resume(null)
                    }

                }
            )
        }
    }

    /**
     * The rating goes into the request's index field next to the optional comment; no request type
     * is passed, so the call's default applies, and every outcome resumes with Unit.
     */
    suspend fun feedback(comment: String?, rating: Int) {
        return suspendCancellableCoroutine { continuation ->
            val feedbackRequest = FeedBackRequest(
                comment = comment,
                index = rating
            )
            networkFactory.call(
                url = "devices/rate/feedback",
                bodyObject = feedbackRequest,
                responseListener = object : AresNetworkResponseListener {
                    override fun OnSuccess(response: okhttp3.Response) {
                        continuation.resume(Unit)
                    }

                    override fun OnFail(aresApiCallException: AresApiCallException) {
                        continuation.resume(Unit)
                    }

                    override fun OnNetworkError() {
                        continuation.resume(Unit)
                    }
                }
            )
        }
    }

    suspend fun hidePremiumGift() {
        return suspendCancellableCoroutine { continuation ->
            val queryParams = hashMapOf(
                "deeplink" to cacheManager.read("referrals_channel", "DEFAULT")
            )
            // Sends the channel as a query parameter like makePremium, but the response is
            // ignored: all three callbacks resume with Unit.
            networkFactory.call(
                url = "devices/hidepremiumgift",
                requestType = NetworkFactory.RequestType.GET,
                bodyObject = HashMap<String, Any>(),
                queryParams = queryParams,
                responseListener = object : AresNetworkResponseListener {
                    override fun OnSuccess(response: okhttp3.Response) {
                        continuation.resume(Unit)
                    }

                    override fun OnFail(aresApiCallException: AresApiCallException) {
                        continuation.resume(Unit)
                    }

                    override fun OnNetworkError() {
                        continuation.resume(Unit)
                    }
                }
            )
        }
    }

    /**
     * Posts the cached channel to devices/declinegiftpayment and turns the reply into a yes or no:
     * true only when the body parses and its success field is true, while a missing body, an API
     * failure or a network error all give false.
     */
    suspend fun shouldShowGiftRateUs(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val channel = cacheManager.read("referrals_channel", "DEFAULT")
            networkFactory.call(
                url = "devices/declinegiftpayment",
                requestType = NetworkFactory.RequestType.POST,
                bodyObject = DeclineGiftPaymentRequest(channel = channel),
                responseListener = object : AresNetworkResponseListener {
                    override fun OnSuccess(response: okhttp3.Response) {
                        val responseJson = response.body?.string() ?: run {
                            continuation.resume(false)
                            // Returns from OnSuccess right after resuming, so the parsing below
                            // never runs on a null body and the continuation is resumed only once.
                            return
                        }
                        // An empty or malformed body counts as "don't show" too.
                        val shouldShow = try {
                            Gson().fromJson(
                                responseJson,
                                DeclineGiftPaymentResponse::class.java
                            )?.success == true
                        } catch (e: JsonSyntaxException) {
                            false
                        }
                        continuation.resume(shouldShow)
                    }

                    override fun OnFail(aresApiCallException: AresApiCallException) {
                        continuation.resume(false)
                    }

                    override fun OnNetworkError() {
                        continuation.resume(false)
                    }
                }
            )
        }
    }

    /**
     * Writes the two flags as opposites so shouldShowRateUs follows status: isRateUsShown(true)
     * stores show_rate_us=false and rate_us_shown=true, making shouldShowRateUs false;
     * isRateUsShown(false) stores true and false, making it true.
     */
    fun isRateUsShown(status: Boolean) {
        cacheManager.write("show_rate_us", !status)
        cacheManager.write("rate_us_shown", status)
    }


}
