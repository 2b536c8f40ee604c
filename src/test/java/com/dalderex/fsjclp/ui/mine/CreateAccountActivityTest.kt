/*
 * Drives the register form through its binding: each test opens a fresh activity, may tick the
 * agreement, fills the three fields and clicks submit. The refusals are checked in the order the
 * form applies them. A real register call then goes to the stub account server, whose in-memory
 * name set makes a second register of the same name fail.
 */
package com.dalderex.fsjclp.ui.mine

import com.dalderex.fsjclp.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateAccountActivityTest {

    /**
     * The agreement starts unticked; one click on its icon ticks it.
     */
    private fun open(agree: Boolean) = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        .also { if (agree) it.binding.ivAgreement.performClick() }

    /** Fills the form and clicks submit; [whileSending] sees the screen before any answer is handled. */
    private fun submit(activity: CreateAccountActivity, account: String, password: String, confirm: String,
                       whileSending: () -> Unit = {}) {
        activity.binding.etAccount.setText(account)
        activity.binding.etPassword.setText(password)
        activity.binding.etConfirmPassword.setText(confirm)
        activity.binding.btnSubmit.performClick()
        whileSending()
        idle()
    }

    @Test
    fun submitChecksRefuseInOrder() {
        val activity = open(agree = false)
        submit(activity, "test", "", "x")
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        activity.binding.ivAgreement.performClick()
        submit(activity, "test", "", "x")
        assertEquals("请输入账号或密码", ShadowToast.getTextOfLatestToast())
        // The taken name is refused before the two passwords are compared, and with no server
        // running.
        submit(activity, "test", "a", "b")
        assertEquals("该账号已被注册", ShadowToast.getTextOfLatestToast())
        submit(activity, "user", "a", "b")
        assertEquals("请输入相同的密码", ShadowToast.getTextOfLatestToast())
        // None of the refusals leave the submit button disabled.
        assertTrue(activity.binding.btnSubmit.isEnabled)
    }

    @Test
    fun registerSucceedsOnceAndTheServerRefusesTheTakenName() {
        val server = startAccountServer()
        try {
            val first = open(agree = true)
            // While the request is in flight the submit button is disabled.
            submit(first, "user1", "pw", "pw") { assertFalse(first.binding.btnSubmit.isEnabled) }
            waitFor { first.isFinishing }
            assertEquals("注册成功", ShadowToast.getTextOfLatestToast())

            val second = open(agree = true)
            submit(second, "user1", "pw", "pw")
            // The toast carries the stub's message for an existing name; the failed attempt
            // re-enables the button and keeps the screen open.
            waitFor { ShadowToast.getTextOfLatestToast() == "该用户名已存在" }
            assertTrue(second.binding.btnSubmit.isEnabled)
            assertFalse(second.isFinishing)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun agreementLinkOpensUserAgreement() {
        val activity = open(agree = false)
        activity.binding.tvAgreement.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // With a default of 0, a missing extra fails this check.
        assertEquals(1, intent.getIntExtra("type", 0))
    }
}
