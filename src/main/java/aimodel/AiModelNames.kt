package aimodel

import org.json.JSONObject

/**
 * The text-to-image models that the advanced settings offer, by the key that the settings store
 * (AppPreferences.getDefaultModelKey). modelId is the name the style server lists the model
 * under, modelName the name shown. An unknown key falls back to the first entry.
 */
enum class AiModelNames(val key: String, val modelId: String, val modelName: String) {
    ALLE_DOR("alledor", "AlleDor", "AlleDor"),
    REALISTIC("realistic", "Realistic", "Realistic");

    /** A model as the remote model config names it. */
    data class ModelName(val modelId: String, val modelName: String)

    companion object {
        fun fromKey(key: String): AiModelNames =
            entries.firstOrNull { it.key.equals(key, ignoreCase = true) } ?: ALLE_DOR

        fun valueOfKey(key: String): AiModelNames =
            entries.firstOrNull { it.name.equals(key, ignoreCase = true) } ?: fromKey(key)

        fun alleDorModel(config: String): ModelName = fromConfig(config, ALLE_DOR)

        fun realisticModel(config: String): ModelName = fromConfig(config, REALISTIC)

        // The config is a JSON object keyed by model key, e.g. {"realistic": "Realistic Vision"};
        // a missing or unreadable entry keeps the built-in name.
        private fun fromConfig(config: String, model: AiModelNames): ModelName {
            val name = runCatching { JSONObject(config).optString(model.key) }.getOrNull()
            return if (name.isNullOrBlank()) ModelName(model.modelId, model.modelName)
            else ModelName(name, name)
        }
    }
}
