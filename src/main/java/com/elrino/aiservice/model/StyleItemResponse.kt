/*
 * Gson fills one style from JSON. The boolean helpers compare nullable flags with true, so a null
 * flag counts as false.
 */
package com.elrino.aiservice.model

import androidx.annotation.Keep
import app.model2.Domain
import app.model2.ImageGenerationParams
import app.model2.StyleMetadata
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
open class StyleItemResponse {

  @JsonKey("_id")
  var id: String? = null

  @JsonKey("name")
  var name: String? = null

  @JsonKey("key")
  var key: String? = null

  @JsonKey("subscriptionType")
  var subscriptionType: String? = null

  /**
   * The setter is private, so outside code can read domain but not assign it.
   */
  @JsonKey("domain")
  var domain: Domain? = null
    private set

  @JsonKey("thumbnail")
  var thumbnails: Map<String,String>? =
    null
  @JsonKey("metadata")
  var metadata: List<StyleMetadata>? =
    null
  @JsonKey("config")
  var config: ImageGenerationParams? = null
  @JsonKey("thumbnailApp")
  var thumbnailApp: List<Any>? = null
  var selected: Boolean? = false
  var isNone: Boolean? = false

  /**
   * A style is usable only when id, name, key and domain.baseUrl are all non-null; a null domain
   * fails the check.
   */
  fun hasDataValid() =
    id != null && name != null && domain?.baseUrl != null && key != null

  fun isPremiumStyle() = subscriptionType == "premium"

  fun isSelected() = selected == true

  /**
   * True when a metadata entry's value equals "Secret style" ignoring case, for example "SECRET
   * STYLE"; null metadata gives false.
   */
  fun isisSecretStyle() =
    metadata?.firstOrNull {
      it.value.equals(
        "Secret style",
        ignoreCase = true
      )
    } != null

  fun isNoneValue() = isNone == true

  fun setSelected(s: Boolean){
    selected = s

  }


}
