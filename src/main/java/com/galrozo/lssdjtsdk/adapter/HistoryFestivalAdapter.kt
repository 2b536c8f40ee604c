/*
 * Shows festival entries in a recycler list. Each row uses the lssdjtsdk_item_his_fes layout, with
 * the festival name in the title view and its time text in the content view.
 */
package com.galrozo.lssdjtsdk.adapter

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.svkj.basemvvm.adapter.BaseRecycleAdapter
import com.galrozo.lssdjtsdk.R
import com.galrozo.lssdjtsdk.bean.FestivalData
import com.galrozo.lssdjtsdk.databinding.LssdjtsdkItemHisFesBinding

class HistoryFestivalAdapter(
    context: Context, list: List<*>
) : BaseRecycleAdapter(context, list) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lssdjtsdk_item_his_fes
    }

    override fun bindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
        val itemBinding = binding as LssdjtsdkItemHisFesBinding
        // Both casts assume the list holds only FestivalData rows bound to this layout; a null or
        // other item throws here.
        val festivalData = item as FestivalData
        itemBinding.tvHisFesTitle.text = festivalData.fesName
        itemBinding.tvHisFesContent.text = festivalData.fesTime
    }
}
