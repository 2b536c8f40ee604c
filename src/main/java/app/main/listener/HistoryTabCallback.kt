/*
 * Sets MainViewModel.tabLiveData to 2, the position MainFragmentObserver handles as
 * HistoryFragment.
 */
package app.main.listener

import com.dalderex.fsjclp.ui.MainViewModel
import binding.command.Action

class HistoryTabCallback(private val viewModel: MainViewModel) : Action {

    override fun call() {
        viewModel.tabLiveData.value = 2
    }
}
