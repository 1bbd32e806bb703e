package kairos.core.models

/**
 * A page as the kairos backend describes it.
 */
class PageResponse {
    class Data {
        /**
         * A product the page sells on the web, cached with the page in the "PRODUCTS" preferences.
         */
        data class PageProduct(val sku: String?, val priceText: String?, val price: String?, val subscriptionPeriod: String?)
    }
}
