/*
 * Retrofit interface for two POSTs, register and purchase check, sending the item as the request
 * body relative to the Retrofit base URL; each returns an unexecuted Call whose body type allows
 * null.
 */
package com.teldetro.subscribe.connection

import com.teldetro.ploutus.model.PurchaseItem
import com.teldetro.ploutus.model.PurchaseResponse
import com.teldetro.ploutus.model.RegisterItem
import com.teldetro.ploutus.model.RegisterResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The subscription backend: device register and purchase check.
 */
interface SslService {

    @POST("v2/register")
    fun sendSubscriptionRegisterV2(@Body registerItem: RegisterItem): Call<RegisterResponse?>

    @POST("v2/purchase")
    fun sendSubscriptionPurchaseV2(@Body purchaseItem: PurchaseItem): Call<PurchaseResponse?>
}
