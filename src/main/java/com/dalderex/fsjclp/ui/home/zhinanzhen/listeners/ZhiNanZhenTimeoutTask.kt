/*
 * When run, it reports a failed calibration unless the fragment has already finished calibrating.
 */
package com.dalderex.fsjclp.ui.home.zhinanzhen.listeners

import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment

class ZhiNanZhenTimeoutTask(
    private val fragment: ZhiNanZhenFragment
) : Runnable {
    
    override fun run() {
        if (!fragment.calibrationDone) {
            // The close button passes (false, false), while this task passes (false, true).
            fragment.showCalibrationResult(false, true)
        }
    }
}
