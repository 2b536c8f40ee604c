/*
 * When invoked, opens this app's details page in the system settings. The page is found by a
 * package: URI built from the context's package name.
 */
package app.main.core.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenSettingsListener(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
