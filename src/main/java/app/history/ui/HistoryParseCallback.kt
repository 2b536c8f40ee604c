/*
 * Handles the server's answer for one month and day. It parses the JSON envelope, stores each
 * returned event in Room under the day key, and posts the collected list to the fragment through
 * ListUpdateTask. The events list is filled on the callback's thread and is handed to the UI
 * thread only after the transaction completes. Network failures and parse errors show a toast only
 * while mActivity is non-null.
 */
package app.history.ui

import android.util.Log
import app.history.net.NetworkCallback
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.svkj.basemvvm.base.BaseFragment
import com.galrozo.lssdjtsdk.room.MyRoomDatabase
import com.galrozo.lssdjtsdk.room.bean.HistoryEvent
import com.galrozo.lssdjtsdk.ui.HistoryOneFragment
import app.util.ScreenUtils

class HistoryParseCallback(
    private val events: ArrayList<HistoryEvent>,
    private val month: Int,
    private val day: Int,
    private val fragment: HistoryOneFragment
) : NetworkCallback {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        fragment.mActivity?.let { ScreenUtils.showToast(it, "网络请求失败") }
    }

    override fun onSuccess(jsonData: String) {
        Log.d("TAG", "onSuccess: $jsonData")
        try {
            val gson = Gson()
            val rootObject = JsonParser().parse(jsonData).getAsJsonObject()
            // Only code 100 counts as success; any other code shows the server's reason field
            // instead.
            if (rootObject.get("code").getAsInt() == 100) { // 请求成功
                // 直接获取 content 字段的值
                val contentObject = rootObject.get("content").getAsJsonPrimitive()
                // 解析 content 字段获取历史事件列表
                val contentData = JsonParser().parse(contentObject.getAsString()).getAsJsonObject()
                val resultArray = contentData.get("result").getAsJsonArray()

                // One transaction: a failure partway through keeps none of this response's events.
                MyRoomDatabase.instance.runInTransaction { for (i in 0 until resultArray.size()) {
                    // Gson fills each event from its JSON element, and dayOfMonth is then
                    // overwritten with the day key so findByDayOfMonth can find the row later.
                    val historyEvent: HistoryEvent =
                        gson.fromJson(resultArray.get(i), HistoryEvent::class.java)
                    events.add(historyEvent)

                    //将dateStr存放到数据库中
                    historyEvent.dayOfMonth = "$month$day"
                    MyRoomDatabase.instance.historyDao.insert(historyEvent)
                    Log.e(
                        BaseFragment.TAG,
                        "getHistoryToday: ====插入数据====" + historyEvent.date
                    )
                } }
                fragment.requireActivity().runOnUiThread(ListUpdateTask(fragment, events))
            } else { // 请求失败
                val errorMessage: String = rootObject.get("reason").getAsString()
                fragment.showToast("请求失败: $errorMessage")
            }
        } catch (e: Exception) {
            // Any parse error, including a missing field, ends up here. Events inserted before the
            // failure are rolled back.
            Log.d("TAG", "onSuccess: " + e.message)
            e.printStackTrace()
            fragment.mActivity?.let { ScreenUtils.showToast(it, "数据解析失败") }
        }
    }
}
