/*
 * Generic Gson envelope; the payload comes from the "data" key and is null if absent.
 */
package com.elrino.aiservice.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class BaseResponse<out T>(
  @JsonKey("data")
  val data: T? = null
)
