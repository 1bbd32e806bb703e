/*
 * Wraps the subscription list, which starts empty when none is given.
 */
package com.teldetro.ploutus.model

data class PurchaseSubscription(var subscriptions: ArrayList<PurchaseSubscriptionItem> = arrayListOf())
