/*
 * Starts background syncs of styles, fashion categories and inspiration categories, and reads two
 * onboarding flags from preferences. The repositories come in through Hilt constructor injection.
 * The preferences object is a lateinit field that must be set from outside.
 */
package com.elrino.artimindchatbox.classes.main.splash

import app.alledor.repository.FashionRepository
import app.alledor.repository.StyleRepository
import app.alledor.repository.TextToImageRepository
import app.fragment.AppFragment
import app.storage.prefs.AppPreferences
import com.elrino.artimindchatbox.App
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import prefs.TaskStatusRepository

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val aiFashionRepository: FashionRepository,
    private val alleDorRepository: StyleRepository,
    private val textToImageRepo: TextToImageRepository,
    private val dataStore: TaskStatusRepository
) : AppFragment() {

    /**
     * Must be assigned before either flag method is called. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefsApi: AppPreferences

    /**
     * Each fetch is launched on App.getScope() and returns at once, so callers get no result or error
     * back.
     */
    fun getAlleDorDataFromApi() {
        App.getScope().launch {
            alleDorRepository.syncStyles()
        }
    }

    fun getFashionCategoryFromApi() {
        App.getScope().launch {
            aiFashionRepository.fetchCategoriesFromApi()
        }
    }

    /**
     * When nothing is stored yet, this reads false while isFirstLogin reads true, so a fresh
     * install counts as a first login.
     */
    fun isFirstSelectOnBoarding(): Boolean {
        return sharedPrefsApi.getBoolean("FIST_SELECT_ON_BOARDING", false)
    }

    fun isFirstLogin(): Boolean {
        return sharedPrefsApi.getBoolean("FIST_LOGIN", true)
    }

    fun getInspirationCategoryFromApi() {
        App.getScope().launch {
            textToImageRepo.getInspirationCategoryFromApi()
        }
    }
}
