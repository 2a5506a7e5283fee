/*
 * The view model picks intro text and a pair of slider drawables from a saved-state bundle type,
 * records that intro as shown, and publishes the result through a StateFlow. Separately,
 * loadImageIntro decodes two drawables in parallel on the IO dispatcher at one requested size and
 * emits them once, as a pair, through a rendezvous channel exposed as a Flow. The state stays null
 * until updateUiState is called with a known bundle type, and the channel is closed when the view
 * model is cleared.
 */
package com.elrino.artimindchatbox.classes.main.enhance.ui.intro

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ads.reward.AppPreferences

class AiToolsIntroViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * With a rendezvous channel, send suspends until a collector takes the pair, and receiveAsFlow
     * hands each pair to only one collector.
     */
    private val bitmapEvents = Channel<Pair<Bitmap?, Bitmap?>>(Channel.RENDEZVOUS)

    val bitmapEventsFlow: Flow<Pair<Bitmap?, Bitmap?>> = bitmapEvents.receiveAsFlow()

    /**
     * This is null when the key is absent, and updateUiState then leaves the state null.
     */
    val bundleType: String? = savedStateHandle["BUNDLE_TYPE_INTRO"]

    private val mutableUiState = MutableStateFlow<UiState?>(null)

    val uiState: StateFlow<UiState?> = mutableUiState.asStateFlow()

    data class UiState(
        val title: String,
        val description: String,
        val buttonText: String,
        @DrawableRes val imageSlider: Pair<Int, Int>,
    )

    /**
     * Only the two matching types set a state. Any other value, including null, changes nothing
     * and marks no intro as shown.
     */
    fun updateUiState(context: Context) {
        if (bundleType == "TYPE_ENHANCE") {
            // The shown flag is written before the state is published, so it is set even if the
            // screen never renders the state.
            AppPreferences.getInstance().setEnhanceIntroShown(true)
            mutableUiState.update {
                UiState(
                    title = context.getString(R.string.enhance_intro_title),
                    description = context.getString(R.string.enhance_intro_description),
                    buttonText = context.getString(R.string.enhance_intro_button),
                    imageSlider = Pair(R.drawable.img_enhance_intro_1, R.drawable.img_enhance_intro_2)
                )
            }
        } else if (bundleType == "TYPE_REMOVE_OBJECT") {
            AppPreferences.getInstance().setRemoveObjectIntroShown(true)
            mutableUiState.update {
                UiState(
                    title = context.getString(R.string.remove_object),
                    description = context.getString(R.string.remove_object_intro_description),
                    buttonText = context.getString(R.string.remove_object),
                    imageSlider = Pair(R.drawable.img_remove_object_intro_1, R.drawable.img_remove_object_intro_2)
                )
            }
        }
    }

    /**
     * Glide's get() blocks until decoding ends, so this must run off the main thread. Here it runs
     * from the IO coroutine. Both caches are skipped, so each call decodes afresh.
     */
    private fun loadBitmap(
        context: Context,
        @DrawableRes image: Int,
        width: Int,
        height: Int
    ): Bitmap? {

        return try {
            Glide.with(context)
                .asBitmap()
                .load(image)
                .override(width, height)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .submit()
                .get()
        } catch (e: Exception) {
            // Fall back to rendering the drawable directly when Glide fails
            val dr = AppCompatResources.getDrawable(context, image) ?: return null
            // The fallback result may be null, which leaves that half of the emitted pair null.
            dr.toBitmapOrNull(width, height)
        }
    }

    fun loadImageIntro(
        context: Context, @DrawableRes edited: Int, @DrawableRes original: Int, pairWidthHeight: Pair<Int, Int>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val width = pairWidthHeight.first
            val height = pairWidthHeight.second
            // Both decodes start at once at the same size. For example, a pair of 1080 and 1350
            // decodes each image to 1080 by 1350.
            val defEdited =
                async { loadBitmap(context, edited, width, height) }
            val defOriginal =
                async { loadBitmap(context, original, width, height) }

            // The pair's first element comes from original and its second from edited. The await
            // order does not change the fact that both decodes run concurrently.
            val afterBitmap = defOriginal.await()
            val beforeBitmap = defEdited.await()
            bitmapEvents.send(Pair(afterBitmap, beforeBitmap))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the channel completes any collector of bitmapEventsFlow normally.
        bitmapEvents.close()
    }
}
