package com.dalderex.fsjclp.ui.home.zhinanzhen.listeners

import android.view.View
import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment

class ZhiNanZhenCloseListener(
    private val fragment: ZhiNanZhenFragment
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        // This is the timeout call, but with the second flag false.
        fragment.showCalibrationResult(false, false)
    }
}
