package com.teldetro.ploutus.model

/**
 * The backend's answer to a register: the same shape as PurchaseResponse without data.
 */
data class RegisterResponse(
    val success: Boolean,
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
