/*
 * Stores the app's chosen language in AppPreferences as a code and display-name pair, and reads it
 * back. sharedPrefsApi must be assigned before either method runs.
 */
package com.elrino.artimindchatbox.classes.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.language.LanguageOption
import app.language.TestLanguage
import app.storage.prefs.AppPreferences

class LanguageViewModel : ViewModel() {
    private var flag = MutableLiveData(false)
    lateinit var sharedPrefsApi: AppPreferences

    /**
     * Falls back to code en and name English when nothing has been saved yet.
     */
    fun getLanguage(): TestLanguage {
        return TestLanguage(
            sharedPrefsApi.getString("LanguageAppCode", "en"),
            sharedPrefsApi.getString("LanguageAppName", "English")
        )
    }

    fun saveLanguage(item: LanguageOption) {
        sharedPrefsApi.putString("LanguageAppCode", item.codeLanguage)
        sharedPrefsApi.putString("LanguageAppName", item.nameLanguage)
    }


    companion object
}
