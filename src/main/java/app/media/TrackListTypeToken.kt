/*
 * Captures the generic List<Template> type so Gson can deserialize template JSON arrays.
 */
package app.media

import template.Template
import com.google.gson.reflect.TypeToken

class TrackListTypeToken : TypeToken<List<Template>>()
