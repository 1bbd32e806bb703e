package com.teldetro.hermes.models

/**
 * Response of a sending info request.
 * @property success : returns true if it's success.
 * @property errorCode returns the code of the error.
 * @property errorMessage : returns the message of the error.
 * @property data  returns the payload of the response.
 */
data class SendingInfoResponse(
    var success: Boolean,
    var errorCode: String,
    var errorMessage: String,
    var data: Any
)
