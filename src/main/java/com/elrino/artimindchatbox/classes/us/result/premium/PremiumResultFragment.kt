/*
 * Shows a generation result screen with a three-slot photo grid, a large result image and the
 * original photo, and switches their visibility based on premium state and an error code. In
 * `onCreateView` it reads the output path from `PhotoManager` and the rest from arguments, then
 * builds views, seeding the adapter with one filled slot and two empty ones. A host drives slot
 * states through the notify and update methods. Tapping a slot loads its image into `imgResult`,
 * blurred and shrunk for non-premium users, and passes the item to the listener and the
 * activity-scoped view model. `onResume` re-applies the premium layout, and the bottom buttons
 * call methods on the host activity.
 */
package com.elrino.artimindchatbox.classes.us.result.premium

import app.ai.PhotoManager
import app.ui.PhotoResultAdapter
import app.ui.PhotoResultListener
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultViewModel
import com.elrino.artimindchatbox.data.model.ItemPhotoResult
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ResultScreenBindingBase
import ui.decoration.GridSpacingDecoration
import extensions.ViewVisibility
import jp.wasabeef.glide.transformations.BlurTransformation
import app.ads.reward.AnalyticsLogger
import app.ads.reward.dpToPx

@AndroidEntryPoint
class PremiumResultFragment : PremiumResultHiltFragment() {
    companion object {
        /**
         * A null bundle leaves arguments unset, so `readArguments` falls back to its defaults and
         * `errorCode` stays null.
         */
        fun newInstance(bundle: Bundle?): PremiumResultFragment {
            val fragment = PremiumResultFragment()
            bundle?.let { b -> fragment.arguments = b }
            return fragment
        }
    }

    private lateinit var binding: ResultScreenBindingBase
    /**
     * Set in `onAttach`, which runs before `onCreateView`, so `setupViews` and the Glide calls can
     * use it.
     */
    private lateinit var attachContext: Context
    /**
     * Taken from `PhotoManager` rather than arguments; null makes `refreshResultView` show the
     * error popup state instead of an image.
     */
    private var generatePath: String? = null
    private var originalPath: String = ""
    /**
     * `getInt` with default -1 turns a missing key into -1, which `updateErrorMessage` maps to the
     * generic error text.
     */
    private var errorCode: Int? = null

    /**
     * Constraint dimension ratio applied to both `imgResult` and `imgOriginal` in
     * `updateAspectRatio`.
     */
    private var ratioSize: String = "W, 1:1"
    private var listener: ResultListener? = null

    private var adapter: PhotoResultAdapter? = null

    /**
     * Uses the activity's ViewModelStore and factory, so this fragment and its host activity share
     * one view model, created on the first `getViewModel` call.
     */
    private val viewModelLazy = createViewModelLazy(
        viewModelClass = UsGenerateResultViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachContext = context
    }


    /**
     * Marks the slot at `position` as failed in the adapter, and does nothing before `setupViews`
     * has created it.
     */
    fun notifyItemAdded(position: Int) {
        adapter?.markFailed(position)
    }

    /**
     * Puts the slot at `position` back into the adapter's loading state.
     */
    fun notifyItemRemoved(position: Int) {
        adapter?.markLoading(position)
    }

    fun setListener(listener: ResultListener?) {
        this.listener = listener
    }

    /**
     * Only the adapter slot gets the new path; the `generatePath` field keeps the value read at
     * creation, so `refreshResultView` is unaffected.
     */
    fun updateGeneratePath(generatePath: String, position: Int) {
        adapter?.markGenerated(generatePath, position)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logStyleEvent("secretstyle_result_photo_view")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ResultScreenBindingBase.inflate(inflater, container, false)
        // Arguments must be read first because `setupViews` builds the adapter items and aspect
        // ratio from `generatePath`, `originalPath` and `ratioSize`.
        readArguments()
        setupViews()
        return binding.root
    }

    // Skips logging only for a known style that is not a secret style
    private fun logStyleEvent(eventName: String) {
        // When no style model is set, the event is still logged, with a null `style_name`.
        val config = PhotoManager.getInstance().styleModel
        if (config != null && !config.isSecretStyle) {
            return
        }
        AnalyticsLogger.logEventWithBundle(eventName, bundleOf("style_name" to config?.name))
    }

    override fun onResume() {
        super.onResume()
        refreshForSubscription()
    }

    /**
     * Can be called from outside before `onCreateView`, hence the binding check; for non-premium
     * users it changes nothing.
     */
    fun refreshForSubscription() {
        if (PremiumStateManager.getInstance().isPremium()) {
            if (::binding.isInitialized) {
                binding.llActionBottom.visibility = View.VISIBLE
                binding.llBottom.visibility = View.GONE
                binding.btnReStart.visibility = View.GONE
                binding.imgRecreate.visibility = View.VISIBLE
                binding.imgResult.visibility = View.VISIBLE
                updateActionButtons()
                refreshResultView()
            }
        }
    }

    fun getListener(): ResultListener? = listener

    /**
     * Download and recreate appear only for premium users once the shared `uiState` counts at
     * least three generated photos, e.g. a count of 2 hides both.
     */
    private fun updateActionButtons() {
        if (::binding.isInitialized && PremiumStateManager.getInstance().isPremium() &&
            getViewModel().uiState.value.countGeneratedPhoto >= 3
        ) {
            binding.btnDownload.visibility = View.VISIBLE
            binding.imgRecreate.visibility = View.VISIBLE
        } else {
            binding.btnDownload.visibility = View.GONE
            binding.imgRecreate.visibility = View.GONE
        }
    }

    fun refreshActionButtons() {
        updateActionButtons()
    }

    private fun getViewModel(): UsGenerateResultViewModel {
        return viewModelLazy.value
    }

    private fun readArguments() {
        generatePath = PhotoManager.getInstance().getOutputPath()
        // An absent key keeps the current value, the empty string by default.
        originalPath = arguments?.getString("ORIGINAL_PATH") ?: originalPath
        errorCode =
            arguments?.getInt("key_error_code_generate", -1)
        ratioSize = arguments?.getString("ratio_size") ?: "W, 1:1"
    }

    private fun setupViews() {
        binding.imgResult.visibility = View.GONE
        binding.imgOriginal.visibility = View.VISIBLE

        binding.main.setBackgroundColor(
            ContextCompat.getColor(
                attachContext,
                com.main.coreai.R.color.bg_result_default
            )
        )
        binding.viewBackground.setBackgroundColor(
            ContextCompat.getColor(
                attachContext,
                com.main.coreai.R.color.bg_result_default
            )
        )

        // Thiết lập Decoration giới hạn ngăn cách giãn cách
        binding.rvResult.addItemDecoration(GridSpacingDecoration(3, 10, false))

        // Held in a field so the host's notify and update calls can reach the same adapter
        // instance.
        val currentAdapter = PhotoResultAdapter()
        adapter = currentAdapter

        // Three items fill the three-column grid: the first carries the current output path with 1
        // as its third argument, the other two start with no path and 0.
        val items = mutableListOf<ItemPhotoResult>()
        items.add(ItemPhotoResult(generatePath, originalPath, 1, ratioSize))
        items.add(ItemPhotoResult(null, originalPath, 0, ratioSize))
        items.add(ItemPhotoResult(null, originalPath, 0, ratioSize))

        currentAdapter.setItems(items.toList())
        currentAdapter.setListener(object : PhotoResultListener {
            // Only the position is forwarded; what a reload does is left to the listener.
            override fun onReload(item: ItemPhotoResult, position: Int) {
                getListener()?.onStateChanged(position)
            }

            override fun onItemSelected(item: ItemPhotoResult, position: Int) {
                // Premium users get the full image; others get it blurred with radius 20 and
                // resized to 200 px, so the free preview stays low quality.
                if (PremiumStateManager.getInstance().isPremium()) {
                    Glide.with(attachContext).asBitmap().load(item.generatePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(object :
                            CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                binding.imgResult.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                } else {
                    Glide.with(attachContext).asBitmap().load(item.generatePath)
                        .transform(BlurTransformation(20))
                        .override(200).diskCacheStrategy(DiskCacheStrategy.ALL).into(object :
                            CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                binding.imgResult.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }

                // Stores the chosen path as the view model's prompt, which `showCachedBitmap`
                // later loads into `imgResult`.
                getViewModel().setPrompt(item.generatePath)
                getListener()?.onResultReceived(item)
            }
        })

        binding.rvResult.adapter = currentAdapter

        refreshResultView()
        updateAspectRatio()
        setupClicks()
    }

    private fun refreshResultView() {
        val isPremium =
            PremiumStateManager.getInstance().isPremium()
        // Three outcomes: no output path shows the error popup, premium shows the view model's
        // image, anything else shows the blurred preview.
        if (generatePath == null) {
            // Loading state
            binding.imgResult.visibility = View.VISIBLE
            binding.imgOriginal.visibility = View.INVISIBLE
            showLoadingState()

        } else if (isPremium){
            showCachedBitmap()

        } else {
            // Render path ảnh File vào giao diện chính
            showGeneratedImage()
        }
    }

    /**
     * Shows the error popup over a background, hides the bottom actions, then sets the popup text
     * and buttons from `errorCode`.
     */
    private fun showLoadingState() {
        binding.layoutErrorPopup.root.visibility = View.VISIBLE
        binding.viewBackground.visibility = View.VISIBLE
        binding.llActionBottom.visibility = View.INVISIBLE
        binding.imgRecreate.visibility = View.INVISIBLE
        updateActionButtons()
        updateErrorMessage()
    }

    /**
     * The Glide callback runs asynchronously, after the visibility changes below have been
     * applied.
     */
    private fun showGeneratedImage() {
        Glide.with(attachContext)
            .asBitmap()
            .load(generatePath)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(BlurTransformation(20))
            .override(200)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    ViewVisibility.hide(binding.imgResult)
                    binding.imgResult.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        binding.tvBottom.visibility = View.VISIBLE
        binding.llActionBottom.visibility = View.INVISIBLE
        // The outer branch is reached only when not premium, so this hides the change-photo and
        // restart buttons there.
        if (!PremiumStateManager.getInstance().isPremium()){
            binding.llBottom.visibility = View.GONE
            binding.btnReStart.visibility = View.GONE
        }
        updateActionButtons()

        binding.imgRecreate.visibility = View.INVISIBLE
        binding.imgResult.visibility = View.VISIBLE
    }

    /**
     * Both loads use `Glide.with(this)`, tying them to the fragment's lifecycle; 16 dp is
     * converted to pixels for the corner radius, and with no context nothing loads but the
     * visibility changes below still apply.
     */
    private fun showCachedBitmap(){
        context?.let { contextNotNull ->
            Glide.with(this)
                .asBitmap()
                .load(getViewModel().prompt)
                .transform(RoundedCorners(dpToPx(contextNotNull, 16)))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.imgResult.setImageBitmap(resource)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })

            // The original photo is loaded only when `PhotoManager` holds a bitmap; otherwise
            // `imgOriginal` keeps its old content.
            val bitmap = PhotoManager.getInstance().getBitmap()
            if (bitmap != null) {
                Glide.with(this)
                    .load(bitmap)
                    .transform(RoundedCorners(dpToPx(contextNotNull, 16)))
                    .into(binding.imgOriginal)
            }
        }
        binding.imgOriginal.visibility = View.INVISIBLE
        binding.tvBottom.visibility = View.GONE

    }

    private fun updateAspectRatio() {
        // Each set clones the layout as it stands, so the second clone already contains the ratio
        // applied by the first.
        val set = ConstraintSet()
        set.clone(binding.main)
        set.setDimensionRatio(binding.imgResult.id, ratioSize)
        set.applyTo(binding.main)

        val setBg = ConstraintSet()
        setBg.clone(binding.main)
        setBg.setDimensionRatio(binding.imgOriginal.id, ratioSize)
        setBg.applyTo(binding.main)
    }

    private fun updateErrorMessage() {
        // Only 429, 503 and -1 change anything; any other code, or null when no arguments were
        // given, leaves the popup text and bottom buttons as they were.
        when (errorCode) {
            429 -> {
                binding.layoutErrorPopup.tvError.text = getString(
                    com.elrino.artimindchatbox.R.string.error_too_many_requests
                )
                // For 429 the change-photo button is shown and restart hidden; 503 does the
                // reverse.
                binding.llBottom.visibility = View.VISIBLE
                binding.btnReStart.visibility = View.INVISIBLE
            }

            503 -> {
                binding.layoutErrorPopup.tvError.text = getString(
                    com.elrino.artimindchatbox.R.string.error_server_busy
                )
                binding.llBottom.visibility = View.INVISIBLE
                binding.btnReStart.visibility = View.VISIBLE
            }

            -1 -> {
                binding.layoutErrorPopup.tvError.text = getString(
                    com.main.coreai.R.string.error_generate
                )
                binding.llBottom.visibility = View.VISIBLE
                binding.btnReStart.visibility = View.INVISIBLE
            }
        }
    }

    private fun setupClicks() {
        // An empty listener makes the view clickable, so taps on it are consumed and do nothing.
        binding.layoutErrorPopup.tvNoop.setOnClickListener { }
        binding.btnDownload.setOnClickListener {
           // Logged through `logStyleEvent`, so a known non-secret style skips the event.
           logStyleEvent("secretstyle_photo_down_bestquality_click")
            // A null host activity makes the safe call do nothing.
            val activity = getActivity() as UsGeneratePremiumResultActivity?
            activity?.onRegenerateFromStyle(true)
        }
        binding.imgRecreate.setOnClickListener {
            val activity = getActivity() as UsGeneratePremiumResultActivity?
            activity?.regenerate()
        }
        binding.llBottom.setOnClickListener {
            val activity = getActivity() as UsGeneratePremiumResultActivity?
            activity?.onChangePhotoClick()
        }

        // The toolbar menu button opens the paywall through the host activity.
        binding.layoutToolbar.imgMenu.setOnClickListener {
            val activity = getActivity() as UsGeneratePremiumResultActivity?
            activity?.openPaywallFromEvent()
        }
    }
}
