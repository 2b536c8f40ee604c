package app.main.home.luopan.listener

import android.view.View
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment
import app.ad.AdManager

class LuoPanExpandClickListener(private val fragment: LuoPanFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The visibility of n holds the expand state. The interstitial is requested only when
        // expanding, never when collapsing, and the rotation follows the same state.
        if (fragment.binding.n.visibility == View.VISIBLE) {
            fragment.binding.n.visibility = View.GONE
            fragment.binding.e.rotation = 0f
        } else {
            fragment.binding.n.visibility = View.VISIBLE
            fragment.binding.e.rotation = 180f
            AdManager.getInstance().showAd(
                fragment.requireContext(), 8,
                "展示智能读盘插屏", null
            )
        }
    }
}
