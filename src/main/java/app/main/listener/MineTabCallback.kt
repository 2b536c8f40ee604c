/*
 * Sets MainViewModel.tabLiveData to 3, the position MainFragmentObserver handles as MineFragment.
 */
package app.main.listener

import com.dalderex.fsjclp.ui.MainViewModel
import binding.command.Action

class MineTabCallback(private val viewModel: MainViewModel) : Action {

    override fun call() {
        viewModel.tabLiveData.value = 3
    }
}
