package app.ui.throttle

import android.view.View
import java.util.WeakHashMap

object ThrottleUtils {
    /**
     * Weak keys let views be collected; the map is shared, so each view is throttled separately.
     */
    val lastClickTimes = WeakHashMap<View, Long>()

    /**
     * 为View设置一个带节流功能的OnClickListener.
     * @param view 需要设置监听器的View.
     * @param delayMillis 点击事件之间的最小时间间隔，单位毫秒.
     * @param onClick 点击回调.
     */
    fun setThrottledOnClickListener(view: View, delayMillis: Long = 500L, onClick: (View) -> Unit) {
        // Resets the last click time when a listener is set.
        lastClickTimes[view] = 0L
        view.setOnClickListener(ThrottledClickListener(delayMillis, onClick))
    }
}
