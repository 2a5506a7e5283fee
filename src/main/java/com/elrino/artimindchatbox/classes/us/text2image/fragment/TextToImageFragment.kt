package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elrino.artimindchatbox.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.ui.prompts.PromptHistorySheet

class TextToImageFragment :
    LifecycleBaseFragment<FragmentTextToImageBinding>(FragmentTextToImageBinding::inflate) {
    private var promptHistorySheet: PromptHistorySheet? = null

    override fun initView() {
        super.initView()
        onObserver()
        setUpKeywordTag()
    }

    private fun onObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.observeAdvancedSettings().collect { selected ->
                        val modelName = selected.model.name
                        val chip = binding.btnAdvancedSettings
                        chip.text = getString(R.string.B3, modelName)
                        chip.isSelected = true
                        binding.model.isSelected = true
                    }
                }
            }
        }
    }

    private fun setUpKeywordTag() {
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts with a fresh collect on the next
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.observeKeywordTags().collect { keywordTags ->
                        binding.textToImageBar.setKeywordTags(keywordTags)
                        // The tag string is stored with a trailing separator
                        val promptDisplay = viewModel.getKeywordTagString().removeSuffix(",")
                        val wordCount = keywordTags.size
                        binding.textToImageBar.updateSelection(promptDisplay, wordCount)
                        binding.keywordTagView.apply {
                            dataAdapter = keywordTags
                            // This view gets the untrimmed string, unlike the text passed to the
                            // bar above.
                            keywordTagString = viewModel.getKeywordTagString()
                        }
                    }
                }
                // Each flow gets its own child coroutine because collect suspends until the flow
                // ends, so a second collect in the same block would never start.
                launch {
                    // Lists that arrive while the sheet is null or hidden are dropped.
                    viewModel.observeHistoryPrompts().collect { list ->
                        if (promptHistorySheet?.isVisible == true)  promptHistorySheet?.updatePrompts(list)
                    }
                }
            }
        }
    }
}
