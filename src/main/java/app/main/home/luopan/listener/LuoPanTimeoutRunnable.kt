/*
 * When run, ends calibration as a timed-out failure, but does nothing if the fragment is already
 * dismissing.
 */
package app.main.home.luopan.listener

import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment

class LuoPanTimeoutRunnable(private val fragment: LuoPanFragment) : Runnable {

    override fun run() {
        if (!fragment.isDismissing) {
            fragment.finishCalibration(success = false, timedOut = true)
        }
    }
}
