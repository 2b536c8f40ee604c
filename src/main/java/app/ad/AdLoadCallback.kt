package app.ad

import com.hhjz.adlib.HHADSDK

/**
 * Records when the interstitial ended, so the next one waits from then, and runs the caller's
 * callback.
 */
class AdLoadCallback(private val manager: AdManager, private val callback: (() -> Unit)?) : HHADSDK.AdListener {
    override fun onAdEnd() {
        manager.lastAdTime = System.currentTimeMillis()
        callback?.invoke()
    }
}
