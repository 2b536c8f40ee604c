/*
 * Holds the home screen's observable state: the selected tab (starting at 1), tab command events,
 * a loading flag, a city value, and locationState, which HomeFragment sets to one UiState case.
 */
package com.dalderex.fsjclp.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import app.mvvm.base.binding.command.EventLiveData
import app.main.home.listener.LuoPanTabCallback
import app.main.home.listener.ZhiNanZhenTabCallback

class HomeViewModel(application: Application) : BaseViewModel(application) {
    val cityLiveData = MutableLiveData<Int>()
    val tabLiveData = MutableLiveData(1)
    // 导航命令监听
    val luoPanCommand = EventLiveData<Any>(LuoPanTabCallback(this))
    val zhiNanZhenCommand = EventLiveData<Any>(ZhiNanZhenTabCallback(this))
    val loading = MutableLiveData(false)
    // 统一状态
    val locationState = MutableLiveData<UiState>()
    /**
     * Loading is a single object. Success and Failed compare by value, and Failed defaults its
     * reason to null.
     */
    sealed class UiState{
        object Loading:UiState()
        data class Success(val address:String,val longitude:Double,val latitude:Double):UiState()
        data class Failed(val reason:String?=null):UiState()
    }
}
