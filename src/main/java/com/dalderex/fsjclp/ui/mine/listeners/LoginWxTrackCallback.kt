/*
 * Handles the outcome of a WeChat login in the same way as the code login. The WxLoginBean result
 * is never read, and only success triggers the user-info refresh.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import app.util.ScreenUtils
import com.dalderex.fsjclp.ui.mine.LoginActivity
import com.hhjz.adlib.HHADSDK
import com.svkj.lib_trackz.bean.WxLoginBean
import com.svkj.lib_trackz.callback.OnTrackListener

class LoginWxTrackCallback(
    private val activity: LoginActivity
) : OnTrackListener<WxLoginBean> {
    
    override fun onSuccess(result: WxLoginBean?) {
        ScreenUtils.showToast(activity, "登录成功！")
        HHADSDK.flushUserInfo(activity, FlushUserInfoCallback(activity))
    }
    
    override fun onFailure(message: String) {
        ScreenUtils.showToast(activity, message)
    }
}
