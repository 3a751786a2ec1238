/*
 * Room queries over adblock_filters that return the host list and the newest lastUpdated, plus one
 * update that stamps every row with the same time.
 */
package adblock;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * Read and stamped as the properties hosts and lastUpdated.
 */
@Dao
public interface AdBlockDao {
    @Query("SELECT host FROM adblock_filters")
    List<String> getHosts();

    @Query("SELECT MAX(lastUpdated) FROM adblock_filters")
    long getLastUpdated();

    @Query("UPDATE adblock_filters SET lastUpdated = :time")
    void setLastUpdated(long time);
}
