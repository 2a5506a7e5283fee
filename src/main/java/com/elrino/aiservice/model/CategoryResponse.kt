/*
 * Top-level category list, filled by Gson from the "items" array.
 */
package com.elrino.aiservice.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
class CategoryResponse {

  @JsonKey("items")
  var items: ArrayList<CategoryItemResponse>? = null

}
