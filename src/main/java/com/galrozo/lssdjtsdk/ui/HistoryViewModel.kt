package com.galrozo.lssdjtsdk.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.history.ui.FestivalTabCallback
import app.history.ui.SolarTermTabCallback
import app.history.ui.TodayTabCallback
import com.svkj.basemvvm.base.BaseViewModel
import app.mvvm.base.binding.command.EventLiveData

class HistoryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts at 0.
     */
    var pageIndex = MutableLiveData<Int>(0)

    /**
     * Each command wraps a tab callback built with this view model, so all three are created
     * alongside it.
     */
    var todayCommand = EventLiveData<Any>(TodayTabCallback(this))

    var festivalCommand = EventLiveData<Any>(FestivalTabCallback(this))

    var solarTermCommand = EventLiveData<Any>(SolarTermTabCallback(this))

}
