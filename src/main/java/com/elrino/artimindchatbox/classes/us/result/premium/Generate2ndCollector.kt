package com.elrino.artimindchatbox.classes.us.result.premium

import android.util.Log
import kotlinx.coroutines.flow.collectLatest

class Generate2ndCollector(
    private val activity: UsGeneratePremiumResultActivity,
) {

    suspend fun collect() {
        // collectLatest drops handling of an older state when a newer one arrives. Every branch
        // targets the result slot at index 2.
        activity.viewModelOf().itemState.collectLatest { item ->
            when (item.status) {
                -1 -> {
                    Log.d(activity.tag, "setupGenerateStyleOther: 2st error")
                    activity.resultFragmentOf()?.notifyItemAdded(index = 2)
                }

                0 -> {
                    Log.d(activity.tag, "setupGenerateStyleOther: 2nd processing")
                    activity.resultFragmentOf()?.notifyItemRemoved(index = 2)
                }

                1 -> {
                    Log.d(activity.tag, "setupGenerateStyleOther: 2st completed")
                    // The current value is read here, not item. A completed state with a null or
                    // empty path is handled like an error and re-adds the slot.
                    if (activity.viewModelOf().itemState.value.generatePath.isNullOrEmpty()) {
                        activity.resultFragmentOf()?.notifyItemAdded(index = 2)
                    } else {
                        activity.viewModelOf().itemState.value.generatePath?.let { path ->
                            Log.i(activity.tag, "setupItemGenerate2nd: result path : $path")
                            activity.resultFragmentOf()?.updateItemPath(path, index = 2)
                        }
                    }
                }

                else -> {
                    Log.d(activity.tag, "setupGenerateStyleOther: 2nd idle")
                }
            }
        }
    }
}
