/*
 * Sets MainViewModel.tabLiveData to 0, the position MainFragmentObserver handles as HomeFragment.
 */
package app.main.listener

import com.dalderex.fsjclp.ui.MainViewModel
import binding.command.Action

class HomeTabCallback(private val viewModel: MainViewModel) : Action {

    override fun call() {
        viewModel.tabLiveData.value = 0
    }
}
