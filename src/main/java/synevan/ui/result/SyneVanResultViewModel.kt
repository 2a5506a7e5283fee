/*
 * Holds the result screen's state for an image generation request and runs that request. The
 * setters record the prompt, session tag, aspect ratio, side values and file path. regeneratePhoto
 * sends the source file, its side values and the session tag to the repository. It stores the
 * returned file's path and publishes the file through resultsFlow, or publishes null on error or
 * after a one-minute timeout. downloadPhoto hands saving to BitmapUtil inside a coroutine, and
 * instances come from the companion factory.
 */
package synevan.ui.result

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ai.network.ApiClient
import app.ai.network.ApiServiceAIRepo
import billing.PremiumManager
import app.model2.AiSyneVanRequest
import app.model2.SyneVanScaleRatioSide
import app.utils2.BitmapUtil
import app.viewmodel2.ScopedViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyneVanResultViewModel(private val serviceRepo: ApiServiceAIRepo) : ScopedViewModel()
{
	private var generating = false
	
	private var filePath: String? = null
	var ratioWidth = 1
		private set
	var ratioHeight = 1
		private set
	private var ratioSide: SyneVanScaleRatioSide? = null
	/**
	 * A replay of one lets a collector that subscribes late still receive the latest result or
	 * null.
	 */
	private val resultFlow = MutableSharedFlow<File?>(1)
	val resultsFlow: SharedFlow<File?> = resultFlow.asSharedFlow()
	private var prompt: String = ""
	private var sessionTag: String = ""
	
	fun getFilePath(): String? { return filePath }
	
	fun getPrompt(): String { return prompt }
	
	fun getSessionTag(): String { return sessionTag }
	
	/**
	 * Returns the same value as getSessionTag, and this is the tag sent with each generation
	 * request.
	 */
	fun getRequestTag(): String { return sessionTag }
	
	fun getRatioSide(): SyneVanScaleRatioSide? { return ratioSide }
	
	fun setRatio(ratioWidth: Int, ratioHeight: Int)
	{
		this.ratioWidth = ratioWidth
		this.ratioHeight = ratioHeight
	}
	
	fun setRatioSide(side: SyneVanScaleRatioSide?)
	{
		this.ratioSide = side
	}
	
	fun downloadPhoto(
		context: Context,
		path: String,
		quality: Int,
		isPurchased: Boolean,
		@DrawableRes logoInt: Int,
		success: (Boolean, Uri?) -> Unit,
		saveToGallery: Boolean
	)
	{
		combinedScope.launch()
		{
			BitmapUtil.download(
				context,
				path,
				quality,
				isPurchased,
				logoInt,
				success,
				saveToGallery
			)
		}
	}
	
	fun isPremium(): Boolean { return PremiumManager.getInstance().isPremium }
	
	fun isPremiumOrGenerating(): Boolean { return isPremium() || generating }
	
	fun isSupported(): Boolean { return true }
	
	fun regeneratePhoto(
		context: Context,
		filePath: String,
		ratioSide: SyneVanScaleRatioSide
	)
	{
		val file = File(filePath)
		// This local flag is shared by the request callbacks and the timeout coroutine, so the
		// timeout publishes null only when neither callback has run yet.
		var finished = false
		
		val genImageJob = combinedScope.launch()
		{
			val cacheDir = context.applicationContext.cacheDir
			val syneVanRequest = AiSyneVanRequest(
				file,
				cacheDir,
				getRequestTag(),
				left = ratioSide.left,
				right = ratioSide.right,
				up = ratioSide.up,
				down = ratioSide.down
			)
			serviceRepo.generateSyneVan(
				syneVanRequest,
				{ url: File ->
					finished = true
					// Only success updates filePath, so after an error or timeout isFilePathEmpty
					// answers as it did before the call.
					this@SyneVanResultViewModel.filePath = url.path
					resultFlow.tryEmit(url)
				},
				{ _: Int, _: String ->
					finished = true
					resultFlow.tryEmit(null)
				}
			)
		}
		
		// After one minute, unless a result has arrived, an empty result is published and the
		// request is cancelled
		combinedScope.launch()
		{
			// The timer always waits its full minute, even after a result arrives. In that case
			// cancelAndJoin on the already completed job simply returns.
			delay(60_000)
			withContext(Dispatchers.Main){ if (!finished) resultFlow.tryEmit(null) }
			// Waits until the request coroutine has finished cancelling, after any null has
			// been published.
			genImageJob.cancelAndJoin()
		}
	}
	
	/**
	 * True for null, empty or whitespace paths, and setFilePath(null) stores an empty string,
	 * which also counts as empty.
	 */
	fun isFilePathEmpty(): Boolean { return filePath.isNullOrBlank() }
	
	/**
	 * For example, setRatio(16, 9) gives "16:9", while the defaults of 1 give "1:1".
	 */
	val ratio: String get() = "$ratioWidth:$ratioHeight"
	
	fun setPrompt(prompt: String?) { this.prompt = prompt ?: "" }
	
	fun setSessionTag(sessionTag: String?) { this.sessionTag = sessionTag ?: "" }
	
	fun setFilePath(path: String?) { this.filePath = path ?: "" }
	
	companion object
	{
		val viewModelFactory: ViewModelProvider.Factory
			get() = factory
		
		private val factory = viewModelFactory()
		{
			initializer()
			{
				// Each view model gets a new repository wrapping the ApiClient instance.
				SyneVanResultViewModel(ApiServiceAIRepo(ApiClient.getInstance()))
			}
		}
	}
}
