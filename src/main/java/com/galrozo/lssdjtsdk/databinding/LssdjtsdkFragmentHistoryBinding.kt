/*
 * Binds the history fragment layout by looking up its time, back and three tab views once, at
 * construction. The back view finishes whatever Activity hosts the view. setVariable connects each
 * tab to its command on a HistoryViewModel, so tab clicks do nothing until a view model is set.
 */
package com.galrozo.lssdjtsdk.databinding

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.BR
import com.dalderex.fsjclp.R
import com.galrozo.lssdjtsdk.ui.HistoryViewModel

class LssdjtsdkFragmentHistoryBinding(root: View) : ViewDataBinding(root) {
    val tvTime: TextView = root.findViewById(R.id.tvTime)
    val ivBack: TextView = root.findViewById(R.id.ivBack)
    val tabToday: TextView = root.findViewById(R.id.tabToday)
    val tabFestival: TextView = root.findViewById(R.id.tabFestival)
    val tabSolarTerm: TextView = root.findViewById(R.id.tabSolarTerm)

    init {
        ivBack.setOnClickListener { (it.context as Activity).finish() }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any other variable id or value type returns false and leaves the existing listeners as
        // they are. Calling this again with another view model replaces all three tab listeners.
        if (variableId != BR.viewModel || value !is HistoryViewModel) return false
        tabToday.setOnClickListener { value.todayCommand.execute() }
        tabFestival.setOnClickListener { value.festivalCommand.execute() }
        tabSolarTerm.setOnClickListener { value.solarTermCommand.execute() }
        return true
    }
}
