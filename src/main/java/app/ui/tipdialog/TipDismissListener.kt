/*
 * Cancel handler that only dismisses the owning TipDialog's dialog, skipping the Callback.
 */
package app.ui.tipdialog

import android.view.View

class TipDismissListener(private val dialog: TipDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dialog!!.dismiss()
    }
}
