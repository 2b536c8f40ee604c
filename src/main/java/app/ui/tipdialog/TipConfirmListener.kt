/*
 * Confirm handler that dismisses the owning TipDialog, then calls its Callback if present.
 */
package app.ui.tipdialog

import android.view.View

class TipConfirmListener(private val owner: TipDialog, private val callback: TipDialog.Callback?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        owner.dialog!!.dismiss()
        callback?.onConfirm()
    }
}
