/*
 * Handles a click by asking the parent HomeFragment to check the location permission.
 */
package com.dalderex.fsjclp.ui.home.zhinanzhen.listeners

import android.view.View
import com.dalderex.fsjclp.ui.home.HomeFragment
import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment

class ZhiNanZhenParentHomeListener(
    private val fragment: ZhiNanZhenFragment
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        val parent = fragment.parentFragment
        // If the parent is null or is not a HomeFragment, the click does nothing.
        if (parent is HomeFragment) {
            parent.checkLocationPermission()
        }
    }
}
