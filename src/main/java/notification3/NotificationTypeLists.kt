package notification3

/**
 * The notification types that are handled as a group.
 */
object NotificationTypeLists {
    /**
     * The subscription reminders, all switched by the one remote toggle noti_04.
     */
    fun sharedToggleTypes(): List<String> = listOf(
        "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW",
        "NOTIFICATION_SUBSCRIPTION_EXPIRE",
        "NOTIFICATION_SUBSCRIPTION_CONTINUE",
        "NOTIFICATION_SUBSCRIPTION_FAIL"
    )

    /**
     * The types that only speak to free users: the subscription reminders and the restored daily
     * generations.
     */
    fun premiumHiddenTypes(): List<String> = sharedToggleTypes() + "NOTIFICATION_RESTORE_GENERATE_TIMES"
}
