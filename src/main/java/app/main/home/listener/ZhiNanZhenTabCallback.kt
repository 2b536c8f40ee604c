/*
 * Counterpart of the LuoPan callback: the same LiveData receives 2 instead of 1, again on the main
 * thread.
 */
package app.main.home.listener

import com.dalderex.fsjclp.ui.home.HomeViewModel
import binding.command.Action

class ZhiNanZhenTabCallback(private val viewModel: HomeViewModel) : Action {
    // 通知 HomeFragment 切换到 ZhiNanZhenFragment。
    override fun call() {
        viewModel.tabLiveData.value = 2
    }
}
