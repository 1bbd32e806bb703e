package com.teldetro.ares.landing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.android.billingclient.api.SkuDetails
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.CacheManager
import com.teldetro.aresbus.AresBus
import com.teldetro.ploutus.helper.LaunchPurchase
import com.teldetro.ploutus.helper.PloutusCallback
import com.teldetro.ploutus.model.Product
import com.teldetro.ploutus.model.PurchaseSubscriptionItem

/**
 * The landing template's actions. productCode is the subscription it sells through ploutus (null:
 * none); finishLanding ends the landing with the given status.
 */
class LandingViewModel(
    private val activity: Activity,
    private val cacheManager: CacheManager,
    private val screenName: String,
    private val productCode: String?,
    private val finishLanding: (LANDINGSTATUS) -> Unit
) : BaseObservable(), PloutusCallback {

    /** The price line; empty until the store's product details are known. */
    val price = ObservableField("")

    /**
     * Asks the store for the product's details; ploutus restores a confirmed subscription on the
     * way.
     */
    fun loadProduct() {
        val productCode = productCode ?: return
        LaunchPurchase.getInstance().skuList = mutableListOf(Product(code = productCode))
        LaunchPurchase.getInstance().ploutusCallback = this
        LaunchPurchase.getInstance().restore(activity)
    }

    /** Stops hearing ploutus' answers. */
    fun release() {
        if (LaunchPurchase.getInstance().ploutusCallback === this) {
            LaunchPurchase.getInstance().ploutusCallback = null
        }
    }

    fun cancelClicked(view: View) {
        finishLanding(LANDINGSTATUS.CLOSED)
    }

    fun actionClicked(view: View) {
        AresBus.publish(AresModelWrapper(CLICKED_BUY_BUTTON, screenName))
        productCode?.let { LaunchPurchase.getInstance().buy(activity, activity, it) }
    }

    fun restoreButtonClicked(view: View) {
        productCode?.let { LaunchPurchase.getInstance().restore(activity) }
    }

    fun openPrivacyPolicy(view: View) {
        openLink(view, cacheManager.getStaticKey("PRIVACY_POLICY_URL"))
    }

    fun openTermsOfUse(view: View) {
        openLink(view, cacheManager.getStaticKey("TERMS_OF_SERVICE_URL"))
    }

    override fun onProduct(skuDetails: List<SkuDetails>) {
        skuDetails.firstOrNull { it.sku == productCode }?.let { price.set(it.price) }
    }

    // Only a subscription the backend confirmed ends the landing as bought
    override fun onRestoreCompleted(purchaseSubscriptionItem: PurchaseSubscriptionItem?) {
        if (purchaseSubscriptionItem != null) finishLanding(LANDINGSTATUS.BOUGHT)
    }

    override fun onPurchaseCanceled() {
    }

    override fun onPurchaseCompleted(purchaseSubscriptionItem: PurchaseSubscriptionItem?) {
        if (purchaseSubscriptionItem != null) finishLanding(LANDINGSTATUS.BOUGHT)
    }

    private fun openLink(view: View, url: String) {
        if (url.isEmpty()) return
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // no app on the device opens links
        }
    }

    companion object {
        /** Published with the screen name when the action button is pressed. */
        private const val CLICKED_BUY_BUTTON = "ARES_CLICKED_BUY_BUTTON"
    }
}
