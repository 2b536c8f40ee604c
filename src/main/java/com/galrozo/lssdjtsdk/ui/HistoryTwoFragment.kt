/*
 * Shows three fixed lists of traditional festivals, public holidays and memorial days, each in its
 * own RecyclerView through a separate HistoryFestivalAdapter. initView builds the lists and wires
 * every adapter to its view in one pass, and initData is empty, so the lists never change after
 * setup.
 */
package com.galrozo.lssdjtsdk.ui

import android.view.View
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.dalderex.fsjclp.BR
import com.galrozo.lssdjtsdk.R
import com.galrozo.lssdjtsdk.adapter.HistoryFestivalAdapter
import com.galrozo.lssdjtsdk.bean.FestivalData
import com.galrozo.lssdjtsdk.databinding.LssdjtsdkFragmentHistoryTwoBinding

class HistoryTwoFragment: MvvmFragment<LssdjtsdkFragmentHistoryTwoBinding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.lssdjtsdk_fragment_history_two
    }
    /**
     * One adapter per list, each assigned to a matching RecyclerView at the end of initView.
     */
    private var traditionalFestivalAdapter: HistoryFestivalAdapter? = null
    private var holidayAdapter: HistoryFestivalAdapter? = null
    private var memorialAdapter: HistoryFestivalAdapter? = null

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun createViewModel(): BaseViewModel {
        // A HistoryViewModel is created but handed back as BaseViewModel, and this fragment reads
        // none of its members.
        return provideViewModel(HistoryViewModel::class.java)
    }

    override fun initView(view: View?) {
        // These dates are fixed display text, not computed. The same festival can appear in more
        // than one list, as 春节 and 清明节 do in traditionalFestivals and holidays.
        val traditionalFestivals = arrayListOf(
            FestivalData("春节", "农历正月初一"),
            FestivalData("元宵节", "农历正月十五"),
            FestivalData("清明节", "公历4月4日"),
            FestivalData("端午节", "农历五月初五"),
            FestivalData("七夕节", "农历七月初七"),
            FestivalData("中秋节", "农历八月十五"),
            FestivalData("重阳节", "农历九月初九")
        )
        val holidays = arrayListOf(
            FestivalData("元旦", "公历1月1日"),
            FestivalData("春节", "农历正月初一"),
            FestivalData("清明节", "公历4月4日"),
            FestivalData("劳动节", "公历5月1日"),
            FestivalData("端午节", "农历五月初五"),
            FestivalData("中秋节", "农历八月十五"),
            FestivalData("国庆节", "公历10月1日")
        )
        val memorialDays = arrayListOf(
            FestivalData("抗日战争胜利纪念日", "公历9月3日"),
            FestivalData("烈士纪念日", "公历9月30日"),
            FestivalData("中国共产党建党日", "公历7月1日"),
            FestivalData("中国人民解放军建军节", "公历8月1日"),
            FestivalData("国家宪法日", "公历12月4日"),
            FestivalData("国家公祭日", "公历12月13日")
        )
        // Each list gets its own adapter instance, and the lists are rebuilt every time initView
        // runs.
        traditionalFestivalAdapter = HistoryFestivalAdapter(requireContext(), traditionalFestivals)
        holidayAdapter = HistoryFestivalAdapter(requireContext(), holidays)
        memorialAdapter = HistoryFestivalAdapter(requireContext(), memorialDays)
        // The pairing is by position: rcyHistory2 shows traditional festivals, the Second view
        // holidays and the Third view memorial days, so swapping these lines swaps the sections.
        binding.rcyHistory2.adapter = traditionalFestivalAdapter
        binding.rcyHistory2Second.adapter = holidayAdapter
        binding.rcyHistory2Third.adapter = memorialAdapter
    }

    /**
     * Nothing is loaded here, so only the lists built in initView are ever shown.
     */
    override fun initData() {
    }
}
