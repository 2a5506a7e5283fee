/*
 * Lets the user pick objects found in an image and erase them, then preview, compare and save the
 * result. The view model does the work: it reads the image path from the launch intent, runs
 * detection and removal, and reports progress through string status values that the observers here
 * turn into dialogs, panels and button states. Selection is mirrored both ways between the object
 * list adapter and the drawing view, and the disabling overlay is shown whenever nothing is
 * selected. After each successful removal, the output file becomes the source for the next
 * removal, so several removals build on one another.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ads.control.admob.s_2
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.selectphoto.INAIGeneratorSelectionActivity
import com.elrino.artimindchatbox.classes.main.remove_obj.ui.savesuccess.RemoveObjectSaveSuccessfullyActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.ads.reward.WindowHelper
import app.ads.reward.setFadingText
import app.analytics.RemoveObjectEvents
import app.ai.AppConfigHolder
import app.ai.EditorScreen
import app.databinding2.RemoveObjectBaseBinding
import app.dialog3.ExitConfirmDialog
import app.dialog3.UnsavedChangesDialog
import base.BaseActivity
import app.miledex.PreviewBottomSheet
import billing.PremiumManager
import adapter.ObjectAdapter
import ui.dialog.LoadingDialog
import kotlinx.coroutines.launch
import com.elrino.synevan.R as SynevanR

/**
 * The single constructor parameter has a default value, so Kotlin also generates the no-argument
 * constructor the system uses to create the activity; getLayoutRes returns this value.
 */
class RemoveObjectActivity(private val layoutId: Int = R.layout.H) :
    BaseActivity<RemoveObjectBaseBinding>() {


    private var loadingDialog: LoadingDialog? = null
    /**
     * The view model is created lazily with the shared factory; parseIntentArgs is the first place
     * that touches it.
     */
    private val viewModel: RemoveObjectViewModel by viewModels {
        RemoveObjectViewModel.factory
    }

    private var objectAdapter: ObjectAdapter? = null
    private var bottomSheet: PreviewBottomSheet? = null
    private var exitDialog: Dialog? = null
    /**
     * Runs before the observers are attached in setupListeners, so the view model already holds
     * the intent data when the first result arrives.
     */
    override fun parseIntentArgs() {
        super.parseIntentArgs()
        viewModel.getExtra(this, intent)
    }

    override fun setupViews() {
        super.setupViews()
        setStatusBar(true)
        // Starts with removal disabled because nothing is selected yet.
        binding.viewDisableRemove.visibility = View.VISIBLE
        setupAdapter()
    }

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PremiumManager.getInstance().isPurchased()) {
                saveImage(false)
            }
        }

    override fun setupListeners() {
        super.setupListeners()
        observeViewModel()
        // A tap on an object in the drawing view is copied into the adapter, and the overlay is
        // shown again once the adapter reports no selection.
        binding.removeObjectView.onObjectDetectedClick = { obj, selected ->
            objectAdapter?.setObjectSelected(obj, selected)
            binding.viewDisableRemove.visibility =
                if (objectAdapter?.hasSelectedObjects() == false) View.VISIBLE else View.GONE
        }

        binding.btnRemoveObject.setOnClickListener {
            val objectsToRemove = objectAdapter?.getSelectedObjects()
            // Prefers the bitmap from the last successful removal (set in loadOriginalBitmap) and
            // its output file path, so each new removal starts from the already edited image
            // rather than the original.
            val currentBitmap = viewModel.previewBitmap ?: viewModel.resultBitmap.value
            val currentPath = viewModel.outputFile?.absolutePath ?: viewModel.resultPath
            viewModel.requestRemoveObject(currentPath, currentBitmap, this, objectsToRemove)
        }
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.txtSave.setOnClickListener {
            showBottomSheet()
        }

        // Show the original image while the compare button is held down
        binding.btnCompare.setOnTouchListener { v, event ->
            v.performClick()
            // Masking with ACTION_MASK removes the pointer index bits, so the down and up cases
            // match even in multi-touch events.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> binding.removeObjectView.setShowOrigin(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.removeObjectView.setShowOrigin(false)
            }
            // Returning true consumes the gesture, so this listener keeps receiving events until
            // the matching UP or CANCEL and the original image is hidden again.
            true
        }

        // The empty listener makes the overlay clickable, so it takes taps that would otherwise
        // reach the views beneath it.
        binding.viewDisableRemove.setOnClickListener {
        }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The output file is only set once a removal has produced a result, so the
                // confirmation appears only when there is an edit to lose and no request is still
                // running.
                val hasChange = viewModel.outputFile != null
                if (!viewModel.processing && hasChange) {
                    showExitDialog()
                } else {
                    finish()
                }
            }
        })
    }


    /**
     * Despite the name, this loads the removal output file, scaled to the current result bitmap's
     * size (100 by 100 if there is none), and stores it as both the shown result and the next
     * removal source.
     */
    private fun loadOriginalBitmap() {
        val height = viewModel.resultBitmap.value?.height ?: 100
        val width = viewModel.resultBitmap.value?.width ?: 100
        Glide.with(this)
            .asBitmap()
            .override(width, height)
            .load(viewModel.outputFile)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.removeObjectView.setBitmapRemoved(resource)
                    viewModel.previewBitmap = resource
                }

            })

    }

    override fun getLayoutRes(): Int {
        return layoutId
    }

    private fun showBottomSheet() {
        // The sheet and its ad flag are built once and reused, so changes in premium state or
        // preferences after the first build do not reach an open sheet.
        if (bottomSheet == null) {
            val isAdEnable =
                !PremiumManager.getInstance().isPurchased() && AppPreferences.getInstance().isDownloadAdEnabled()
                        && s_2.s(this@RemoveObjectActivity)
                        && isAdEnabled()
            bottomSheet = PreviewBottomSheet(isAdEnable, object : PreviewBottomSheet.ActionListener {
                override fun onAction() {
                    runAfterAdCheck {
                        saveImage(true)
                        bottomSheet?.dismiss()
                    }
                }
            })
        }
        // The preview bitmap is refreshed on every call, so a reused sheet shows the latest edit.
        bottomSheet?.setBitmap(binding.removeObjectView.getPreviewBitmap())
        // Skips show when the fragment is already attached, because adding the same fragment twice
        // to the fragment manager fails.
        if (bottomSheet?.isAdded != true) {
            bottomSheet?.show(this.supportFragmentManager, "bottom_sheet_tag")
        }
    }

    private fun runAfterAdCheck(action: () -> Unit) {
        if (isAdEnabled()) {
            // The same action is passed for both callback parameters, so the save runs whichever
            // of them the ad manager calls.
            RewardAdManager.tryShowDownloadPhotoRewardedInterAd(this, action, action)
        } else {
            action()
        }
    }

    override fun onDestroy() {
        // Cached files are cleared before the superclass teardown, while the activity is still a
        // usable context.
        viewModel.clearCacheFiles(this)
        super.onDestroy()
    }

    private fun setupAdapter() {
        val glide = Glide.with(this)
        // A selection changed in the list is passed to the drawing view by object identifier,
        // which is the reverse of the listener in setupListeners.
        objectAdapter = ObjectAdapter(glide) { obj, selected ->
            binding.removeObjectView.setSelectedWithId(obj.identifier, selected)
            binding.viewDisableRemove.visibility =
                if (objectAdapter?.hasSelectedObjects() == false) View.VISIBLE else View.GONE
        }
        // Turning off item animations makes selection changes redraw rows in place.
        binding.rvObjects.itemAnimator = null
        binding.rvObjects.adapter = objectAdapter
    }

    private fun isAdEnabled(): Boolean {
        return !AppPreferences.getInstance().isUsRegion()
    }

    private fun observeViewModel() {
        // Every new result bitmap becomes the origin image and starts a new detection on the
        // result path.
        viewModel.resultBitmap.observe(this) { bmp ->
            binding.removeObjectView.setBitmapOrigin(bmp!!)
            viewModel.requestDetectObject(viewModel.resultPath)
        }
        viewModel.detectStatus.observe(this) { status ->
            when (status) {
                "DETECT_OBJECT_SUCCESS" -> {
                    loadingDialog?.dismiss()
                    // Both lists must be non-empty; otherwise the screen switches to the no-object
                    // panel and the remove button is hidden.
                    if (viewModel.detectedObjects.isNotEmpty() && viewModel.selectedObjects.isNotEmpty()) {
                        setRemoveButtonVisibility(true)
                        binding.txtSave.visibility = View.VISIBLE
                        binding.removeObjectView.setListObjDetected(viewModel.selectedObjects)
                        objectAdapter?.submitObjects(viewModel.detectedObjects)
                    } else {
                        setSaveSuccessVisibility(true)
                        setRemoveButtonVisibility(false)
                    }
                }

                "DETECT_OBJECT_FAIL" -> {
                    showDetectFailure(true)
                    setRemoveButtonVisibility(false)
                    loadingDialog?.dismiss()
                }

                "DETECT_OBJECT_LOADING" -> {
                    showLoading(getString(R.string.Y0))
                    showDetectFailure(false)
                    // The remove button and overlay are shown together, so removal stays blocked
                    // until the user selects something after loading finishes.
                    setRemoveButtonVisibility(true)
                    setSaveSuccessVisibility(false)
                }

                "DETECT_OBJECT_FAIL_BY_INTERNET" -> {
                    showDetectFailure(true, isInternetError = true)
                    setRemoveButtonVisibility(false)
                    loadingDialog?.dismiss()
                }
            }
        }

        viewModel.removeStatus.observe(this) { status ->
            when (status) {
                "REMOVE_OBJECT_SUCCESS" -> {
                    RemoveObjectEvents.logRemoveObjectGenerateSuccess()
                    loadOriginalBitmap()
                    binding.btnCompare.visibility = View.VISIBLE
                    // The selection is read from the adapter before it is cleared, so the view
                    // model knows which objects to drop and the view redraws only what is left.
                    val removed = objectAdapter?.getSelectedObjects() ?: emptyList()
                    viewModel.unselectObjects(removed)
                    binding.removeObjectView.setListObjDetected(viewModel.selectedObjects)
                    objectAdapter?.clearSelectedObjects()
                    loadingDialog?.dismiss()
                    // The selection is now empty, so the overlay returns to block another removal.
                    binding.viewDisableRemove.visibility = View.VISIBLE
                }

                "REMOVE_OBJECT_FAIL", "REMOVE_OBJECT_FAIL_BY_INTERNET" -> {
                    loadingDialog?.dismiss()
                    binding.tvGenFailed.setFadingText(this, if (status == "REMOVE_OBJECT_FAIL_BY_INTERNET") getString(R.string.I) else getString(R.string.D2))
                }

                "REMOVE_OBJECT_LOADING" -> {
                    RemoveObjectEvents.logRemoveLoadingView()
                    showLoading(getString(R.string.A2))
                }
            }
        }
    }

    /**
     * Button and overlay always change together; the selection listeners then hide only the
     * overlay while something is selected.
     */
    private fun setRemoveButtonVisibility(visible: Boolean) {
        binding.btnRemoveObject.visibility = if (visible) View.VISIBLE else View.GONE
        binding.viewDisableRemove.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showDetectFailure(
        show: Boolean,
        isInternetError: Boolean = false
    ) {
        binding.actionBarBinding.root.visibility = if (show) View.VISIBLE else View.GONE
        // When hiding, only the bar visibility changes and the retry wiring below is left alone.
        if (!show) return
        binding.txtSave.visibility = View.GONE
        binding.actionBarBinding.titleView.text =
            if (isInternetError) getString(R.string.l) else getString(R.string.y2)
        binding.actionBarBinding.root.setOnClickListener { }
        // Retry runs detection again on the same result path, which sends the status through the
        // loading state once more.
        binding.actionBarBinding.actionButton.setOnClickListener {
            viewModel.requestDetectObject(viewModel.resultPath)
        }
        // The thumbnail is loaded inside lifecycleScope, so the work is cancelled if the activity
        // is destroyed first.
        lifecycleScope.launch {
            viewModel.resultPath?.let {
                binding.actionBarBinding.iconView.setImageBitmap(
                    viewModel.loadBitmap(this@RemoveObjectActivity, it)
                )
            }
        }

    }

    private fun setSaveSuccessVisibility(show: Boolean) {
        binding.notDetectBinding.root.visibility = if (show) View.VISIBLE else View.GONE
        // The save button is always the opposite of the no-object panel.
        binding.txtSave.visibility = if (show) View.GONE else View.VISIBLE
        if (!show) return

        binding.notDetectBinding.root.setOnClickListener { }
        binding.notDetectBinding.actionButton.setOnClickListener {
            val intent = Intent(this@RemoveObjectActivity, INAIGeneratorSelectionActivity::class.java)
            // The screen marker is set before launching selection so that screen knows it was
            // opened from object removal; this activity then closes itself.
            AppConfigHolder.getInstance().screen = EditorScreen.REMOVE_OBJ
            startActivity(intent)
            finish()
        }
        binding.notDetectBinding.iconImage.setImageBitmap(viewModel.resultBitmap.value)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only at creation, so full-screen mode is set again each time
        // the activity comes back to the foreground.
        configureWindow()
    }

    private fun configureWindow() {
        window?.let {
            WindowHelper.setFullScreen(it)
            WindowHelper.hideSystemBars(it)
        }
    }

    private fun showExitDialog() {
        if (exitDialog == null) {
            // The dialog type depends on the region and is fixed when the dialog is first created;
            // only the non-US variant saves when save is chosen.
            exitDialog = if (AppPreferences.getInstance().isUsRegion()) {
                ExitConfirmDialog(this, onLostResult = {
                    finish()
                }, onSave = {})
            } else {
                UnsavedChangesDialog(this, onLostResult = {
                    finish()
                }, onSave = {
                    saveImage(false)
                })
            }
        }

        exitDialog?.show()
    }

    /**
     * One loading dialog is reused for every stage, and only its message changes between
     * detection, removal and saving.
     */
    private fun showLoading(message: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, message)
        } else {
            loadingDialog?.content = message
        }
        loadingDialog?.show()
    }

    /**
     * openSave is passed on as initAds: true from the preview sheet, false from the exit dialog
     * and the purchase result. On success the success screen opens with the saved URI, then the
     * loading dialog is dismissed.
     */
    private fun saveImage(openSave: Boolean) {
        val loadingMessage = getString(R.string.Q1)
        showLoading(loadingMessage)
        viewModel.savePhoto(
            this,
            SynevanR.drawable.i,
            onSuccess = { uri ->
                RemoveObjectSaveSuccessfullyActivity.start(this, uri.toString())
                loadingDialog?.dismiss()
            },
            initAds = openSave
        )
    }

    companion object {

        private fun createIntent(activity: Activity, pathImage: String): Intent {
            val intent = Intent(activity, RemoveObjectActivity::class.java)
            // The image path travels as a bundle extra under this key; getExtra in the view model
            // receives the intent in parseIntentArgs.
            intent.putExtras(bundleOf("REMOVE_OBJ_PATH_IMAGE_KEY" to pathImage))
            return intent
        }

        /**
         * When isFinish is true, the calling activity is closed right after the launch, so back
         * navigation skips it.
         */
        fun start(from: Activity, pathImage: String, isFinish: Boolean) {
            from.startActivity(createIntent(from, pathImage))
            if (isFinish) {
                from.finish()
            }
        }
    }
}
