package app.ad

import android.content.Context
import com.hhjz.adlib.HHADSDK

/**
 * Asks the ad SDK for interstitials; lastAdTime is when the last one was asked for or ended.
 */
class AdManager private constructor() {
    var lastAdTime = 0L

    /**
     * Requests the interstitial of page [page] ("cp" + page); callback runs when the ad has ended.
     */
    fun showAd(context: Context?, page: Int, description: String, callback: (() -> Unit)?) {
        if (context == null) return
        lastAdTime = System.currentTimeMillis()
        HHADSDK.loadInner(context, "cp$page", description, AdLoadCallback(this, callback))
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
