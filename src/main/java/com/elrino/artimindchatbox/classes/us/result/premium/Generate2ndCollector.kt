/*
 * Turns each status update for the second generated item into an update of slot 2 in the style
 * fragment. Status -1 and a completed item without a path both call notifyItemAdded(2). Status 0
 * calls notifyItemRemoved(2). A completed item with a path passes that path to updateGeneratePath.
 * collect() suspends for as long as secondItemFlow keeps emitting, so it must run in a coroutine
 * tied to the activity.
 */
package com.elrino.artimindchatbox.classes.us.result.premium

import android.util.Log
import kotlinx.coroutines.flow.collectLatest

class Generate2ndCollector(
    private val activity: UsGeneratePremiumResultActivity,
) {

    suspend fun collect() {
        activity.viewModel.secondItemFlow.collectLatest { item ->
            when (item.status) {
                -1 -> {
                    Log.d(UsGeneratePremiumResultActivity.TAG, "setupGenerateStyleOther: 2st error")
                    activity.getStyleFragment()?.notifyItemAdded(2)
                }

                0 -> {
                    Log.d(UsGeneratePremiumResultActivity.TAG, "setupGenerateStyleOther: 2nd processing")
                    activity.getStyleFragment()?.notifyItemRemoved(2)
                }

                1 -> {
                    Log.d(UsGeneratePremiumResultActivity.TAG, "setupGenerateStyleOther: 2st completed")
                    // The path is read from the flow's current value rather than from the emitted
                    // item, so a newer value set in the meantime is the one applied.
                    if (activity.viewModel.secondItemFlow.value.generatePath.isNullOrEmpty()) {
                        activity.getStyleFragment()?.notifyItemAdded(2)
                    } else {
                        activity.viewModel.secondItemFlow.value.generatePath?.let { path ->
                            Log.i(UsGeneratePremiumResultActivity.TAG, "setupItemGenerate2nd: result path : $path")
                            activity.getStyleFragment()?.updateGeneratePath(path, 2)
                        }
                    }
                }

                else -> {
                    Log.d(UsGeneratePremiumResultActivity.TAG, "setupGenerateStyleOther: 2nd idle")
                }
            }
        }
    }
}
