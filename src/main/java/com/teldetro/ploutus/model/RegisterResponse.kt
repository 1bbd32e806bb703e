package com.teldetro.ploutus.model

/**
 * The backend's answer to a register: success only.
 */
data class RegisterResponse(
    val success: Boolean
)
