/*
 * Forwards a click only once delayMillis has passed since that view's last accepted click, which
 * is stored in the shared ThrottleUtils.lastClickTimes map.
 */
package app.ui.throttle

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(
    private val delayMillis: Long,
    private val onClick: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        val lastClickTime = ThrottleUtils.lastClickTimes[view] ?: 0L
        // With a 500 ms delay and a last accepted click at 1000, a click at 1300 is dropped and
        // one at 1500 passes; a missing entry counts as 0.
        if (currentTime - lastClickTime >= delayMillis) {
            ThrottleUtils.lastClickTimes[view] = currentTime
            onClick.invoke(view)
        }
    }
}
