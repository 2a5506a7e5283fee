/*
 * Supplies onboarding items and a countdown. Items come from the onboardingScreen JSON string of
 * the aliased preferences singleton, parsed on IO and exposed as a StateFlow that starts as null.
 * The countdown keeps its value in SavedStateHandle so it resumes after recreation. sharedPrefsApi
 * is lateinit and must be assigned before setFirstSelect is called.
 */
package app.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ads.reward.AppPreferences as ABTesting
import app.storage.prefs.AppPreferences
import com.elrino.artimindchatbox.data.model.UsOnboardingInfoItemResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class OnBoardingViewModel(
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    lateinit var sharedPrefsApi: AppPreferences

    /**
     * The TypeToken subclass keeps the generic List type at runtime for Gson.
     */
    private class UsOnboardingInfoListType : TypeToken<List<UsOnboardingInfoItemResponse>>()

    /**
     * The upstream stays alive 5000 ms after the last collector leaves; a later subscription
     * re-runs the single parse.
     */
    val onboardingItemsState =
        getDataInfoOnboarding().stateIn(
            scope = viewModelScope,
            started = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    private var countDownSeconds = 5900

    private fun parseOnboardingItems(): List<UsOnboardingInfoItemResponse> {
        val json = ABTesting.getInstance().onboardingScreen
        // A null JSON string makes Gson return null, which !! turns into an exception; that and
        // malformed JSON both yield an empty list.
        return try {
            Gson().fromJson(
                json,
                UsOnboardingInfoListType().type
            )!!
        } catch (exception: Exception) {
            emptyList()
        }
    }

    private fun getDataInfoOnboarding(): Flow<List<UsOnboardingInfoItemResponse>> =
        flow {
            emit(parseOnboardingItems())
        }.flowOn(Dispatchers.IO)

    private fun loadStartTime(): Int {
        // Defaults to 5900 when nothing was saved.
        return savedStateHandle.get<Int>(ARG_START_TIME) ?: 5900
    }

    private fun saveStartTime(time: Int) {
        this.countDownSeconds = time
        savedStateHandle[ARG_START_TIME] = time
    }

    fun getFlowIndiaNewOnboardingCountDownTimer(): Flow<Int> =
        flow {
            // A saved negative value means the countdown already finished, so the flow completes
            // without emitting.
            if (loadStartTime() < 0) return@flow
            delay(100L)
            do {
                emit(loadStartTime())
                // Example: from 5900 it emits 5900, 5800, and so on down to 0, then stores -100
                // and stops after 60 emissions.
                saveStartTime(loadStartTime() - 100)
                if (loadStartTime() < 0) break
                delay(100L)
            } while (true)
        }

    fun setFirstSelect(isFirstSelect: Boolean) {
        // Throws if sharedPrefsApi has not been assigned yet.
        sharedPrefsApi.putBoolean(FIST_SELECT_ON_BOARDING, isFirstSelect)
    }

    companion object {
        private const val ARG_START_TIME = "ARG_START_TIME"
        private const val FIST_SELECT_ON_BOARDING = "FIST_SELECT_ON_BOARDING"
    }
}
