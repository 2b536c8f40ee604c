/*
 * Confirm handler that dismisses the owning FunctionTipDialog, then runs its optional function if
 * given.
 */
package app.ui.tipdialog

import android.view.View

class FunctionConfirmListener(
    private val dialog: FunctionTipDialog,
    private val function: (() -> Unit)?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dialog!!.dismiss()
        function?.invoke()
    }
}
