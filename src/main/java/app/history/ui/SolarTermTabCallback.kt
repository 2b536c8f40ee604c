/*
 * Action that sets pageIndex to 2, the index that selects the third tab.
 */
package app.history.ui

import binding.command.Action
import com.galrozo.lssdjtsdk.ui.HistoryViewModel

class SolarTermTabCallback(private val viewModel: HistoryViewModel) : Action {
    override fun call() {
        viewModel.pageIndex.value = 2
    }
}
