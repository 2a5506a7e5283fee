/*
 * Takes a photo with CameraX and shows it in an overlay before returning its file name to the
 * caller. A tap on the capture button goes to CameraXTakePhotoExecutor. Its success callback
 * stores the uri, file name and result flag in CaptureViewModel, then shows the overlay. Because
 * that flag lives in the view model, initViews shows the overlay again after recreation. Back
 * first closes the overlay and resets the view model. Confirming returns RESULT_OK with the file
 * name under ARG_NAME_FILE.
 */
package com.elrino.artimindchatbox.classes.main.camerax

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.camera.core.CameraInfoUnavailableException
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.capture.CaptureViewModel
import com.elrino.artimindchatbox.R
import com.bumptech.glide.Glide
import app.databinding2.CameraScreenBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.addTo
import app.utils.clicks
import java.io.File
import java.util.concurrent.TimeUnit

class CameraXTakePhotoActivity : BaseActivity<CameraScreenBindingBase>(
) {
    /**
     * Built lazily from this activity the first time initViews uses it.
     */
    private val executor by lazy { CameraXTakePhotoExecutor(this) }
    private val viewModel by viewModels<CaptureViewModel>()

    companion object {
        // Starting through the caller's launcher lets the RESULT_OK intent from the confirm button
        // reach that launcher's callback.
        fun start(launcher: ActivityResultLauncher<Intent>, context: Context) {
            launcher.launch(Intent(context, CameraXTakePhotoActivity::class.java))
        }
    }

    private fun showResultView() {
        binding.cameraResult.root.visibility = View.VISIBLE

        binding.cameraResult.titleText.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.cameraResult.subtitleText.setOnClickListener {
            val intent = Intent()
            intent.putExtra("ARG_NAME_FILE", viewModel.getFileName())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Reloads the photo from the cache file named in the view model. Glide's submit().get()
        // blocks, so the work runs on the IO dispatcher, and only setImageBitmap switches back to
        // Main.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val uri = FileProvider.getUriForFile(
                    this@CameraXTakePhotoActivity,
                    "com.wavy.photoeditor.alledor.artgenerator.provider",
                    File(cacheDir, viewModel.getFileName())
                )
                val bitmap = Glide.with(this@CameraXTakePhotoActivity).asBitmap().load(uri).submit()
                    .get()

                withContext(Dispatchers.Main) {
                    binding.cameraResult.image.setImageBitmap(bitmap)
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()

        setFullScreen(true)
        // Shows the overlay again when the view model still holds a result, for example after a
        // rotation.
        if (viewModel.isShowingResult()) {
            showResultView()
        }

        val previewView = binding.viewFinder
        executor.apply {
            setPreviewView(previewView)
            // After the camera is initialised, enables the switch button only if a camera is
            // available.
            initializeCamera {
                updateCaptureButton()
            }
        }

        executor.setShowingBackCameraCallback {
            viewModel.setShowingBackCamera(it)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_camerax_take_photo
    }

    override fun setupListeners() {
        super.setupListeners()
        // Registered as enabled, so it replaces the default back handling; the title text and back
        // button also go through it.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.isShowingResult()) {
                    viewModel.reset()
                    binding.cameraResult.root.visibility = View.GONE
                    binding.cameraResult.image.setImageBitmap(null)
                } else {
                    finish()
                }
            }
        })

        val disposable = binding.cameraCaptureButton.clicks()
            .throttleFirst(1500L, TimeUnit.MILLISECONDS)
            .filter {
            !viewModel.isShowingResult()
        }.subscribe {
            executor.takePhoto(
                onSuccess = { uri, fileName ->
                    runOnUiThread {
                        viewModel.setResultUri(uri)
                        viewModel.setFileName(fileName)
                        viewModel.setShowingResult(true)
                        showResultView()
                    }
                },
                onFlashAction = {
                    binding.root.postDelayed({
                        binding.root.foreground = ColorDrawable(Color.WHITE)
                        binding.root.postDelayed({
                            binding.root.foreground = null
                        }, 50)
                    }, 100)
                }
            )
        }
        disposable.addTo(compositeDisposable)

        val switchCamera = binding.switchCameraButton
        // Stays disabled until updateCaptureButton runs once the camera is initialised.
        switchCamera.isEnabled = false
        switchCamera.setOnClickListener {
            executor.switchCamera()
        }

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun updateCaptureButton() {
        try {
            binding.switchCameraButton.isEnabled = executor.isAnyCameraAvailable()
        } catch (_: CameraInfoUnavailableException) {
            binding.switchCameraButton.isEnabled = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the bitmap held by the result image view.
        binding.cameraResult.image.setImageBitmap(null)
    }
}
