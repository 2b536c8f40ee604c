package app.main.home.luopan.listener

import android.view.View
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment
import app.ad.AdManager

class LuoPanExpandClickListener(private val fragment: LuoPanFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The visibility of layoutReadings holds the expand state. The interstitial is requested
        // only when expanding, never when collapsing, and the rotation follows the same state.
        if (fragment.binding.layoutReadings.visibility == View.VISIBLE) {
            fragment.binding.layoutReadings.visibility = View.GONE
            fragment.binding.expandArrow.rotation = 0f
        } else {
            fragment.binding.layoutReadings.visibility = View.VISIBLE
            fragment.binding.expandArrow.rotation = 180f
            AdManager.getInstance().showAd(
                fragment.requireContext(), 8,
                "展示智能读盘插屏", null
            )
        }
    }
}
