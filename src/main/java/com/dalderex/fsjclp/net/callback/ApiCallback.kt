package com.dalderex.fsjclp.net.callback

/**
 * The answer of an account request: onSuccess with the response, or onError with its code and message.
 */
interface ApiCallback {
    fun onError(code: String?, mesg: String?, msgCode: String?)

    fun onSuccess(result: Any?)
}
