package com.teldetro.ploutus.helper

import com.android.billingclient.api.SkuDetails
import com.teldetro.ploutus.model.PurchaseSubscriptionItem

/**
 * What the host of LaunchPurchase hears. A completed restore or purchase carries the active
 * subscription the backend confirmed, or null when it confirmed none.
 */
interface PloutusCallback {

    fun onProduct(skuDetails: List<SkuDetails>)

    fun onRestoreCompleted(purchaseSubscriptionItem: PurchaseSubscriptionItem?)

    fun onPurchaseCanceled()

    fun onPurchaseCompleted(purchaseSubscriptionItem: PurchaseSubscriptionItem?)
}
