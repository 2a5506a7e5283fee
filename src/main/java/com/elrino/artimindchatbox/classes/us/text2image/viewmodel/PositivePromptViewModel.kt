/*
 * Holds the state of a text-to-image screen and runs its image generation. Settings live twice: in
 * the private `settings` snapshot and in the `settingsState` flow. Most setters change only the
 * snapshot, while `getGenerateModel`, `enableGenerateFlow` and the generation request read the
 * flow, so a change reaches a request only once `getAllSettings`, `saveSettings`, `resetData` or
 * `updateSettingModelList` pushes it there. `fetchData` loads settings, history and the ratio list
 * and selects 1:1. `startGeneratePhoto` then sends the full prompt and settings, writes the
 * returned image to the cache directory and exposes its paths through `getOutputPath` and
 * `getWatermarkPath`.
 */
package com.elrino.artimindchatbox.classes.us.text2image.viewmodel

import app.ai.ModelStore
import app.ai.PhotoManager
import aimodel.AiModel
import aimodel.AiModelNames
import app.analytics.TtmEvents
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.RatioModel
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.style.AdvancedSettingsEntity
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.mode.Mode
import app.ai.network.NetWorkUseCase
import app.ai.network.handleResult
import okhttp3.ResponseBody
import prefs.TaskStatusRepository
import app.prompt2.AdvancedSettingsState
import app.prompt2.GenerateTextToImageModel
import app.prompt2.HistoryPromptModel
import app.prompt2.KeyTag
import app.alledor.repository.TextToImageRepository
import prompt.ui.PositivePromptUiState
import app.ads.reward.AppPreferences
import app.ads.reward.createTextRequestBody as createRequestBody
import app.ads.reward.fitSizeWithin1024
import app.ads.reward.prepareImageFileForShare
import app.ads.reward.saveResponseBodyAsPng
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Hilt supplies the three constructor dependencies; `dataStore` is read only to build
 * `taskStatus`.
 */
@HiltViewModel
class PositivePromptViewModel @Inject constructor(
    private val repository: TextToImageRepository,
    private val useCase: NetWorkUseCase,
    private val dataStore: TaskStatusRepository
) : ViewModel() {
    /**
     * Created on first use and disposed in `onCleared`.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Written only by `clearKeywordTags`, which empties its tag fields.
     */
    private val promptState = MutableStateFlow<PositivePromptUiState>(
        PositivePromptUiState()
    )
    private val promptStateFlow = promptState.asStateFlow()
    /**
     * Settings as the flows and the generation request see them, as opposed to the `settings`
     * snapshot below, which most setters change.
     */
    private val settingsState = MutableStateFlow(AdvancedSettingsState())
    val settingsStateFlow = settingsState.asStateFlow()
    private val modelListState = MutableStateFlow<ImmutableList<AiModel>>(persistentListOf())
    val modelListStateFlow = modelListState.asStateFlow()
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Raw typed text; `getFullPrompt` trims it and appends the keyword tags.
     */
    val promptText = MutableStateFlow("")
    val promptTextFlow = promptText.asStateFlow()
    private var keepPrompt: Boolean = false
    private var firstLaunch = true
    /**
     * Empty until `fetchData` fills it with the ten ratios, so `resetData` selects no ratio before
     * that.
     */
    private var ratioModels = emptyList<RatioModel>()
    private var disposable: Disposable? = null
    /**
     * Last launched generation, kept so `cancelGeneration` can stop it.
     */
    private var generationJob: Job? = null
    /**
     * Set to true when a generation ends, whether it succeeded or failed, and to false by
     * `cancelGeneration`.
     */
    private var saveEnabled: Boolean = false
    private var selectedSettingModel: AiModel = AiModel()
    private val appConfig = AppPreferences.getInstance()
    /**
     * Snapshot edited by the setters; `resetData` and `getAllSettings` copy it into
     * `settingsState`.
     */
    private var settings: AdvancedSettingsState = AdvancedSettingsState()
    private var selectedRatio: RatioModel? = null
    private var outputPath: String? = null
    /**
     * Set only for non-premium users; both paths are cleared by `clearGeneratedResult`.
     */
    private var watermarkPath: String? = null
    private var selectedStyleName: String = "none"
    private var selectedCategory: StyleCategory? = null
    val inspirationStyles = MutableStateFlow<List<InspirationStyleModel>>(emptyList())
    val inspirationStylesFlow = inspirationStyles.asStateFlow()
    private val categoryListState = MutableStateFlow<List<StyleCategory>>(emptyList())
    val categoryListFlow = categoryListState.asStateFlow()
    /**
     * Tags in the order they were picked; `joinKeywordTags` joins them in reverse.
     */
    private val keywordTagsState = MutableStateFlow<List<KeyTag>>(ArrayList())
    val keywordTagsFlow = keywordTagsState.asStateFlow()
    private val promptsHistoryState = MutableStateFlow<List<HistoryPromptModel>>(
        ArrayList()
    )
    val promptsHistoryFlow = promptsHistoryState.asStateFlow()
    /**
     * Cleared on the first settings emission in `getAllSettings`, so later database emissions
     * never overwrite settings the user has started editing.
     */
    private var shouldUpdateHistory = true

    // Emits whether the current prompt and negative prompt allow generating
    val enableGenerateFlow: SharedFlow<Boolean> =
        combine(keywordTagsState, promptText, settingsState) { _, _, _ ->
            canGenerate()
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    // Flow để theo dõi trạng thái task
    val taskStatus: StateFlow<TaskStatus> = dataStore.observeT2mStatus().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = TaskStatus.IDLE
    )

    /**
     * Collects for the life of the scope; each emission from the repository replaces the whole
     * history list.
     */
    private fun getAllPromptsHistory() {
        viewModelScope.launch {
            repository.getAllHistoryPrompts().collectLatest {
                promptsHistoryState.value = it.toMutableList()
            }
        }
    }

    /**
     * Builds the initial settings from stored entries. Only the first emission is used, because of
     * `shouldUpdateHistory`.
     */
    private fun getAllSettings() = viewModelScope.launch {
        repository.getAllSettings().collectLatest {
            if (!shouldUpdateHistory) return@collectLatest
            shouldUpdateHistory = false
            // Stored entries are matched by their mode label; a missing entry falls back to a
            // default below.
            val promptMode = it.find { s -> s.id == Mode.Prompt.label }
            val scaleMode = it.find { s -> s.id == Mode.Scale.label }
            val stepMode = it.find { s -> s.id == Mode.Step.label }
            val isPremiumStyleFlow = appConfig.isPremiumStyleFlowNew
            // A pinned stored negative prompt wins; otherwise one of two default prompts is used,
            // chosen by the premium style flow flag.
            val promptModeValue =
                if (promptMode?.isPinned == true) promptMode.prompt else if (isPremiumStyleFlow) {
                    "Lipstick, blurry, low quality, blurry, bad anatomy, extra limbs, poorly drawn face, poorly drawn hands, missing fingers, ugly, deformed, noisy, blurry, distorted, grainy, deformed face"
                } else {
                    "ugly, deformed, noisy, blurry, distorted, grainy, bad hands, realistic, (no distorted fingers1.2), no ugly hands, no creepy hands, unnatural hands, blurry hands, extra limbs, disfigured, malformed limbs, extra legs, mutated hands, (fused fingers1.2), (too many fingers:1.2),(worst quality:1.2), (low quality:1.2), (normal quality:1.2), deformed fingers"
                }
            val model = resolveAiModel()
            // Defaults are scale 10 and step 30. Seed is never read from storage: it is 5 in the
            // premium style flow and 0 otherwise.
            settings = AdvancedSettingsState(
                negativePrompt = AdvancedSettingsEntity(
                    id = Mode.Prompt.label,
                    isPinned = promptMode?.isPinned ?: false,
                    prompt = promptModeValue
                ),
                scale = scaleMode
                    ?: AdvancedSettingsEntity(id = Mode.Scale.label, value = 10),
                step = stepMode
                    ?: AdvancedSettingsEntity(id = Mode.Step.label, value = 30),
                seed = AdvancedSettingsEntity(value = if (isPremiumStyleFlow) 5 else 0),
                model = model
            )
            // Publishes the snapshot so that `enableGenerateFlow` and `getGenerateModel` see it.
            settingsState.update {
                settings
            }
        }
    }

    private fun createRatioList(): List<RatioModel> {
        return listOf(
            RatioModel(true, RatioEnum.RATIO_1_1, false),
            RatioModel(true, RatioEnum.RATIO_3_1, false),
            RatioModel(true, RatioEnum.RATIO_2_3, false),
            RatioModel(true, RatioEnum.RATIO_3_2, false),
            RatioModel(true, RatioEnum.RATIO_3_4, false),
            RatioModel(true, RatioEnum.RATIO_4_3, false),
            RatioModel(true, RatioEnum.RATIO_4_5, false),
            RatioModel(true, RatioEnum.RATIO_5_4, false),
            RatioModel(true, RatioEnum.RATIO_9_16, false),
            RatioModel(true, RatioEnum.RATIO_16_9, false)
        )
    }

    @JvmName("disposablesOf")
    private fun getDisposables(): CompositeDisposable {
        return disposables
    }

    // Default model from preferences, replaced by the matching known model when there is one
    private fun resolveAiModel(): AiModel {
        val defaultModel = AiModel(AiModelNames.fromKey(appConfig.getDefaultModelKey()).modelName)
        return ModelStore.models.find { it.name == defaultModel.name } ?: defaultModel
    }

    /**
     * Example: prompt " cat " with tags [a, b] gives "cat" plus ",b,a", so "cat,b,a". A blank
     * prompt yields only the tags, and with no tags the result is the trimmed prompt.
     */
    private fun getFullPrompt(): String {
        val promptStr = promptText.value.trim()
        val keywordTagsStr = joinKeywordTags()
        return if (promptStr.isBlank()) {
            keywordTagsStr
        } else if (keywordTagsStr.isBlank()) {
            promptStr
        } else {
            "$promptStr$keywordTagsStr"
        }
    }

    // Both the prompt and the negative prompt are limited to 800 characters
    private fun canGenerate(): Boolean {
        // Example: prompt "cat" with no tags and an 801-character negative prompt returns false. A
        // blank prompt with no tags also returns false.
        val fullPrompt = getFullPrompt()
        val isPromptValid =
            fullPrompt.isNotBlank() && TextUtils.getTrimmedLength(fullPrompt) <= 800
        val isNegativeValid =
            TextUtils.getTrimmedLength(settingsState.value.negativePrompt.prompt) <= 800
        return isPromptValid && isNegativeValid
    }

    /**
     * The leading comma is added only when there are tags and typed text. Example: tags [a, b],
     * text "x" gives ",b,a"; with blank text it gives "b,a".
     */
    fun joinKeywordTags(): String {
        val allTag = keywordTagsState.value.reversed()
        val separator =
            if (keywordTagsState.value.isNotEmpty() && promptText.value.isNotBlank()) "," else ""
        return allTag.joinToString(",", separator, "") { it.name }
    }


    /**
     * Disposes the Rx container before cancelling the coroutine scope.
     */
    override fun onCleared() {
        super.onCleared()
        getDisposables().dispose()
        viewModelScope.cancel()
    }

    /**
     * Counts the full prompt, including the commas that join the tags.
     */
    fun getPromptLength(): Int {
        return getFullPrompt().length
    }

    fun getStyleName(): String {
        return selectedStyleName
    }

    fun setStyleName(styleName: String?) {
        this.selectedStyleName = styleName ?: "none"
    }

    fun getSelectedCategory(): StyleCategory? {
        return selectedCategory
    }

    fun setSelectedCategory(category: StyleCategory?) {
        this.selectedCategory = category
    }


    fun getSelectedRatio(): RatioModel? {
        return selectedRatio
    }

    fun getRatioModels(): List<RatioModel> {
        return ratioModels
    }

    fun setRatioModels(ratioList: List<RatioModel>) {
        this.ratioModels = ratioList
    }


    /**
     * Besides storing the choice, writes the ratio's first and last values into the shared
     * `PhotoManager`, which `startGeneratePhoto` reads to size the image.
     */
    fun selectRatio(ratioModel: RatioModel) {
        this.selectedRatio = ratioModel
        val ratioValue = ratioModel.getRatioValue()
        PhotoManager.getInstance().customRatio = Pair(ratioValue.first(), ratioValue.last())
    }

    fun getSettings(): AdvancedSettingsState {
        return settings
    }

    /**
     * Changes only the snapshot; the flow keeps its model until the snapshot is pushed.
     */
    fun setSelectedModel(model: AiModel) {
        this.settings = this.settings.copy(model = model)
    }

    fun setPromptText(text: String) {
        this.promptText.value = text
    }

    fun setKeepPrompt(keep: Boolean) {
        keepPrompt = keep
    }

    fun setFirstLaunch(isFirstLaunch: Boolean) {
        firstLaunch = isFirstLaunch
    }

    fun getOutputPath(): String? {
        return outputPath
    }

    fun getWatermarkPath(): String? {
        return watermarkPath
    }

    fun getFreeGenerateLimit(): Int {
        return appConfig.getFreeGenerateLimit()
    }

    /**
     * Each emission of the category list replaces `categoryListState`.
     */
    fun getInspirationCategory() {
        viewModelScope.launch {
            repository.getInspirationCategoryStyle().collectLatest { list ->
                categoryListState.value = list.toList()
            }
        }
    }

    fun getInspirationStyleByCateId(categoryId: String? = null) {
        viewModelScope.launch {
            // Without an id, takes one emission of the category list and uses the first category's
            // id.
            val cateId = categoryId ?: repository.getInspirationCategoryStyle().firstOrNull()
                ?.getOrNull(0)?.id ?: ""
            repository.getInspirationStyleByCateId(cateId).collectLatest { inspirationStyles.value = it }
        }
    }

    /**
     * Stores a single entity and leaves both in-memory settings untouched.
     */
    fun saveSettingProperty(settingValue: AdvancedSettingsEntity) = viewModelScope.launch {
        repository.insertOrUpdateAllSettings(arrayOf(settingValue))
    }

    // Unpinned values are stored with their defaults, the state keeps the given values
    fun saveSettings(settings: AdvancedSettingsState) = viewModelScope.launch {
        // Example: an unpinned scale of 7 is stored as 10, while `settingsState` shows 7. The
        // parameter shadows the `settings` property, which keeps its old value.
        val settingList = ArrayList<AdvancedSettingsEntity>()
        settingList.add(
            if (settings.negativePrompt.isPinned) settings.negativePrompt else settings.negativePrompt.copy(
                prompt = "ugly, deformed, noisy, blurry, distorted, grainy, bad hands, realistic, (no distorted fingers1.2), no ugly hands, no creepy hands, unnatural hands, blurry hands, extra limbs, disfigured, malformed limbs, extra legs, mutated hands, (fused fingers1.2), (too many fingers:1.2),(worst quality:1.2), (low quality:1.2), (normal quality:1.2), deformed fingers"
            )
        )
        settingList.add(if (settings.scale.isPinned) settings.scale else settings.scale.copy(value = 10))
        settingList.add(if (settings.step.isPinned) settings.step else settings.step.copy(value = 30))
        if (settingList.isNotEmpty()) repository.insertOrUpdateAllSettings(settingList.toTypedArray())
        settingsState.update {
            it.copy(
                negativePrompt = settings.negativePrompt,
                scale = settings.scale,
                step = settings.step,
                seed = settings.seed,
                model = settings.model
            )
        }
    }

    fun setSaveEnabled(enabled: Boolean) {
        this.saveEnabled = enabled
    }

    fun isSaveEnabled(): Boolean {
        return saveEnabled
    }

    /**
     * The default arguments are evaluated at call time, so the model comes from the current
     * `settingsState` and premium status is checked when the call is made.
     */
    fun startGeneratePhoto(
        context: Context,
        modelGenerate: GenerateTextToImageModel = getGenerateModel(),
        isPremium: Boolean = PremiumStateManager.getInstance().isPremium(),
    ) {
        // The network call and file writing run on the IO dispatcher; results land in plain fields
        // that are read later through the getters.
        generationJob = viewModelScope.launch(Dispatchers.IO) {
            TtmEvents.logTtmAiGenerate(settingsStateFlow.value.model.name, getStyleName())
            // Unset values fall back to their defaults
            val scale = modelGenerate.guidanceScale.takeIf { it != 0 } ?: 10
            val step = modelGenerate.numInferenceSteps.takeIf { it != 0 } ?: 30
            val seed = modelGenerate.seed.takeIf { it != 0 } ?: 5
            // Width and height come from the ratio last passed to `selectRatio`.
            val (width, height) = fitSizeWithin1024(PhotoManager.getInstance().customRatio)
            val result = useCase.generateTextToImageForm(
                modelGenerate.url,
                createRequestBody(modelGenerate.styleId),
                createRequestBody(modelGenerate.modelAiFamily),
                modelGenerate.modeAi,
                createRequestBody(modelGenerate.positivePrompt),
                createRequestBody(modelGenerate.negativePrompt),
                scale,
                step,
                seed,
                width,
                height
            )
            // Stops here if `cancelGeneration` ran during the request, so a cancelled generation
            // writes no file.
            ensureActive()
            result.handleResult(
                { body: ResponseBody ->
                    val cacheDir = context.cacheDir
                    val file = body.saveResponseBodyAsPng(cacheDir)
                    // A second check after the file is saved keeps a cancelled job from setting
                    // paths, counting a generation or enabling save.
                    ensureActive()
                    // Only non-premium users get a watermarked copy; premium users keep their
                    // previous `watermarkPath`.
                    if (!isPremium) {
                        watermarkPath = file.prepareImageFileForShare(
                            context,
                            "response_with_watermark.png",
                            R.drawable.img_watermark
                        ).absolutePath
                    }
                    outputPath = file.absolutePath
                    val preferences = AppPreferences.getInstance()
                    // Counted only on success; `isGenerateLimitReached` compares this count with
                    // the free limit.
                    preferences.setGeneratedCount(preferences.getGeneratedCount() + 1)
                    setSaveEnabled(true)
                },
                {
                    // Save is enabled on failure too.
                    setSaveEnabled(true)
                }
            )
        }
    }

    /**
     * Builds the request from `settingsState`, not from the snapshot. Example: base URL "X"
     * becomes "X/api/v4/image-ai", and a base URL that already ends with that suffix is used as
     * is.
     */
    fun getGenerateModel(): GenerateTextToImageModel {
        val settings = settingsState.value
        val url = if (settings.model.baseUrl.endsWith("/api/v4/image-ai")) {
            settings.model.baseUrl
        } else {
            "${settings.model.baseUrl}/api/v4/image-ai"
        }
        return GenerateTextToImageModel(
            url,
            settings.model.id,
            getFullPrompt(),
            settings.negativePrompt.prompt,
            settings.scale.value,
            settings.step.value,
            settings.seed.value,
            0,
            "sd1.5"
        )
    }

    /**
     * Resets `saveEnabled` so that a cancelled result cannot be saved.
     */
    fun cancelGeneration() {
        disposable?.dispose()
        generationJob?.cancel()
        saveEnabled = false
    }

    /**
     * Runs only while the model list is still empty, so later lists are ignored.
     */
    fun updateSettingModelList(models: List<AiModel>) {
        if (modelListState.value.isNotEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            // Matches each model's name against the default key's `modelId`; if none matches, a
            // model is built from the `modelName` of `valueOfKey`.
            val selected = models.find {
                it.name == AiModelNames.fromKey(appConfig.getDefaultModelKey()).modelId
            }
            selectedSettingModel = selected
                ?: AiModel(AiModelNames.valueOfKey(appConfig.getDefaultModelKey()).modelName)
            // Updates the flow only; the `settings` snapshot keeps its model.
            settingsState.update { it.copy(model = selectedSettingModel) }
            modelListState.value = models.toImmutableList()
        }
    }

    fun clearKeywordTags() {
        viewModelScope.launch(Dispatchers.IO) {
            // Clears both the tag flow that `enableGenerateFlow` watches and the tag fields of
            // `promptState`.
            keywordTagsState.value = ArrayList()
            promptState.update { it.copy(keywordTags = persistentListOf(), keyWordTagsString = "") }
        }
    }

    fun setLoading(loading: Boolean) {
        // Uses the LiveData value setter, so it must be called on the main thread.
        this.mutableLoading.value = loading
    }


    fun deletePromptHistory(promptHistory: HistoryPromptModel) {
        viewModelScope.launch {
            repository.deletePrompt(promptHistory)
        }
    }

    /**
     * Toggles a tag by id: an id already present removes the tag, a new id adds it. Assigning a
     * new list makes the flow emit, which re-evaluates `enableGenerateFlow`.
     */
    fun updateKeywordTags(tag: KeyTag) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentList = keywordTagsState.value.toMutableList()
            if (currentList.any { it.id == tag.id }) {
                currentList.remove(tag)
            } else {
                currentList.add(tag)
            }
            keywordTagsState.value = currentList
        }
    }

    /**
     * `getAllSettings` and `getAllPromptsHistory` each launch their own collector, so this
     * coroutine continues straight on to build the ratios and select 1:1.
     */
    fun fetchData() {
        viewModelScope.launch(Dispatchers.IO) {
            getAllSettings()
            getAllPromptsHistory()
            setRatioModels(createRatioList())
            getRatioModels().find { it.ratio == RatioEnum.RATIO_1_1 }?.let {
                selectRatio(it)
            }
        }
    }

    /**
     * Sets the negative prompt text on the snapshot only.
     */
    fun setPrompt(prompt: String) {
        settings = settings.copy(negativePrompt = settings.negativePrompt.copy(prompt = prompt))
    }

    fun setNegativePromptPinned(pinned: Boolean) {
        settings = settings.copy(negativePrompt = settings.negativePrompt.copy(isPinned = pinned))
    }

    fun setScalePinned(pinned: Boolean) {
        settings = settings.copy(scale = settings.scale.copy(isPinned = pinned))
    }

    fun setStepPinned(pinned: Boolean) {
        settings = settings.copy(step = settings.step.copy(isPinned = pinned))
    }

    /**
     * Mutates the entity in place, so no flow emits.
     */
    fun setScaleValue(value: Int) {
        settings.scale.value = value
    }

    fun setSeedValue(value: Int) {
        settings.seed.value = value
    }

    fun setStepValue(value: Int) {
        settings.step.value = value
    }

    // Clears the prompt and tags, selects 1:1 and resets every unpinned setting
    fun resetData() {
        // Clears the text and the tags, selects 1:1 if the ratios are loaded, restores every
        // unpinned value and the default model, and then publishes the snapshot.
        promptText.value = ""
        keywordTagsState.value = ArrayList()
        ratioModels.find { it.ratio == RatioEnum.RATIO_1_1 }?.let {
            selectRatio(it)
        }
        settings = settings.copy(
            negativePrompt = settings.negativePrompt.copy(
                prompt = if (settings.negativePrompt.isPinned) settings.negativePrompt.prompt
                else "ugly, deformed, noisy, blurry, distorted, grainy, bad hands, realistic, (no distorted fingers1.2), no ugly hands, no creepy hands, unnatural hands, blurry hands, extra limbs, disfigured, malformed limbs, extra legs, mutated hands, (fused fingers1.2), (too many fingers:1.2),(worst quality:1.2), (low quality:1.2), (normal quality:1.2), deformed fingers"
            ),
            scale = settings.scale.copy(value = if (settings.scale.isPinned) settings.scale.value else 10),
            step = settings.step.copy(value = if (settings.step.isPinned) settings.step.value else 30),
            seed = settings.seed.copy(value = if (settings.seed.isPinned) settings.seed.value else 0),
            model = resolveAiModel()
        )
        settingsState.update {
            settings
        }
    }

    /**
     * Unlike `resetData`, this also unpins the negative prompt, scale and step, leaves the seed's
     * pin as it is, and does not publish to `settingsState`.
     */
    fun resetSettings() {
        val model = resolveAiModel()
        settings = settings.copy(
            negativePrompt = settings.negativePrompt.copy(
                isPinned = false,
                prompt = "ugly, deformed, noisy, blurry, distorted, grainy, bad hands, realistic, (no distorted fingers1.2), no ugly hands, no creepy hands, unnatural hands, blurry hands, extra limbs, disfigured, malformed limbs, extra legs, mutated hands, (fused fingers1.2), (too many fingers:1.2),(worst quality:1.2), (low quality:1.2), (normal quality:1.2), deformed fingers"
            ),
            scale = settings.scale.copy(isPinned = false, value = 10),
            step = settings.step.copy(isPinned = false, value = 30),
            seed = settings.seed.copy(value = 0),
            model = model
        )
    }

    /**
     * Compares the snapshot's model name with the default key's `modelId`, ignoring case.
     */
    fun isDefaultModelSelected(): Boolean {
        return settings.model.name.equals(
            AiModelNames.valueOfKey(appConfig.getDefaultModelKey()).modelId,
            ignoreCase = true
        )
    }

    /**
     * Example: with a limit of 3 and 3 generations counted, a non-premium user has reached the
     * limit; premium users never do.
     */
    fun isGenerateLimitReached(): Boolean {
        return appConfig.getGeneratedCount() >= appConfig.getFreeGenerateLimit() &&
            !PremiumStateManager.getInstance().isPremium()
    }

    /**
     * The reward ad is offered only while under the limit and when it is enabled in preferences.
     */
    fun shouldShowRewardAd(): Boolean {
        return !isGenerateLimitReached() && appConfig.isRewardAdEnabled()
    }

    fun shouldShowInterAd(): Boolean {
        return !isGenerateLimitReached() && appConfig.isInterAdEnabled()
    }

    companion object {}

    /**
     * Only stored by `setHasSensitiveWords`.
     */
    private var hasSensitiveWords: Boolean = false
    private val mutableAdvancedSettingsShowing = MutableLiveData(false)
    val advancedSettingsShowing: LiveData<Boolean> = mutableAdvancedSettingsShowing

    fun setHasSensitiveWords(hasSensitiveWords: Boolean) {
        this.hasSensitiveWords = hasSensitiveWords
    }

    // Whether the advanced settings sheet is open; the screens show it on their settings icon
    fun setAdvancedSettingsShowing(showing: Boolean) {
        // Uses the LiveData value setter, so it must be called on the main thread.
        this.mutableAdvancedSettingsShowing.value = showing
    }

    // Forgets the last result, so the next generation starts without one
    fun clearGeneratedResult() {
        // Resets only the paths; `saveEnabled` keeps its value.
        outputPath = null
        watermarkPath = null
    }
}
