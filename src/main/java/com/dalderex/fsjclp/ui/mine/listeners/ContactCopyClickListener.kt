/*
 * Copies the contact text to the system clipboard as plain text and shows a toast naming what was
 * copied.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.ScreenUtils
import com.dalderex.fsjclp.ui.mine.ContactUsActivity

class ContactCopyClickListener(
    private val activity: ContactUsActivity,
    private val contact: String,
    private val label: String
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's description is always the fixed text "Label". The label parameter appears
        // only in the toast.
        val clipData = ClipData.newPlainText("Label", contact)
        // This replaces whatever clip the clipboard held before.
        clipboardManager.setPrimaryClip(clipData)
        ScreenUtils.showToast(activity, "已将${label}复制到粘贴板")
    }
}
