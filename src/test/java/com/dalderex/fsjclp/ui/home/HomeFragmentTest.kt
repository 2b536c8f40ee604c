package com.dalderex.fsjclp.ui.home

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.ui.MainActivity
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment
import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import kotlin.math.sin

/** A device with a rotation-vector and a magnetic sensor, sending readings to the compasses. */
class Sensors {
    private val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
    val rotation: Sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR).also { manager.addSensor(it) }
    val magnetic: Sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { manager.addSensor(it) }

    /** A reading whose azimuth is [degrees] (a turn about the z axis, taken within ±180). */
    fun turn(degrees: Double) = send(rotation, 0f, 0f, sin(Math.toRadians(-Math.IEEEremainder(degrees, 360.0) / 2)).toFloat())

    /** A magnetic reading in quadrant [q]: bit 1 x >= 0, bit 2 y >= 0, bit 4 z >= 0. */
    fun quadrant(q: Int) = send(magnetic, if (q and 1 != 0) 1f else -1f, if (q and 2 != 0) 1f else -1f, if (q and 4 != 0) 1f else -1f)

    fun send(sensor: Sensor, vararg values: Float) = manager.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build(), sensor)

    fun listens(sensor: Sensor) = manager.getListeners().any { manager.hasListener(it, sensor) }
}

/** Idles the main looper; [ms] also moves the clock, e.g. past the 500 ms click throttle. */
fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** MainActivity started as the user opens the app: the home tab shows. */
fun startHome(): HomeFragment {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    return activity.homeFragment as HomeFragment
}

fun HomeFragment.child() = childFragmentManager.findFragmentById(R.id.frame)

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun homeTabViews_switchBetweenTheTwoCompasses() {
        val home = startHome()
        val luoPan = home.child()
        assertTrue(luoPan is LuoPanFragment)

        home.binding.tabZhiNanZhen.performClick()
        idle()
        assertTrue(home.child() is ZhiNanZhenFragment)

        home.binding.tabLuoPan.performClick()
        idle()
        assertSame(luoPan, home.child())
        assertTrue(luoPan!!.isResumed)
    }
}
