/*
 * Binds the four-tab bar of MainActivity. Each tab label is found by id. Once a MainViewModel is
 * set as viewModel, clicking a tab runs the execute method of that tab's command.
 */
package com.dalderex.fsjclp.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.BR
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.ui.MainViewModel

class ActivityMainTabBinding(root: View) : ViewDataBinding(root) {
    val tabHome: TextView = root.findViewById(R.id.tabHome)
    val tabDate: TextView = root.findViewById(R.id.tabDate)
    val tabHistory: TextView = root.findViewById(R.id.tabHistory)
    val tabMine: TextView = root.findViewById(R.id.tabMine)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only BR.viewModel with a MainViewModel is accepted, and MainActivity reports
        // BR.viewModel as its variable id. Anything else returns false and wires nothing.
        if (variableId != BR.viewModel || value !is MainViewModel) return false
        tabHome.setOnClickListener { value.homeCommand.execute() }
        tabDate.setOnClickListener { value.dateCommand.execute() }
        tabHistory.setOnClickListener { value.historyCommand.execute() }
        tabMine.setOnClickListener { value.mineCommand.execute() }
        return true
    }
}
