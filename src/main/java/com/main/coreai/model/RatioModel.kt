/*
 * Pairs a RatioEnum value with fixed-ratio and selection flags, and maps it to a list icon, a
 * spinner icon, a display title and a two-number ratio. Each getter is a lookup on ratio alone,
 * and isSelected is the only mutable state.
 */
package com.main.coreai.model

import com.main.coreai.R

class RatioModel(val isFixedRatio: Boolean, val ratio: RatioEnum, var isSelected: Boolean) {
    init {
        RatioEnum.RATIO_FREE
    }

    /**
     * Only free, 1:1, 16:9 and 9:16 get their own drawable; every other ratio, including those
     * caught by the else branch, shares ic_ratio_default.
     */
    fun getRatioIcon(): Int {
        return when (ratio) {
            RatioEnum.RATIO_FREE -> R.drawable.ic_ratio_free
            RatioEnum.RATIO_1_1 -> R.drawable.ic_ratio_1_1
            RatioEnum.RATIO_2_3 -> R.drawable.ic_ratio_default
            RatioEnum.RATIO_3_4, RatioEnum.RATIO_4_5 -> R.drawable.ic_ratio_default
            RatioEnum.RATIO_16_9 -> R.drawable.ic_ratio_16_9
            RatioEnum.RATIO_9_16 -> R.drawable.ic_ratio_9_16
            else -> R.drawable.ic_ratio_default
        }
    }

    /**
     * This when has no else branch, so it must cover every RatioEnum constant; adding a constant
     * stops compilation here and in getSpinnerRatioIcon until it gets a branch.
     */
    fun getRatioTitle(): String {
        return when (ratio) {
            RatioEnum.RATIO_FREE -> "Free"
            RatioEnum.RATIO_1_1 -> "1:1"
            RatioEnum.RATIO_2_3 -> "2:3"
            RatioEnum.RATIO_3_1 -> "3:1"
            RatioEnum.RATIO_3_2 -> "3:2"
            RatioEnum.RATIO_3_4 -> "3:4"
            RatioEnum.RATIO_4_3 -> "4:3"
            RatioEnum.RATIO_4_5 -> "4:5"
            RatioEnum.RATIO_5_4 -> "5:4"
            RatioEnum.RATIO_16_9 -> "16:9"
            RatioEnum.RATIO_9_16 -> "9:16"
        }
    }

    fun getSpinnerRatioIcon(): Int {
        return when (ratio) {
            RatioEnum.RATIO_FREE -> R.drawable.ic_ratio_free
            RatioEnum.RATIO_1_1 -> R.drawable.ic_spinner_ratio_1_1
            RatioEnum.RATIO_2_3, RatioEnum.RATIO_3_4, RatioEnum.RATIO_4_5 -> R.drawable.ic_spinner_ratio_portrait
            RatioEnum.RATIO_3_1 -> R.drawable.ic_spinner_ratio_3_1
            RatioEnum.RATIO_3_2, RatioEnum.RATIO_4_3, RatioEnum.RATIO_5_4 -> R.drawable.ic_spinner_ratio_landscape
            RatioEnum.RATIO_16_9 -> R.drawable.ic_spinner_ratio_16_9
            RatioEnum.RATIO_9_16 -> R.drawable.ic_spinner_ratio_9_16
        }
    }

    fun getRatioValue(): ArrayList<Int> {
        val arrayList: ArrayList<Int>
        // Branches are keyed by the RatioEnum ordinal
        when (ratio.ordinal) {
            // Depends on the declaration order of RatioEnum rather than on names, so reordering
            // the constants changes the result: ordinals 0 and 3 both give [1, 1], ordinal 2 gives
            // [16, 9], and an ordinal not listed, such as 1, falls to [9, 16].
            0 -> arrayList = arrayListOf(1, 1)
            3 -> arrayList = arrayListOf(1, 1)
            6 -> arrayList = arrayListOf(3, 1)
            5 -> arrayList = arrayListOf(2, 3)
            7 -> arrayList = arrayListOf(3, 2)
            8 -> arrayList = arrayListOf(3, 4)
            9 -> arrayList = arrayListOf(4, 3)
            4 -> arrayList = arrayListOf(4, 5)
            10 -> arrayList = arrayListOf(5, 4)
            2 -> arrayList = arrayListOf(16, 9)
            else -> arrayList = arrayListOf(9, 16)
        }
        return arrayList
    }
}
