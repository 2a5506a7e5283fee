/*
 * Shows a bottom sheet listing prompt history entries, with an empty-state container when there
 * are none. The list goes from create into fragment arguments, is read back into prompts in
 * onCreate, and reaches the adapter once the view exists in onViewCreated. The two callbacks live
 * in fields that only create sets, and the adapter's listener forwards item actions to them.
 * updatePrompts swaps in a new list later and relies on the binding and adapter that onCreateView
 * and onViewCreated set up.
 */
package app.ui.prompts

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.adapter.PromptHistoryAdapter
import app.adapter.PromptHistoryListener
import app.bitmap.ToastUtils
import app.databinding2.SectionListBinding
import app.prompt2.HistoryPromptModel
import com.elrino.artimindchatbox.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Meant to be built through create. That puts the list into arguments, which are restored when
 * the fragment is recreated.
 */
class PromptHistorySheet : BottomSheetDialogFragment() {
    private lateinit var binding: SectionListBinding
    private lateinit var promptHistoryAdapter: PromptHistoryAdapter
    /**
     * Starts empty and is replaced in onCreate from arguments, so it stays empty if the sheet was
     * built without create.
     */
    private var prompts: List<HistoryPromptModel> = emptyList()
    private var onDeletePrompt: (HistoryPromptModel) -> Unit = {}
    private var onSelectPrompt: (HistoryPromptModel) -> Unit = {}

    companion object {
        fun create(
            promptsHistory: List<HistoryPromptModel>,
            onDeletePrompt: (HistoryPromptModel) -> Unit,
            onSelectPrompt: (HistoryPromptModel) -> Unit
        ): PromptHistorySheet {
            return PromptHistorySheet().apply {
                // Stored under the same key that loadPromptHistory reads; the callbacks are not
                // put in the bundle.
                arguments = bundleOf(
                    "ARG_LIST_PROMPT_HISTORY" to
                            promptsHistory,
                )
                this.onDeletePrompt = onDeletePrompt
                this.onSelectPrompt = onSelectPrompt
            }
        }
    }

    /**
     * Must run only after onViewCreated, since it reads the lateinit binding and adapter and would
     * throw before then. An empty list hides the list view without clearing the adapter's items.
     */
    fun updatePrompts(promptsHistory: List<HistoryPromptModel>) {
        prompts = promptsHistory
        if (prompts.isEmpty()) {
            binding.container.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
        } else {
            binding.container.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
            promptHistoryAdapter.setPromptHistory(promptsHistory)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.h)
        loadPromptHistory()
    }

    private fun loadPromptHistory() {
        prompts =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList(
                    "ARG_LIST_PROMPT_HISTORY",
                    HistoryPromptModel::class.java
                )
            } else {
                arguments?.getParcelableArrayList(
                    "ARG_LIST_PROMPT_HISTORY"
                )
            } ?: emptyList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SectionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        promptHistoryAdapter = PromptHistoryAdapter(
            binding.root.context,
            object : PromptHistoryListener {
                override fun onEdit(prompt: HistoryPromptModel) {
                    onDeletePrompt.invoke(prompt)
                }

                override fun onDelete(prompt: HistoryPromptModel) {
                    onSelectPrompt.invoke(prompt)
                }

                override fun onCopied() {
                    context?.let {
                        ToastUtils.showToastRes(it, R.string.O3)
                    }
                }
            }
        )
        // Same empty-state choice as updatePrompts, but only the container visibility is changed
        // here.
        if (prompts.isEmpty()) {
            binding.container.visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.GONE
            promptHistoryAdapter.setPromptHistory(prompts)
        }

        binding.list.adapter = promptHistoryAdapter
    }
}
