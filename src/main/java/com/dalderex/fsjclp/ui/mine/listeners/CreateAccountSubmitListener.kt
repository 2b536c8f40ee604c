/*
 * Checks the account form and, if every check passes, sends a registration request. The response
 * goes to RegisterResponseCallback, which wraps CreateAccountCallback.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import android.text.TextUtils
import android.view.View
import app.util.ScreenUtils
import com.dalderex.fsjclp.manager.AccountRepository
import com.dalderex.fsjclp.manager.RegisterResponseCallback
import com.dalderex.fsjclp.ui.mine.CreateAccountActivity
import com.hhjz.adlib.HHADSDK
import java.util.LinkedHashMap

class CreateAccountSubmitListener(
    private val activity: CreateAccountActivity
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        // The checks run in order: agreement, empty fields, the reserved account "test", then
        // matching passwords. Each failure shows a toast and returns before setSubmitting(true),
        // so the submitting state is set only when a request is actually sent.
        if (!activity.binding.ivAgreement.isSelected) {
            ScreenUtils.showToast(activity, "请先勾选同意《用户协议》和《隐私政策》")
            return
        }
        
        val account = activity.binding.etAccount.text.toString()
        val password = activity.binding.etPassword.text.toString()
        val confirmPassword = activity.binding.etConfirmPassword.text.toString()
        
        // TextUtils.isEmpty treats only empty text as missing, so a field of spaces passes this
        // check.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            ScreenUtils.showToast(activity, "请输入账号或密码")
            return
        }
        
        if ("test" == account) {
            ScreenUtils.showToast(activity, "该账号已被注册")
            return
        }
        
        // For example, "abc" and "abd" stop here, and the comparison is case-sensitive.
        if (password != confirmPassword) {
            ScreenUtils.showToast(activity, "请输入相同的密码")
            return
        }
        
        activity.setSubmitting(true)
        // A LinkedHashMap keeps the fields in the order they are inserted below.
        val map = LinkedHashMap<String, Any>()
        map["userName"] = account
        map["password"] = password
        map["userUuid"] = HHADSDK.getUserInfo(activity).userUuid
        map["packageName"] = activity.packageName
        map["channel"] = "4"
        AccountRepository.api.register(AccountRepository.createRequestBody(map))
            .enqueue(RegisterResponseCallback(CreateAccountCallback(activity)))
    }
}
