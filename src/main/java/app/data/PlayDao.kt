/*
 * Room access to the play table: inserts records, overwriting existing rows, reads a whole record
 * or just its progress by id, and deletes one row or all rows.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PlayDao {

    /**
     * REPLACE makes an insert that clashes with a stored key overwrite that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg users: PlayRecord?)

    @Query("SELECT * FROM play WHERE id = :id")
    fun get(id: String?): PlayRecord?

    @Query("SELECT progress FROM play WHERE id = :id")
    fun getProgress(id: String?): Long

    @Query("DELETE FROM play WHERE id = :id")
    fun deleteById(id: String?)

    @Query("DELETE FROM play")
    fun clear()
}
