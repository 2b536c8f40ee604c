/*
 * Toggles the compass switch when clicked. toggle() notifies the switch's checked-change listener
 * the same way a tap would.
 */
package com.dalderex.fsjclp.ui.home.zhinanzhen.listeners

import android.view.View
import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment

class ZhiNanZhenToggleListener(
    private val fragment: ZhiNanZhenFragment
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        fragment.binding.compassSwitch.toggle()
    }
}
