package com.dalderex.fsjclp.ui.mine.listeners

import com.dalderex.fsjclp.ui.mine.LoginActivity
import com.hhjz.adlib.HHADSDK

class FlushUserInfoCallback(
    private val activity: LoginActivity
) : HHADSDK.UserInfoListener {

    // The login is done once the user info is fresh.
    override fun onUserInfo(info: HHADSDK.UserInfo?) {
        activity.finish()
    }
}
