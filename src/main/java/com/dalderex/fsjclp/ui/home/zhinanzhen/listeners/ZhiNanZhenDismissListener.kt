/*
 * Cleans up when the calibration dialog is dismissed. It stops pending handler work, stops
 * magnetic sensor updates, and drops the fragment's reference to the dialog.
 */
package com.dalderex.fsjclp.ui.home.zhinanzhen.listeners

import android.content.DialogInterface
import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment

class ZhiNanZhenDismissListener(
    private val fragment: ZhiNanZhenFragment
) : DialogInterface.OnDismissListener {
    
    override fun onDismiss(dialog: DialogInterface?) {
        // A null token removes every pending callback and message on this handler, so nothing
        // queued there runs once the dialog is gone.
        fragment.mainHandler.removeCallbacksAndMessages(null)
        // If sensorManager is null, the safe call skips unregistering.
        fragment.sensorManager?.unregisterListener(fragment, fragment.magneticSensor)
        fragment.calibrationDialog = null
    }
}
