package com.elrino.aiservice.model

import androidx.annotation.Keep
import serialization.JsonKey

@Keep
internal class CategoryResponse {

  /**
   * Items can be null as well as empty; callers must handle both.
   */
  @JsonKey("items")
  var items: ArrayList<CategoryItemResponse>? = null

}
