/*
 * Wraps a Dialog's dismiss call in a Runnable so it can run later.
 */
package app.main.home.luopan.listener

import android.app.Dialog

class DialogDismissRunnable(private val dialog: Dialog) : Runnable {

    override fun run() {
        dialog.dismiss()
    }
}
