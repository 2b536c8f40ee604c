/*
 * Opens the contact screen the way its Mine row launches it, clicks the email row and checks that
 * the address reaches the system clipboard and that a confirmation toast follows.
 */
package com.dalderex.fsjclp.ui.mine

import android.content.ClipboardManager
import android.content.Context
import com.dalderex.fsjclp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactUsActivityTest {

    @Test
    fun rowCopiesItsNumber() {
        val activity = openFromMine(ContactUsActivity::class.java) { it.tvContactUs }
        activity.findViewById<android.view.View>(R.id.llEmail).performClick()
        // Runs the work the click posted to the main looper before the clipboard is read.
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@example.com", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已将客服邮箱复制到粘贴板", ShadowToast.getTextOfLatestToast())
    }
}
