/*
 * Builds the 24 solar terms of the current year as name and date-text pairs and shows them in
 * rcyHistoryThree through HistoryFestivalAdapter. All the work is in initView, which reads the
 * year from the clock, takes each term's month from its position and its day from a fixed table,
 * then adjusts only the first term's day by year. initData is empty, so the list is set once.
 */
package com.galrozo.lssdjtsdk.ui

import android.view.View
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.dalderex.fsjclp.BR
import com.galrozo.lssdjtsdk.R
import com.galrozo.lssdjtsdk.adapter.HistoryFestivalAdapter
import com.galrozo.lssdjtsdk.bean.FestivalData
import com.galrozo.lssdjtsdk.databinding.LssdjtsdkFragmentHistoryThreeBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class HistoryThreeFragment: MvvmFragment<LssdjtsdkFragmentHistoryThreeBinding, BaseViewModel>() {

    /**
     * Order matters: initView derives each term's month and its baseDays cell from the position,
     * so reordering these names shifts every date.
     */
    private val termNames = listOf(
        "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
        "立夏", "小满", "芒种", "夏至", "小暑", "大暑",
        "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
        "立冬", "小雪", "大雪", "冬至", "小寒", "大寒"
    )

    override fun getLayoutId(): Int {
        return R.layout.lssdjtsdk_fragment_history_three
    }

    private var festivalAdapter: HistoryFestivalAdapter? = null

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun createViewModel(): BaseViewModel {
        // A HistoryViewModel is created but returned as the declared BaseViewModel type, and this
        // fragment uses none of its members.
        return provideViewModel(HistoryViewModel::class.java)
    }

    override fun initView(view: View?) {
        // A clock value of zero or less leaves yearText null, so year becomes 0, the first-term
        // adjustment is skipped and each date starts with "0年".
        val currentTime = System.currentTimeMillis()
        val yearText = currentTime.takeIf { it > 0 }?.let {
            // The year is formatted in the device's default time zone.
            val sdf = SimpleDateFormat("yyyy")
            sdf.format(Date(it))
        }
        val year = yearText?.toInt() ?: 0
        val festivals = ArrayList<FestivalData>()
        // 每行为同一月份的两个节气的日期
        val baseDays = arrayOf(
            intArrayOf(4, 19),   // 立春, 雨水
            intArrayOf(5, 20),   // 惊蛰, 春分
            intArrayOf(4, 20),   // 清明, 谷雨
            intArrayOf(5, 21),   // 立夏, 小满
            intArrayOf(5, 21),   // 芒种, 夏至
            intArrayOf(7, 22),   // 小暑, 大暑
            intArrayOf(7, 23),   // 立秋, 处暑
            intArrayOf(7, 23),   // 白露, 秋分
            intArrayOf(8, 23),   // 寒露, 霜降
            intArrayOf(7, 22),   // 立冬, 小雪
            intArrayOf(7, 22),   // 大雪, 冬至
            intArrayOf(5, 20),   // 小寒, 大寒
        )
        // 指定年份的立春日期
        val lichunSpecialDays = mapOf(
            2025 to 3,
            2026 to 4,
            2029 to 3,
            2030 to 4,
            2033 to 3,
            2034 to 4,
            2037 to 3,
            2038 to 4,
            2041 to 3,
            2042 to 4,
            2045 to 3,
            2046 to 4,
            2049 to 3,
            2050 to 4,
            2053 to 3,
            2054 to 4,
            2057 to 3,
            2058 to 4,
            2061 to 3,
            2062 to 4,
            2065 to 3,
            2066 to 4,
            2069 to 3,
            2070 to 4,
            2073 to 3,
            2074 to 4,
            2077 to 3,
            2078 to 4,
            2081 to 3,
            2082 to 4,
            2085 to 3,
            2086 to 4,
            2089 to 3,
            2090 to 4,
            2093 to 3,
            2094 to 4,
            2097 to 3,
            2098 to 4,
        )
        for (index in termNames.indices) {
            val termName = termNames[index]
            // Two terms per month from February, with indices 22 and 23 falling to January; every
            // entry uses the same year, so those two show January of the current year.
            val month = when (index) {
                0, 1 -> 2
                2, 3 -> 3
                4, 5 -> 4
                6, 7 -> 5
                8, 9 -> 6
                10, 11 -> 7
                12, 13 -> 8
                14, 15 -> 9
                16, 17 -> 10
                18, 19 -> 11
                20, 21 -> 12
                else -> 1
            }
            // Example: index 7 gives pairIndex 3 and dayIndex 1, so day is baseDays[3][1] = 21 and
            // the text ends "5月21日".
            val pairIndex = index / 2
            val dayIndex = index % 2
            var day = baseDays[pairIndex][dayIndex]
            // 只调整立春日期（index == 0）
            if (index == 0 && year in 2000..2100) {
                val specialDay = lichunSpecialDays[year]
                day = specialDay ?: if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 3 else 4
            }
            val festivalDate = "${year}年${month}月${day}日"
            festivals.add(FestivalData(termName, festivalDate))
        }

        // requireContext throws if the fragment is not attached when initView runs.
        festivalAdapter = HistoryFestivalAdapter(requireContext(), festivals)
        binding.rcyHistoryThree.adapter = festivalAdapter
    }

    override fun initData() {
    }
}
