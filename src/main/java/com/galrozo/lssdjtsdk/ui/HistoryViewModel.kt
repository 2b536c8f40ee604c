package com.galrozo.lssdjtsdk.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.history.ui.SetStateOneTask
import app.history.ui.SetStateTwoTask
import app.history.ui.SetStateZeroTask
import com.svkj.basemvvm.base.BaseViewModel
import app.mvvm.base.binding.command.EventLiveData

class HistoryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts at 0.
     */
    var pageIndex = MutableLiveData<Int>(0)

    /**
     * Each source wraps a task built with this view model, so all three are created alongside it.
     */
    var firstSource = EventLiveData<Any>(SetStateZeroTask(this))

    var secondSource = EventLiveData<Any>(SetStateOneTask(this))

    var thirdSource = EventLiveData<Any>(SetStateTwoTask(this))

}
