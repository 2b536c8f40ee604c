/*
 * Receives the result of a create-account API call for CreateAccountActivity. Both outcomes clear
 * the activity's submitting state and show a toast. Only success closes the screen.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import app.util.ScreenUtils
import com.dalderex.fsjclp.net.callback.ApiCallback
import com.dalderex.fsjclp.ui.mine.CreateAccountActivity

class CreateAccountCallback(
    private val activity: CreateAccountActivity
) : ApiCallback {

    override fun onError(code: String?, mesg: String?, msgCode: String?) {
        activity.setSubmitting(false)
        ScreenUtils.showToast(activity, mesg)
    }

    override fun onSuccess(result: Any?) {
        activity.setSubmitting(false)
        ScreenUtils.showToast(activity, "注册成功")
        activity.finish()
    }
}
