/*
 * Nullable uuid, purchase data and app version for one purchase.
 */
package com.teldetro.ploutus.model

data class PurchaseItem(
      var uuid: String? = null,
      var purchaseData: String? = null,
     var appVersion: String? = null
)
