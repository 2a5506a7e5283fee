/*
 * Picks the stored template JSON and its matching bundled raw resource by region, then decodes
 * them into a template list with Gson.
 */
package app.media

import android.content.Context
import app.ads.reward.AppPreferences
import template.Template
import com.elrino.artimindchatbox.R
import com.google.gson.Gson
import media.TemplateParser

class TrackListLoader {
    suspend fun loadTracks(context: Context): ArrayList<Template> {
        val prefs = AppPreferences.getInstance()
        // The US region uses the template video preference with raw resource b; every other region
        // uses the India entry with resource c.
        val (raw, resId) = if (prefs.isUsRegion()) {
            prefs.getTemplateVideo() to R.raw.b
        } else {
            prefs.getTemplateVideoIndia() to R.raw.c
        }
        return decodeTracks(context, raw, resId)
    }

    // Falls back to the bundled raw resource when no JSON is stored.
    private suspend fun decodeTracks(context: Context, raw: String, resId: Int): ArrayList<Template> =
        if (raw.isEmpty()) TemplateParser.parseTemplates(context, resId)
        else Gson().fromJson(raw, TrackListTypeToken().type)
}
