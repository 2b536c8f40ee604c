/*
 * Ends the LuoPanFragment calibration as unsuccessful on any click; the clicked view is ignored,
 * so any view can use it.
 */
package app.main.home.luopan.listener

import android.view.View
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment

class LuoPanCloseClickListener(private val fragment: LuoPanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Unlike LuoPanTimeoutRunnable, this passes timedOut = false.
        fragment.finishCalibration(success = false, timedOut = false)
    }
}
