/*
 * Action that switches the history page to index 1 by updating pageIndex.
 */
package app.history.ui

import binding.command.Action
import com.galrozo.lssdjtsdk.ui.HistoryViewModel

class FestivalTabCallback(private val viewModel: HistoryViewModel) : Action {
    override fun call() {
        viewModel.pageIndex.value = 1
    }
}
