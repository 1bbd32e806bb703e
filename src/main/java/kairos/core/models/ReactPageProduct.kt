package kairos.core.models

/**
 * A product as the page gets it: priceText is the formatted price, price the amount.
 */
data class ReactPageProduct(val sku: String, val priceText: String?, val price: String?, val subscriptionPeriod: String?)
