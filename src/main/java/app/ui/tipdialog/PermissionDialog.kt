/*
 * Holds a context together with its dialog and binding; the dialog and the binding stay null until
 * they are assigned.
 */
package app.ui.tipdialog

import android.app.Dialog
import android.content.Context
import com.dalderex.fsjclp.databinding.DialogPermissionBinding

class PermissionDialog(val context: Context) {
    var dialog: Dialog? = null
    var binding: DialogPermissionBinding? = null
}
