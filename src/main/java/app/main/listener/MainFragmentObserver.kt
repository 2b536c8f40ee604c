/*
 * Maps a tab position to one of four fragments created on first use and kept on MainActivity, then
 * may request an interstitial. Fragments are hidden and shown rather than replaced, so each stays
 * added once attached, and activity.currentFragment must match the visible one. The skipAd flag
 * suppresses one ad request, and AdManager.lastAdTime spaces requests across calls.
 */
package app.main.listener

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.ui.MainActivity
import com.dalderex.fsjclp.ui.home.HomeFragment
import com.dalderex.fsjclp.ui.mine.MineFragment
import com.hhjz.adlib.HHADSDK
import com.galrozo.lssdjtsdk.ui.HistoryFragment
import com.galrozo.rqjs1sdk.ui.Rqjs1DateFragment
import app.ad.AdLoadCallback
import app.ad.AdManager

/**
 * 根据底部 Tab 位置切换主页 Fragment，并按需展示插屏广告。
 */
class MainFragmentObserver(private val activity: MainActivity) : Observer<Int> {

    /**
     * Only positions 0 to 3 pick a fragment; any other value leaves fragment null, so no
     * transaction, ad or skipAd reset happens.
     */
    override fun onChanged(position: Int) {

        var fragment: Fragment? = null

        when (position) {
            0 -> {
                if (activity.homeFragment == null) activity.homeFragment = HomeFragment()
                fragment = activity.homeFragment
            }
            1 -> {
                if (activity.dateFragment == null) activity.dateFragment =
                    Rqjs1DateFragment(false, 1)
                fragment = activity.dateFragment
            }
            2 -> {
                if (activity.historyFragment == null) activity.historyFragment =
                    HistoryFragment(false)
                fragment = activity.historyFragment
            }
            3 -> {
                if (activity.mineFragment == null) activity.mineFragment = MineFragment()
                fragment = activity.mineFragment
            }
        }

        // 确保 fragment 已经被实例化
        if (fragment != null) {

            // 如果存在当前 Fragment，则进行隐藏和显示操作
            if (activity.currentFragment != null && activity.currentFragment !== fragment) {

                // mFragmentManager is force-unwrapped, so it must be set before any switch reaches
                // a transaction.
                val transaction = activity.mFragmentManager!!.beginTransaction()

                if (fragment.isAdded) {
                    // 如果要切换的 Fragment 已经被添加过，则隐藏当前的 Fragment 并显示要切换的 Fragment
                    // Directly hide the current fragment and show the new one
                    transaction.hide(activity.currentFragment!!)
                        .show(fragment)
                        .commitAllowingStateLoss()
                } else {
                    // 如果要切换的 Fragment 未被添加过，则直接隐藏当前的 Fragment 并添加要切换的 Fragment
                    transaction.hide(activity.currentFragment!!).add(
                        R.id.frameLayout,
                        fragment,
                        fragment.javaClass.simpleName
                    ).commitAllowingStateLoss()
                }

                // 更新当前的 Fragment 为要切换的 Fragment
                activity.currentFragment = fragment
            } else if (activity.currentFragment == null) {
                // 如果当前没有显示任何 Fragment，则直接将新的 Fragment 添加进来
                // Add a fragment to the view only if it hasn't added before
                val transaction = activity.mFragmentManager!!.beginTransaction()
                // This first add uses commit(), unlike the hide/show branches, so it throws if
                // issued after the activity's state was saved.
                transaction.add(R.id.frameLayout, fragment, fragment.javaClass.simpleName)
                    .commit()

                // 更新当前的 Fragment 为新添加的 Fragment
                activity.currentFragment = fragment
            }

            // Reached even when the selected fragment is already current, so tapping the same tab
            // again can still request an ad.
            if (!activity.skipAd) {
                // Slot ids are offset by 4: position 0 loads "cp4", position 3 loads "cp7".
                val page = position + 4
                val manager = AdManager.getInstance()
                // Example: with lastAdTime 1000 and now 1400 the gap 400 is not above 500, so
                // nothing loads; at 1501 it does.
                val currentTime = System.currentTimeMillis()
                // 两次插屏之间至少间隔 500ms
                if ((currentTime - manager.lastAdTime) > 500) {
                    manager.lastAdTime = currentTime
                    HHADSDK.loadInner(
                        activity,
                        "cp$page",
                        "首页点击TAB切换展示插屏",
                        AdLoadCallback(manager, null)
                    )
                }
            }
            // Cleared after every handled position, whether or not an ad was requested, so one
            // setting of skipAd covers only the next switch.
            activity.skipAd = false
        }
    }
}
