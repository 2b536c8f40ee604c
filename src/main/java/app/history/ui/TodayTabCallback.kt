/*
 * Action that sets pageIndex to 0, selecting the first history tab.
 */
package app.history.ui

import binding.command.Action
import com.galrozo.lssdjtsdk.ui.HistoryViewModel

class TodayTabCallback(private val viewModel: HistoryViewModel) : Action {
    override fun call() {
        viewModel.pageIndex.value = 0
    }
}
