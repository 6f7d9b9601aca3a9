package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One offline copy of a video at one clarity (table `cache`, key id + clarity).
 * status: 0 new, above 0 listed as cached or caching; progress and size in bytes.
 */
@Entity(tableName = "cache", primaryKeys = ["id", "clarity"])
class CacheModel(
    var id: String,
    var clarity: String,
    var type: Int,
    var status: Int,
    var url: String?,
    var path: String?,
    var progress: Long,
    var size: Long,
    var ext: String?,
    @ColumnInfo(name = "create_time")
    var createTime: Long?
) {
    constructor(id: String, clarity: String, type: Int, url: String?, path: String?) :
            this(id, clarity, type, 0, url, path, 0, 0, null, System.currentTimeMillis())
}
