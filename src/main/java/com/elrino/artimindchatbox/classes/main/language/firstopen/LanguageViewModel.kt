/*
 * Keeps the first-open language picker's list in a StateFlow, starting from a default list chosen
 * by the stored region, and lets callers select one entry, move an entry to the front and save the
 * choice. Every change goes through mutableUiState.update, which swaps in a new immutable
 * LFOUiState copy rather than changing items in place. saveSelectedLanguage and
 * resetFirstLoginFlag write through sharedPrefsApi, so that property must be assigned before
 * either is called.
 */
package com.elrino.artimindchatbox.classes.main.language.firstopen

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ads.reward.AppPreferences
import app.fragment.AppFragment
import app.storage.prefs.AppPreferences as SharedPrefsApi
import com.elrino.artimindchatbox.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LanguageViewModel : AppFragment() {

    data class LanguageItemUiState(
        val languageCode: String,
        @StringRes val languageNameStrId: Int,
        @DrawableRes val languageIconDrawId: Int,
        val isSelected: Boolean = false
    )

    /**
     * With no argument, the default list is built again for each new state, so the region
     * preference is read each time one is constructed that way.
     */
    data class LFOUiState(val listLanguage: List<LanguageItemUiState> = buildDefaultLanguages()) {

        fun withLanguages(languages: List<LanguageItemUiState>): LFOUiState {
            return copy(listLanguage = languages)
        }

        /**
         * Returns the first entry with isSelected set; updateSelection leaves at most one selected
         * as long as the language codes are unique.
         */
        fun findSelectedLanguage(): LanguageItemUiState? {
            return listLanguage.firstOrNull { it.isSelected }
        }

        companion object {
            /**
             * The US region gets 6 entries starting with "en"; any other region gets 14 entries
             * starting with "hi". Every entry starts unselected, and "hi", "bn" and "mr" share the
             * same icon.
             */
            private fun buildDefaultLanguages(): List<LanguageItemUiState> {
                val languages = mutableListOf<LanguageItemUiState>()
                val isUs = AppPreferences.getInstance().isUsRegion()
                if (isUs) {
                    languages.add(LanguageItemUiState("en", R.string.c3, R.drawable.f0, false))
                    languages.add(LanguageItemUiState("es", R.string.Q2, R.drawable.k0, false))
                    languages.add(LanguageItemUiState("fr", R.string.R2, R.drawable.q0, false))
                    languages.add(LanguageItemUiState("hi", R.string.S2, R.drawable.w0, false))
                    languages.add(LanguageItemUiState("pt", R.string.Z2, R.drawable.N0, false))
                    languages.add(LanguageItemUiState("ru", R.string.a3, R.drawable.R0, false))
                } else {
                    languages.add(LanguageItemUiState("hi", R.string.S2, R.drawable.w0, false))
                    languages.add(LanguageItemUiState("bn", R.string.O2, R.drawable.w0, false))
                    languages.add(LanguageItemUiState("mr", R.string.Y2, R.drawable.w0, false))
                    languages.add(LanguageItemUiState("en", R.string.c3, R.drawable.f0, false))
                    languages.add(LanguageItemUiState("es", R.string.Q2, R.drawable.k0, false))
                    languages.add(LanguageItemUiState("pt", R.string.Z2, R.drawable.N0, false))
                    languages.add(LanguageItemUiState("fr", R.string.R2, R.drawable.q0, false))
                    languages.add(LanguageItemUiState("de", R.string.P2, R.drawable.W, false))
                    languages.add(LanguageItemUiState("ja", R.string.V2, R.drawable.A0, false))
                    languages.add(LanguageItemUiState("ko", R.string.W2, R.drawable.B0, false))
                    languages.add(LanguageItemUiState("it", R.string.U2, R.drawable.z0, false))
                    languages.add(LanguageItemUiState("nl", R.string.N2, R.drawable.R, false))
                    languages.add(LanguageItemUiState("ga", R.string.T2, R.drawable.y0, false))
                    languages.add(LanguageItemUiState("zh", R.string.d3, R.drawable.g1, false))
                }
                return languages
            }
        }
    }

    /**
     * Built when the view model is created, so the AppPreferences singleton must already answer
     * isUsRegion at that point.
     */
    private val mutableUiState = MutableStateFlow(LFOUiState())
    val uiState: StateFlow<LFOUiState> = mutableUiState.asStateFlow()

    /**
     * Lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefsApi: SharedPrefsApi

    fun getSelectedLanguage(): LanguageItemUiState? {
        return mutableUiState.value.findSelectedLanguage()
    }

    /**
     * Does nothing when no entry is selected. The name is resolved through the given context, so
     * it is stored in that context's current locale rather than as a resource id.
     */
    fun saveSelectedLanguage(context: Context) {
        val selected = getSelectedLanguage()
        if (selected != null) {
            sharedPrefsApi.putString(
                "LanguageAppCode",
                selected.languageCode
            )
            sharedPrefsApi.putString(
                "LanguageAppName",
                context.getString(selected.languageNameStrId)
            )
        }
    }

    /**
     * Writes false under the "FIST_LOGIN" key through the same preferences object that
     * saveSelectedLanguage uses.
     */
    fun resetFirstLoginFlag() {
        sharedPrefsApi.putBoolean("FIST_LOGIN", false)
    }

    // Moves the language with the given code to the top of the list
    fun removeLanguage(localeCode: String) {
        // Example: [hi, bn, en] with "en" becomes [en, hi, bn]. An unknown code gives a null first
        // element, which listOfNotNull drops, so the list is unchanged. If the code appears twice,
        // only the first match is kept and the rest are removed.
        mutableUiState.update { state ->
            val parentLanguage = state.listLanguage.firstOrNull { it.languageCode == localeCode }
            val filtered = state.listLanguage.filter { it.languageCode != localeCode }
            val updated = listOfNotNull(parentLanguage) + filtered
            state.withLanguages(updated)
        }
    }

    /**
     * Entries are matched by languageCode only, so the other fields of item do not matter. An item
     * whose code is not in the list clears every selection.
     */
    fun updateSelection(item: LanguageItemUiState) {
        mutableUiState.update { state ->
            val newList = state.listLanguage.map { languageItem ->
                languageItem.copy(isSelected = languageItem.languageCode == item.languageCode)
            }
            state.withLanguages(newList)
        }
    }
}
