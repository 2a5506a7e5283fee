/*
 * Bundles generation inputs (action strings, chosen style, prompt, image URI) with an observable
 * task status that starts at IDLE; imageUri defaults to empty, not null.
 */
package com.elrino.artimindchatbox.classes.india.loading

import androidx.lifecycle.MutableLiveData
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus

data class GenerateLoadingUiState(
    val actionUnique: ArrayList<String> = arrayListOf(),
    val selectedStyle: StyleModel? = null,
    val taskStatus: MutableLiveData<TaskStatus> = MutableLiveData(TaskStatus.IDLE),
    val prompt: String = "",
    val imageUri: String? = ""
)
