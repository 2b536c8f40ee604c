/*
 * Reacts to a tab index by swapping which child page is visible inside frame_container_history.
 * Each page fragment is created lazily and cached on the host HistoryFragment. currentFragment
 * records the page on screen, so later switches hide and show pages instead of recreating them.
 * Selecting index 1 or 2 also shows an interstitial ad slot.
 */
package app.history.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.history.ad.AdSlot
import com.galrozo.lssdjtsdk.R
import com.galrozo.lssdjtsdk.ui.HistoryFragment
import com.galrozo.lssdjtsdk.ui.HistoryOneFragment
import com.galrozo.lssdjtsdk.ui.HistoryThreeFragment
import com.galrozo.lssdjtsdk.ui.HistoryTwoFragment

class HistoryTabObserver(private val fragment: HistoryFragment) : Observer<Int> {
    override fun onChanged(index: Int) {
        // Indices outside 0 to 2 yield null and change nothing.
        val curFragment: Fragment? = when (index) {
            0 -> {
                if (fragment.historyOneFragment == null) {
                    fragment.historyOneFragment =
                        HistoryOneFragment()
                }
                fragment.historyOneFragment
            }
            1 -> {
                if (fragment.historyTwoFragment == null) {
                    fragment.historyTwoFragment =
                        HistoryTwoFragment()
                }
                // The ad is requested on every switch to this tab, not only when the fragment is
                // first created.
                fragment.showAd(AdSlot.AD_INNER_2)
                fragment.historyTwoFragment
            }
            2 -> {
                if (fragment.historyThreeFragment == null) {
                    fragment.historyThreeFragment =
                        HistoryThreeFragment()
                }
                fragment.showAd(AdSlot.AD_INNER_3)
                fragment.historyThreeFragment
            }
            else -> null
        }
        if (curFragment != null) {
            // Switching hides the old page and either shows the new one or, on first use, adds it
            // tagged with its class name; reselecting the current page does nothing.
            if (fragment.currentFragment != null && fragment.currentFragment != curFragment) {
                val transaction = fragment.requireFragmentManager().beginTransaction()
                if (curFragment.isAdded) {
                    transaction.hide(fragment.currentFragment!!).show(curFragment)
                        .commitAllowingStateLoss()
                } else {
                    transaction.hide(fragment.currentFragment!!).add(
                        R.id.frame_container_history,
                        curFragment,
                        curFragment.javaClass.simpleName
                    )
                        .commitAllowingStateLoss()
                }
                fragment.currentFragment = curFragment
            } else if (fragment.currentFragment == null) {
                // The very first page is only added, since there is nothing to hide yet.
                val transaction = fragment.requireFragmentManager().beginTransaction()
                transaction.add(
                    R.id.frame_container_history,
                    curFragment,
                    curFragment.javaClass.simpleName
                ).commit()
                fragment.currentFragment = curFragment
            }
        }
    }
}
