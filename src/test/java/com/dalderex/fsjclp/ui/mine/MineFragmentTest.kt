/*
 * Checks the Mine tab of the main screen: the update row answers with a toast, and each listed row
 * launches its screen for a result. Only when that result comes back does MainActivity load the
 * cp9 interstitial, seen as an HHADSDK log line.
 */
package com.dalderex.fsjclp.ui.mine

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.ui.WebViewActivity
import com.dalderex.fsjclp.ui.sdkInfo.SecretSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @Test
    fun checkUpdateSaysLatest() {
        val (_, mine) = openMine()
        mine.binding.tvCheckUpdate.performClick()
        idle()
        assertEquals("已经是最新版本了！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rowsOpenTheirScreensThroughLauncherAndComingBackShowsInterstitial9() {
        val (main, mine) = openMine()
        val rows = listOf<Pair<View, Class<out Activity>>>(
            mine.binding.tvSecretSetting to SecretSettingActivity::class.java,
            mine.binding.tvSuggestion to SuggestionActivity::class.java,
            mine.binding.tvLogin to LoginActivity::class.java,
            mine.binding.tvContactUs to ContactUsActivity::class.java,
            mine.binding.tvAgreement to WebViewActivity::class.java
        )
        for ((row, type) in rows) {
            row.performClick()
            // Rows start their screens for a result, so the started intent is taken from the
            // for-result queue.
            val started = shadowOf(main).nextStartedActivityForResult
            assertEquals(type.name, started.intent.component!!.className)
            // Building the screen from that intent proves it accepts what the row passes.
            val screen = Robolectric.buildActivity(type, started.intent).setup().get()
            if (screen is WebViewActivity) {
                val webView = screen.findViewById<WebView>(R.id.webView)
                assertEquals("file:///android_asset/user_agreement.html", shadowOf(webView).lastLoadedUrl)
            }
            // Opening a screen loads no cp9 ad yet.
            assertFalse(ShadowLog.getLogsForTag("HHADSDK").any { it.msg.startsWith("loadInner cp9 ") })
            // A cancelled result is enough to trigger the ad.
            shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
            idle()
            assertTrue(ShadowLog.getLogsForTag("HHADSDK").any { it.msg.startsWith("loadInner cp9 ") })
            // Clears the log so the next row's checks start with no cp9 line.
            ShadowLog.reset()
        }
    }
}
