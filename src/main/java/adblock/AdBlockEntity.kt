package adblock

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One blocked host of the ad-block filter store, with the time the store was last updated.
 */
@Entity(tableName = "adblock_filters")
data class AdBlockEntity(
    @PrimaryKey val host: String,
    val lastUpdated: Long = 0
)
