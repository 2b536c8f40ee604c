/*
 * Action that sets HomeViewModel.tabLiveData to 1; assigning value must happen on the main thread.
 */
package app.main.home.listener

import com.dalderex.fsjclp.ui.home.HomeViewModel
import binding.command.Action

class LuoPanTabCallback(private val viewModel: HomeViewModel) : Action {
    override fun call() {
        viewModel.tabLiveData.value = 1
    }
}
