/*
 * Checks the solar-term sub-tab of the history screen, which lists the 24 terms dated in the
 * current year. The test moves the clock into a chosen year and opens the history fragment,
 * through the main screen or through HistoryActivity. It then switches to the solar-term tab and
 * binds every adapter item itself. A stub events server answers the fragment's today-in-history
 * request.
 */
package com.galrozo.lssdjtsdk.ui

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.nio.file.Paths
import java.text.SimpleDateFormat

/**
 * The fragments read the year from System.currentTimeMillis; instrumenting their package lets the
 * test set that clock (SystemClock.setCurrentTimeMillis, forward only).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galrozo.lssdjtsdk.ui"])
class SolarTermsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server on a free port,
     * stopped in stopServer.
     */
    private val server = StubServer.start(0, Paths.get("stubs/server/events.json"))

    @Before
    fun pointAtServer() {
        System.setProperty("history.server", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    /**
     * The expected rows as name and day, in list order; the two January terms come last.
     */
    private val terms = ("立春 2月4日|雨水 2月19日|惊蛰 3月5日|春分 3月20日|清明 4月4日|谷雨 4月20日|立夏 5月5日|" +
        "小满 5月21日|芒种 6月5日|夏至 6月21日|小暑 7月7日|大暑 7月22日|立秋 8月7日|处暑 8月23日|白露 9月7日|" +
        "秋分 9月23日|寒露 10月8日|霜降 10月23日|立冬 11月7日|小雪 11月22日|大雪 12月7日|冬至 12月22日|" +
        "小寒 1月5日|大寒 1月20日").split("|")

    private fun solarTerms(year: Int, open: () -> HistoryFragment): List<String> {
        // A date inside the chosen year; calls must go to later years because the clock only moves
        // forward.
        SystemClock.setCurrentTimeMillis(SimpleDateFormat("yyyy-MM-dd").parse("$year-06-01")!!.time)
        val history = open()
        history.requireView().findViewById<View>(R.id.tabSolarTerm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = history.historyThreeFragment!!.binding.rcyHistoryThree
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map {
            // Binding each item by hand, instead of reading laid-out children, covers all 24 rows
            // whatever the screen height.
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(it))
            adapter.bindViewHolder(holder, it)
            // Each row's first child holds the name and its second child holds the date.
            val row = holder.itemView as ViewGroup
            (row.getChildAt(0) as TextView).text.toString() + " " + (row.getChildAt(1) as TextView).text
        }
    }

    private fun historyActivity(): HistoryFragment {
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentByTag("HistoryFragment") as HistoryFragment
    }

    @Test
    fun solarTermsOfTheCurrentYearWithTheLichunRule() {
        // 2025 is in the 立春 table (3rd, where the leap-year rule would give the 4th)
        val listed = solarTerms(2025) {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.findViewById<View>(R.id.tabHistory).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            activity.historyFragment as HistoryFragment
        }
        // Inserts the year before each date, so a row reads name, space, then year and day.
        val expected = terms.map { it.replace(" ", " 2025年") }.toMutableList()
        // For this year only the first term's day differs from the default.
        expected[0] = "立春 2025年2月3日"
        assertEquals(expected, listed)
        // years outside the table: 2027 gives the 4th, the leap year 2028 the 3rd
        assertEquals("立春 2027年2月4日", solarTerms(2027, ::historyActivity)[0])
        assertEquals("立春 2028年2月3日", solarTerms(2028, ::historyActivity)[0])
    }
}
