/*
 * Gson-mapped reply holding one Long under the "timestamp" key.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class TimeStampResponse(
    @SerializedName("timestamp") val timestamp: Long,
)
