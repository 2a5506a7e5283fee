/*
 * Holds one generation screen's state. The request-id list and the status LiveData are changed in
 * place, while the other fields change through copy.
 */
package com.elrino.artimindchatbox.classes.us.loading

import androidx.lifecycle.MutableLiveData
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus

data class GenerateLoadingUiState(
    val actionUnique: ArrayList<String> = arrayListOf(),
    val selectedStyle: StyleModel? = null,
    val taskStatus: MutableLiveData<TaskStatus> = MutableLiveData(TaskStatus.IDLE),
    var prompt: String = "",
    val imageUri: String? = ""
)
