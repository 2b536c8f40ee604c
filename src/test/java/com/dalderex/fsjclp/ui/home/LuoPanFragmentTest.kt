/*
 * Robolectric tests of LuoPanFragment, the home tab's first compass, driven by fake sensor
 * readings from Sensors. Readings pass through the fragment's sensor listener. The tests check the
 * heading texts, the compass rotations, the expandable readings list and the calibration dialog
 * with its eight quadrant boxes.
 */
package com.dalderex.fsjclp.ui.home

import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.FragmentLuopanBinding
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LuoPanFragmentTest {
    /**
     * This field is initialised before the fragment starts, so the fake sensors are already
     * registered with the SensorManager when the fragment looks them up.
     */
    private val sensors = Sensors()
    private val luoPan = startHome().child() as LuoPanFragment
    private val b = luoPan.binding

    private fun text(v: TextView) = v.text.toString()
    /**
     * Collects the title and display text of each attached row of the readings RecyclerView,
     * joined by a bar. Only rows the RecyclerView has actually laid out are counted.
     */
    private fun readings(b: FragmentLuopanBinding = this.b) = (0 until b.rvReadings.childCount).map {
        val row = b.rvReadings.getChildAt(it)
        text(row.findViewById(R.id.tvTitle)) + "|" + text(row.findViewById(R.id.tvDisplay))
    }

    @Test
    fun readings_turnTheCompassAndFillTheList_whileNotLocked() {
        assertEquals(listOf("0", "北", "南"), listOf(text(b.tvDegree), text(b.tvFacing), text(b.tvSitting)))
        sensors.turn(90.0) // smoothed from 0: 13.5
        // Both compass images rotate opposite to the heading, so a heading of 13.5 gives a
        // rotation of -13.5.
        assertEquals(-13.5f, b.ivCompass.rotation, 0.01f)
        assertEquals(-13.5f, b.ivCompassRing.rotation, 0.01f)
        // The degree text drops the fraction, so 13.5 shows as 13.
        assertEquals("13", text(b.tvDegree))

        b.btnExpand.performClick()
        idle()
        assertEquals(View.VISIBLE, b.layoutReadings.visibility)
        assertEquals(180f, b.expandArrow.rotation)
        // Expanding the readings also requests the cp8 interstitial, which shows up in the HHADSDK
        // log.
        assertTrue(ShadowLog.getLogsForTag("HHADSDK").any { it.msg == "loadInner cp8 展示智能读盘插屏" })
        val rows = readings()
        // All 14 rows are attached at the default screen size.
        assertEquals(14, rows.size)
        assertEquals(listOf("北|坐丁向癸", "南|离", "先天八卦卦位|乾 坤"), rows.take(3))
        assertEquals("先天八卦洛书数|坐九 向一", rows[4])
        b.btnExpand.performClick()
        assertEquals(View.GONE, b.layoutReadings.visibility)
        assertEquals(0f, b.expandArrow.rotation)

        // While locked, a reading is dropped rather than folded into the smoothing. After
        // unlocking, the next reading moves the heading from 13.5: 13.5 + 0.15 × (90 − 13.5) =
        // 24.975, which shows as 24.
        b.cbLock.performClick()
        sensors.turn(90.0)
        assertEquals("13", text(b.tvDegree))
        b.cbLock.performClick()
        sensors.turn(90.0)
        assertEquals("24", text(b.tvDegree))

        RuntimeEnvironment.setQualifiers("w360dp-h800dp") // a taller screen lays out every row too
        val tall = (startHome().child() as LuoPanFragment).binding
        sensors.turn(90.0)
        tall.btnExpand.performClick()
        idle()
        assertEquals(14, readings(tall).size)
    }

    @Test
    fun controls_toggleTheirViews() {
        b.btnToggle.performClick()
        assertTrue(b.b.isChecked)
        b.btnSwitch.performClick()
        assertTrue(b.a.isChecked)
        b.btnSwitch.performClick()
        assertFalse(b.a.isChecked)
        b.cbOption.performClick()
        assertEquals(View.GONE, b.f.visibility)
        b.cbOption.performClick()
        assertEquals(View.VISIBLE, b.f.visibility)
    }

    @Test
    fun headingRules_directionsAndRingsAcross0And360() {
        // Sets the heading directly, bypassing the sensors and the smoothing. It returns the
        // facing text, the sitting text and the first reading row's display, joined together.
        fun at(h: Double) = luoPan.updateHeading(h).let { text(b.tvFacing) + text(b.tvSitting) + luoPan.readingAdapter.items[0].display }
        assertEquals("北南坐午向子", at(0.0))
        assertEquals("北南坐午向子", at(359.0))
        // A negative heading is read as 359 for the direction texts, but the degree text keeps -1.
        assertEquals("北南坐午向子", at(-1.0))
        assertEquals("-1", text(b.tvDegree))
        // Each sector includes its lower bound. 352.5 belongs to the ring sector around 0, while
        // 352.4 falls into the sector before it. Likewise 22.5 already faces 东北 and 337.5 still
        // faces 北.
        assertEquals("北南坐午向子", at(352.5))
        assertEquals("北南坐丙向壬", at(352.4))
        assertEquals("北南坐丁向癸", at(7.5))
        assertEquals("东北西南坐未向丑", at(22.5))
        assertEquals("北南坐丁向癸", at(22.4))
        assertEquals("北南坐丙向壬", at(337.5))
        assertEquals("西北东南坐巳向亥", at(337.4))
        assertEquals("东西坐酉向卯", at(90.0))
        luoPan.updateHeading(355.0) // the seventy-two dragons' last sector, 352.5 to 357.5
        assertEquals("丙午 戊子", luoPan.readingAdapter.items[6].display)
    }

    @Test
    fun smoothing_takesTheShortWayAcross360() {
        sensors.turn(350.0) // 0 -> 358.5
        assertEquals(-358.5f, b.ivCompass.rotation, 0.01f)
        sensors.turn(10.0) // 358.5 -> 0.225, not back round to 306
        assertEquals(-0.225f, b.ivCompass.rotation, 0.01f)
        assertEquals("0", text(b.tvDegree))
    }

    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun dialogText(id: Int) = text(dialog().findViewById(id))
    /**
     * Reads the eight calibration boxes in order, as G for the green background and r for any
     * other.
     */
    private fun boxes() = (0 until 8).map {
        val box = dialog().findViewById<View>(BOX_IDS[it])
        if (shadowOf(box.background).createdFromResId == R.drawable.bg_dialog_jiaozhun_green) 'G' else 'r'
    }.joinToString("")

    @Test
    fun calibration_quadrantsFillBoxes_timeoutAndClose() {
        idle()
        b.llCalibrate.performClick()
        assertTrue(dialog().isShowing)
        assertEquals("0", dialogText(R.id.tv_progress))
        assertEquals("rrrrrrrr", boxes())
        val opened = dialog()
        sensors.turn(90.0) // a reading, then low accuracy: the open dialog stays the only one
        luoPan.onAccuracyChanged(sensors.rotation, SensorManager.SENSOR_STATUS_ACCURACY_LOW)
        assertSame(opened, dialog())
        assertSame(opened, luoPan.calibrationDialog)

        sensors.send(sensors.magnetic, -1f, -2f, -3f) // all negative: quadrant 0
        sensors.send(sensors.magnetic, -4f, -5f, -6f) // same quadrant again
        sensors.send(sensors.magnetic, 1f, -2f, -3f)  // x >= 0: 1
        sensors.send(sensors.magnetic, 0f, 0f, 0f)    // zero counts as >= 0: 7
        sensors.send(sensors.magnetic, -1f, 2f, 3f)   // y, z >= 0: 6
        // Four distinct quadrants (0, 1, 7 and 6) have arrived, and the repeat of 0 is not
        // counted. Box q turns green for quadrant q.
        assertEquals("4", dialogText(R.id.tv_progress))
        assertEquals("GGrrrrGG", boxes())

        // Thirty seconds of looper time bring up the timeout message, but the dialog stays open
        // until it is closed.
        idle(30_000)
        assertEquals("校准超时，请重试", dialogText(R.id.dialog_luopan_jiaozhun_title))
        assertTrue(dialog().isShowing)

        val first = dialog()
        first.findViewById<View>(R.id.tv_close).performClick()
        idle()
        assertFalse(first.isShowing)
        // Closing clears the fragment's reference and unregisters the magnetic listener, so the
        // next open builds a new dialog that starts from zero.
        assertNull(luoPan.calibrationDialog)
        assertFalse(sensors.listens(sensors.magnetic))
        b.llCalibrate.performClick()
        assertTrue(dialog() !== first && dialog().isShowing)
        assertEquals("0", dialogText(R.id.tv_progress))
    }

    @Test
    fun calibration_opensOnUnreliableAccuracy_andSucceedsOnAllEightQuadrants() {
        luoPan.onAccuracyChanged(sensors.rotation, SensorManager.SENSOR_STATUS_UNRELIABLE)
        // Unreliable accuracy before any reading opens nothing. After one reading, it opens the
        // dialog and starts listening to the magnetic sensor.
        assertNull(luoPan.calibrationDialog) // no reading yet
        sensors.turn(90.0)
        luoPan.onAccuracyChanged(sensors.rotation, SensorManager.SENSOR_STATUS_UNRELIABLE)
        assertTrue(dialog().isShowing)
        assertTrue(sensors.listens(sensors.magnetic))

        for (q in 0 until 7) sensors.quadrant(q)
        assertEquals("GGGGGGGr", boxes())
        // The eighth finishes it with success, whose colour is one of the fragment's hidden (empty)
        // strings: Color.parseColor("") throws.
        assertThrows(StringIndexOutOfBoundsException::class.java) { sensors.quadrant(7) }
        // Progress and the last box are already updated before the colour step throws, so both
        // show completion.
        assertEquals("8", dialogText(R.id.tv_progress))
        assertEquals("GGGGGGGG", boxes())
        assertEquals("", dialogText(R.id.dialog_luopan_jiaozhun_title))
    }

    companion object {
        /**
         * Box views in quadrant order: index q is the box for quadrant q.
         */
        val BOX_IDS = intArrayOf(
            R.id.dialog_luopan_jiaozhun_box01, R.id.dialog_luopan_jiaozhun_box02, R.id.dialog_luopan_jiaozhun_box03,
            R.id.dialog_luopan_jiaozhun_box04, R.id.dialog_luopan_jiaozhun_box05, R.id.dialog_luopan_jiaozhun_box06,
            R.id.dialog_luopan_jiaozhun_box07, R.id.dialog_luopan_jiaozhun_box08)
    }
}
