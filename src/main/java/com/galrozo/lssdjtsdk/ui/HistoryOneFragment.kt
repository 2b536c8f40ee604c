package com.galrozo.lssdjtsdk.ui

import android.view.View

import com.svkj.basemvvm.base.MvvmFragment
import com.dalderex.fsjclp.BR
import com.galrozo.lssdjtsdk.R
import com.galrozo.lssdjtsdk.adapter.HistoryLineAdapter
import com.galrozo.lssdjtsdk.databinding.LssdjtsdkFragmentHistoryOneBinding
import com.galrozo.lssdjtsdk.room.bean.HistoryEvent

import app.history.ui.FetchHistoryTask

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Lists events that happened on today's month and day. initData derives them from the current date
 * and runs FetchHistoryTask on a single background thread, passing this fragment. initView binds
 * HistoryLineAdapter to the events list.
 */
class HistoryOneFragment : MvvmFragment<LssdjtsdkFragmentHistoryOneBinding, HistoryViewModel>() {
    var executor: ExecutorService? = null

    var adapter: HistoryLineAdapter? = null
    /**
     * This same list instance is handed to the adapter in initView.
     */
    val events: MutableList<HistoryEvent> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.lssdjtsdk_fragment_history_one
    }

    override fun initData() {
        val currentTimeMillis = System.currentTimeMillis()
        val curTime = if (currentTimeMillis <= 0L) "" else SimpleDateFormat("yyyy-MM-dd").format(Date(currentTimeMillis))
        // For "2024-03-05", splitting gives month 3 and day 5, since toInt drops the leading
        // zeros.
        val dateParts = curTime.split("-")
        val month = dateParts[1].toInt()
        val dayOfMonth = dateParts[2].toInt()

        //历史上的今天
        if (executor == null) {
            // Created once and reused, so repeated initData calls queue their tasks on one thread
            // and they run in order.
            executor = Executors.newSingleThreadExecutor()
        }
        executor?.execute(FetchHistoryTask(month, dayOfMonth, this))
    }

    override fun initView(view: View) {
        adapter = HistoryLineAdapter(requireContext(), events)
        binding.rcyHistory.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets an already queued fetch finish but rejects new ones.
        executor?.shutdown()
    }

    override fun createViewModel(): HistoryViewModel {
        return provideViewModel(HistoryViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
