package app.main.core.permission

import android.content.Context
import app.ui.tipdialog.PermissionDialog
import com.yanzhenjie.permission.Action

class PermissionDeniedListener(
    private val context: Context,
    private val dialog: PermissionDialog,
) : Action<List<String>> {
    override fun onAction(data: List<String>) {
        dialog.dialog?.dismiss()
        // Remembered, so checkLocationPermission sends the user to the app's settings next time.
        context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
            .putBoolean("PermissionDenied", true).apply()
    }
}
