/*
 * Covers the phone login screen, opened for each test through its Mine row so it gets the intent
 * that row sends. Tests fill its fields through binding(), click, then idle the main looper.
 * Success toasts, logs flushUserInfo under the HHADSDK tag and finishes the activity. The code
 * request goes to the stub account server and is awaited with waitFor.
 */
package com.dalderex.fsjclp.ui.mine

import android.view.View
import com.dalderex.fsjclp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var login: LoginActivity

    @Before
    fun openLogin() {
        login = openFromMine(LoginActivity::class.java) { it.tvLogin }
    }

    private fun logIn(phone: String, code: String) {
        login.binding().etPhone.setText(phone)
        login.binding().etCode.setText(code)
        login.binding().btnLogin.performClick()
        idle()
    }

    @Test
    fun loginIsRefusedWithoutAgreementAndWithoutCode() {
        // The agreement starts unticked, so this is refused even with a code.
        logIn("13800000000", "1234")
        assertEquals("请先勾选并同意协议", ShadowToast.getTextOfLatestToast())

        login.binding().ivAgreement.performClick()
        assertTrue(login.agreed && login.binding().ivAgreement.isSelected)
        logIn("13800000000", "")
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // No refused attempt may flush user info.
        assertFalse(ShadowLog.getLogsForTag("HHADSDK").any { it.msg == "flushUserInfo" })
    }

    @Test
    fun loginWithPhoneAndCodeFlushesUserInfoAndCloses() {
        login.binding().ivAgreement.performClick()
        // With the agreement ticked, a phone and a code are enough to log in.
        logIn("13800000000", "1234")
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowLog.getLogsForTag("HHADSDK").any { it.msg == "flushUserInfo" })
        assertTrue(login.isFinishing)
    }

    @Test
    fun wxLoginFlushesUserInfoAndCloses() {
        // The tvWxLogin path logs in without the agreement being ticked.
        login.binding().tvWxLogin.performClick()
        idle()
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
    }

    @Test
    fun getCodeCountsDownAndAnErrorResetsIt() {
        val server = startAccountServer()
        val getCode = login.binding().tvGetCode
        login.binding().etPhone.setText("123")
        // The click shows the loading dialog and starts the countdown at once, before the server
        // answers.
        getCode.performClick()
        assertTrue(login.loadingDialog.isShowing)
        assertEquals("60s", getCode.text.toString())
        assertFalse(getCode.isEnabled)
        // The stub refuses a phone that is not 11 digits; the app answers that failure with this
        // toast, hides the dialog and restores the button.
        waitFor { ShadowToast.getTextOfLatestToast() == "获取验证码过于频繁，请明天再试" }
        assertFalse(login.loadingDialog.isShowing)
        assertEquals("获取验证码", getCode.text.toString())
        assertTrue(getCode.isEnabled)

        login.binding().etPhone.setText("13800000000")
        getCode.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "获取验证码成功" }
        assertFalse(login.loadingDialog.isShowing)
        // idle() does not move the looper clock, so after the success the countdown still reads
        // its first value.
        assertEquals("60s", getCode.text.toString())
        server.stop(0)
    }

    @Test
    fun switchLeadsToAccountLoginAndThenToCreateAccount() {
        login.binding().tvSwitchAccount.performClick()
        assertTrue(login.isFinishing)
        // Switching finishes the login screen and starts the account login, built here from the
        // intent it fired.
        val account = startNext(shadowOf(login), LoginAccountNewActivity::class.java)
        account.findViewById<View>(R.id.tvCreateAccount).performClick()
        assertEquals(CreateAccountActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
    }
}
