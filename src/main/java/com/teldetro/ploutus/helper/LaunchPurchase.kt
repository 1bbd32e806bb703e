/*
 * Starts Google Play Billing restore or purchase flows through InAppPurchaseHelper and forwards
 * the results to ploutusCallback. restore and buy each create a fresh helper and pass it one of
 * two BillingClientCallback objects. When the helper reports the client is initialised, that
 * object stores the client and requests details for skuList. The restore path also checks for an
 * existing subscription and relays product and restore events. The purchase path waits for SKU
 * details, launches the flow for the stored skuCode, and relays cancel and completion. Because
 * getInstance shares one instance, skuList and ploutusCallback are read from it whenever the
 * callbacks fire.
 */
package com.teldetro.ploutus.helper

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.teldetro.ploutus.model.Product
import com.teldetro.ploutus.model.PurchaseSubscriptionItem

class LaunchPurchase {

    private var billingClient: BillingClient? = null
    private var inAppPurchaseHelper: InAppPurchaseHelper? = null

    var skuList: MutableList<Product>? = null
    var ploutusCallback: PloutusCallback? = null
    /**
     * Set by buy and compared with each SKU detail's sku field to pick the product to purchase.
     */
    private var skuCode: String? = null

    companion object {
        private var launchPurchase: LaunchPurchase? = null

        fun getInstance(): LaunchPurchase = launchPurchase ?: LaunchPurchase()
                .apply { launchPurchase = this }

    }


    // Callback for restore purchases
    private val billingClientCallbackRestore = object : BillingClientCallback() {

        override fun onBillingClientInitialised(context: Context, client: Any) {
            // The cast throws ClassCastException if the helper passes anything other than a
            // BillingClient.
            billingClient = client as BillingClient

            inAppPurchaseHelper?.getProductsDetails(skuList)

            inAppPurchaseHelper?.checkIfUserHasSubscription()
        }

        override fun onBillingClientProduct(sku: List<SkuDetails>) {
            ploutusCallback?.onProduct(sku)
        }

        override fun onBillingClientRestoreCompleted(purchaseSubscriptionItem: PurchaseSubscriptionItem?) {
            ploutusCallback?.onRestoreCompleted(purchaseSubscriptionItem)
        }

    }

    // Callback for purchases, when you try to buy product by client
    private val billingClientCallbackPurchase = object : BillingClientCallback() {

        override fun onBillingClientInitialised(context: Context, client: Any) {
            billingClient = client as BillingClient
            inAppPurchaseHelper?.getProductsDetails(skuList)
        }

        override fun onBillingClientSkuDetails(activity: Activity, sku: List<SkuDetails>) {
            Log.d("PloutusSDK", "onBillingClientSkuDetails: $sku")

            // Only the SKU detail of the requested code is used for the purchase flow. A list
            // without it starts no flow.
            sku.firstOrNull { it.sku == skuCode }?.let {
                if (inAppPurchaseHelper != null) {
                    inAppPurchaseHelper?.startPurchaseFlow(it, activity, false)
                }
            }

        }

        override fun onBillingClientPurchaseCanceled() {
            Log.d("PloutusStatus", "purchase canceled")
            ploutusCallback?.onPurchaseCanceled()
        }

        override fun onBillingClientPurchaseCompleted(purchaseSubscriptionItem: PurchaseSubscriptionItem?) {
            Log.d("PloutusStatus", "purchase complated")
            ploutusCallback?.onPurchaseCompleted(purchaseSubscriptionItem)
        }

    }

    fun restore(context: Context) {
        Log.d("PloutusSDK", "purchase complated")
        inAppPurchaseHelper = InAppPurchaseHelper()
        // No activity is passed, since the restore callback never starts a purchase flow.
        inAppPurchaseHelper?.initClient(context, null, billingClientCallbackRestore)
    }

    fun buy(context: Context, activity: Activity, skuCode: String) {
        Log.d("PloutusSDK", "buy: $skuCode")
        // Stored before the client is initialised, so that onBillingClientSkuDetails can match it
        // once the details arrive.
        this.skuCode = skuCode
        // Each call replaces any earlier helper held in inAppPurchaseHelper.
        inAppPurchaseHelper = InAppPurchaseHelper()
        inAppPurchaseHelper?.initClient(context, activity, billingClientCallbackPurchase)
    }

}
