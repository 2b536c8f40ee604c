/*
 * Exercises the history module inside the main screen and in its own HistoryActivity, against a
 * stub events server. Each test writes a temporary events file keyed by today's month and day,
 * starts the stub on a free port and points history.server at it. The fragment fetches today's
 * events, stores them in Room and shows them in its first sub-tab. Waits poll a condition,
 * sleeping between runs of the main looper so answers from the server's thread get handled.
 */
package com.galrozo.lssdjtsdk.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.ui.MainActivity
import com.galrozo.lssdjtsdk.room.MyRoomDatabase
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.nio.file.Files
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private lateinit var events: Path
    private lateinit var server: HttpServer
    private val cal = Calendar.getInstance()
    /**
     * Month and day are unpadded, e.g. month 3, day 5 gives 3/5, the key the stub looks events up
     * by.
     */
    private val today = "${cal.get(Calendar.MONTH) + 1}/${cal.get(Calendar.DAY_OF_MONTH)}"
    private val event = """{"date": "1773年12月16日", "title": "波士顿倾茶事件"}"""

    @Before
    fun startServer() {
        MyRoomDatabase.INSTANCE = null   // a fresh database for each test's application
        events = Files.createTempFile("events", ".json")
        // The file holds one event under today's key, so opening the tab finds one row.
        Files.write(events, """{"$today": [$event]}""".toByteArray())
        server = StubServer.start(0, events)
        System.setProperty("history.server", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        server.stop(0)
        Files.delete(events)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, done: () -> Boolean) {
        // Ten seconds from now, in nanoseconds.
        val end = System.nanoTime() + 10_000_000_000L
        while (!done()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < end)
            Thread.sleep(10)
            idle()
        }
    }

    /** The history tab of the main screen, with today's events loaded. */
    private fun openHistoryTab(): Pair<MainActivity, HistoryFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tabHistory).performClick()
        idle()
        val history = activity.historyFragment as HistoryFragment
        // The fetch runs off the main thread, so the first sub-tab's adapter fills only after the
        // answer is posted back.
        waitUntil("today's events") { history.historyOneFragment!!.adapter!!.itemCount > 0 }
        return activity to history
    }

    private fun click(history: HistoryFragment, id: Int) {
        history.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** The text of every laid-out row of a list; each of its adapter's items has one. */
    private fun rows(list: RecyclerView): List<String> {
        assertNotNull(list.layoutManager)
        // Every item must have a laid-out row; a screen too short for the list fails here.
        assertEquals(list.adapter!!.itemCount, list.childCount)
        return (0 until list.childCount).map { text(list.getChildAt(it)) }
    }

    private fun text(v: View): String = if (v is TextView) v.text.toString()
    else (0 until (v as ViewGroup).childCount).joinToString(" ") { text(v.getChildAt(it)) }

    /**
     * Runs the DAO lookup on its own thread and blocks for the result.
     */
    private fun findEvents(key: String) = Executors.newSingleThreadExecutor()
        .submit(Callable { MyRoomDatabase.instance.historyDao.findByDayOfMonth(key) }).get()

    @Test
    fun historyTabShowsTodayAndSwitchesSubTabsWithAds() {
        val (_, history) = openHistoryTab()
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), history.binding.tvTime.text.toString())
        assertTrue(history.historyOneFragment!!.isVisible)

        click(history, R.id.tabFestival)
        assertTrue(history.historyTwoFragment!!.isVisible)
        click(history, R.id.tabSolarTerm)
        assertTrue(history.historyThreeFragment!!.isVisible)
        // Each switch hides the sub-tab shown before.
        assertTrue(history.historyTwoFragment!!.isHidden)
        click(history, R.id.tabToday)
        assertTrue(history.historyOneFragment!!.isVisible)
        assertTrue(history.historyThreeFragment!!.isHidden)

        val ads = ShadowLog.getLogsForTag("HHADSDK").map { it.msg }.filter { it.startsWith("loadInner cp1") }
        // Only the festival and solar-term switches load an ad, in that order; opening the tab and
        // going back to today load none whose name starts with cp1.
        assertEquals(listOf("loadInner cp12 点击节日切换展示插屏", "loadInner cp13 点击节气切换展示插屏"), ads)
    }

    @Test
    fun todayInHistoryIsFetchedCachedThenReadFromCache() {
        val (_, history) = openHistoryTab()
        assertEquals(listOf("1773年12月16日,波士顿倾茶事件"), rows(history.historyOneFragment!!.binding.rcyHistory))
        val month = cal.get(Calendar.MONTH) + 1
        // The cache key joins month and day with no separator, e.g. month 3, day 5 gives 35.
        assertEquals(listOf("波士顿倾茶事件"), findEvents("" + month + cal.get(Calendar.DAY_OF_MONTH)).map { it.title })

        server.stop(0)   // a request would fail now: the list comes from Room
        // A new activity still finds the events, because the database instance is reset only
        // before each test.
        val (_, again) = openHistoryTab()
        assertEquals(listOf("1773年12月16日,波士顿倾茶事件"), rows(again.historyOneFragment!!.binding.rcyHistory))
    }

    @Test
    fun todayInHistoryFailuresAreToasted() {
        fun expectToast(text: String) {
            // Each call builds a fresh HistoryActivity, which requests again and reads the file as
            // it now stands.
            Robolectric.buildActivity(HistoryActivity::class.java).setup()
            waitUntil(text) { ShadowToast.getTextOfLatestToast() == text }
        }
        Files.write(events, "{}".toByteArray())
        // An empty file gives the stub's code 201, whose reason the app puts after its own prefix.
        expectToast("请求失败: 暂无${today}的数据")
        Files.write(events, """{"$today": ["波士顿倾茶事件"]}""".toByteArray())
        // A bare string where an event object is expected makes the app's parsing fail.
        expectToast("数据解析失败")
        server.stop(0)
        // With the server stopped, the request itself fails.
        expectToast("网络请求失败")
    }

    @Test
    fun festivalsListsShowTheThreeLists() {
        // The default screen, then a taller one: every row of each list is laid out.
        for (screen in listOf(null, "w360dp-h800dp")) {
            // Only the second pass changes the qualifiers; they apply to the activity built next.
            screen?.let { RuntimeEnvironment.setQualifiers(it) }
            val (_, history) = openHistoryTab()
            click(history, R.id.tabFestival)
            val two = history.historyTwoFragment!!.binding
            assertEquals(
                "春节 农历正月初一|元宵节 农历正月十五|清明节 公历4月4日|端午节 农历五月初五|七夕节 农历七月初七|中秋节 农历八月十五|重阳节 农历九月初九",
                rows(two.rcyHistory2).joinToString("|")
            )
            assertEquals(
                "元旦 公历1月1日|春节 农历正月初一|清明节 公历4月4日|劳动节 公历5月1日|端午节 农历五月初五|中秋节 农历八月十五|国庆节 公历10月1日",
                rows(two.rcyHistory2Second).joinToString("|")
            )
            assertEquals(
                "抗日战争胜利纪念日 公历9月3日|烈士纪念日 公历9月30日|中国共产党建党日 公历7月1日|中国人民解放军建军节 公历8月1日|国家宪法日 公历12月4日|国家公祭日 公历12月13日",
                rows(two.rcyHistory2Third).joinToString("|")
            )
        }
    }

    @Test
    fun historyActivityShowsAnAdAndItsBackButtonClosesIt() {
        val controller = Robolectric.buildActivity(HistoryActivity::class.java).setup()
        val activity = controller.get()
        idle()
        // HistoryActivity loads its own interstitial, cp11, once it is set up.
        assertTrue(ShadowLog.getLogsForTag("HHADSDK").any { it.msg == "loadInner cp11 历史上的今天首页展示插屏" })
        val history = activity.supportFragmentManager.findFragmentByTag("HistoryFragment") as HistoryFragment
        waitUntil("today's events") { history.historyOneFragment!!.adapter!!.itemCount > 0 }
        assertEquals(View.VISIBLE, history.binding.ivBack.visibility)
        val again = controller.recreate().get() // the fragment that the system brings back keeps it
        // After recreation the fragment is taken as the manager's first fragment, not looked up by
        // tag.
        val restored = again.supportFragmentManager.fragments.first() as HistoryFragment
        assertEquals(View.VISIBLE, restored.binding.ivBack.visibility)
        restored.binding.ivBack.performClick()
        assertTrue(again.isFinishing)
    }
}
