/*
 * Hosts the bottom tabs. The tab-bar binding turns clicks into MainViewModel commands, and
 * initView has a MainFragmentObserver react to tabLiveData. The fragment fields, skipAd and
 * mFragmentManager are public vars, so the observer can reach them through the activity it
 * receives.
 */
package com.dalderex.fsjclp.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.listener.MainFragmentObserver
import com.dalderex.fsjclp.BR
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.ActivityMainTabBinding
import com.svkj.basemvvm.base.MvvmActivity

class MainActivity : MvvmActivity<ActivityMainTabBinding, MainViewModel>() {
    var homeFragment: Fragment? = null
    var dateFragment: Fragment? = null
    var historyFragment: Fragment? = null
    var mineFragment: Fragment? = null
    var currentFragment: Fragment? = null
    var mFragmentManager: FragmentManager? = null

    /**
     * Skips the interstitial of the next tab change; set at start, so opening the app shows none.
     */
    var skipAd = true

    override fun getLayoutId(): Int = R.layout.activity_main_tab

    /**
     * Tells the base class which binding variable receives the view model. This must be
     * BR.viewModel, the only id that ActivityMainTabBinding.setVariable accepts.
     */
    override fun getViewModelVariableId(): Int = BR.viewModel

    override fun createViewModel(): MainViewModel = provideViewModel(MainViewModel::class.java)

    override fun initView() {
        // The manager is set before the observer is registered. That way it is in place when
        // tabLiveData first delivers its initial 0, which happens once the activity is started.
        mFragmentManager = supportFragmentManager
        viewModel.tabLiveData.observe(this, MainFragmentObserver(this))
    }
}
