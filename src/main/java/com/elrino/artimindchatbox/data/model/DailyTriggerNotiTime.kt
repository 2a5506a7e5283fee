/*
 * Hour and minute pair, stored as given with no range checks.
 */
package com.elrino.artimindchatbox.data.model

data class DailyTriggerNotiTime(
    val hour: Int,
    val minute: Int
)
