/*
 * Room access to the offline video copies, each addressed by id and clarity together. The keyed
 * updates and the delete change nothing when no row matches. observeActive emits the rows with
 * positive status, newest first, and emits again on each table change.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.rxjava3.core.Flowable

@Dao
interface CacheDao {

    @Insert
    fun insert(vararg cache: CacheModel)

    @Update
    fun update(vararg cache: CacheModel)

    /**
     * Returns the count of rows changed, which is 0 when no copy has that key.
     */
    @Query("UPDATE cache SET progress = :progress,size = :size WHERE id = :id AND clarity=:clarity")
    fun updateProgress(id: String?, clarity: String?, progress: Long, size: Long): Int

    @Query("UPDATE cache SET status = :status WHERE id = :id AND clarity=:clarity")
    fun updateStatus(id: String?, clarity: String?, status: Int)

    @Query("DELETE FROM cache WHERE id = :id AND clarity=:clarity")
    fun delete(id: String?, clarity: String?)

    @Query("SELECT * FROM cache WHERE status>0 ORDER BY create_time DESC")
    fun observeActive(): Flowable<List<CacheModel>>

    @Query("SELECT status FROM cache WHERE id = :id AND clarity=:clarity")
    fun getStatus(id: String?, clarity: String?): Int

    /**
     * An integer percent, multiplied before dividing (progress 512 of size 2048 gives 25). The
     * size > 0 condition keeps it from dividing by zero.
     */
    @Query("SELECT progress * 100 / size FROM cache WHERE id = :id AND clarity=:clarity AND size > 0")
    fun getCacheProgress(id: String?, clarity: String?): Int
}
