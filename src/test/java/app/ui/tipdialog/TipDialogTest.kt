/*
 * Robolectric tests for the two tip dialogs, shown over a started MainActivity. Each test shows a
 * dialog, checks its texts, then presses confirm and records whether the dialog was still showing
 * when the callback ran. A recorded false proves the dialog is dismissed before the callback runs.
 * A second show then presses cancel, which must close the dialog without adding to the record.
 */
package app.ui.tipdialog

import com.dalderex.fsjclp.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TipDialogTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun tipDialog_confirmDismissesThenRuns_cancelOnlyDismisses() {
        val tip = TipDialog(activity)
        val seen = mutableListOf<Boolean>()
        val callback = object : TipDialog.Callback {
            override fun onConfirm() { seen += tip.dialog!!.isShowing }
        }
        tip.show("消息", callback)
        // When show is given only a message, the title falls back to this fixed text.
        assertEquals("提示", tip.binding!!.tvTitle.text.toString())
        assertEquals("消息", tip.binding!!.tvContent.text.toString())
        tip.binding!!.btnConfirm.performClick()
        assertEquals(listOf(false), seen)

        tip.show("再次", callback)
        assertTrue(tip.dialog!!.isShowing)
        tip.binding!!.btnCancel.performClick()
        assertFalse(tip.dialog!!.isShowing)
        assertEquals(listOf(false), seen)
    }

    @Test
    fun functionTipDialog_confirmDismissesThenRuns_cancelOnlyDismisses() {
        val tip = FunctionTipDialog(activity)
        val seen = mutableListOf<Boolean>()
        tip.show("标题", "消息") { seen += tip.dialog!!.isShowing }
        assertEquals("标题", tip.binding!!.tvTitle.text.toString())
        tip.binding!!.btnConfirm.performClick()
        assertEquals(listOf(false), seen)

        tip.show("标题", "再次") { seen += true }
        tip.binding!!.btnCancel.performClick()
        assertFalse(tip.dialog!!.isShowing)
        assertEquals(listOf(false), seen)
    }
}
