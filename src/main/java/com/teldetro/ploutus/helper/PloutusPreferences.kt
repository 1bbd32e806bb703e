/*
 * Keeps subscription registration data in preferences through the inherited getObject and
 * putObject. Each value has its own key constant: one for a RegisterItem object and one for each
 * of the two Int hashes.
 */
package com.teldetro.ploutus.helper

import android.content.Context
import com.teldetro.ploutus.model.RegisterItem

class PloutusPreferences(context: Context) : PreferencesManager(context) {

    val getRegisterItem: RegisterItem?
        get() = getObject(REGISTER_MODEL, RegisterItem::class.java)

    fun setRegisterItem(registerItem: RegisterItem) = putObject(REGISTER_MODEL, registerItem)

    var registerItem: Int?
        get() = getObject(REGISTER_HASH, Int::class.java)
        set(meta) = putObject(REGISTER_HASH, meta!!)

    var purchaseDataHash: Int?
        get() = getObject(PURCHASE_DATA_HASH, Int::class.java)
        set(meta) = putObject(PURCHASE_DATA_HASH, meta!!)

    companion object {
        private const val REGISTER_HASH: String = "subscription_register_hash"
        private const val PURCHASE_DATA_HASH: String = "subscription_purchase_data_hash"
 private const val REGISTER_MODEL: String = "subscription_register_model"

    }
}
