/*
 * Gson fills one category from JSON; each field stays null when its key is missing, and styles
 * holds the category's nested StyleItemResponse entries.
 */
package com.elrino.aiservice.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
open class CategoryItemResponse {
  @JsonKey("_id")
  var id: String? = null

  @JsonKey("name")
  var name: String? = null

  @JsonKey("project")
  var project: String? = null

  @JsonKey("type")
  var type: String? = null

  @JsonKey("styles")
  var styles: ArrayList<StyleItemResponse>? = null
}
