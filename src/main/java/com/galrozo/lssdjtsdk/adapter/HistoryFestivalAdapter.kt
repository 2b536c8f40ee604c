package com.galrozo.lssdjtsdk.adapter

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.svkj.basemvvm.adapter.BaseRecycleAdapter
import com.galrozo.lssdjtsdk.R
import com.galrozo.lssdjtsdk.bean.FestivalData
import com.galrozo.lssdjtsdk.databinding.LssdjtsdkItemHisFesBinding

/**
 * Binds one FestivalData row; every item in the list must be a FestivalData, or the cast throws.
 */
class HistoryFestivalAdapter(
    context: Context, list: List<*>
) : BaseRecycleAdapter(context, list) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lssdjtsdk_item_his_fes
    }

    override fun bindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
        val mBind = binding as LssdjtsdkItemHisFesBinding?
        val festivalData = item as FestivalData
        // A null binding throws here, before any text is set.
        mBind!!.tvHisFesTitle.text = festivalData.fesName
        mBind.tvHisFesContent.text = festivalData.fesTime
    }
}
