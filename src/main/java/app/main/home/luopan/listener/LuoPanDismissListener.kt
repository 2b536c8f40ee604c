/*
 * On dismiss, drops every pending message and callback on the fragment's handler (the null token
 * matches all), unregisters the fragment from the magnetic sensor if sensorManager exists, and
 * resets calibrationDialog and calibrationStarted.
 */
package app.main.home.luopan.listener

import android.content.DialogInterface
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment

class LuoPanDismissListener(private val fragment: LuoPanFragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.handler.removeCallbacksAndMessages(null)
        fragment.sensorManager?.unregisterListener(fragment, fragment.magneticSensor)
        fragment.calibrationDialog = null
        fragment.calibrationStarted = false
    }
}
