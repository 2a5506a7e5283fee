/*
 * Shows a bottom sheet for editing image-generation settings and keeps each control in step with a
 * shared PositivePromptViewModel. The settings are a negative prompt, guidance scale, step count,
 * seed and one of two model styles. Setup in onViewCreated runs in a fixed order: inflate the
 * thumb label, wire touch and widget listeners, start collecting the model list, then fill the
 * widgets from the stored settings. Each control writes into the view model as it changes. Prompt,
 * guidance and step can be pinned; an unpinned one is reset to its default when editing ends.
 * Closing the sheet saves the settings and clears the view model's showing flag.
 */
package app.ui.prompts

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import aimodel.AiModelNames
import app.ads.reward.AppPreferences
import app.ads.reward.WindowHelper
import app.databinding2.AdvancedSettingsBinding
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.facebook.drawee.drawable.ScalingUtils
import app.ui.text.SpanUtils

/**
 * The constructor argument is optional; when it is null, the view model is looked up from the
 * parent fragment on first use.
 */
class AdvancedSettingsBottomSheet(
    private val givenViewModel: PositivePromptViewModel? = null
) : BottomSheetDialogFragment() {

    // Recreated by the fragment manager without arguments, the sheet takes the view model of the
    // screen that shows it, the same instance that screen handed in.
    private val viewModel by lazy {
        givenViewModel ?: ViewModelProvider(requireParentFragment())[PositivePromptViewModel::class.java]
    }

    /**
     * Assigned in onCreateView, so any code touching it before the view exists throws.
     */
    private lateinit var binding: AdvancedSettingsBinding
    /**
     * Stays null until onViewCreated inflates it; createThumbDrawable returns null before that.
     */
    private var thumbLabelView: View? = null
    /**
     * Supplies the model config used to resolve the two style names, both when collecting the list
     * and when selecting a style.
     */
    private val appConfig: AppPreferences = AppPreferences.getInstance()

    private var canSyncPrompt = true

    override fun getTheme(): Int {
        return R.style.h
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the dialog fragment attaches the returned root
        // itself.
        binding = AdvancedSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label is inflated once and reused as an off-screen view for every thumb bitmap. It
        // must exist before refreshUi, which draws the first thumbs.
        thumbLabelView = layoutInflater.inflate(R.layout.b3, null, false)

        setupTouchDismiss(view)
        setupListeners()
        observeData()
        refreshUi()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Writes back the current in-memory settings so edits made in the sheet persist after it
        // closes.
        viewModel.saveSettings(viewModel.getSettings())
        viewModel.setAdvancedSettingsShowing(false)
    }

    private suspend fun collectAiModel() {
        // With collectLatest, a newer list cancels work still running for an older one. An empty
        // list hides both style cards and the model caption.
        viewModel.modelListStateFlow.collectLatest { modelList ->
            if (modelList.isEmpty()) {
                binding.rlRealistic.visibility = View.GONE
                binding.rlAlleDor.visibility = View.GONE
                binding.txtModel.visibility = View.GONE
            } else {
                // The two names come from the app's model config and are matched against list
                // entries after trimming and ignoring case. A card whose name is not found keeps
                // its previous image and text.
                val alleDorName= AiModelNames
                    .alleDorModel(appConfig.getModelConfig())
                    .modelName
                val realisticName= AiModelNames
                    .realisticModel(appConfig.getModelConfig())
                    .modelName
                modelList.find { model ->
                    model.name.trim().equals(alleDorName, ignoreCase = true)
                }?.let {
                    binding.imgAlleDor.setImageURI(Uri.parse(it.thumbnail))
                    binding.txtAlleDor.text = it.name
                }

                modelList.find { model ->
                    model.name.trim().equals(realisticName, ignoreCase = true)
                }?.let {
                    binding.imgRealistic.setImageURI(Uri.parse(it.thumbnail))
                    binding.txtRealistic.text = it.name
                }
                // Skipped when the fragment is detached, which leaves the placeholders unset.
                context?.let {
                    binding.imgAlleDor.hierarchy.setPlaceholderImage(AppCompatResources.getDrawable(it, R.drawable.a), ScalingUtils.ScaleType.CENTER_CROP)
                    binding.imgRealistic.hierarchy.setPlaceholderImage(AppCompatResources.getDrawable(it, R.drawable.U1), ScalingUtils.ScaleType.CENTER_CROP)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchDismiss(view: View) {
        view.setOnTouchListener { v, event ->
            hideKeyboardOnTouch(v, event)
        }
    }

    private fun hideKeyboardOnTouch(v: View, event: MotionEvent): Boolean {
        // Only the first finger-down of a gesture is examined; moves and ups pass straight
        // through.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_DOWN) {
            val focusedView = v.findFocus()

            if (focusedView is EditText) {
                val outRect = Rect()
                focusedView.getGlobalVisibleRect(outRect)

                // Raw coordinates are screen-based, matching the global rect. A tap inside the
                // focused field keeps the keyboard open; a tap anywhere else clears focus and
                // closes it.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focusedView.clearFocus()
                    val imm =requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    WindowHelper.hideSystemBars(requireActivity().window)
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs.
        return false
    }

    private fun observeData() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed, even if the
        // fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                collectAiModel()
            }
        }
    }

    // An unpinned setting falls back to its default value.
    private fun applyNegativePreset() {
        if (viewModel.getSettings().negativePrompt.isPinned) {
            viewModel.setPrompt(viewModel.getSettings().negativePrompt.prompt)
        } else {
            // Only the prompt text differs from the stored setting; the pin flag is carried over
            // unchanged by the copy.
            val defaultNegative = "ugly, deformed, noisy, blurry, distorted, grainy, bad hands, realistic, (no distorted fingers1.2), no ugly hands, no creepy hands, unnatural hands, blurry hands, extra limbs, disfigured, malformed limbs, extra legs, mutated hands, (fused fingers1.2), (too many fingers:1.2),(worst quality:1.2), (low quality:1.2), (normal quality:1.2), deformed fingers"
            val updated = viewModel.getSettings().negativePrompt.copy(
                prompt = defaultNegative
            )
            viewModel.setPrompt(updated.prompt)
        }
    }



    /**
     * Called when a guidance drag ends or its pin toggles. Unpinned, the view model value goes
     * back to 10 while the bar keeps its position.
     */
    private fun applyGuidance() {
        if (viewModel.getSettings().scale.isPinned) {
            viewModel.setScaleValue(viewModel.getSettings().scale.value)
        } else {
            viewModel.setScaleValue(10)
        }
    }

    /**
     * Same rule as guidance, with a default of 30 steps.
     */
    private fun applyStepSettings() {
        if (viewModel.getSettings().step.isPinned) {
            viewModel.setStepValue(viewModel.getSettings().step.value)
        } else {
            viewModel.setStepValue(30)
        }
    }

    private fun refreshUi() {
        val settings = viewModel.getSettings()
        // Setting the text fires the text watcher, which writes the prompt back into the view
        // model.
        binding.edtNegativePrompt.setText(settings.negativePrompt.prompt)

        // True highlights the AlleDor card and false the realistic one; the matching model is also
        // pushed to the view model.
        selectStyle(viewModel.isDefaultModelSelected())

        SettingsViewHelper.setToggleIcon(binding.imgPinPrompt, settings.negativePrompt.isPinned)
        SettingsViewHelper.setToggleIcon(binding.imgPinGuidance, settings.scale.isPinned)
        SettingsViewHelper.setToggleIcon(binding.imgPinStep, settings.step.isPinned)

        // These assignments also fire the seek bar listeners, which redraw thumbs and store the
        // values again.
        binding.sbStep.progress = settings.step.value
        binding.sbGuidance.progress = settings.scale.value
        binding.sbGuidance.thumb = createThumbDrawable(settings.scale.value)
        binding.sbStep.thumb = createThumbDrawable(settings.step.value)

        // The seed is stored on a 0 to 100000 scale and mapped onto the bar's max. With max 1000,
        // seed 25000 gives 0.25 × 1000 = progress 250.
        val progress = settings.seed.value * 1f / 100_000
        binding.sbSeed.progress = (progress * binding.sbSeed.max).toInt()
        binding.txtSeed.setText("${settings.seed.value}")
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Handlers are bound by reference; each takes the clicked view, and some ignore it.
        binding.imgPinStep.setOnClickListener(::togglePinStep)
        binding.imgPinPrompt.setOnClickListener(::togglePinPrompt)
        binding.imgPinGuidance.setOnClickListener(::togglePinGuidance)

        binding.imgInfoGuidance.setOnClickListener(::showGuidanceInfo)
        binding.imgInfoPrompt.setOnClickListener(::showPromptInfo)
        binding.imgInfoStep.setOnClickListener(::showStepInfo)
        binding.imgInfoSeed.setOnClickListener(::showSeedInfo)

        binding.rlAlleDor.setOnClickListener(::selectAlleDorStyle)
        binding.rlRealistic.setOnClickListener(::selectRealisticStyle)

        binding.sbSeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags change the seed, so the progress set by refreshUi does not
                // rewrite the stored seed through rounding. With max 1000, progress 250 maps to
                // 250 / 1000 × 100000 = 25000.
                if (fromUser) {
                    val seed = (progress * 1f / binding.sbSeed.max * 100_000).toInt()
                    binding.txtSeed.setText("$seed")
                    viewModel.setSeedValue(seed)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })

        binding.edtNegativePrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The handler runs only while the field's tag is null; anything that sets a tag
                // turns it off.
                if (binding.edtNegativePrompt.tag == null) {
                    s?.let {
                        // Characters from index 800 to the end are shown in red. Rewriting the
                        // text moves the cursor, so it is put back at the end of the inserted run
                        // (start + count).
                        if (it.isNotEmpty() && it.length > 800) {
                            val oldText = SpanUtils.colorSpan(it, Color.RED, 800, it.length)
                            SettingsViewHelper.setSpannedText(binding.edtNegativePrompt, oldText)
                            val selectionStart = start + count
                            binding.edtNegativePrompt.setSelection(selectionStart)
                        }
                        canSyncPrompt = false
                        // Every accepted change is copied to the view model as plain text,
                        // dropping the colour spans.
                        viewModel.setPrompt(it.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter uses the trimmed length, while the red highlight uses the raw
                // length. Leading or trailing spaces can therefore push text past 800 before the
                // counter turns red.
                val trimmedLength = s?.trim()?.length ?: 0
                if (trimmedLength > 800) {
                    val text = trimmedLength.toString()
                    val countText = SpanUtils.colorSpan(text, Color.RED, 0, text.length)
                    countText.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.txtPromptCount.text = countText
                } else {
                    binding.txtPromptCount.text = trimmedLength.toString()
                }
                // Runs after every edit while the prompt is pinned. When the prompt is unpinned,
                // the view model keeps the typed text.
                if (viewModel.getSettings().negativePrompt.isPinned) {
                    applyNegativePreset()
                }
            }
        })

        // Lets the prompt field scroll its own text instead of the sheet taking the drag.
        binding.edtNegativePrompt.setOnTouchListener(::disallowParentIntercept)

        binding.btnReset.setOnClickListener(::resetSettings)

        binding.sbGuidance.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for both user and programmatic changes, so the thumb label always shows the
                // current value.
                seekBar?.thumb = createThumbDrawable(progress)
                viewModel.setScaleValue(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Applies the pin rule once the finger lifts, not on each intermediate value.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                applyGuidance()
            }

        })

        binding.sbStep.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.thumb = createThumbDrawable(progress)
                viewModel.setStepValue(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                applyStepSettings()
            }

        })
    }

    /**
     * Flips the flag first, then redraws the icon from the stored state. applyStepSettings then
     * either keeps the stored value or resets it to 30.
     */
    private fun togglePinStep(v: View) {
        viewModel.setStepPinned(!viewModel.getSettings().step.isPinned)
        SettingsViewHelper.setToggleIcon(binding.imgPinStep, viewModel.getSettings().step.isPinned)
        applyStepSettings()
    }

    private fun disallowParentIntercept(v: View, event: MotionEvent): Boolean {
        // Keeps the sheet from intercepting while the finger is down; the request is released on
        // ACTION_UP.
        v.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Not consuming the event lets the EditText still handle taps, selection and scrolling.
        return false
    }

    private fun resetSettings(v: View) {
        // refreshUi must follow so the widgets show the reset values. Setting the widgets also
        // rewrites the same values through their listeners.
        viewModel.resetSettings()
        refreshUi()
    }


    private fun togglePinPrompt(v: View) {
        viewModel.setNegativePromptPinned(!viewModel.getSettings().negativePrompt.isPinned)
        SettingsViewHelper.setToggleIcon(binding.imgPinPrompt, viewModel.getSettings().negativePrompt.isPinned)
        // The current field text is stored before the preset is applied. Once unpinned, the stored
        // prompt then becomes the default list while the field keeps what was typed.
        viewModel.setPrompt(binding.edtNegativePrompt.text.toString())
        applyNegativePreset()
    }

    private fun togglePinGuidance(v: View) {
        viewModel.setScalePinned(!viewModel.getSettings().scale.isPinned)
        SettingsViewHelper.setToggleIcon(binding.imgPinGuidance, viewModel.getSettings().scale.isPinned)
        applyGuidance()
    }

    private fun showGuidanceInfo(v: View) {
        // The same info view is reused for all four topics; the key string selects the content and
        // the tapped view is passed as the anchor.
        binding.infoView.visibility = View.VISIBLE
        binding.infoView.show(v, "GUIDANCE_INFO")
    }

    private fun showPromptInfo(v: View) {
        binding.infoView.visibility = View.VISIBLE
        binding.infoView.show(v, "PROMPT_INFO")
    }

    private fun showStepInfo(v: View) {
        binding.infoView.visibility = View.VISIBLE
        binding.infoView.show(v, "STEP_INFO")
    }

    private fun showSeedInfo(v: View) {
        binding.infoView.visibility = View.VISIBLE
        binding.infoView.show(v, "SEED_INFO")
    }

    private fun selectAlleDorStyle(v: View) {
        selectStyle(true)
    }

    private fun selectRealisticStyle(v: View) {
        selectStyle(false)
    }

    /**
     * If no model in the current list matches the chosen name, the card highlight still switches
     * but the selected model in the view model stays as it was.
     */
    private fun selectStyle(isAlleDor: Boolean) {
        if (isAlleDor) {
            viewModel.modelListStateFlow.value.find {
                it.name.trim().equals(
                    AiModelNames.alleDorModel(appConfig.getModelConfig()).modelName,
                    ignoreCase = true
                )
            }
                ?.let {
                    viewModel.setSelectedModel(it)
                }

            binding.rlAlleDor.setBackgroundResource(R.drawable.o)
            binding.imgTickAlleDor.visibility = View.VISIBLE

            // A background resource of 0 removes the highlight from the card that was not chosen.
            binding.rlRealistic.setBackgroundResource(0)
            binding.imgTickRealistic.visibility = View.GONE
        } else {
            viewModel.modelListStateFlow.value.find {
                it.name.trim().equals(
                    AiModelNames.realisticModel(appConfig.getModelConfig()).modelName,
                    ignoreCase = true
                )
            }
                ?.let {
                    viewModel.setSelectedModel(it)
                }

            binding.rlRealistic.setBackgroundResource(R.drawable.o)
            binding.imgTickRealistic.visibility = View.VISIBLE

            binding.rlAlleDor.setBackgroundResource(0)
            binding.imgTickAlleDor.visibility = View.GONE
        }
    }

    // Renders the value label into a square bitmap used as the seek bar thumb.
    fun createThumbDrawable(value: Int): BitmapDrawable? {
        val view = thumbLabelView
        return view?.let {
            with(view) {
                // The !! throws if the label layout has no view with this id.
                findViewById<TextView>(R.id.tb)!!.text = "$value"
                // An unspecified measure gives the label its natural size. The height is then used
                // for both sides of the bitmap, so a label wider than it is tall is cut off on the
                // right.
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val bitmap = Bitmap
                    .createBitmap(
                        measuredHeight,
                        measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(bitmap)
                layout(0, 0, measuredHeight, measuredHeight)
                draw(canvas)
                // A new bitmap is made on every call, which happens on each progress change of the
                // guidance and step bars.
                BitmapDrawable(this@AdvancedSettingsBottomSheet.resources, bitmap)
            }
        }
    }

    companion object
}
