/*
 * Runs a photo-picking screen with a gallery grid of device photos, a folder list, a camera tile,
 * a countdown offer banner and a native ad. After storage permission is granted, folders and photo
 * batches stream from the view model into the two adapters; a denial leaves a single default
 * photo. The picked photo is written to PhotoManager's shared photo, and the shared editor screen
 * value picks the next step: expand, enhance preview, remove-object, a 999 result to the caller,
 * or photo generation with crop options. A camera capture comes back as a cache file name and
 * takes the same route.
 */
package com.elrino.artimindchatbox.classes.main.ui.selectphoto

import app.style.adapter.FolderAdapter
import app.styles.adapter.PhotoGalleryAdapter
import adconfig.AdNetwork
import adconfig.AdPosition as AdParam
import adconfig.AdPlacement
import interstitial.InterstitialAdManager as AdsTestConfig
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.camerax.CameraXTakePhotoActivity
import com.elrino.artimindchatbox.classes.main.remove_obj.ui.RemoveObjectActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.bumptech.glide.Glide
import com.main.coreai.model.Photo
import cropper.CropImage
import cropper.CropShape
import cropper.Guidelines
import cropper.ScaleType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ToolbarLayoutBinding
import ui.dialog.LoadingDialog
import app.ai.EditorScreen
import app.ai.PhotoManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import image.data.ImageFolder
import nativead.NativeAdConfig
import nativead.NativeAdManager
import app.utils.addToBag
import app.utils.clickEvents
import app.utils.throttleClicks
import app.config.AppConfig
import app.bitmap.ToastUtils.showToast
import app.analytics.OutpaintEvents
import app.analytics.RemoveObjectEvents
import app.update.InAppUpdateManager
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.ads.reward.gradientColors
import app.ads.reward.setGradientBackground
import java.io.File

/**
 * Inherits the permission flow from AIGeneratorSelectionActivityBase and answers its callbacks
 * (storage granted, denied, request started, camera granted) to fill or reset the grid.
 */
@AndroidEntryPoint
class AIGeneratorSelectionActivity :
    AIGeneratorSelectionActivityBase<ToolbarLayoutBinding>() {

    /**
     * Supplies the folder flow, the per-folder photo query and samplePhotos, which are placed
     * ahead of the first real batch.
     */
    private val viewModelInstance: AIGeneratorSelectionViewModel by viewModels()

    /**
     * Runs at construction, before onCreate, so the config refresh starts before any ad or layout
     * code in this screen reads it.
     */
    init {
        AppConfig.getInstance().refresh()
    }

    private lateinit var binding: ToolbarLayoutBinding
    private var loadingDialog: LoadingDialog? = null
    private lateinit var adapterPhoto: PhotoGalleryAdapter
    private lateinit var adapterFolder: FolderAdapter
    /**
     * Set true on permission grant and false on denial; updateFolderLabel opens the list only when
     * this is true and the list is not already showing.
     */
    private var folderListVisible: Boolean = false

    /**
     * Holds the one running photo query; each new query cancels it so batches from an older folder
     * are not appended after a folder switch.
     */
    private var queryJob: Job? = null
    private var styleId: String? = null
    /**
     * Replaced by the "from_screen" extra when present and logged as the "source" of the view
     * event.
     */
    private var fromScreen: String = "home"
    private var fromPhotoExpandTool: Boolean = false

    /**
     * Lazy because it reads binding, which is only assigned in onCreate; first touched in
     * loadAdAndCamera. The alternate layout is used only when both the tester flag and the meta
     * switch are on, while the extra FACEBOOK placement is added whenever the switch is on.
     */
    private val appNativeAdAdapter by lazy {
        val preferences = AppPreferences.getInstance()
        val isShowAd = preferences.isShowNativeAd()
        val isTester = AdsTestConfig.getInstance().isShowMessageTester()
        val nativeViewLayout = if (isTester && preferences.isMetaNativeEnabled()) {
            R.layout.layout_native_ads_meta
        } else {
            R.layout.layout_native_ads
        }
        val config = NativeAdConfig(
            "ca-app-pub-0000000000000000/0000000000",
            isShowAd,
            true,
            nativeViewLayout
        )
        if (preferences.isMetaNativeEnabled()) {
            config.addAdPlacement(
                AdPlacement(AdNetwork.FACEBOOK, R.layout.layout_native_ads_meta)
            )
        }
        NativeAdManager(this, this, config)
            .setNativeContentView(binding.bottomFrame)
            .setShimmerLayoutView(binding.previewSlider.shimmerContainerNative)
    }

    /**
     * Both launchers are registered as field initializers, so registration happens before the
     * activity starts, as the Activity Result API requires.
     */
    private val countdownLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onCountdownResult(it)
    }

    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onPhotoPicked(it)
    }

    /**
     * Order matters: binding is set first, setupCountdownBanner also builds the adapters and grid,
     * and only then can readIntentExtras trigger the permission check whose callbacks fill
     * adapterPhoto. logScreenView comes after readIntentExtras because it logs fromScreen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_selection)
        setFullScreen(true)
        super.onCreate(savedInstanceState)
        AppOpenManager.P().K()
        setupCountdownBanner()
        readIntentExtras()
        logScreenView()
        setupClickListeners()
        loadAdAndCamera()
    }

    override fun onResume() {
        super.onResume()
        InAppUpdateManager.getInstance(this).checkPendingUpdate(this)
        AppOpenManager.P().K()
    }

    // -------------------- UI Setup --------------------
    private fun setupClickListeners() {
        binding.actionText.setOnClickListener(this::toggleFolderList)
        // The Next button logs its events and then hands adapterPhoto.getPhoto() on through
        // runIfPhotoSelected; the subscription is added to disposables.
        binding.statusText.clickEvents()
            .throttleClicks()
            .subscribe {
                if (fromPhotoExpandTool) {
                    OutpaintEvents.logOutpaintSelectPhotoNextClick()
                }
                AnalyticsLogger.logEvent("image_select_next_click")
                runIfPhotoSelected { navigateToGeneratePhoto(adapterPhoto.getPhoto()) }
            }.addToBag(disposables)
        binding.backIcon.setOnClickListener(this::onBackButtonClick)
        // When the shared screen is SPLASH, home is opened first; in every case this activity then
        // finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (PhotoManager.getInstance().screen == EditorScreen.SPLASH) {
                    ActivityNavigator.getInstance().openHome(this@AIGeneratorSelectionActivity)
                }
                finish()
            }
        })
    }

    private fun toggleFolderList(v: View?) {
        // Toggles from the list's real visibility rather than from folderListVisible.
        setFolderListVisible(binding.list.visibility != View.VISIBLE)
    }

    private fun onBackButtonClick(v: View?) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The countdown banner is shown only if a countdown is already running. Each value is split
     * into its first and last character, so "05" minutes fills the tens box with 0 and the units
     * box with 5. The method then builds the adapters and grid layout, which later steps depend
     * on.
     */
    private fun setupCountdownBanner() {
        if (PhotoManager.getInstance().screen == EditorScreen.ENHANCE) {
            RewardAdManager.requestEnhanceAd(this)
        }
        val screen = PhotoManager.getInstance().screen
        if (CountDownTimeManager.isCountDownRunning()) {
            CountDownTimeManager().apply {
                setListener(object : CountDownTimeManager.CountDownListener {
                    override fun onTimeChanged(minutesUntilFinish: String, secondsUntilFinish: String) {
                        binding.toolbar.tvMinuteTens.text = minutesUntilFinish.first().toString()
                        binding.toolbar.tvMinuteUnits.text = minutesUntilFinish.last().toString()
                        binding.toolbar.tvSecondTens.text = secondsUntilFinish.first().toString()
                        binding.toolbar.tvSecondUnits.text = secondsUntilFinish.last().toString()
                    }

                    override fun onFinish() {
                        binding.toolbar.clRoot.visibility = View.GONE
                    }
                })
                observeLifecycle(this@AIGeneratorSelectionActivity.lifecycle)
            }
            // Banner taps open the paywall through countdownLauncher, tagged "banner_countdown".
            binding.toolbar.clRoot.setGradientBackground(gradientColors)
            binding.toolbar.clRoot.setOnClickListener(this::onCountdownBannerClick)
        } else {
            binding.toolbar.clRoot.visibility = View.GONE
        }
        setupFolderAndAdapter()
        setupRecyclerLayouts()
        updateFolderLabel()
    }

    private fun onCountdownBannerClick(v: View?) {
        val intent =
            ActivityNavigator.getInstance().createPaywallIntent(this, "banner_countdown")
        countdownLauncher.launch(intent)
    }

    /**
     * The returned result is not read; the banner hides only if the user is premium at that
     * moment.
     */
    private fun onCountdownResult(result: ActivityResult) {
        if (PremiumStateManager.getInstance().isPremium()) binding.toolbar.clRoot.visibility = View.GONE
    }

    /**
     * The camera returns only a file name under "ARG_NAME_FILE", resolved against cacheDir; a
     * missing extra or non-OK result does nothing. The size string comes from File.length, which
     * is "0" if the file does not exist.
     */
    private fun onPhotoPicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val fileName = runCatching {
                result.data?.getStringExtra("ARG_NAME_FILE")
            }.getOrNull() ?: return
            val file = File(cacheDir, fileName)
            val photo = Photo(file.name, file.absolutePath, file.length().toString())
            PhotoManager.getInstance().photo = photo
            navigateToGeneratePhoto(photo)
        }
    }

    /**
     * The dialog is created once and reused on later calls.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, getString(R.string.loading))
        }
        loadingDialog?.show()
    }

    /**
     * Scrolls the grid back to the top on every call, whether the list opens or closes.
     */
    private fun setFolderListVisible(shouldShow: Boolean) {
        binding.thumbnailList.scrollToPosition(0)
        binding.list.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * With KEY_STYLE_ID, the storage check waits until the app's ready LiveData emits true, and
     * runs again on each later true while the screen is active; otherwise it runs at once.
     */
    private fun readIntentExtras() {
        fromScreen = intent.extras?.getString("from_screen") ?: fromScreen
        fromPhotoExpandTool = intent.extras?.getBoolean("from_photo_expand_tool") ?: false
        updateFolderLabel()
        if (intent.hasExtra("KEY_STYLE_ID")) {
            styleId = intent.getStringExtra("KEY_STYLE_ID")
            App.getReadyLiveData().observe(this) {
                if (it) super.checkStoragePermission()
            }
        } else {
            super.checkStoragePermission()
        }
    }

    private fun loadAdAndCamera() {
        RewardAdManager.requestGenerateAd(this)
        appNativeAdAdapter.requestAds(AdParam.Request.create())
    }

    /**
     * The folder flow feeds the folder adapter, skipping empty emissions. The photo query uses
     * collectLatest; when the grid is empty on a non-empty batch, sample photos go in first.
     * Example: an empty grid and a first batch of 20 give the samples plus 20; the next batch is
     * only appended. The expand flag is captured once for the whole collection.
     */
    private fun initObservers() {
        val expand = fromPhotoExpandTool
        lifecycleScope.launch {
            viewModelInstance.photos.collectLatest { folder ->
                if (folder.isEmpty()) return@collectLatest
                adapterFolder.submitFolders(folder)
            }
        }

        queryJob?.cancel()
        queryJob = lifecycleScope.launch {
            viewModelInstance.loadPhotosByIdFolder().collectLatest { photos ->
                if (photos.isEmpty()) return@collectLatest
                if (!adapterPhoto.hasPhotos()) adapterPhoto.appendPhotos(
                    viewModelInstance.samplePhotos, expand
                )
                adapterPhoto.appendPhotos(photos, expand)
            }
        }
    }

    private fun logScreenView() {
        AnalyticsLogger.logEventWithBundle(
            "image_select_view", bundleOf("source" to fromScreen)
        )
        if (PhotoManager.getInstance().screen == EditorScreen.REMOVE_OBJ) {
            RemoveObjectEvents.logRemoveChoosePhotoView()
        }
    }

    /**
     * Opens the in-app camera through cameraLauncher, whose result goes to onPhotoPicked.
     */
    override fun onCameraGranted() {
        super.onCameraGranted()
        CameraXTakePhotoActivity.start(cameraLauncher, this)
    }

    /**
     * A grant opens the folder list on the next label update, runs the update check, then reloads
     * folders and photos.
     */
    override fun onPermissionGranted() {
        super.onPermissionGranted()
        folderListVisible = true
        AnalyticsLogger.logEvent("permission_photo_accept")
        requestStoragePermission()
        updateAfterPermission(true)
    }

    /**
     * A denial closes the folder list path and leaves the grid with the default photo.
     */
    override fun onPermissionDenied() {
        super.onPermissionDenied()
        folderListVisible = false
        AnalyticsLogger.logEvent("permission_photo_deny")
        requestStoragePermission()
        updateAfterPermission(false)
    }

    override fun onPermissionRequestStarted() {
        super.onPermissionRequestStarted()
        AnalyticsLogger.logEvent("permission_photo_view")
    }

    /**
     * A null photo or path does nothing. Crop output is PNG with a rectangle; 1:1 is only the
     * starting ratio because setFixAspectRatio(false) lets the user change it.
     * "REGENERATE_WITH_OTHER_STYLE" defaults to false when absent.
     */
    private fun handlePhotoResult(photo: Photo?) {
        photo?.picturePath?.let { path ->
            val uri = Uri.fromFile(File(path))
            val cropOptions = CropImage.options(uri) {
                setGuidelines(Guidelines.ON)
                setOutputFormat(Bitmap.CompressFormat.PNG)
                setCropShape(CropShape.RECTANGLE)
                setScaleType(ScaleType.FIT_CENTER)
                setInitialPaddingRatio(1.0f)
                setAspectRatio(1, 1)
                setFixAspectRatio(false)
            }
            PhotoManager.getInstance().photo = photo
            val isRegenerate = intent.extras?.getBoolean("REGENERATE_WITH_OTHER_STYLE", false) ?: false
            ActivityNavigator.getInstance()
                .openPhotoGeneration(
                    this,
                    uri,
                    cropOptions.build(),
                    styleId,
                    isRegenerate
                )
        }
    }

    /**
     * Finishes even when handlePhotoResult opened nothing because the path was null.
     */
    private fun finishWithSelectedPhoto(photo: Photo?) {
        handlePhotoResult(photo = photo)
        finish()
    }

    /**
     * The branches are checked in order, so fromPhotoExpandTool wins over any screen value. For
     * AI_GENERATOR the result is code 999 with no data, so the caller can get the photo only from
     * PhotoManager. Any other screen goes to generation and finishes. A camera photo also passes
     * through the photo check, so it is blocked while the grid is empty.
     */
    private fun navigateToGeneratePhoto(selected: Photo?) {
        runIfPhotoSelected {
            lifecycleScope.launch {
                showLoadingDialog()
                PhotoManager.getInstance().photo = selected
                loadingDialog?.dismiss()
                when {
                    fromPhotoExpandTool -> {
                        ActivityNavigator.getInstance().openExpandScreen(
                            this@AIGeneratorSelectionActivity,
                            selected?.picturePath,
                            true
                        )
                    }
                    PhotoManager.getInstance().screen == EditorScreen.ENHANCE -> {
                        ActivityNavigator.getInstance().openEnhancePreview(
                            this@AIGeneratorSelectionActivity,
                            selected?.picturePath,
                            false
                        )
                    }
                    // Tools that should launch RemoveObjectActivity directly
                    PhotoManager.getInstance().screen == EditorScreen.REMOVE_OBJ -> {
                        RemoveObjectEvents.logRemoveChoosePhotoClickNext()
                        selected?.picturePath?.let { path ->
                            RemoveObjectActivity.start(this@AIGeneratorSelectionActivity, path, true)
                        }
                    }

                    // Go back to the caller with a result
                    PhotoManager.getInstance().screen == EditorScreen.AI_GENERATOR -> {
                        setResult(999)
                        finish()
                    }

                    else -> finishWithSelectedPhoto(selected)
                }
            }
        }
    }

    /**
     * Checks only that the grid holds some photo, not that a particular one is chosen; otherwise
     * it shows the "photo required" toast.
     */
    private fun runIfPhotoSelected(action: () -> Unit) {
        if (!adapterPhoto.hasPhotos()) {
            showToast(this, getString(R.string.select_photo_required))
        } else {
            action()
        }
    }

    /**
     * Clears the update manager's suppressed flag before each check started here; the check's
     * boolean picks which AppOpenManager call follows.
     */
    private fun requestStoragePermission() {
        // Optional update prompts are allowed again before each check started from here.
        InAppUpdateManager.getInstance(this).suppressed = false
        InAppUpdateManager.getInstance(this).checkUpdateApp(this) {
            if (it) AppOpenManager.P().H() else AppOpenManager.P().K()
        }
    }

    /**
     * Clears the grid before the new query, and collect (not collectLatest) handles every batch in
     * order. onFolderSelected passes the folder's bucketId here.
     */
    private fun queryPhotoById(folderPath: String? = null) {
        queryJob?.cancel()
        adapterPhoto.clearPhotos()
        val expand = fromPhotoExpandTool
        queryJob = lifecycleScope.launch {
            viewModelInstance.loadPhotosByIdFolder(folderPath).collect { photos ->
                if (photos.isEmpty()) return@collect
                if (!adapterPhoto.hasPhotos()) adapterPhoto.appendPhotos(
                    viewModelInstance.samplePhotos, expand
                )
                adapterPhoto.appendPhotos(photos, expand)
            }
        }
    }

    /**
     * Returns early if a permission callback arrives before the adapters are built. On success the
     * grid and selection are reset, folders reload, the label reads "all photos" and the observers
     * restart.
     */
    private fun updateAfterPermission(success: Boolean) {
        if (!::adapterPhoto.isInitialized) return
        if (success) {
            adapterPhoto.clearPhotos()
            adapterPhoto.resetSelection()
            viewModelInstance.loadFolder()
            binding.actionText.visibility = View.VISIBLE
            binding.actionText.setText(R.string.all_photos)
            initObservers()
        } else {
            adapterPhoto.replacePhotos(
                arrayListOf(
                    PhotoManager.getInstance().getDefaultPhoto(this)
                ), fromPhotoExpandTool
            )
        }
    }

    /**
     * Only request code 1000 is handled. The result or a "force_update" style picks the first
     * AppOpenManager call, then onUpdateFlowResult's callback picks another.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                AppOpenManager.P().H()
            } else if (InAppUpdateManager.getInstance(this).updateStyle == "force_update") {
                AppOpenManager.P().H()
            } else {
                AppOpenManager.P().K()
            }
            InAppUpdateManager.getInstance(this).onUpdateFlowResult(requestCode, resultCode) {
                if (it) AppOpenManager.P().H()
                else AppOpenManager.P().K()
            }
        }
    }

    // -------------------- Adapter & Layout Setup --------------------
    private fun setupFolderAndAdapter() {
        // Both folder callbacks close the list; when isSkipped is true they stop there and keep
        // the current grid. "All" runs the query with no folder, a single folder runs it with its
        // bucketId.
        adapterFolder = FolderAdapter(object : FolderAdapter.FolderListener {
            override fun onAllSelected(folderName: String, isSkipped: Boolean) {
                setFolderListVisible(false)
                if (isSkipped) return
                adapterPhoto.clearPhotos()
                queryPhotoById()
                binding.actionText.text = folderName
            }

            override fun onFolderSelected(folder: ImageFolder, isSkipped: Boolean) {
                setFolderListVisible(false)
                if (isSkipped) return
                adapterPhoto.clearPhotos()
                binding.actionText.text = folder.bucketName
                queryPhotoById(folder.bucketId)
            }
        })

        // Glide is bound to this activity for thumbnail loading.
        adapterPhoto = PhotoGalleryAdapter(Glide.with(this))
        // The camera tile asks for the camera permission; onCameraGranted then opens the in-app
        // camera.
        adapterPhoto.setOnAddClickListener {
            AnalyticsLogger.logEvent("image_select_camera_click")
            requestCameraPermission("com.wavy.photoeditor.alledor.artgenerator")
        }
        // Tapping a grid item reruns the storage permission check through the base class.
        adapterPhoto.setOnItemClickListener {
            AppOpenManager.P().H()
            super.checkStoragePermission()
        }
    }

    /**
     * The label is visible, reading "photos", only for the expand tool; otherwise it stays hidden
     * until a permission grant shows "all photos". It runs twice in onCreate, and only the second
     * run sees the intent's expand flag.
     */
    private fun updateFolderLabel() {
        setFolderListVisible(folderListVisible && binding.list.visibility != View.VISIBLE)
        if (fromPhotoExpandTool) {
            binding.actionText.visibility = View.VISIBLE
            binding.actionText.setText(com.main.coreai.R.string.photos)
        } else {
            binding.actionText.visibility = View.GONE
        }
    }

    /**
     * Photos show in a three-column grid, folders in a vertical list.
     */
    private fun setupRecyclerLayouts() {
        val layoutGrid = GridLayoutManager(this, 3)
        val layoutFolder = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapterFolder
        binding.thumbnailList.adapter = adapterPhoto
        binding.thumbnailList.layoutManager = layoutGrid
        binding.list.layoutManager = layoutFolder
    }

    companion object

}
