/*
 * Gson-mapped name and base URL pair; only baseUrl is readable outside the class.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Domain(
    @SerializedName("name") private val name: String? = null,
    @SerializedName("baseUrl") val baseUrl: String? = null,
)
