package kairos.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.android.billingclient.api.SkuDetails
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.math.BigDecimal
import kairos.core.helper.log
import kairos.core.models.KairosEnvironmentStyle
import kairos.core.models.KairosEvent
import kairos.core.models.PageResponse
import kairos.core.models.ReactPageProduct
import kairos.core.react.SDK
import kairos.core.react.SDKActivity
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import manager.purchasekit.PurchaseKit

/**
 * Opens the paywall pages (React Native bundles on the CDN) and tells how each ended.
 */
object Kairos {

    private const val COMPONENT_NAME = "KairosPaywall"
    private val ENDS = listOf(KairosEvent.CLOSED, KairosEvent.CANCELED, KairosEvent.SKU_NOT_FOUND)

    /** Where the pages' bundles and assets are served from; set by the app at start. */
    @JvmStatic
    var cdnBaseUrl: String? = null

    private var ending: Disposable? = null

    /**
     * Opens page pageId for requestCode with the store's details of products; extraData goes to
     * the page. onEnd gets how the page ended (CLOSED, CANCELED or SKU_NOT_FOUND), once.
     */
    fun showPaywall(activity: Activity, requestCode: Int, pageId: String, products: List<String>,
                    extraData: Bundle, onEnd: (KairosEvent) -> Unit) {
        SDK.BUNDLE_PATH = cdnBaseUrl?.let { "$it$pageId.android.bundle" }
        SDK.PAGE_ID = pageId
        SDK.COMPONENT_NAME = COMPONENT_NAME
        SDK.EXTRA_DATA = extraData
        SDK.ENVIRONMENT_STYLE = KairosEnvironmentStyle.AUTO
        OpenPage.track(activity.application)
        ending?.dispose()
        ending = EventBus.subscribe(Consumer { event ->
            val end = ENDS.firstOrNull { it.value == event.type } ?: return@Consumer
            ending?.dispose()
            onEnd(end)
        })
        PurchaseKit.querySkuDetails(activity, products)
        activity.startActivityForResult(Intent(activity, SDKActivity::class.java), requestCode)
    }

    /**
     * Ends the open page: there is nothing to offer in it.
     */
    @JvmStatic
    fun onSkuNotFound(requestedProducts: List<String>, skuError: String?) {
        log("Kairos", "No products of $requestedProducts: $skuError")
        EventBus.publish(EventModel(KairosEvent.SKU_NOT_FOUND.value, requestedProducts))
        OpenPage.page?.get()?.finish()
    }

    /** The SDKActivity that is open, if any. */
    private object OpenPage : Application.ActivityLifecycleCallbacks {
        var page: WeakReference<Activity>? = null
        private var tracked: Application? = null

        fun track(application: Application) {
            if (tracked === application) return
            tracked = application
            application.registerActivityLifecycleCallbacks(this)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is SDKActivity) page = WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (page?.get() === activity) page = null
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}

/**
 * The store's products for the page: the formatted price as priceText, the amount as price.
 */
fun mapPageProduct(skuDetails: List<SkuDetails>): List<ReactPageProduct> = skuDetails.map {
    ReactPageProduct(it.sku, it.price, BigDecimal.valueOf(it.priceAmountMicros, 6).stripTrailingZeros().toPlainString(),
                     it.subscriptionPeriod)
}

/**
 * The page's web products for the page; those without a SKU are left out.
 */
fun mapZotloPageProduct(pageProducts: ArrayList<PageResponse.Data.PageProduct>): List<ReactPageProduct> =
    pageProducts.mapNotNull { product ->
        product.sku?.let { ReactPageProduct(it, product.priceText, product.price, product.subscriptionPeriod) }
    }
