/*
 * Robolectric tests of how the home tab's two compass fragments react to location permission, the
 * location providers and a last known fix. Each test first shapes the fake device with device and
 * then starts MainActivity, so HomeFragment's view model reports a location state at start. The
 * tests then read that state and the visibility of each compass's location and no-location
 * layouts. They also follow the dialogs and settings intents raised by the location button.
 */
package com.dalderex.fsjclp.ui.home

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.main.core.permission.PermissionCallback
import app.main.core.permission.PermissionDeniedListener
import app.main.core.permission.PermissionGrantedListener
import app.ui.tipdialog.PermissionDialog
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.ui.MainActivity
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment
import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeLocationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both location permissions are granted together and passed back to the permission listeners
     * as the granted or refused list.
     */
    private val perms = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    private lateinit var activity: MainActivity

    /**
     * Configures the shadowed device. granted adds both permissions and never revokes them, so
     * false only leaves earlier grants as they were. locationOn switches both the GPS and network
     * providers. A non-null lat stores a last known GPS fix at lat and lng, stamped with the
     * current time; without it no fix is set.
     */
    private fun device(granted: Boolean, locationOn: Boolean, lat: Double? = null, lng: Double = 0.0) {
        if (granted) shadowOf(app).grantPermissions(*perms.toTypedArray())
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn)
        if (lat != null) manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): HomeFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity.homeFragment as HomeFragment
    }

    /**
     * The home tab starts with LuoPanFragment in the frame container, so this cast holds until the
     * tab is switched.
     */
    private fun luoPan(home: HomeFragment) = home.childFragmentManager.findFragmentById(R.id.frame) as LuoPanFragment

    /**
     * Switches the home tab to ZhiNanZhenFragment and idles, so the replacing transaction has run
     * before the lookup.
     */
    private fun zhiNanZhen(home: HomeFragment): ZhiNanZhenFragment {
        home.binding.tabZhiNanZhen.performClick()
        idle()
        return home.childFragmentManager.findFragmentById(R.id.frame) as ZhiNanZhenFragment
    }

    /**
     * Returns the text of a view in the most recently created dialog, whether or not that dialog
     * is still showing.
     */
    private fun latestText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun withPermissionAndLocationOn_bothCompassesShowTheCoordinates() {
        device(granted = true, locationOn = true, lat = 30.456, lng = 120.123)
        val home = start()
        // The Success state carries an empty string, then the longitude, then the latitude:
        // 120.123 before 30.456.
        assertEquals(HomeViewModel.UiState.Success("", 120.123, 30.456), home.viewModel.locationState.value)
        assertEquals(View.VISIBLE, luoPan(home).binding.layoutLocation.visibility)
        assertEquals(View.GONE, luoPan(home).binding.layoutNoLocation.visibility)
        val zhiNanZhen = zhiNanZhen(home)
        assertEquals(View.VISIBLE, zhiNanZhen.binding.layoutLocation.visibility)
        assertEquals(View.GONE, zhiNanZhen.binding.layoutNoLocation.visibility)
        // Coordinates are shown to two decimals, so 30.456 becomes 30.46 and 120.123 becomes
        // 120.12.
        assertEquals("北纬:30.46", zhiNanZhen.binding.tvLatitude.text.toString())
        assertEquals("东经:120.12", zhiNanZhen.binding.tvLongitude.text.toString())

        // Whole numbers lose their decimals; the home button asks again (granted and on: locate)
        // once getLocationCity's 1000 ms guard (wall clock) has passed.
        device(granted = true, locationOn = true, lat = 30.0, lng = 120.0)
        Thread.sleep(1100)
        zhiNanZhen.binding.homeButton.performClick()
        idle()
        assertEquals("北纬:30", zhiNanZhen.binding.tvLatitude.text.toString())
        assertEquals("东经:120", zhiNanZhen.binding.tvLongitude.text.toString())
    }

    @Test
    fun withoutLastKnownLocation_failedAndNoLocationViews() {
        device(granted = true, locationOn = true)
        val home = start()
        // Permission and providers are in place but no fix exists, so the state is Failed and both
        // compasses show their no-location layout.
        assertTrue(home.viewModel.locationState.value is HomeViewModel.UiState.Failed)
        assertEquals(View.VISIBLE, luoPan(home).binding.layoutNoLocation.visibility)
        assertEquals(View.GONE, luoPan(home).binding.layoutLocation.visibility)
        val zhiNanZhen = zhiNanZhen(home)
        assertEquals(View.VISIBLE, zhiNanZhen.binding.layoutNoLocation.visibility)
        assertEquals(View.GONE, zhiNanZhen.binding.layoutLocation.visibility)
    }

    @Test
    fun locationOff_failedOnResume_thenLocationSettingsDialog() {
        device(granted = false, locationOn = false)
        val home = start()
        // Without permission, the failure message names the missing permission rather than the
        // disabled providers.
        assertEquals(HomeViewModel.UiState.Failed("未授予定位权限"), home.viewModel.locationState.value)
        assertEquals(View.VISIBLE, luoPan(home).binding.layoutNoLocation.visibility)

        // No permission and location off: only the location-settings dialog, no permission request.
        luoPan(home).binding.btnParent.performClick()
        idle()
        assertEquals("定位服务未开启，请在设置中开启定位服务", latestText(R.id.tvContent))
        // Confirming closes the dialog and starts the system location-source settings screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Permission granted, location still off: the same dialog.
        device(granted = true, locationOn = false)
        luoPan(home).binding.btnParent.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("定位服务未开启，请在设置中开启定位服务", latestText(R.id.tvContent))
    }

    @Test
    fun neverRefused_permissionDialogAtTop_thenGrantedLocates() {
        device(granted = false, locationOn = true, lat = 30.456, lng = 120.123)
        val home = start()
        luoPan(home).binding.btnParent.performClick()
        idle()
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        assertEquals("权限使用说明", latestText(R.id.tvTitle))
        assertEquals(Gravity.TOP, shown.window!!.attributes.gravity)

        // AndPermission reports the grant.
        device(granted = true, locationOn = true)
        // The PermissionDialog is handed the dialog already shown, so the listener dismisses that
        // exact instance. The callback repeats the location lookup that the button runs.
        val dialog = PermissionDialog(activity).apply { this.dialog = shown }
        PermissionGrantedListener(dialog, PermissionCallback { home.getLocationCity() }).onAction(perms)
        idle()
        // The grant dismisses the explanation dialog. The fix stored at the start of the test then
        // brings up the location layout.
        assertFalse(shown.isShowing)
        assertEquals(View.VISIBLE, luoPan(home).binding.layoutLocation.visibility)
    }

    @Test
    fun denied_isRememberedAndNextTimeOpensAppSettings() {
        device(granted = false, locationOn = true)
        val home = start()
        luoPan(home).binding.btnParent.performClick()
        idle()
        val shown = ShadowDialog.getLatestDialog()

        // AndPermission reports the refusal.
        PermissionDeniedListener(activity, PermissionDialog(activity).apply { dialog = shown }).onAction(perms)
        assertFalse(shown.isShowing)
        // The refusal is kept under this flag in the account preferences. That makes the next
        // button press show the go-to-settings dialog instead of asking for permission again.
        assertTrue(app.getSharedPreferences("JUZHEN_Account_DATA", 0).getBoolean("PermissionDenied", false))

        luoPan(home).binding.btnParent.performClick()
        idle()
        assertEquals("当前功能需要授予定位权限才可以正常使用", latestText(R.id.tvContent))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The intent opens this app's details page, addressed by a package URI built from the
        // app's package name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals(Uri.fromParts("package", app.packageName, null), intent.data)
    }
}
