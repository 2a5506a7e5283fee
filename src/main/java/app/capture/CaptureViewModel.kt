/*
 * Holds capture-screen state (file name, result Uri, camera side, whether the result is showing)
 * in a SavedStateHandle so it can be restored after the process is recreated. Each setter writes
 * both a private field and the matching handle key, while the two getters read only from the
 * handle.
 */
package app.capture

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CaptureViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    private var fileName: String = ""
    private var resultUri: Uri? = null
    private var showingBackCamera: Boolean = false
    private var showingResult: Boolean = false

    /**
     * Leaves the camera-side value as it was; afterwards getFileName gives "" and isShowingResult
     * gives false.
     */
    fun reset() {
        setShowingResult(false)
        setResultUri(null)
        setFileName("")
    }

    fun setShowingBackCamera(isShowingFront: Boolean) {
        this.showingBackCamera = isShowingFront
        savedStateHandle[ARG_IS_SHOWING_BACK_CAMERA] = isShowingFront
    }

    fun setShowingResult(showingResult: Boolean) {
        this.showingResult = showingResult
        savedStateHandle[ARG_IS_SHOWING_RESULT] = showingResult
    }

    fun setFileName(name: String) {
        this.fileName = name
        savedStateHandle[ARG_NAME_FILE] = name
    }

    fun setResultUri(uri: Uri?) {
        this.resultUri = uri
        savedStateHandle[ARG_RESULT_URI] = uri
    }

    fun getFileName(): String {
        // Gives "" when the key was never written, as on a fresh handle.
        return savedStateHandle[ARG_NAME_FILE] ?: ""
    }

    fun isShowingResult(): Boolean {
        return savedStateHandle[ARG_IS_SHOWING_RESULT] ?: false
    }

    companion object {
        private const val ARG_RESULT_URI = "ARG_RESULT_URI"
        private const val ARG_IS_SHOWING_BACK_CAMERA = "ARG_IS_SHOWING_BACK_CAMERA"
        private const val ARG_IS_SHOWING_RESULT = "ARG_IS_SHOWING_RESULT"
        private const val ARG_NAME_FILE = "ARG_NAME_FILE"
    }
}
