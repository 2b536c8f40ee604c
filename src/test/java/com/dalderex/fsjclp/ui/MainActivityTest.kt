/*
 * Robolectric tests of MainActivity's bottom tabs and the interstitial ad requests they trigger,
 * observed as log lines under the HHADSDK tag. Before each test the AdManager's last-ad time is
 * reset to zero, so the first tab switch is not throttled. The tests tap tabs with performClick
 * and then idle the main looper so the fragment transactions run before any assertion.
 */
package com.dalderex.fsjclp.ui

import android.os.Looper
import app.ad.AdManager
import com.dalderex.fsjclp.ui.home.HomeFragment
import com.dalderex.fsjclp.ui.mine.MineFragment
import com.galrozo.lssdjtsdk.ui.HistoryFragment
import com.galrozo.rqjs1sdk.ui.Rqjs1DateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun adRequests() = ShadowLog.getLogsForTag("HHADSDK").map { it.msg }

    @Before
    fun resetAdClock() {
        AdManager.getInstance().lastAdTime = 0
    }

    @Test
    fun startShowsHomeTabWithoutInterstitial() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        assertTrue(activity.currentFragment is HomeFragment)
        assertTrue(activity.currentFragment!!.isVisible)
        assertTrue(adRequests().isEmpty())
        assertFalse(activity.skipAd)
    }

    @Test
    fun tabClicksSwitchFragmentsWithThrottledInterstitial() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.currentFragment!!

        activity.binding.tabHistory.performClick()
        looper.idle()
        assertTrue(activity.currentFragment is HistoryFragment)
        assertTrue(home.isHidden)
        // The first switch after the clock reset logs exactly one request, tagged cp6 for the
        // history tab.
        assertEquals(listOf("loadInner cp6 首页点击TAB切换展示插屏"), adRequests())

        // Within 500 ms of the last interstitial (it has just ended): the tab switches, no new request.
        AdManager.getInstance().lastAdTime = System.currentTimeMillis()
        activity.binding.tabMine.performClick()
        looper.idle()
        assertTrue(activity.currentFragment is MineFragment)
        assertEquals(1, adRequests().size)

        // skipAd skips the next change only (the 500 ms gap runs on the wall clock).
        Thread.sleep(600)
        activity.skipAd = true
        activity.binding.tabDate.performClick()
        looper.idle()
        assertTrue(activity.currentFragment is Rqjs1DateFragment)
        assertEquals(1, adRequests().size)
        // The flag is consumed by that single change and is back to false, so the following switch
        // may request an ad again.
        assertFalse(activity.skipAd)

        Thread.sleep(600)
        activity.binding.tabHome.performClick()
        looper.idle()
        assertSame(home, activity.currentFragment)
        assertTrue(home.isVisible)
        // Returning to home shows the same fragment instance again rather than a new one. Its
        // request uses cp4, so the slot depends on the target tab.
        assertEquals("loadInner cp4 首页点击TAB切换展示插屏", adRequests().last())
    }
}
