/*
 * On a grant, dismisses the dialog if there is one, then runs the callback.
 */
package app.main.core.permission

import app.ui.tipdialog.PermissionDialog
import com.yanzhenjie.permission.Action

class PermissionGrantedListener(
    private val dialog: PermissionDialog,
    private val callback: () -> Unit,
) : Action<List<String>> {
    override fun onAction(data: List<String>) {
        dialog.dialog?.dismiss()
        callback()
    }
}
