/*
 * Renders HistoryEvent records as one-line rows in lssdjtsdk_item_history_one. HistoryOneFragment
 * supplies its events list to this adapter.
 */
package com.galrozo.lssdjtsdk.adapter

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.svkj.basemvvm.adapter.BaseRecycleAdapter
import com.galrozo.lssdjtsdk.R
import com.galrozo.lssdjtsdk.databinding.LssdjtsdkItemHistoryOneBinding
import com.galrozo.lssdjtsdk.room.bean.HistoryEvent

class HistoryLineAdapter(context: Context, list: List<*>) :
    BaseRecycleAdapter(context, list) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lssdjtsdk_item_history_one
    }

    override fun bindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
        val itemBinding = binding as LssdjtsdkItemHistoryOneBinding
        val event = item as HistoryEvent
        // Date and title are joined with a comma, so "1969-07-20" and "Moon landing" show as
        // "1969-07-20,Moon landing"; empty fields give ",".
        itemBinding.tvContent.text = event.date + "," + event.title
    }
}
