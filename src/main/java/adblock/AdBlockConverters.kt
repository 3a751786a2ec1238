/*
 * Room converters between a nullable Date and epoch milliseconds, where a null on either side maps
 * to null.
 */
package adblock

import androidx.room.TypeConverter
import java.util.Date

/**
 * Type converters of the ad-block database: dates are stored as epoch milliseconds.
 */
class AdBlockConverters {
    @TypeConverter
    fun fromTime(time: Long?): Date? = time?.let { Date(it) }

    @TypeConverter
    fun toTime(date: Date?): Long? = date?.time
}
