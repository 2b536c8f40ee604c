/*
 * Submits the phone number and code to TrackManager, but only once the user has agreed. The result
 * goes to LoginTrackCallback.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import android.view.View
import app.util.ScreenUtils
import com.dalderex.fsjclp.ui.mine.LoginActivity
import com.svkj.lib_trackz.TrackManager

class LoginSendCodeListener(
    private val activity: LoginActivity
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        if (activity.agreed) {
            // The text of both fields is passed as typed, including when it is empty.
            TrackManager.getInstance().submitVerificationCode(
                activity.binding().etPhone.text.toString(),
                activity.binding().etCode.text.toString(),
                LoginTrackCallback(activity)
            )
        } else {
            ScreenUtils.showToast(activity, "请先勾选并同意协议")
        }
    }
}
