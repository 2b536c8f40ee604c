/*
 * Robolectric tests of ZhiNanZhenFragment, the home tab's second compass, reached by tapping its
 * tab after the fake sensors are registered. They check the needle rotation and the direction text
 * under smoothed readings and under pause. They also cover the sixteen-sector direction names and
 * the calibration dialog's grid of eight directions through close, success and timeout.
 */
package com.dalderex.fsjclp.ui.home

import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ZhiNanZhenFragmentTest {
    private val sensors = Sensors()
    private val zhiNanZhen = startHome().let { home ->
        home.binding.tabZhiNanZhen.performClick()
        idle()
        home.child() as ZhiNanZhenFragment
    }
    private val b = zhiNanZhen.binding

    private fun direction() = b.directionText.text.toString()

    @Test
    fun readings_turnTheNeedle_exceptWhilePaused() {
        assertEquals("正北0°", direction())
        sensors.turn(90.0) // smoothed from 0: 13.5
        assertEquals(-13.5f, b.compassImage.rotation, 0.01f)
        assertEquals("北偏东13°", direction())

        // Checking the switch pauses the needle, and the toggle button unchecks it again. The next
        // reading then continues smoothing from 13.5 to 24.975, shown as 24.
        b.compassSwitch.performClick()
        sensors.turn(90.0)
        assertEquals("北偏东13°", direction())
        b.toggleButton.performClick()
        assertFalse(b.compassSwitch.isChecked)
        sensors.turn(90.0)
        assertEquals("北偏东24°", direction())
    }

    @Test
    fun directionRules_16SectorsWithUpperBoundsInclusive() {
        fun at(d: Float) = zhiNanZhen.updateDirectionText(d).let { direction() }
        // Sectors are 22.5 degrees wide and include their upper bound, so 11.25 is still 正北 while
        // 11.3 is the next sector.
        assertEquals("正北11°", at(11.25f))
        assertEquals("北偏东11°", at(11.3f))
        assertEquals("北偏东33°", at(33.75f))
        assertEquals("东北33°", at(33.8f))
        assertEquals("正东90°", at(90f))
        assertEquals("东南135°", at(135f))
        assertEquals("正南180°", at(180f))
        assertEquals("西南225°", at(225f))
        assertEquals("正西270°", at(270f))
        assertEquals("西北315°", at(315f))
        assertEquals("北偏西348°", at(348.7f))
        assertEquals("北偏西348°", at(348.75f)) // the upper bound of 北偏西
        // A negative angle falls into the last sector, and the text keeps the raw number.
        assertEquals("北偏西-30°", at(-30f))
    }

    @Test
    fun smoothing_takesTheShortWayAcross360() {
        sensors.turn(350.0) // 0 -> 358.5
        // 358.5 still reads 正北 because the first sector wraps across 360.
        assertEquals("正北358°", direction())
        sensors.turn(10.0) // 358.5 -> 0.225, not back round to 306
        assertEquals(-0.225f, b.compassImage.rotation, 0.01f)
        assertEquals("正北0°", direction())
    }

    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun dialogText(id: Int) = dialog().findViewById<TextView>(id).text.toString()
    /**
     * Reads the eight grid cells in order, as C for the collected background and p for any other.
     */
    private fun grid() = (0 until 8).map {
        val cell = dialog().findViewById<View>(GRID_IDS[it])
        if (shadowOf(cell.background).createdFromResId == R.drawable.bg_grid_collected) 'C' else 'p'
    }.joinToString("")
    private fun open() {
        idle()
        b.llLuoPanJiaoZhun.performClick()
        b.llLuoPanJiaoZhun.performClick() // within 500 ms: ignored
    }

    @Test
    fun calibration_close_success_timeout() {
        open()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals("已采集 0/8 个方向", dialogText(R.id.tv_grid_header))
        dialog().findViewById<View>(R.id.tv_close).performClick()
        idle()
        assertFalse(dialog().isShowing)
        assertNull(zhiNanZhen.calibrationDialog)
        assertFalse(sensors.listens(sensors.magnetic))

        open()
        sensors.send(sensors.magnetic, -1f, -1f, -1f)
        sensors.send(sensors.magnetic, 1f, 0f, -1f) // 1 | 2
        sensors.send(sensors.magnetic, 1f, 0f, -2f)
        // Quadrants 0 and 3 are collected, lighting cells 0 and 3. The third reading repeats
        // quadrant 3 and adds nothing.
        assertEquals("已采集 2/8 个方向", dialogText(R.id.tv_grid_header))
        assertEquals("CppCpppp", grid())
        for (q in 0 until 8) sensors.quadrant(q)
        assertEquals("已采集 8/8 个方向", dialogText(R.id.tv_grid_header))
        // With all eight collected, the status turns to success and the close button reads 完成.
        // After 800 ms the dialog closes by itself.
        assertEquals("校准完成 ✓", dialogText(R.id.tv_status))
        assertEquals("完成", dialogText(R.id.tv_close))
        idle(800)
        assertFalse(dialog().isShowing)

        open()
        sensors.send(sensors.magnetic, 1f, 1f, 1f)
        // A single reading followed by high accuracy on the magnetic sensor completes the
        // calibration at once.
        zhiNanZhen.onAccuracyChanged(sensors.magnetic, SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
        assertEquals("校准完成 ✓", dialogText(R.id.tv_status))
        idle(800)

        open()
        // Each open starts a new collection at zero.
        assertEquals("已采集 0/8 个方向", dialogText(R.id.tv_grid_header))
        sensors.send(sensors.magnetic, 1f, 1f, 1f)
        idle(30_000)
        val timedOut = dialog()
        // After 30 s the timeout message shows, but the dialog stays open for the user to close.
        assertTrue(timedOut.isShowing)
        assertEquals("校准超时，请重试", dialogText(R.id.tv_status))
        assertEquals("关闭", dialogText(R.id.tv_close))
        timedOut.findViewById<View>(R.id.tv_close).performClick()
        idle()
        assertFalse(timedOut.isShowing)
        assertNull(zhiNanZhen.calibrationDialog)
        assertFalse(sensors.listens(sensors.magnetic))
        open()
        assertTrue(dialog() !== timedOut && dialog().isShowing)
    }

    companion object {
        /**
         * Grid cell views in quadrant order.
         */
        val GRID_IDS = intArrayOf(R.id.grid_0, R.id.grid_1, R.id.grid_2, R.id.grid_3, R.id.grid_4, R.id.grid_5, R.id.grid_6, R.id.grid_7)
    }
}
