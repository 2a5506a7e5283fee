/*
 * Two genders, each pairing a lowercase string id with name and icon resources.
 */
package com.elrino.artimindchatbox.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elrino.artimindchatbox.R

enum class Gender(
    val genderId: String, @StringRes val nameRes: Int, @DrawableRes val iconRes: Int
) {
    /**
     * A lookup by genderId must match the exact lowercase text given here.
     */
    FEMALE(
        genderId = "female",
        nameRes = R.string.gender_female,
        iconRes = R.drawable.ic_gender_female
    ),
    MALE(
        genderId = "male",
        nameRes = R.string.gender_male,
        iconRes = R.drawable.ic_gender_male
    )
}
