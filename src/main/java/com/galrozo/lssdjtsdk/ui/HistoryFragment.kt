package com.galrozo.lssdjtsdk.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.svkj.basemvvm.base.MvvmFragment
import com.dalderex.fsjclp.BR
import com.galrozo.lssdjtsdk.R
import com.galrozo.lssdjtsdk.databinding.LssdjtsdkFragmentHistoryBinding

import app.history.AppHolder
import app.history.ad.AdSlot
import app.history.ui.HistoryTabObserver
import app.ad.AdManager

import java.text.SimpleDateFormat
import java.util.Date

/**
 * hideHeader defaults to true, which hides the back button; hosts that need it pass false. It is
 * kept in the arguments, so a fragment that the system recreates keeps it.
 */
class HistoryFragment(hideHeader: Boolean = true) : MvvmFragment<LssdjtsdkFragmentHistoryBinding, HistoryViewModel>() {
    init {
        arguments = Bundle().apply { putBoolean(HIDE_HEADER, hideHeader) }
    }

    var historyOneFragment: HistoryOneFragment? = null
    var historyTwoFragment: HistoryTwoFragment? = null
    var historyThreeFragment: HistoryThreeFragment? = null

    var currentFragment: Fragment? = null

    override fun getLayoutId(): Int {
        return R.layout.lssdjtsdk_fragment_history
    }

    override fun initView(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // The header date uses the yyyy-MM-dd pattern in the default locale and time zone.
        binding.tvTime.text = if (currentTimeMillis <= 0L) "" else SimpleDateFormat("yyyy-MM-dd").format(Date(currentTimeMillis))
        if (requireArguments().getBoolean(HIDE_HEADER)) {
            binding.ivBack.visibility = View.GONE
        } else {
            binding.ivBack.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // Tab changes come through pageIndex and are tied to this fragment's lifecycle, so updates
        // stop once it is destroyed.
        viewModel.pageIndex.observe(this, HistoryTabObserver(this))
    }

    override fun createViewModel(): HistoryViewModel {
        return provideViewModel(HistoryViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    // Shows the ad of the given slot, only when a callback is registered
    fun showAd(ad: AdSlot) {
        if (AppHolder.callback != null) {
            // The slot passed on is the AdSlot id plus 10, so id 1 becomes 11.
            AdManager.getInstance().showAd(mActivity, ad.id + 10, ad.description, null)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val HIDE_HEADER = "hideHeader"
    }
}
