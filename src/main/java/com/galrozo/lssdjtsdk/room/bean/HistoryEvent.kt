/*
 * A Room row of record_history. An id of 0 is treated as unset and generated on insert.
 */
package com.galrozo.lssdjtsdk.room.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "record_history")
class HistoryEvent {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var dayOfMonth: String = ""
    var date: String = ""
    var title: String = ""

}
