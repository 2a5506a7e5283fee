/*
 * Wraps CameraX so an activity can show a live preview, switch between back and front lenses, and
 * capture a still into a cache file. The caller sets the preview view and an optional back-camera
 * callback, then calls initializeCamera. When the activity's onCreate fires, setup is posted to
 * the preview view. Setup gets the camera provider, picks the back lens if present or else the
 * front, and binds preview and capture use cases to the activity lifecycle. The shared
 * isBackCamera flag drives the lens selector, the switch logic and the mirroring of saved photos,
 * and takePhoto does nothing until binding has created imageCapture.
 */
package com.elrino.artimindchatbox.classes.main.camerax

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.camera.lifecycle.awaitInstance
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elrino.artimindchatbox.R
import app.capture.ImageFormat
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

class CameraXTakePhotoExecutor(
    private val activity: AppCompatActivity,
) {
    companion object {}

    /**
     * Null until setUpCamera awaits the provider; the has-camera checks return false while it is
     * null, so isAnyCameraAvailable reports false before setup finishes.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Created on first use; capture callbacks run on this single thread, and it is shut down when
     * the activity is destroyed.
     */
    private val backgroundExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    /**
     * Recomputed from isBackCamera on every read, so bindUseCases picks up a lens change made just
     * before it.
     */
    private val lensFacing: Int
        get() = if (isBackCamera) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
    private var imageCapture: ImageCapture? = null
    private var isBackCamera = false
    private var previewView: PreviewView? = null
    private var showingBackCameraCallback: (Boolean) -> Unit = {}

    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     * Every lens change goes through here, so the caller's callback fires even when the value
     * stays the same.
     */
    private fun updateCameraState(isBackCamera: Boolean) {
        this.isBackCamera = isBackCamera
        showingBackCameraCallback(isBackCamera)
    }

    private suspend fun setUpCamera(
        onCameraReady: () -> Unit
    ) {
        cameraProvider = ProcessCameraProvider.awaitInstance(activity)
        try {
            // The back lens wins when both exist; if neither exists, the error is caught below,
            // shown as a toast, and the activity is asked to finish.
            when {
                hasBackCamera() -> updateCameraState(true)
                hasFrontCamera() -> updateCameraState(false)
                else -> error("Back and front camera are unavailable")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
            activity.finish()
        }
        // The ready callback runs before the use cases are bound.
        onCameraReady()
        bindUseCases()
    }

    private fun bindUseCases() {
        // Throws if called before setUpCamera has stored the provider.
        val cameraProvider = cameraProvider ?: error("Camera initialization failed.")
        val cameraSelector: CameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        // Preview and capture share this one selector, so both request the same target size.
        val resolutionSelector = ResolutionSelector.Builder()
            .setAllowedResolutionMode(0)
            .setResolutionStrategy(
                ResolutionStrategy(
                    Size(1280, 720),
                    1
                )
            )
            .build()
        val preview = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
            .build()

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setResolutionSelector(resolutionSelector)
            .build()
        // Clearing earlier bindings makes a rebind after switchCamera replace the old lens instead
        // of adding to it.
        cameraProvider.unbindAll()
        try {
            cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageCapture)
            preview.setSurfaceProvider(previewView?.surfaceProvider)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Call setPreviewView first, because when previewView is null at onCreate nothing is posted
     * and the camera is never set up.
     */
    fun initializeCamera(
        onUpdateCameraSwitchButton: () -> Unit
    ) {
        // Wait for the views to be properly laid out
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                previewView?.apply {
                    implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    // Runs setup on a later pass of the view's message queue rather than inside
                    // onCreate itself.
                    post {
                        // Set up the camera and its use cases
                        activity.lifecycleScope.launch {
                            setUpCamera(onUpdateCameraSwitchButton)
                        }
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                backgroundExecutor.shutdown()
            }
        })
    }

    fun isAnyCameraAvailable(): Boolean = hasBackCamera() || hasFrontCamera()

    fun setShowingBackCameraCallback(onUpdateShowingBackCameraState: (Boolean) -> Unit) {
        showingBackCameraCallback = onUpdateShowingBackCameraState
    }

    fun setPreviewView(previewView: PreviewView) {
        this.previewView = previewView
    }

    /**
     * On the back lens with a front lens present this gives false and switches to the front; with
     * no front lens it stays on the back; on the front lens it gives true only if a back lens
     * exists.
     */
    fun switchCamera() {
        updateCameraState(
            if (isBackCamera) {
                !hasFrontCamera() && hasBackCamera()
            } else {
                hasBackCamera()
            }
        )

        // Re-bind use cases to update selected camera
        bindUseCases()
    }

    fun takePhoto(
        outputName: String = System.currentTimeMillis().toString(),
        outputType: ImageFormat = ImageFormat.JPG,
        onSuccess: (imageCaptureUri: Uri?, fileName: String) -> Unit = { _, _ -> },
        onError: (exception: Exception) -> Unit = {},
        onFlashAction: () -> Unit = {},
    ) {
        // Return if the camera is still initializing
        val imageCapture = imageCapture ?: return

        // Create output options object which contains file + metadata
        val fullFileName = "$outputName.${outputType.name.lowercase()}"
        // For outputName "photo" with JPG the display name is "photo.jpg"; above API level P a
        // relative path under the Pictures directory is added.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fullFileName)
            put(MediaStore.MediaColumns.MIME_TYPE, outputType.mimeType)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val subFolderName = activity.resources.getString(R.string.q)
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "${Environment.DIRECTORY_PICTURES}/$subFolderName"
                )
            }
        }
        // Saved front-camera images are flipped horizontally, while back-camera shots are saved
        // unflipped.
        val metadata = ImageCapture.Metadata().apply {
            // Mirror image when using the front camera
            isReversedHorizontal = !isBackCamera
        }

        // Writes to a new cache file such as "CameraX_<random>.jpg", and onSuccess receives this
        // temp name, not the name built from outputName.
        val tempFile =
            File.createTempFile("CameraX_", ".${outputType.name.lowercase()}", activity.cacheDir)
        val imageName = tempFile.name
        val outputOptions = ImageCapture.OutputFileOptions.Builder(tempFile)
            .setMetadata(metadata)
            .build()

        // Setup image capture listener which is triggered after photo has been taken
        imageCapture.takePicture(
            outputOptions, backgroundExecutor,
            object : ImageCapture.OnImageSavedCallback {
                // Both callbacks run on backgroundExecutor, not the main thread, so UI work in
                // onError or onSuccess needs a thread switch.
                override fun onError(exception: ImageCaptureException) {
                    onError(exception)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // savedUri is nullable, so onSuccess must handle a null Uri.
                    val savedUri = output.savedUri
                    onSuccess(savedUri, imageName)
                }
            }
        )
        // Runs as soon as the capture is requested, before either result callback.
        onFlashAction()
    }
}
