/*
 * Room type converters that store a string-to-string map as a JSON text column and read it back,
 * building a new Gson instance on each call.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapConverters {
    @TypeConverter
    fun toJson(value: Map<String, String>): String =
        Gson().toJson(value)

    @TypeConverter
    fun fromJson(value: String): Map<String, String> =
        Gson().fromJson(value, object : TypeToken<Map<String, String>>() {}.type)
}
