/*
 * Handles the result of an SMS code request. Either way it closes the loading dialog, and on error
 * it also resets the countdown.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import android.util.Log
import android.widget.Toast
import com.dalderex.fsjclp.net.callback.ApiCallback
import com.dalderex.fsjclp.ui.mine.LoginActivity

class LoginSmsCallback(
    private val activity: LoginActivity
) : ApiCallback {
    
    override fun onError(code: String?, mesg: String?, msgCode: String?) {
        // This shows the same message for every error, whatever code or message comes back.
        Toast.makeText(activity, "获取验证码过于频繁，请明天再试", Toast.LENGTH_SHORT).show()
        activity.loadingDialog.cancel()
        // On error it passes -1 to setCountdown.
        activity.setCountdown(-1)
        Log.d(activity.TAG, "onError: $code = $mesg = null")
    }
    
    override fun onSuccess(result: Any?) {
        Toast.makeText(activity, "获取验证码成功", Toast.LENGTH_SHORT).show()
        activity.loadingDialog.cancel()
    }
}
