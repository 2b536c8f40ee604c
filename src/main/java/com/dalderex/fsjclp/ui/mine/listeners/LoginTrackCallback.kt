/*
 * Handles the outcome of the code login. On success it shows a toast and refreshes the user info
 * through FlushUserInfoCallback. On failure it shows the message.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import app.util.ScreenUtils
import com.dalderex.fsjclp.ui.mine.LoginActivity
import com.hhjz.adlib.HHADSDK
import com.svkj.lib_trackz.callback.OnTrackListener

class LoginTrackCallback(
    private val activity: LoginActivity
) : OnTrackListener<Void> {
    
    override fun onSuccess(result: Void?) {
        ScreenUtils.showToast(activity, "登录成功！")
        HHADSDK.flushUserInfo(activity, FlushUserInfoCallback(activity))
    }
    
    override fun onFailure(message: String?) {
        // A null message shows as the text "null".
        ScreenUtils.showToast(activity, "$message")
    }
}
