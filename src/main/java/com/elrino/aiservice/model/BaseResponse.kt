package com.elrino.aiservice.model

import androidx.annotation.Keep
import serialization.JsonKey

/**
 * Data may be null, so callers must handle a missing payload.
 */
@Keep
internal data class BaseResponse<out T>(
  @JsonKey("data")
  val data: T? = null
)
