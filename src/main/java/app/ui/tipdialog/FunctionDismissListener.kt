/*
 * Cancel handler that only dismisses the owning FunctionTipDialog's dialog.
 */
package app.ui.tipdialog

import android.view.View

class FunctionDismissListener(private val dialog: FunctionTipDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dialog!!.dismiss()
    }
}
