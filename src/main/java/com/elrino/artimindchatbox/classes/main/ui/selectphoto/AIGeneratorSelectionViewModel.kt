/*
 * Backs a photo-picking screen with a fixed sample photo, a StateFlow of image folders filled by
 * loadFolder, and a cold flow of photos for one folder, all read from the injected StyleDataSource
 * on Dispatchers.IO. The two sync methods share SavedStateHandle with the PhotoManager singleton.
 * On the first call they save the singleton's screen or style. On later calls, such as after
 * process recreation, they copy the saved value back.
 */
package com.elrino.artimindchatbox.classes.main.ui.selectphoto

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.EditorScreen
import app.ai.PhotoManager
import app.alledor.repository.ImageFileStorage
import datasource.StyleDataSource
import com.main.coreai.model.Photo
import com.main.coreai.model.StyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import image.data.ImageFolder
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AIGeneratorSelectionViewModel @Inject constructor(
    private val fileRepository: ImageFileStorage,
    private val photoPickerRepository: StyleDataSource,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val KEY_STYLE_SELECTED = "KEY_STYLE_SELECTED"
        private const val KEY_SCREEN_DIRECTION = "KEY_SCREEN_DIRECTION"
        private const val SAMPLE_PHOTO_NAME = "sample_photo.webp"
    }

    /**
     * Kotlin runs initializers in declaration order, so clearFile runs for the sample name before
     * samplePhotos builds its path.
     */
    init {
        fileRepository.clearFile(SAMPLE_PHOTO_NAME)
    }

    val samplePhotos = listOf(createSamplePhoto())

    private fun createSamplePhoto(): Photo {
        return Photo(
            pictureName = SAMPLE_PHOTO_NAME,
            picturePath = getSamplePhotoPath(),
            pictureSize = null,
            imageUri = null
        )
    }

    private fun getSamplePhotoPath(): String {
        // The path is the image directory joined with the sample file name, and building a File
        // creates nothing on disk.
        return File(fileRepository.getImageDir(), SAMPLE_PHOTO_NAME)
            .path
    }

    private val photoState = MutableStateFlow<List<ImageFolder>>(emptyList())
    val photos: StateFlow<List<ImageFolder>> = photoState.asStateFlow()

    /**
     * Each call starts a new IO coroutine and replaces the whole folder list with its result.
     */
    fun loadFolder() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = photoPickerRepository.getFolders()
            photoState.update { result }
        }
    }

    /**
     * Cold flow: each collector runs a fresh loadStyles query with the given or null folder id and
     * 50. It maps every image to a Photo, skips a list equal to the previous one, and runs
     * upstream work on IO.
     */
    fun loadPhotosByIdFolder(idFolder: String? = null) = photoPickerRepository.loadStyles(
        idFolder,
        50
    ).map { images ->
        images.map { image ->
            Photo().apply {
                picturePath = image.path
                setImageUri(image.uri.toString())
            }
        }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)

    fun syncScreenDirection() {
        if (!savedStateHandle.contains(KEY_SCREEN_DIRECTION)) {
            savedStateHandle[KEY_SCREEN_DIRECTION] = PhotoManager.getInstance().screen.name
        } else {
            val name = savedStateHandle.get<String>(KEY_SCREEN_DIRECTION)
            if (name != null) {
                // valueOf throws IllegalArgumentException if the saved name matches no
                // EditorScreen constant.
                PhotoManager.getInstance().screen = EditorScreen.valueOf(name)
            }
        }
    }

    fun syncStyleSelected() {
        if (!savedStateHandle.contains(KEY_STYLE_SELECTED)) {
            savedStateHandle[KEY_STYLE_SELECTED] = PhotoManager.getInstance().styleModel
        } else {
            // A saved null leaves the singleton's style unchanged.
            savedStateHandle.get<StyleModel>(KEY_STYLE_SELECTED)?.let {
                PhotoManager.getInstance().styleModel = it
            }
        }
    }

}
