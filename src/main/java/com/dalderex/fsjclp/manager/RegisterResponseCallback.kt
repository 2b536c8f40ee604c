/*
 * Turns a Retrofit answer for an account request into a call on ApiCallback. LoginActivity also
 * uses it for the SMS-code request.
 */
package com.dalderex.fsjclp.manager

import app.net.model.ApiResponse
import com.dalderex.fsjclp.net.callback.ApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Code 200 is success; any other code, or no answer, goes to onError.
 */
class RegisterResponseCallback(
    private val callback: ApiCallback
) : Callback<ApiResponse<Any>> {

    override fun onResponse(call: Call<ApiResponse<Any>>, response: Response<ApiResponse<Any>>) {
        val body = response.body()
        if (body != null && body.code == 200) {
            callback.onSuccess(body)
        } else {
            // Uses the body's code and message when there is a body, and the HTTP status and
            // reason otherwise. For example, an HTTP 500 with no parsable body gives "500".
            // msgCode is always passed as null.
            callback.onError((body?.code ?: response.code()).toString(), body?.message ?: response.message(), null)
        }
    }

    override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
        // A network or conversion failure has no code, only the message of the throwable.
        callback.onError(null, t.message, null)
    }
}
