/*
 * Time of day given as separate hour and minute integers.
 */
package com.elrino.artimindchatbox.data.dto

data class DailyTriggerNotiTimeDto(
    val hour: Int,
    val minute: Int
)
