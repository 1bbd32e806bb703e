/*
 * Wraps the Play Billing client to sell and restore subscriptions, and forwards the results to
 * `PloutusConfig` and a `BillingClientCallback`. `initClient` must run first, because it stores
 * the context and callback that every later reconnect needs. Each billing call goes through
 * `execute`: it runs the call at once while `connected` is true, or else rebuilds the connection
 * and runs the call once setup succeeds. Purchases arriving in `onPurchasesUpdated`, and history
 * records found by `checkIfUserHasSubscription`, are put into one JSON array, Base64-encoded and
 * passed to `PloutusConfig.purchase`. The server's answer comes back through a listener registered
 * just before that call.
 */
package com.teldetro.ploutus.helper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Base64
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.teldetro.ploutus.model.Product
import com.teldetro.ploutus.model.PurchaseResponse
import com.teldetro.ploutus.model.PurchaseSubscriptionItem
import com.teldetro.ploutus.model.RegisterResponse
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The instance passes itself to the billing client builder with `setListener(this)`, so the
 * library delivers purchase results to `onPurchasesUpdated` here.
 */
internal class InAppPurchaseHelper : PurchasesUpdatedListener {

    private var context: Context? = null
    private var activity: Activity? = null
    private var billingClient: BillingClient? = null
    private var billingClientCallback: BillingClientCallback? = null
    /**
     * Set to true only by a successful setup, and cleared by a failed setup or a service
     * disconnect; `execute` uses it to decide whether to reconnect first.
     */
    private var connected = false
    private var firstLaunch: Boolean = false
    private var skuDetails: SkuDetails? = null

    /**
     * The billing client is built only on the first call; later calls reuse it and just start a
     * new connection. When `block` is given, a successful setup runs it instead of notifying
     * `onBillingClientInitialised`, and a failed setup schedules another attempt.
     */
    fun initClient(
        context: Context,
        activity: Activity?,
        billingClientCallback: BillingClientCallback,
        block: Runnable? = null,
    ) {
        this.billingClientCallback = billingClientCallback
        this.activity = activity
        this.context = context
        billingClient =
            billingClient ?: BillingClient.newBuilder(context).enablePendingPurchases()
                .setListener(this).build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult?) {
                // A null result counts as a failure here, the same as any non-OK code.
                if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true
                    Log.i("Ploutus", "onBillingClientInitialised()")
                    if (block != null) {
                        block.run()
                    } else {
                        // `billingClient!!` cannot fail at this point, because the client is
                        // assigned above before the connection starts.
                        billingClientCallback.onBillingClientInitialised(context, billingClient!!)
                    }
                } else {
                    Log.i("Ploutus", "startConnection: responseCode is NOT OK")
                    Log.i("Ploutus", "billingResult?.responseCode=${billingResult?.responseCode}")
                    connected = false
                    // Without a block, a failed setup is only logged: nothing retries it and no
                    // callback is told.
                    if (block != null) {
                        Log.i("Ploutus", "wait 500ms")
                        // `Handler()` binds to the looper of the thread that creates it, so it is
                        // built on the Main dispatcher. Otherwise the 500 ms delayed retry would
                        // have no looper to run on. Each retry calls `initClient` again with the
                        // same block, so retries repeat while setup keeps failing.
                        GlobalScope.launch(Dispatchers.Main) {
                            Handler().postDelayed({
                                reconnect(block)
                            }, 500)
                        }
                    }
                }
            }

            // Only the flag is cleared; the next `execute` call reconnects on demand.
            override fun onBillingServiceDisconnected() {
                Log.i("Ploutus", "onBillingServiceDisconnected()")
                connected = false
            }
        })
    }

    private fun execute(block: Runnable) {
        if (connected) {
            block.run()
        } else {
            reconnect(block)
        }
    }

    /**
     * If `context` or `billingClientCallback` is still null, meaning `initClient` never ran,
     * nothing happens and the block is dropped.
     */
    private fun reconnect(block: Runnable) {
        context?.let { context ->
            billingClientCallback?.let { billingClientCallback ->
                Log.i("ploutus", "reconnect attempt")
                initClient(context, activity, billingClientCallback, block)
            }
        }
    }

    /**
     * The flow params are built right away, but `launchBillingFlow` runs only once a connection
     * exists, possibly after one or more reconnect attempts.
     */
    fun startPurchaseFlow(skuDetails: SkuDetails, activity: Activity, firsLaunch: Boolean) {
        this.activity = activity
        firstLaunch = firsLaunch
        this.skuDetails = skuDetails
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()

        execute(object : Runnable {
            override fun run() {
                billingClient?.launchBillingFlow(activity, params)
            }
        })
    }

    /**
     * Only an OK result with a non-null list does any work, and only the last purchase's token is
     * acknowledged. The whole list is still sent to the server once the acknowledgement answers,
     * whatever its response code. Response codes other than OK and USER_CANCELED produce no
     * callback.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult?,
        purchases: MutableList<Purchase>?,
    ) {
        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            execute(object : Runnable {
                override fun run() {
                    billingClient?.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchases.last().purchaseToken)
                            .build(),
                        object : AcknowledgePurchaseResponseListener {
                            override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                                sendSubscriptionTokenToServer(
                                    currentPurchases = purchases, null
                                )
                            }
                        })
                }
            })
        }
        // Handle an error caused by a user cancelling the purchase flow.
        else if (billingResult?.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            billingClientCallback?.onBillingClientPurchaseCanceled()
        }
    }

    /**
     * When no billing client exists yet, this only initialises one, which triggers
     * `onBillingClientInitialised`, and `productList` is ignored; the caller must call again to
     * get details. A null `productList` does nothing.
     */
    fun getProductsDetails(productList: List<Product>? = null) {
        if (billingClient == null) {
            billingClientCallback?.let {
                context?.let {
                    initClient(it, activity, billingClientCallback!!)
                }
            }
        } else {
            requireNotNull(billingClient) { "billing client can not be null. Ensure to call initClient() method before" }
            productList?.let {
                val skuList: MutableList<String> = ArrayList()
                for (item in it) {
                    // A product with a null `code` throws before any query is made, so one bad
                    // entry cancels the whole lookup.
                    item.code?.let {
                        skuList.add(it)
                    } ?: kotlin.run {
                        throw NullPointerException()
                    }
                }

                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList)
                    .setType(BillingClient.SkuType.SUBS)
                execute(object : Runnable {
                    override fun run() {
                        billingClient?.querySkuDetailsAsync(
                            params.build(),
                            object : SkuDetailsResponseListener {
                                override fun onSkuDetailsResponse(
                                    billingResult: BillingResult,
                                    skuDetails: MutableList<SkuDetails>?,
                                ) {
                                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                        // A null or empty result list, or a non-OK code, produces
                                        // no callback at all.
                                        if (!skuDetails.isNullOrEmpty()) {
                                            Log.i("Ploutus", "billing client service connected")
                                            billingClientCallback?.onBillingClientProduct(skuDetails)
                                            // The activity-bound callback fires only if an
                                            // activity was supplied through `initClient` or
                                            // `startPurchaseFlow`.
                                            activity?.let { activity ->
                                                billingClientCallback?.onBillingClientSkuDetails(
                                                    activity,
                                                    skuDetails
                                                )
                                            }
                                        }
                                    }
                                }
                            })
                    }
                })
            }
        }
    }

    /**
     * Current purchases and history records are added to the same array, so 1 purchase plus 2
     * records gives an array of 3 objects. Each stage re-encodes the whole array, so if parsing
     * fails in the second stage, `data` keeps the bytes encoded after the first stage.
     */
    private fun sendSubscriptionTokenToServer(
        currentPurchases: List<Purchase>?, oldPurchases: List<PurchaseHistoryRecord>?,
        isRestore: Boolean = false,
    ) {
        Log.d("PloutusSDK", "sendSubscriptionTokenToServer purchase")
        val purchaseList = JSONArray()
        var data: ByteArray = "".toByteArray(StandardCharsets.UTF_8)
        try {
            currentPurchases?.let {
                for (i in it.indices) {
                    purchaseList.put(JSONObject(it[i].originalJson))
                }
            }
            data = purchaseList.toString().toByteArray(StandardCharsets.UTF_8)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        try {
            oldPurchases?.let {
                for (i in it.indices) {
                    purchaseList.put(JSONObject(it[i].originalJson))
                }
            }
            data = purchaseList.toString().toByteArray(StandardCharsets.UTF_8)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // `Base64.DEFAULT` wraps the output with line breaks every 76 characters, and the server
        // receives it in that form.
        val encodedData = Base64.encodeToString(data, Base64.DEFAULT)
        // The listener is registered before `purchase` is called so the server's reply reaches
        // this call's `isRestore` choice. Every branch ends in exactly one restore or purchase
        // completion callback.
        PloutusConfig.ploutusConfig?.ploutusListener(object : PloutusConfig.PloutusListener {
            override fun purchaseSuccess(body: PurchaseResponse?, code: Int) {
                val list = ArrayList<PurchaseSubscriptionItem>()
                val length = body?.data?.subscriptions?.size
                // Only subscriptions with `inPremiumPeriod == 1` are kept, and the first one kept
                // is reported. For flags [0, 1, 1], the entry at index 1 is reported. A null entry
                // or a null flag throws at the `!!`.
                if (body?.data?.subscriptions != null && length != null) {
                    for (x in 0 until length) {
                        if (body.data.subscriptions?.get(x)?.inPremiumPeriod!! == 1)
                            body.data.subscriptions.get(x).let { list.add(it) }
                    }
                    if (list.size == 0) {
                        if (isRestore) {
                            billingClientCallback?.onBillingClientRestoreCompleted(null)
                        } else {
                            billingClientCallback?.onBillingClientPurchaseCompleted(null)
                        }
                    } else {
                        if (isRestore) {
                            billingClientCallback?.onBillingClientRestoreCompleted(list[0])
                        } else {
                            billingClientCallback?.onBillingClientPurchaseCompleted(list[0])
                        }
                    }
                } else {
                    if (isRestore) {
                        billingClientCallback?.onBillingClientRestoreCompleted(null)
                    } else {
                        billingClientCallback?.onBillingClientPurchaseCompleted(null)
                    }
                }
            }

            // A failure from the server, and both register outcomes below, report completion with
            // null, just like a reply with no premium subscription.
            override fun purchaseFailed(errorMessage: String?) {
                if (isRestore) {
                    billingClientCallback?.onBillingClientRestoreCompleted(null)
                } else {
                    billingClientCallback?.onBillingClientPurchaseCompleted(null)
                }
            }

            override fun registerSuccess(body: RegisterResponse?, code: Int) {
                if (isRestore) {
                    billingClientCallback?.onBillingClientRestoreCompleted(null)
                } else {
                    billingClientCallback?.onBillingClientPurchaseCompleted(null)
                }
            }

            override fun registerFailed(errorMessage: String?) {
                if (isRestore) {
                    billingClientCallback?.onBillingClientRestoreCompleted(null)
                } else {
                    billingClientCallback?.onBillingClientPurchaseCompleted(null)
                }
            }

        })
        // send token to server
        Log.d("PloutusSDK", "PloutusConfig.purchase(purchaseToken first init")
        PloutusConfig.purchase(
            encodedData
        )
    }

    /**
     * Restores by sending the purchase history records, not current purchases, with `isRestore`
     * true, so the outcome arrives through `onBillingClientRestoreCompleted`.
     */
    fun checkIfUserHasSubscription() {
        execute(object : Runnable {
            override fun run() {
                billingClient?.queryPurchases(BillingClient.SkuType.SUBS)
                billingClient?.queryPurchaseHistoryAsync(
                    BillingClient.SkuType.SUBS
                ) { billingResult, list ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null && list.isNotEmpty()) {
                        sendSubscriptionTokenToServer(
                            currentPurchases = null,
                            oldPurchases = list,
                            isRestore = true
                        )
                    } else {
                        // A failed query or an empty history ends the connection if it is not
                        // ready, reports a null restore and calls `registerPloutus(false)`.
                        destroyBillingClient()
                        Log.d("PloutusSDK", "checkIfUserHasSubscription isRestore")
                        billingClientCallback?.onBillingClientRestoreCompleted(null)
                        PloutusConfig.ploutusConfig?.registerPloutus(false)
                    }
                }
            }
        })
    }

    private fun destroyBillingClient() {
        // The connection is ended only when the client exists and reports that it is not ready.
        if (billingClient != null && !billingClient!!.isReady) {
            billingClient?.endConnection()
        }
    }
}
