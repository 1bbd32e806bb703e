package manager.purchasekit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * The store's details of the subscriptions a page offers.
 */
object PurchaseKit {

    private var sku = MutableLiveData<List<SkuDetails>>()
    private var requestedProducts: List<String> = emptyList()
    private var skuError: String? = null

    /**
     * The answer to the last query: the products the store has, or null when it has none of them.
     */
    fun getSku(): LiveData<List<SkuDetails>> = sku

    fun getRequestedProducts(): List<String> = requestedProducts

    /** Why the last query found no products; null before its answer. */
    fun getSkuError(): String? = skuError

    /**
     * Asks the store for the details of the subscriptions products; getSku gets the answer.
     */
    fun querySkuDetails(context: Context, products: List<String>) {
        val answer = MutableLiveData<List<SkuDetails>>()
        sku = answer
        requestedProducts = products
        skuError = null
        val client = BillingClient.newBuilder(context.applicationContext).enablePendingPurchases().setListener { _, _ -> }.build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    notFound(answer, billingResult.debugMessage)
                    return
                }
                val params = SkuDetailsParams.newBuilder().setSkusList(products).setType(BillingClient.SkuType.SUBS).build()
                client.querySkuDetailsAsync(params) { result, details ->
                    client.endConnection()
                    when {
                        !details.isNullOrEmpty() -> answer.postValue(details)
                        result.responseCode == BillingClient.BillingResponseCode.OK -> notFound(answer, "The store has none of $products.")
                        else -> notFound(answer, result.debugMessage)
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                notFound(answer, "The store disconnected.")
            }
        })
    }

    private fun notFound(answer: MutableLiveData<List<SkuDetails>>, error: String) {
        if (answer === sku) skuError = error
        answer.postValue(null)
    }
}
