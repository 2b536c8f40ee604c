package app.history.net

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Hands the body of a successful answer on as text; a failed call or a non-2xx answer is a failure.
 */
class OkHttpCallback(private val callback: NetworkCallback) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback.onFailure(e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!it.isSuccessful) {
                callback.onFailure(IOException("HTTP " + it.code()))
                return
            }
            val body = try {
                it.body()!!.string()
            } catch (e: IOException) {
                callback.onFailure(e)
                return
            }
            callback.onSuccess(body)
        }
    }
}
