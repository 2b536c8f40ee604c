/*
 * Sets MainViewModel.tabLiveData to 1, the position MainFragmentObserver handles as the date
 * fragment.
 */
package app.main.listener

import com.dalderex.fsjclp.ui.MainViewModel
import binding.command.Action

class DateTabCallback(private val viewModel: MainViewModel) : Action {

    override fun call() {
        viewModel.tabLiveData.value = 1
    }
}
