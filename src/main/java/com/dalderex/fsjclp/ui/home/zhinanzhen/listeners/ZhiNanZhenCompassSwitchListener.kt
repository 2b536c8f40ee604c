/*
 * Ties the compass switch to the fragment's paused flag. A checked switch sets paused to true, and
 * an unchecked one sets it to false.
 */
package com.dalderex.fsjclp.ui.home.zhinanzhen.listeners

import android.widget.CompoundButton
import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment

class ZhiNanZhenCompassSwitchListener(
    private val fragment: ZhiNanZhenFragment
) : CompoundButton.OnCheckedChangeListener {
    
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.paused = isChecked
    }
}
