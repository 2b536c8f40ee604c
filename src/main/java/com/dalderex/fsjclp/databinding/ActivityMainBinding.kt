/*
 * Binds a layout with a frame and two tab labels. Once a HomeViewModel is set as viewModel,
 * clicking a tab runs that tab's command.
 */
package com.dalderex.fsjclp.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.BR
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.ui.home.HomeViewModel

class ActivityMainBinding(root: View) : ViewDataBinding(root) {
    val frame: FrameLayout = root.findViewById(R.id.frame)
    val tabLuoPan: TextView = root.findViewById(R.id.tabLuoPan)
    val tabZhiNanZhen: TextView = root.findViewById(R.id.tabZhiNanZhen)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any other variable id, or a value that is not a HomeViewModel, returns false and leaves
        // the listeners as they were. Setting the value again replaces both listeners.
        if (variableId != BR.viewModel || value !is HomeViewModel) return false
        tabLuoPan.setOnClickListener { value.luoPanCommand.execute() }
        tabZhiNanZhen.setOnClickListener { value.zhiNanZhenCommand.execute() }
        return true
    }
}
