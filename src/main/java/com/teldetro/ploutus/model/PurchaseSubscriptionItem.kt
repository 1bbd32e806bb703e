/*
 * Subscription state in which the period flags are Ints that default to zero.
 */
package com.teldetro.ploutus.model

class PurchaseSubscriptionItem {

    var id: Int? = null
    var isActive = 0
    var inTrialPeriod = 0
    var inGracePeriod = 0
    var inPremiumPeriod = 0
    var cancellationDateTime: String? = null
    var isRefunded: Int? = null

    // Stored raw; read back reformatted for display
    val expiresDateTime: String? = null
        get() {
            // A null stored value returns null without calling toDate or formatTo.
            return field?.toDate()?.formatTo()
        }

    val productCode: String? = null
    val storeOrderId: String? = null
}
