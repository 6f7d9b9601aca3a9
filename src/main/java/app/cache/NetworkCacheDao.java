/*
 * Room access to the network cache table, keyed by the int hash stored as id. Inserting an
 * existing id replaces the whole row, and every lookup takes that same id.
 */
package app.cache;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface NetworkCacheDao{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NetworkCacheEntity... entities);

    @Query("SELECT response FROM network WHERE id = :id")
    String getResponse(int id);

    @Query("SELECT expiration FROM network WHERE id = :id")
    long getExpiration(int id);

    @Query("DELETE FROM network WHERE id = :id")
    void deleteById(int id);
}
