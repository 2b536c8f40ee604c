/*
 * Holds MainActivity's selected tab and its four tab commands. ActivityMainTabBinding runs each
 * command's execute method on a click, which calls its callback.
 */
package com.dalderex.fsjclp.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.main.listener.DateTabCallback
import app.main.listener.HistoryTabCallback
import app.main.listener.HomeTabCallback
import app.main.listener.MineTabCallback
import app.mvvm.base.binding.command.EventLiveData
import com.svkj.basemvvm.base.BaseViewModel

class MainViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The selected bottom tab, 0 home to 3 mine; MainFragmentObserver shows its fragment.
     */
    val tabLiveData = MutableLiveData(0)
    /**
     * Each callback is built with this view model, so it can reach tabLiveData.
     */
    val homeCommand = EventLiveData<Any>(HomeTabCallback(this))
    val dateCommand = EventLiveData<Any>(DateTabCallback(this))
    val historyCommand = EventLiveData<Any>(HistoryTabCallback(this))
    val mineCommand = EventLiveData<Any>(MineTabCallback(this))
}
