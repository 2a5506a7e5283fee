/*
 * Supplies two StyleSource values and builds an AdResult from a Context.
 */
package app.source

import android.content.Context
import app.ads.AdResult
import app.styles.StyleSource

interface AdSource {

    fun getPrimary(): StyleSource

    fun getSecondary(): StyleSource

    fun create(context: Context): AdResult
}
