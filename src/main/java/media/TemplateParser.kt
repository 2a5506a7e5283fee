/*
 * Turns a raw JSON resource into Template objects. parseTemplates reads the resource as text and
 * walks its top-level array. For each template it passes the timeline's mainVideos, effects and
 * overlayAudios arrays to the private parsers for tracks, segments and origin paths. It then packs
 * their lists into a TemplateProject, narrowing JSON doubles to Float.
 */
package media

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import template.OriginPath
import template.Segment
import template.Template
import template.TemplateItem
import template.TemplateProject
import template.Transition

object TemplateParser {

    /**
     * Keeps only the pathOrigin string of each overlay audio object, in array order.
     */
    private fun parseOriginPaths(array: JSONArray): ArrayList<OriginPath> {
        val paths = ArrayList<OriginPath>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val pathOrigin = obj.getString("pathOrigin")
            paths.add(OriginPath(pathOrigin))
        }
        return paths
    }

    /**
     * Each effect object needs programKey, duration and start; the last two are read as doubles
     * and stored as Float.
     */
    private fun parseSegments(array: JSONArray): ArrayList<Segment> {
        val segments = ArrayList<Segment>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val programKey = obj.getLong("programKey")
            val duration = obj.getDouble("duration")
            val start = obj.getDouble("start")
            segments.add(Segment(programKey, duration.toFloat(), start.toFloat()))
        }
        return segments
    }

    /**
     * Requires timeLineDuration, leftTrim, rightTrim and isAi on every main video object.
     */
    private fun parseTracks(array: JSONArray): ArrayList<TemplateItem> {
        val videos = ArrayList<TemplateItem>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val trackDuration = obj.getDouble("timeLineDuration")
            val leftTrim = obj.getDouble("leftTrim")
            val rightTrim = obj.getDouble("rightTrim")
            val isAi = obj.getBoolean("isAi")
            // A missing transition gives null, but a transition that is present must hold both
            // duration and programKey.
            val transition = if (obj.has("transition")) {
                val json = obj.getJSONObject("transition")
                val duration = json.getDouble("duration")
                val programKey = json.getLong("programKey")
                Transition(duration.toFloat(), programKey)
            } else {
                null
            }
            videos.add(TemplateItem(trackDuration.toFloat(), isAi, transition))
        }
        return videos
    }

    /**
     * Rebuilds the resource line by line, ending every line with a newline, the last one included;
     * use closes the reader and its stream.
     */
    private fun readRawText(context: Context, rawId: Int): String {
        val inputStream = context.resources.openRawResource(rawId)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val text = StringBuilder()
        var line: String?
        reader.use {
            while (reader.readLine().also { line = it } != null) {
                text.append(line).append("\n")
            }
        }
        return text.toString()
    }

    /**
     * A missing key or wrong type throws JSONException and aborts the whole parse, so no partial
     * list is returned.
     */
    suspend fun parseTemplates(context: Context, rawId: Int): ArrayList<Template> {
        val jsonString = readRawText(context, rawId)
        val jsonArray = JSONArray(jsonString)
        val templates = ArrayList<Template>()
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            val id = obj.getString("ID")
            val thumbnailUrl = obj.getString("thumbnail")
            // Duration and the three track arrays come from the nested timeline object, while ID,
            // thumbnail, name and isAd sit at the template level.
            val timeline = obj.getJSONObject("timeline")
            val templateName = obj.getString("name")
            val duration = timeline.getDouble("duration")
            val isAd = obj.getBoolean("isAd")
            val mainVideos = timeline.getJSONArray("mainVideos")
            val effects = timeline.getJSONArray("effects")
            val overlayAudios = timeline.getJSONArray("overlayAudios")
            val videos = parseTracks(mainVideos)
            val segments = parseSegments(effects)
            val paths = parseOriginPaths(overlayAudios)
            templates.add(
                Template(
                    id,
                    thumbnailUrl,
                    TemplateProject(duration.toFloat(), videos, segments, paths),
                    templateName,
                    isAd
                )
            )
        }
        return templates
    }
}
