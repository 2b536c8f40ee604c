/*
 * Room DAO for record_history that inserts one event and returns every row whose dayOfMonth equals
 * the given key.
 */
package app.history.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.galrozo.lssdjtsdk.room.bean.HistoryEvent

@Dao
interface HistoryDao {
    //插入数据
    @Insert
    fun insert(event: HistoryEvent)

    //按日期查询数据
    @Query("SELECT * FROM record_history WHERE dayOfMonth=(:dateStr)")
    fun findByDayOfMonth(dateStr:String): List<HistoryEvent>
}
