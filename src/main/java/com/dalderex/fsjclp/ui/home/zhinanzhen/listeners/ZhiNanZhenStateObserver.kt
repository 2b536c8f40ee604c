/*
 * Observes the home UI state and switches the compass screen between a no-location layout and a
 * coordinates layout. In the coordinates layout it fills in the latitude and longitude labels.
 */
package com.dalderex.fsjclp.ui.home.zhinanzhen.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.dalderex.fsjclp.ui.home.HomeViewModel
import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment
import java.util.Locale

class ZhiNanZhenStateObserver(
    private val fragment: ZhiNanZhenFragment
) : Observer<HomeViewModel.UiState> {
    
    override fun onChanged(uiState: HomeViewModel.UiState) {
        if (uiState is HomeViewModel.UiState.Success) {
            fragment.binding.layoutNoLocation.visibility = View.GONE
            fragment.binding.layoutLocation.visibility = View.VISIBLE
            
            // Whole numbers are shown without decimals, others with two digits
            val lat = uiState.latitude
            // For example, 30.0 leaves a remainder of 0.0 and shows as "30", while 30.456 shows as
            // "30.46". Locale.US keeps a dot as the decimal separator on any device locale.
            val latStr = if (lat % 1.0 == 0.0) lat.toInt().toString() else String.format(Locale.US, "%.2f", lat)
            
            val lng = uiState.longitude
            val lngStr = if (lng % 1.0 == 0.0) lng.toInt().toString() else String.format(Locale.US, "%.2f", lng)
            
            fragment.binding.tvLatitude.text = "北纬:$latStr"
            fragment.binding.tvLongitude.text = "东经:$lngStr"
        } else {
            // Every state other than Success shows the no-location layout and hides the
            // coordinates.
            fragment.binding.layoutNoLocation.visibility = View.VISIBLE
            fragment.binding.layoutLocation.visibility = View.GONE
        }
    }
}
