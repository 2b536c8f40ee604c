/*
 * When invoked, opens the system's location-source settings screen using the context it was given.
 */
package app.main.core.permission

import android.content.Context
import android.content.Intent
import android.provider.Settings

class LocationSettingsListener(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
