/*
 * Gson-filled generation settings; the numeric and algorithm fields are private with no accessors,
 * and prompt and style can be read but only set by Gson.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class ImageGenerationParams {
    @SerializedName("cfgScale")
    private var cfgScale: Double? = null

    @SerializedName("steps")
    private var steps: Double? = null

    @SerializedName("stepScheduleStart")
    private var stepScheduleStart: Double? = null

    /**
     * Gson matches on this key's spelling, not on the property name.
     */
    @SerializedName("algorithym")
    private var algorithm: String? = null

    @SerializedName("positivePrompt")
    var positivePrompt: String? = null
        private set

    @SerializedName("style")
    var style: String? = null
        private set
}
