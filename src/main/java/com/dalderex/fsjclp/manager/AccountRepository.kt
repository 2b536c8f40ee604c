package com.dalderex.fsjclp.manager

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AccountRepository {
    /**
     * The account server's API; its address is the setting account.server, read at each use.
     * Answers are delivered on the main thread.
     */
    val api: AccountApi
        get() = Retrofit.Builder()
            .baseUrl(System.getProperty("account.server", "http://127.0.0.1:9007") + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(AccountApi::class.java)

    fun createRequestBody(map: Map<String, Any>): RequestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))
}
