/*
 * Declares the account server's two POST calls. Each sends a JSON body and receives an
 * ApiResponse.
 */
package com.dalderex.fsjclp.manager

import app.net.model.ApiResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountApi {
    @POST("api/user/register")
    fun register(@Body body: RequestBody): Call<ApiResponse<Any>>

    /**
     * The paths are relative and are joined to the base URL that AccountRepository builds with a
     * trailing slash.
     */
    @POST("api/user/sendSmsCode")
    fun sendSmsCode(@Body body: RequestBody): Call<ApiResponse<Any>>
}
