/*
 * Loads the events for one month and day, first from the Room cache and otherwise from the server.
 * A cache hit is posted straight to the fragment's UI thread as a ListUpdateTask. A miss builds a
 * HistoryParseCallback, which stores the downloaded rows and then posts the same task. The lookup
 * key is the month and day joined with no separator, so month 3, day 5 gives "35", which is the
 * same key HistoryParseCallback writes.
 */
package app.history.ui

import android.util.Log
import app.history.net.OkHttpCallback
import com.svkj.basemvvm.base.BaseFragment
import com.galrozo.lssdjtsdk.room.MyRoomDatabase
import com.galrozo.lssdjtsdk.room.bean.HistoryEvent
import com.galrozo.lssdjtsdk.ui.HistoryOneFragment
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class FetchHistoryTask(
    private val month: Int,
    private val day: Int,
    private val fragment: HistoryOneFragment
) : Runnable {
    override fun run() {
        //先从数据库去获取
        val list = MyRoomDatabase.instance.historyDao.findByDayOfMonth("$month$day")
        if (list != null && list.isNotEmpty()) {
            Log.e(
                BaseFragment.TAG,
                "getHistoryToday: ====有数据====" + list.size
            )
            //有数据
            fragment.requireActivity().runOnUiThread(
                ListUpdateTask(
                    fragment,
                    list
                )
            )
        } else {
            //没数据
            Log.e(BaseFragment.TAG, "getHistoryToday: ====没数据====")
            val events = ArrayList<HistoryEvent>()
            val callback =
                HistoryParseCallback(
                    events,
                    month,
                    day,
                    fragment
                )

            val client = OkHttpClient()
            // The base URL comes from the history.server system property, with a fixed default
            // when it is absent; the !! throws if HttpUrl.parse returns null for a malformed URL.
            val urlBuilder = HttpUrl.parse(System.getProperty("history.server", "http://203.0.113.10:9007") + "/api/dataplatform/rl/getHisDay")!!
                .newBuilder()
            urlBuilder.addQueryParameter(
                "dateStr",
                "$month/$day"
            )

            val request = Request.Builder()
                .url(urlBuilder.build())
                .build()

            val call = client.newCall(request)
            call.enqueue(OkHttpCallback(callback))
        }
    }


}
