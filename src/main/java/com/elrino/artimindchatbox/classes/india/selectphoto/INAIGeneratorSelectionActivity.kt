/*
 * Lets the user pick a photo from device folders, a sample entry or the camera, then sends it to
 * the next screen based on the editor screen stored in PhotoManager. onCreate sets up the binding,
 * the adapters, the intent arguments, the views, the listeners and the ads, then asks the base
 * class to check storage permission. The granted and denied callbacks fill the grid either from
 * the view model's photo flows or with a single sample photo. Choosing a folder restarts the photo
 * query through observerJob, and both camera results and the Next button end in
 * handleSelectedPhoto.
 */
package com.elrino.artimindchatbox.classes.india.selectphoto

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.camerax.CameraXTakePhotoActivity
import com.elrino.artimindchatbox.classes.main.remove_obj.ui.RemoveObjectActivity
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionViewModel
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.bumptech.glide.Glide
import com.main.coreai.model.Photo
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ScreenMainBinding
import app.style.adapter.FolderAdapter
import app.styles.adapter.PhotoGalleryAdapter
import image.data.ImageFolder
import app.ai.EditorScreen
import app.ai.PhotoManager
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.analytics.RemoveObjectEvents
import app.bitmap.ToastUtils
import interstitial.InterstitialAdManager
import nativead.NativeAdConfig
import nativead.NativeAdManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import app.config.AppConfig
import cropper.CropImage
import cropper.CropShape
import cropper.Guidelines
import cropper.ScaleType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File

/**
 * Marks the activity as a Hilt entry point, so the viewModels() delegate below can supply a
 * Hilt-provided AIGeneratorSelectionViewModel.
 */
@AndroidEntryPoint
class INAIGeneratorSelectionActivity : HiltSelectPhotoActivityBase<ScreenMainBinding>() {

    companion object {
        /**
         * Column count for the photo grid built in setupRecyclerViews.
         */
        private const val GRID_COLUMNS = 3
    }

    /**
     * Assigned in onCreate before super.onCreate; the lazy native-ad block reads it, so that block
     * must not run earlier.
     */
    private lateinit var binding: ScreenMainBinding
    /**
     * Created in setupAdapters; updatePhotoGrid checks isInitialized and does nothing while this
     * is unset.
     */
    private lateinit var adapterPhoto: PhotoGalleryAdapter
    private lateinit var adapterFolder: FolderAdapter

    /**
     * Runs when the activity is constructed, before any lifecycle callback.
     */
    init {
        AppConfig.getInstance().prepare()
    }

    /**
     * Holds the coroutine that feeds photos into the grid. initObservers and queryPhotoById cancel
     * it before replacing it, so only one folder query appends at a time. onStop also cancels it.
     */
    private var observerJob: Job? = null
    private var permissionGranted = false
    /**
     * Read from the KEY_STYLE_ID extra and passed to openPhotoGeneration; it stays null when that
     * extra is absent.
     */
    private var styleId: String? = null
    /**
     * When true, handleSelectedPhoto opens the expand screen before any editor-screen check is
     * made.
     */
    private var fromPhotoExpandTool = false


    private val viewModelLazy = viewModels<AIGeneratorSelectionViewModel>()
    private val viewModel: AIGeneratorSelectionViewModel by viewModelLazy

    /**
     * Built on first use in setupBannerAds, after binding exists, because it reads binding
     * containers. Layout y2 is used only when both flags are true. For example, tester flag true
     * and new-UI flag false gives C2.
     */
    private val nativeAdsLazy = lazy {
        val adsNativeChoosePhotoMode = AppPreferences.getInstance().isNativeChoosePhoto()
        val isGoneLottieChoosePhoto = InterstitialAdManager.getInstance().isShowMessageTester()

        val newLayoutRes =
            if (isGoneLottieChoosePhoto && AppPreferences.getInstance().isUiAdNativeChoosePhotoNew()) {
                R.layout.y2
            } else {
                R.layout.C2
            }

        val nativeConfig = NativeAdConfig(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adsNativeChoosePhotoMode,
            true,
            newLayoutRes
        )

        // Depends only on the new-UI flag. New-UI true with tester false therefore keeps base
        // layout C2 but adds a FACEBOOK placement using y2.
        if (AppPreferences.getInstance().isUiAdNativeChoosePhotoNew()) {
            nativeConfig.setPlacements(
                AdPlacement(AdNetwork.FACEBOOK, R.layout.y2)
            )
        }

        NativeAdManager(this, this, nativeConfig)
            .setContainer(binding.bottomBar)
            .setShimmerContainer(binding.toolbarBinding.shimmerContainer)
    }

    private val nativeAds by nativeAdsLazy

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. The camera result arrives in handleActivityResult.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleActivityResult(result) }


    /**
     * The content view and full screen are set before super.onCreate. setupAdapters must run
     * before parseIntentArgs, since the permission check can reach updatePhotoGrid, and before
     * initViews, which attaches the adapters to the lists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.j
        )

        setFullScreen(true)
        super.onCreate(savedInstanceState)

        trackScreenView()
        setupAdapters()
        parseIntentArgs()
        initViews()
        setupListeners()
        setupBannerAds()

        viewModel.syncStyleSelected()
        viewModel.syncScreenDirection()
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.P().K()
    }

    /**
     * With a style id, the permission check waits until the App ready LiveData emits true. Every
     * true emission while this activity is active triggers another check. Without the extra, the
     * check runs at once. The expand-tool flag is false when there are no extras.
     */
    private fun parseIntentArgs() {
        if (intent.hasExtra("KEY_STYLE_ID")) {
            styleId = intent.getStringExtra("KEY_STYLE_ID")
            App.getReadyLiveData().observe(this) { isCompleted ->
                if (isCompleted) {
                    super.checkStoragePermission()
                }
            }
        } else {
            super.checkStoragePermission()
        }

        fromPhotoExpandTool =
            intent.extras?.getBoolean("from_photo_expand_tool") ?: false

    }

    /**
     * Launches the camera through resultLauncher, so the captured file returns via
     * handleActivityResult.
     */
    override fun onCameraGranted() {
        super.onCameraGranted()
        CameraXTakePhotoActivity.start(resultLauncher, this)
    }

    /**
     * The native ad goes into bottomBar; the separate banner container is always hidden here.
     */
    private fun setupBannerAds() {
        AppOpenManager.P().K()
        nativeAds.requestAds(AdPosition.Request.create())
        RewardAdManager.requestGenerateAd(this@INAIGeneratorSelectionActivity)
        binding.flBannerAds.visibility = View.GONE
    }

    /**
     * Any show or hide of the folder list also clears the grid's selection and scrolls the grid
     * back to the top.
     */
    private fun setFolderListVisible(isVisible: Boolean) {
        adapterPhoto.resetSelectionAndRefresh()
        binding.secondList.scrollToPosition(0)
        binding.firstList.isVisible = isVisible
    }

    /**
     * Proceeds only on RESULT_OK with a non-null ARG_NAME_FILE extra. The extra is a name under
     * cacheDir, so "shot.jpg" becomes cacheDir/shot.jpg. The size is the byte length as text,
     * which is "0" if the file does not exist.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val imagePath = runCatching {
            result.data?.getStringExtra("ARG_NAME_FILE")
        }.getOrNull() ?: return

        val imageFile = File(cacheDir, imagePath)
        val imagePhoto = Photo(
            name = imageFile.name,
            path = imageFile.absolutePath,
            size = imageFile.length().toString()
        )

        PhotoManager.getInstance().photo = imagePhoto
        handleSelectedPhoto(photo = imagePhoto)
    }

    /**
     * Returns at once without media permission. The first coroutine fills the folder list and
     * skips empty emissions; it is not kept in observerJob, so only lifecycleScope ends it. The
     * second coroutine loads the default folder. It prepends the sample photos whenever the grid
     * is empty, even on an empty emission.
     */
    private fun initObservers() {
        val isPermissionStorageGranted = hasMediaPermission()
        if (!isPermissionStorageGranted) return

        adapterPhoto.clearPhotos()
        lifecycleScope.launch {
            viewModel.photos.collectLatest {
                if (it.isEmpty()) return@collectLatest
                binding.titleText.setText(R.string.p)
                adapterFolder.submitFolders(it)
            }
        }

        observerJob?.cancel()
        observerJob = lifecycleScope.launch {
            viewModel.loadPhotosByIdFolder().collectLatest { photos ->
                if (!adapterPhoto.hasPhotos()) {
                    val samplePhotos = viewModel.samplePhotos
                    adapterPhoto.appendPhotos(samplePhotos, isPermissionStorageGranted)
                }
                if (photos.isEmpty()) return@collectLatest
                adapterPhoto.appendPhotos(photos, isPermissionStorageGranted)
            }
        }
    }


    private fun isRemoveObjectFlow(): Boolean {
        val screen = PhotoManager.getInstance().screen
        return screen == EditorScreen.REMOVE_OBJ
    }

    /**
     * Always logs the view event, plus the remove-object event on that screen.
     */
    private fun trackScreenView() {
        AnalyticsLogger.logEvent("image_select_view")
        if (PhotoManager.getInstance().screen == EditorScreen.REMOVE_OBJ) {
            RemoveObjectEvents.logRemoveChoosePhotoView()
        }
    }

    /**
     * Does nothing when the photo or its picturePath is null. The crop is square (1:1), outputs
     * PNG, and has zoom capped at 1.0 with flipping off. The regenerate flag is false when the
     * extra is missing.
     */
    private fun openPhotoInEditor(photo: Photo?) {
        val photoPath = photo?.picturePath ?: return
        val photoUri = Uri.fromFile(File(photoPath))

        val options = CropImage.options(photoUri) {
            setGuidelines(Guidelines.ON)
            setOutputFormat(Bitmap.CompressFormat.PNG)
            setCropShape(CropShape.RECTANGLE)
            setScaleType(ScaleType.FIT_CENTER)
            setMaxZoom(1.0f)
            setAspectRatio(1, 1)
            setAllowFlipping(false)
        }
        PhotoManager.getInstance().photo = photo
        val isRegenerateFlow =
            intent.extras?.getBoolean("REGENERATE_WITH_OTHER_STYLE", false)
                ?: false
        ActivityNavigator.getInstance().openPhotoGeneration(
            this,
            photoUri,
            options.build(),
            styleId,
            isRegenerateFlow
        )
    }

    /**
     * Finishes after launching, so going back from the next screen does not return here.
     */
    private fun finishWithPhoto(photo: Photo?) {
        openPhotoInEditor(photo)
        finish()
    }

    /**
     * Takes the adapter's current photo, stores it in PhotoManager, and then routes it.
     */
    private fun onNextClicked() {
        runIfPhotoSelected {
            val selectedPhoto = adapterPhoto.getPhoto()
            PhotoManager.getInstance().photo = selectedPhoto
            handleSelectedPhoto(selectedPhoto)
        }
    }

    /**
     * The guard checks only that the grid holds photos, not that one is selected. An empty grid
     * shows a toast and skips the action.
     */
    private inline fun runIfPhotoSelected(action: () -> Unit) {
        if (!adapterPhoto.hasPhotos()) {
            ToastUtils.showToast(this, getString(R.string.W1))
            return
        }
        action()
    }

    /**
     * A null folderId is the default query used for "all". Unlike initObservers, empty emissions
     * are skipped before samples are added, so an empty folder shows no samples. collect handles
     * every emission in order.
     */
    private fun queryPhotoById(folderId: String? = null) {
        observerJob?.cancel()
        observerJob = lifecycleScope.launch {
            val isPermissionGranted = hasMediaPermission()
            viewModel.loadPhotosByIdFolder(folderId).collect { photos ->
                if (photos.isEmpty()) return@collect

                if (!adapterPhoto.hasPhotos()) {
                    val samplePhotos = viewModel.samplePhotos
                    adapterPhoto.appendPhotos(samplePhotos, isPermissionGranted)
                }

                adapterPhoto.appendPhotos(photos, isPermissionGranted)
            }
        }
    }

    /**
     * Granted: clear the grid, show the title, and start the observers. Denied: replace the
     * contents with one sample photo, flagged as not permitted.
     */
    private fun updatePhotoGrid(isPermissionGranted: Boolean) {
        if (!this::adapterPhoto.isInitialized) return

        if (isPermissionGranted) {
            adapterPhoto.clearPhotos()
            binding.titleText.isVisible = true
            initObservers()
        } else {
            adapterPhoto.clearPhotos()
            val samplePhoto = PhotoManager
                .getInstance()
                .createSamplePhoto(this)

            adapterPhoto.replacePhotos(arrayListOf(samplePhoto), false)
        }
    }

    override fun onPermissionRequestStarted() {
        super.onPermissionRequestStarted()
        AnalyticsLogger.logEvent("permission_photo_view")
    }

    /**
     * loadFolder runs before updatePhotoGrid, so viewModel.photos can fill the folder list that
     * initObservers collects.
     */
    override fun onPermissionGranted() {
        super.onPermissionGranted()
        permissionGranted = true
        viewModel.loadFolder()
        AnalyticsLogger.logEvent("permission_photo_accept")
        updatePhotoGrid(true)
    }

    override fun onPermissionDenied() {
        super.onPermissionDenied()
        permissionGranted = false
        AnalyticsLogger.logEvent("permission_photo_deny")
        updatePhotoGrid(false)
    }

    /**
     * Starts loading folders early when permission already exists; the granted callback can call
     * loadFolder again.
     */
    override fun onInitialize() {
        val isPermissionGranted = hasMediaPermission()
        if (isPermissionGranted) {
            viewModel.loadFolder()
        }
    }

    /**
     * Stops the folder photo collection; only initObservers or a new folder choice starts it
     * again.
     */
    override fun onStop() {
        super.onStop()
        observerJob?.cancel()
        System.gc()
    }

    /**
     * In both folder callbacks, isSelected true means the entry was already chosen, so the list is
     * only hidden. Otherwise the grid is cleared and queried again; "all" passes no folder id.
     */
    private fun setupAdapters() {
        adapterFolder = FolderAdapter(object : FolderAdapter.FolderListener {
            override fun onAllSelected(title: String, isSelected: Boolean) {
                setFolderListVisible(false)
                if (isSelected) return
                adapterPhoto.clearPhotos()
                queryPhotoById()
                binding.titleText.text = title
            }

            override fun onFolderSelected(folder: ImageFolder, isSelected: Boolean) {
                setFolderListVisible(false)
                if (isSelected) return
                adapterPhoto.clearPhotos()
                binding.titleText.text = folder.bucketName
                queryPhotoById(folder.bucketId)
            }
        })

        adapterPhoto = PhotoGalleryAdapter(
            Glide.with(this)
        )

        // The add tile asks for camera permission, and onCameraGranted then opens the camera.
        adapterPhoto.setOnAddClickListener {
            requestCameraPermission("com.example.photoeditor.alledor.artgenerator")
        }

        // Item clicks open app settings through the base class, for a result.
        adapterPhoto.setOnItemClickListener {
            AppOpenManager.P().H()
            super.openAppSettingsForResult()
        }
    }

    /**
     * Shows the default title when media permission exists and hides it otherwise.
     */
    private fun updateFolderTitle() {
        val isPermissionGranted = hasMediaPermission()
        if (isPermissionGranted) {
            binding.titleText.isVisible = true
            binding.titleText.setText(com.main.coreai.R.string.a)
            return
        }
        binding.titleText.isVisible = false
    }

    private fun setupRecyclerViews() {
        binding.firstList.apply {
            adapter = adapterFolder
            layoutManager = LinearLayoutManager(
                this@INAIGeneratorSelectionActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        }

        binding.secondList.apply {
            adapter = adapterPhoto
            // Turns off item animations, so clearing and appending pages in the grid are not
            // animated.
            itemAnimator = null

            layoutManager = GridLayoutManager(
                this@INAIGeneratorSelectionActivity,
                GRID_COLUMNS
            )
        }
    }

    /**
     * iconView goes through the dispatcher, so it follows the same back handling as the system
     * back key.
     */
    private fun setupListeners() {
        binding.titleText.setOnClickListener {
            val isVisible = binding.firstList.isVisible
            setFolderListVisible(!isVisible)
        }

        binding.leftPanel.setOnClickListener {
            AnalyticsLogger.logEvent("image_select_next_click")
            onNextClicked()
        }

        binding.iconView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Enabled at once. On the SPLASH screen it opens home first, and in every case it finishes
        // this activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val screen = PhotoManager.getInstance().screen
                if (screen == EditorScreen.SPLASH) {
                    ActivityNavigator.getInstance().openHome(this@INAIGeneratorSelectionActivity)
                }
                finish()
            }
        })
    }

    /**
     * The footer is always hidden. Reward ads are preloaded only for the ENHANCE and remove-object
     * screens.
     */
    private fun initViews() {
        binding.footerBinding.clRoot.isVisible = false

        val screen = PhotoManager.getInstance().screen

        if (screen == EditorScreen.ENHANCE) {
            RewardAdManager.preloadGenerateEnhanceAd(this@INAIGeneratorSelectionActivity)
        }

        if (isRemoveObjectFlow()) {
            RewardAdManager.loadDownloadPhotoRewardedInterAd(this@INAIGeneratorSelectionActivity)
        }

        if (screen == EditorScreen.AI_GENERATOR) {
        }

        setupRecyclerViews()
        updateFolderTitle()
    }

    /**
     * Branches are checked in order, so fromPhotoExpandTool wins over any screen: ENHANCE with
     * that flag opens the expand screen. ENHANCE keeps this activity open. REMOVE_OBJ sets
     * RESULT_OK and starts RemoveObjectActivity only for a non-null path. AI_GENERATOR returns
     * result code 999 and finishes without passing the photo on. Any other screen goes to the crop
     * and generation step and finishes.
     */
    private fun handleSelectedPhoto(photo: Photo?) {
        when {
            fromPhotoExpandTool -> {
                ActivityNavigator.getInstance().openExpandScreen(
                    activity = this,
                    imagePath = photo?.picturePath,
                    finishCaller = true
                )
            }

            PhotoManager.getInstance().screen == EditorScreen.ENHANCE -> {
                ActivityNavigator.getInstance().openEnhancePreview(
                    activity = this,
                    imagePath = photo?.picturePath,
                    finishCaller = false
                )
            }

            PhotoManager.getInstance().screen == EditorScreen.REMOVE_OBJ -> {
                RemoveObjectEvents.logRemoveChoosePhotoClickNext()
                setResult(RESULT_OK)
                photo?.picturePath?.let {
                    RemoveObjectActivity.start(this, it, true)
                }
            }

            PhotoManager.getInstance().screen == EditorScreen.AI_GENERATOR -> {
                setResult(999)
                finish()
            }

            else -> {
                finishWithPhoto(photo)
            }
        }
    }
}
