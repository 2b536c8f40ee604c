/*
 * A Runnable that dismisses the dialog it was built with whenever it runs.
 */
package com.dalderex.fsjclp.ui.home.zhinanzhen.listeners

import android.app.Dialog

class DialogDismissTask(
    private val dialog: Dialog
) : Runnable {
    
    override fun run() {
        dialog.dismiss()
    }
}
