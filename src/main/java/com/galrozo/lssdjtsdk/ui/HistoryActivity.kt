/*
 * Full-screen host for HistoryFragment. It places the fragment into frame_container and uses a
 * plain BaseViewModel. It also asks AdManager to show an interstitial only when AppHolder.callback
 * is registered.
 */
package com.galrozo.lssdjtsdk.ui

import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galrozo.lssdjtsdk.R
import com.galrozo.lssdjtsdk.databinding.LssdjtsdkHistoryActivityBinding

import app.history.AppHolder
import app.ad.AdManager

class HistoryActivity : MvvmActivity<LssdjtsdkHistoryActivityBinding?, BaseViewModel?>(){
    override fun getLayoutId(): Int {
        return R.layout.lssdjtsdk_history_activity
    }

    override fun showAd() {
        if (AppHolder.callback != null) {
            AdManager.getInstance().showAd(this, 11, "历史上的今天首页展示插屏", null)
        }
    }

    override fun initView() {
        // Passing false keeps the header, so the back button is visible in this screen.
        val fragment =
            HistoryFragment(false)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Tagged with the class simple name so the fragment can be looked up with
        // findFragmentByTag.
        fragmentTransaction.add(R.id.frame_container, fragment, HistoryFragment::class.java.simpleName)
            .commit()
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getViewModelVariableId(): Int {
        return 1
    }
}
