/*
 * Base listener for billing events whose methods all do nothing, so subclasses override only the
 * events they need. LaunchPurchase builds two such objects, one for restoring and one for buying.
 */
package com.teldetro.ploutus.helper

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.teldetro.ploutus.model.PurchaseSubscriptionItem

@Suppress("UNUSED_PARAMETER")
open class BillingClientCallback() {

    /**
     * The client arrives typed as Any, and the receivers in LaunchPurchase cast it to
     * BillingClient.
     */
    open fun onBillingClientInitialised(context: Context, client: Any) {

    }

    open fun onBillingClientProduct(sku: List<SkuDetails>) {

    }

    open fun onBillingClientSkuDetails(activity: Activity, sku: List<SkuDetails>) {

    }

    open fun onBillingClientPurchaseCanceled() {

    }

    open fun onBillingClientPurchaseCompleted(purchaseSubscriptionItem: PurchaseSubscriptionItem?) {

    }

    open fun onBillingClientRestoreCompleted(purchaseSubscriptionItem: PurchaseSubscriptionItem?) {

    }

}
