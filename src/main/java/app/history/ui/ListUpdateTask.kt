/*
 * Runnable that replaces the fragment's event list with a new one and refreshes its adapter;
 * callers post it to the UI thread.
 */
package app.history.ui

import com.galrozo.lssdjtsdk.room.bean.HistoryEvent
import com.galrozo.lssdjtsdk.ui.HistoryOneFragment

class ListUpdateTask(
    private val owner: HistoryOneFragment,
    private val list: List<HistoryEvent>
) : Runnable {
    override fun run() {
        owner.events.clear()
        owner.events.addAll(list)
        owner.adapter?.notifyDataSetChanged()
    }
}
