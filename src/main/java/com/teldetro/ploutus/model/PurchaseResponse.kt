/*
 * Purchase reply in which data defaults to an empty PurchaseSubscription, so it is never null.
 */
package com.teldetro.ploutus.model

data class PurchaseResponse(
        var success: Boolean? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    var data: PurchaseSubscription = PurchaseSubscription()
)
