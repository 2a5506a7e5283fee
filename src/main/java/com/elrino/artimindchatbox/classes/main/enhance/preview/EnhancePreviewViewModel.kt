/*
 * Backs an enhance-preview screen. It keeps a UiState in a StateFlow holding the picked photo, the
 * crop result, the crop view state, the ratio options and the saved crop path. A crop request is
 * decoded on an Rx io scheduler, and its result is written into that state. saveImagePathAfterCrop
 * then writes the cropped bitmap to cache and stores its path, and requestApiEnhanceImage needs
 * that path before it sends the file to the enhance service. The enhance outcome lives in
 * isRequesting, isCompleted and imagePath rather than in the flow; resetState clears these and
 * cancels the job, and onCleared disposes the Rx subscriptions.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.main.coreai.model.Photo
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.RatioModel
import com.elvalia.croppylib.main.CropRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ai.PhotoManager
import cropper.CropResult
import cropper.ImageCropper
import app.ai.network.ApiServiceAIRepo
import app.alledor.repository.ImageFileStorage
import com.elvalia.croppylib.state.CropFragmentViewState
import app.ads.reward.AppPreferences
import app.ads.reward.CacheFiles
import either.onLeft
import either.onRight

@HiltViewModel
class EnhancePreviewViewModel @Inject constructor(
  private val serviceAIRepo: ApiServiceAIRepo,
  private val localFileRepository: ImageFileStorage,
) : BaseViewModel() {
  /**
   * Set true when either branch of an enhance result arrives, and back to false only by
   * resetState.
   */
  var isRequesting: Boolean = false
  var isCompleted: Boolean = false

  private var cropDisposable: Disposable? = null
  private val uiStateFlow = MutableStateFlow(UiState())
  val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

  private val disposables = CompositeDisposable()
  private var enhanceJob: Job? = null

  /**
   * Returns false when enhanceTimesUs is 0, and otherwise true unless countEnhanceTimes lies in 0
   * until enhanceTimesUs; for example, with a limit of 3, a count of 3 gives true and a count of 2
   * gives false.
   */
  fun hasInvalidSelection(): Boolean {
    if (AppPreferences.getInstance().enhanceTimesUs == 0) {
      return false
    }
    val preferences = AppPreferences.getInstance()
    val enhanceTimesUs = preferences.enhanceTimesUs
    val countEnhanceTimes = preferences.countEnhanceTimes
    val hasEnoughUsage = countEnhanceTimes >= 0 && countEnhanceTimes < enhanceTimesUs
    return !hasEnoughUsage
  }

  var imagePath: String? = null
    private set

  private fun updateImagePath(path:String){
    uiStateFlow.update { state ->
      state.copy(
        imageCropPath = path
      )
    }
  }

  /**
   * Returns silently until a crop path is in state, so saveImagePathAfterCrop must succeed first.
   * Only the first emission of the enhance flow is read. A left value's file path goes to
   * imagePath. A right value is a code/message pair, and code 1000 sets isCompleted.
   */
  fun requestApiEnhanceImage() {
    val imageCropPath = uiStateFlow.value.imageCropPath
    if(imageCropPath == null){
      return
    }
    enhanceJob = viewModelScope.launch(Dispatchers.IO) {
      localFileRepository.getTempDir().let {
        val flow =  serviceAIRepo.enhanceImage(
          it,
          File(
            imageCropPath
          ), true)
        val result = flow.flowOn(Dispatchers.IO)
          .conflate()
          .first()
        result.onLeft {  path ->
          isRequesting = true
          imagePath = path.absolutePath

        }
        result.onRight {
          val code = it.first
          val message = it.second
          isCompleted = code == 1000
          isRequesting = true
        }
      }
    }
  }

  /**
   * Clears the enhance outcome and cancels any running enhance job; the crop path in uiState is
   * left unchanged.
   */
  fun resetState() {
    imagePath = null
    isRequesting = false
    isCompleted = false
    enhanceJob?.cancel()
  }
  override fun onCleared() {
    super.onCleared()
    if (!disposables.isDisposed) disposables.dispose()
    cropDisposable?.dispose()
  }

  // Combined UI state class
  data class UiState(
    val pickedPhoto: Photo? = null,
    val resizedBitmap: CropResult? = null,
    val cropFragmentViewState: CropFragmentViewState? = null,
    val ratioOptions: List<RatioModel> = createDefaultRatioOptions(),
    val imageCropPath: String? = null
  ) {
    /**
     * first throws NoSuchElementException if no option is selected; the default list selects 1:1.
     */
    val selectedRatio: RatioModel
      get() = ratioOptions.first { it.isSelected }

    companion object {
      private fun createDefaultRatioOptions(): List<RatioModel> = buildList {
        add(RatioModel(isFixedRatio = false, ratio = RatioEnum.RATIO_FREE, isSelected = false))
        add(RatioModel(isFixedRatio = true, ratio = RatioEnum.RATIO_1_1, isSelected = true))
        add(RatioModel(
          isFixedRatio = true,
          ratio = RatioEnum.RATIO_4_5,
          isSelected = false,
        ))
        add(RatioModel(
          isFixedRatio = true,
          ratio = RatioEnum.RATIO_9_16,
          isSelected = false,
        ))
        add(RatioModel(
          isFixedRatio = true,
          ratio = RatioEnum.RATIO_16_9,
          isSelected = false,
        ))
      }
    }
  }

  /**
   * Seeds pickedPhoto from the PhotoManager singleton once, when the view model is created.
   */
  init {
    uiStateFlow.update { current ->
      current.copy(
        pickedPhoto = PhotoManager.getInstance().photo
      )
    }
  }
  /**
   * If a cached image with this name already exists, its path plus .jpg is returned without
   * writing; otherwise the saved file's path is returned, or null when saveCroppedImage returns
   * null.
   */
  private fun saveBitmapToPath(context: Context, bitmap: Bitmap, fileName: String): String? {
    return if (CacheFiles.hasImageFile(context, fileName)) {
      "${CacheFiles.getImageCacheDir(context)}/$fileName.jpg"
    } else {
      CacheFiles.saveCroppedImage(context, bitmap, fileName)?.absolutePath
    }
  }

  /**
   * The file name is the current time in milliseconds, and a null path becomes an empty string,
   * which saveImagePathAfterCrop treats as a signal to stop.
   */
  private fun getBitmapPath(context: Context, bitmap: Bitmap): String {
    val name = System.currentTimeMillis().toString()
    return saveBitmapToPath(context, bitmap, name) ?: ""
  }

  /**
   * A null bitmap does nothing. viewModelScope runs on the main dispatcher, so the file write
   * happens on that thread. The path is stored in both PhotoManager and uiState before
   * onSaveSuccess runs.
   */
  fun saveImagePathAfterCrop(context: Context, resultCrop: Bitmap?,
    onSaveSuccess: () -> Unit) {
    resultCrop?.let { bitmap ->
      viewModelScope.launch {
        val previewPath  = getBitmapPath(context, bitmap)
        if (previewPath.isEmpty()) return@launch
        PhotoManager.getInstance().previewPath = previewPath
        updateImagePath(previewPath)
        onSaveSuccess.invoke()
      }
    }
  }

  /**
   * While cropFragmentViewState is null, the safe call keeps it null, so the rect is dropped.
   */
  fun setCropRect(cropRect: RectF) {
    uiStateFlow.update { state ->
      state.copy(cropFragmentViewState = state.cropFragmentViewState?.withCropRect(cropRect))
    }
  }

  /**
   * Decoding runs on io, and its result reaches state on the main thread; errors are only logged.
   * The ratio update below runs at once, before the decode completes.
   */
  fun setCropRequest(cropRequest: CropRequest, app: Application) {
    disposables.add(
      ImageCropper.crop(
        cropRequest.uri,
        app.applicationContext
      ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ resizeBitmap ->
          uiStateFlow.update { state ->
            state.copy(resizedBitmap = resizeBitmap)
          }
        }, { ex ->
          Log.e(activityTag, "setCropRequest:", ex)
        })
    )
    uiStateFlow.update { state ->
      state.copy(cropFragmentViewState = state.cropFragmentViewState?.withCropRatio(cropRequest.ratio))
    }
  }

  /**
   * Each RatioModel is copied with the new selection into a new list, so the state changes and is
   * emitted to collectors.
   */
  fun selectRatio(ratioModel: RatioModel) {
    // Selection is matched by ratio enum; if the given ratio is not in the list, nothing ends up
    // selected and selectedRatio then throws.
    uiStateFlow.update { state ->
      state.copy(
        ratioOptions = state.ratioOptions.map { ratio ->
          RatioModel(ratio.isFixedRatio, ratio.ratio, ratio.ratio == ratioModel.ratio)
        }
      )
    }
  }
}
