package notification2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.reminder.StyleData

/**
 * Builder-style helper: each with* call returns this instance and its state persists across show()
 * calls. The bundle set by withExtras is written to by buildPendingIntent and replaced by the
 * daily path, so it does not stay as passed.
 */
class NotificationHelper(private val context: Context) {
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * One fixed channel per package, e.g. packageName plus "_10001". Every type posts to this
     * channel, so the importance set in createChannel applies to all of them.
     */
    private val channelId = "${context.packageName}_10001"
    private lateinit var notification: Notification
    private var title: String? = null
    private var style: StyleData? = null
    private var extras: Bundle? = null
    /**
     * Every posted notification uses this id, and withType resets it to the same value. A new
     * notification therefore replaces the one already shown rather than stacking beside it.
     */
    private var notificationId: Int = 100008
    /**
     * show() without withType posts the daily notification, which needs withStyle.
     */
    private var notificationType = "NOTIFICATION_DAILY"
    private var iconRes: Int? = null

    /**
     * NotificationChannel exists only from API 26. Recreating an existing id updates its name and
     * description but keeps the importance already set.
     */
    fun createChannel(channelName: String, descriptionText: String) = apply {
        val channel = NotificationChannel(
            channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = descriptionText
        }
        notificationManager.createNotificationChannel(channel)
    }

    fun withExtras(data: Bundle) = apply { extras = data }

    fun withTitle(title: String?) = apply { this.title = title }

    fun withType(type: String) = apply {
        notificationType = type
        // getBaseId always returns 100008, so changing the type never changes the id.
        notificationId = ID_PROVIDER.getBaseId()
    }

    fun withIcon(@DrawableRes iconRes: Int?) = apply { this.iconRes = iconRes }

    fun withStyle(style: StyleData?) = apply { this.style = style }

    /**
     * Builds and displays the notification based on the current notification type.
     *
     * This function determines which specific notification to show based on the
     * `notificationType` property. It builds the notification with appropriate
     * content (title, icon, message) and a corresponding `PendingIntent` that
     * is triggered when the user taps the notification.
     *
     * Supported types:
     *  **NOTIFICATION_SUBSCRIPTION_EXPIRE** → Shows subscription expired notification
     *  **NOTIFICATION_TWO_DAYS** → Shows two days reminder notification
     *  **NOTIFICATION_RESTORE_GENERATE_TIMES** → Shows restore generate times notification
     *  **NOTIFICATION_SUBSCRIPTION_FIRST_VIEW** → Shows subscription first view notification
     *  **NOTIFICATION_DAILY** → Shows daily notification built from the style
     *  **NOTIFICATION_SUBSCRIPTION_FAIL** → Shows subscription fail notification
     *  **NOTIFICATION_SUBSCRIPTION_CONTINUE** → Shows subscription continue notification
     *  **NOTIFICATION_DOWNLOAD** → Shows download notification
     *
     * Example:
     * ```
     * helper.withType("NOTIFICATION_SUBSCRIPTION_EXPIRE").show()
     * ```
     */
    fun show() {
        Log.i(TAG, "showNotification: notification id: $notificationId, notification type: $notificationType")
        // A type not listed here matches no branch, and nothing is posted.
        when (notificationType) {
            "NOTIFICATION_SUBSCRIPTION_EXPIRE" -> showSubscriptionExpireNotification()
            "NOTIFICATION_TWO_DAYS" -> showTwoDaysNotification()
            "NOTIFICATION_RESTORE_GENERATE_TIMES" -> showRestoreTimesNotification()
            "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> showSubscriptionFirstViewNotification()
            "NOTIFICATION_DAILY" -> showDailyNotification(notificationType)
            "NOTIFICATION_SUBSCRIPTION_FAIL" -> showSubscriptionFailNotification()
            "NOTIFICATION_SUBSCRIPTION_CONTINUE" -> showSubscriptionContinueNotification()
            "NOTIFICATION_DOWNLOAD" -> showDownloadNotification()
        }
    }

    /**
     * Returns the request code used for the [PendingIntent] of the given notification type.
     */
    private fun requestCodeFor(type: String): Int = when (type) {
        "NOTIFICATION_DAILY" -> 10001
        "NOTIFICATION_SUBSCRIPTION_EXPIRE" -> 10004
        "NOTIFICATION_RESTORE_GENERATE_TIMES" -> 10006
        "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> 10004
        "NOTIFICATION_SUBSCRIPTION_CONTINUE" -> 10007
        "NOTIFICATION_DOWNLOAD" -> 10003
        "NOTIFICATION_TWO_DAYS" -> 10005
        else -> 10001
    }

    /**
     * Builds a [PendingIntent] that opens [SplashActivity] when the user taps the notification.
     *
     * The click source, the notification id and the given [type] are added to [bundle],
     * which is passed to the activity as intent extras.
     *
     * @param type The notification type, also used to pick the request code.
     * @param bundle Additional parameters (e.g. style ID) required by the target screen.
     *
     * @return [PendingIntent] that opens the splash screen with given data.
     */
    private fun buildPendingIntent(type: String, bundle: Bundle): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java)
        // This writes into the caller's bundle rather than a copy. When extras is non-null, these
        // keys stay in the helper's extras field afterwards.
        bundle.putString("KEY_CLICK_FROM", "notification")
        bundle.putInt("KEY_NOTIFICATION_ID", notificationId)
        bundle.putString("KEY_NOTIFICATION_TYPE", type)
        intent.putExtras(bundle)
        // CLEAR_TASK takes effect only together with NEW_TASK. Any existing task of the app is
        // cleared, so SplashActivity starts as the new root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE satisfies the explicit mutability flag required from Android 12.
        // FLAG_UPDATE_CURRENT refreshes extras on a PendingIntent that already exists with the
        // same request code.
        return PendingIntent.getActivity(
            context, requestCodeFor(type), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Builds a [Notification] instance from the provided [RemoteViews] and [PendingIntent].
     *
     * This method sets up the notification with:
     * - Collapsed layout ([collapsedView])
     * - Expanded layout ([expandedView])
     * - Click action ([pendingIntent])
     * - Small icon
     *
     * The notification is marked as ongoing and not clearable.
     * The resulting [Notification] is stored in [notification] for later use.
     *
     * @param collapsedView The [RemoteViews] displayed when the notification is collapsed.
     * @param expandedView The [RemoteViews] displayed when the notification is expanded.
     * @param pendingIntent The [PendingIntent] to execute when user taps on notification.
     */
    private fun buildNotification(
        collapsedView: RemoteViews, expandedView: RemoteViews, pendingIntent: PendingIntent
    ) {
        // DecoratedCustomViewStyle puts the system header and icon around the custom views.
        // setAutoCancel(false) keeps the notification after it is tapped.
        notification = NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_notification_small)
            .setContentIntent(pendingIntent).setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContent(collapsedView).setCustomBigContentView(expandedView).setAutoCancel(false).build()

        // These flags are added after build(), so the notification cannot be swiped away or
        // removed by "clear all". It stays until cancelled with notificationId.
        notification = notification.apply {
            flags = flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
        }
    }

    /**
     * Shows a notification prompting the user to continue their subscription.
     *
     * The notification will contain:
     * - Title and message
     * - Icon: Fixed logo icon
     * - Thumbnail: Fixed thumbnail image
     * - Badge image
     * - Button text
     *
     * When the user taps the notification, it triggers the NOTIFICATION_SUBSCRIPTION_CONTINUE action.
     *
     * This method applies both collapsed and expanded views to support
     * different notification display modes.
     */
    private fun showSubscriptionContinueNotification() {
        val collapsedView = RemoteViews(context.packageName, R.layout.layout_notification_collapsed)
        val title = context.getString(R.string.notification_subscription_continue_title)
        val message = context.getString(R.string.notification_subscription_continue_message)
        val button = context.getString(R.string.notification_subscription_button)
        collapsedView.setTextViewText(R.id.tvTitle, title)
        collapsedView.setTextViewText(R.id.tvMessage, message)

        val expandedView = RemoteViews(context.packageName, R.layout.layout_notification_expanded)
        // The icon is set only on the collapsed view. The expanded layout shows the thumbnail
        // instead.
        collapsedView.setImageViewResource(R.id.imgIcon, R.drawable.ic_notification_logo)
        expandedView.setImageViewResource(R.id.imgThumbnail, R.drawable.img_notification_subscription)
        collapsedView.setViewVisibility(R.id.imgBadge, View.VISIBLE)
        expandedView.setViewVisibility(R.id.imgBadge, View.VISIBLE)
        collapsedView.setImageViewResource(R.id.imgBadge, R.drawable.ic_notification_badge)
        expandedView.setImageViewResource(R.id.imgBadge, R.drawable.ic_notification_badge)

        expandedView.setTextViewText(R.id.tvTitle, title)
        expandedView.setTextViewText(R.id.tvMessage, message)
        expandedView.setTextViewText(R.id.tvButton, button)
        // buildNotification must run before notify: notify reads the lateinit notification, which
        // fails if it was never built.
        buildNotification(collapsedView, expandedView, buildPendingIntent("NOTIFICATION_SUBSCRIPTION_CONTINUE", extras ?: bundleOf()))
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Shows a download notification.
     *
     * The notification will contain:
     * - Title and message
     * - Icon: Icon set with [withIcon] (if provided)
     * - Button text
     *
     * When the user taps the notification, it triggers the NOTIFICATION_DOWNLOAD action.
     *
     * This method applies both collapsed and expanded views to support
     * different notification display modes.
     */
    private fun showDownloadNotification() {
        val collapsedView = RemoteViews(context.packageName, R.layout.layout_notification_collapsed)
        val title = context.getString(R.string.notification_download_title)
        val message = context.getString(R.string.notification_download_message)
        val button = context.getString(R.string.notification_download_button)
        collapsedView.setTextViewText(R.id.tvTitle, title)
        collapsedView.setTextViewText(R.id.tvMessage, message)

        // The expanded view uses a download-specific layout, and the icon from withIcon goes only
        // on the collapsed view. With no icon set, the layout's own image is left as is.
        val expandedView = RemoteViews(context.packageName, R.layout.layout_notification_download_expanded)
        iconRes?.let {
            collapsedView.setImageViewResource(R.id.imgIcon, it)
        }
        expandedView.setTextViewText(R.id.tvTitle, title)
        expandedView.setTextViewText(R.id.tvMessage, message)
        expandedView.setTextViewText(R.id.tvButton, button)
        buildNotification(collapsedView, expandedView, buildPendingIntent("NOTIFICATION_DOWNLOAD", extras ?: bundleOf()))
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Shows a notification telling the user that the subscription has expired.
     *
     * The notification will contain:
     * - Title and message
     *
     * Clicking on the notification triggers the NOTIFICATION_SUBSCRIPTION_EXPIRE action in [SplashActivity].
     *
     * This method applies the same layout to both collapsed and expanded notification states.
     */
    private fun showSubscriptionExpireNotification() {
        val collapsedView = RemoteViews(context.packageName, R.layout.layout_notification_subscription_expire)
        val title = context.getString(R.string.notification_subscription_expire_title)
        val message = context.getString(R.string.notification_subscription_expire_message)
        collapsedView.setTextViewText(R.id.tvTitle, title)
        collapsedView.setTextViewText(R.id.tvMessage, message)

        // The same layout is inflated twice because a RemoteViews instance is passed per state.
        // Collapsed and expanded therefore look identical.
        val expandedView = RemoteViews(context.packageName, R.layout.layout_notification_subscription_expire)
        expandedView.setTextViewText(R.id.tvTitle, title)
        expandedView.setTextViewText(R.id.tvMessage, message)
        buildNotification(
            collapsedView, expandedView, buildPendingIntent("NOTIFICATION_SUBSCRIPTION_EXPIRE", extras ?: bundleOf())
        )
        notificationManager.notify(notificationId, notification)

    }

    /**
     * Displays a notification indicating that a subscription purchase has failed.
     *
     * This notification uses a custom layout with:
     * - Logo Icon
     * - Thumbnail and badge image
     * - Title and message
     * - Button text
     *
     * The notification action is tied to the NOTIFICATION_SUBSCRIPTION_CONTINUE type.
     */
    private fun showSubscriptionFailNotification() {
        val collapsedView = RemoteViews(context.packageName, R.layout.layout_notification_collapsed)
        val title = context.getString(R.string.notification_subscription_fail_title)
        val message = context.getString(R.string.notification_subscription_fail_message)
        val button = context.getString(R.string.notification_subscription_button)
        collapsedView.setTextViewText(R.id.tvTitle, title)
        collapsedView.setTextViewText(R.id.tvMessage, message)

        val expandedView = RemoteViews(context.packageName, R.layout.layout_notification_expanded)
        collapsedView.setImageViewResource(R.id.imgIcon, R.drawable.ic_notification_logo)
        expandedView.setImageViewResource(R.id.imgThumbnail, R.drawable.img_notification_subscription)
        expandedView.setTextViewText(R.id.tvTitle, title)
        collapsedView.setViewVisibility(R.id.imgBadge, View.VISIBLE)
        expandedView.setViewVisibility(R.id.imgBadge, View.VISIBLE)
        collapsedView.setImageViewResource(R.id.imgBadge, R.drawable.ic_notification_badge)
        expandedView.setImageViewResource(R.id.imgBadge, R.drawable.ic_notification_badge)
        expandedView.setTextViewText(R.id.tvMessage, message)
        expandedView.setTextViewText(R.id.tvButton, button)
        // The tap intent carries the CONTINUE type and request code 10007, the same as
        // showSubscriptionContinueNotification. SplashActivity cannot tell a failed purchase from
        // a continue prompt by KEY_NOTIFICATION_TYPE.
        buildNotification(collapsedView, expandedView, buildPendingIntent("NOTIFICATION_SUBSCRIPTION_CONTINUE", extras ?: bundleOf()))
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Builds the subscription first view notification.
     *
     * The notification includes:
     * - Title
     * - Message
     * - Button text
     * - Logo Icon
     * - Thumbnail image
     *
     * When the user taps the notification, it triggers the NOTIFICATION_SUBSCRIPTION_FIRST_VIEW action.
     *
     * This method sets both the collapsed and expanded views to ensure
     * consistent content visibility across different notification states.
     */
    private fun showSubscriptionFirstViewNotification() {
        val collapsedView = RemoteViews(context.packageName, R.layout.layout_notification_collapsed)
        val title = context.getString(R.string.notification_first_view_title)
        val message = context.getString(R.string.notification_first_view_message)
        val button = context.getString(R.string.notification_first_view_button)
        collapsedView.setTextViewText(R.id.tvTitle, title)
        collapsedView.setTextViewText(R.id.tvMessage, message)
        collapsedView.setImageViewResource(R.id.imgIcon, R.drawable.ic_notification_logo)

        // The expanded view uses a first-view-specific layout. The logo icon is set only on the
        // collapsed view.
        val expandedView = RemoteViews(context.packageName, R.layout.layout_notification_first_view_expanded)
        expandedView.setImageViewResource(R.id.imgThumbnail, R.drawable.img_notification_first_view)
        expandedView.setTextViewText(R.id.tvTitle, title)
        expandedView.setTextViewText(R.id.tvMessage, message)
        expandedView.setTextViewText(R.id.tvButton, button)
        buildNotification(
            collapsedView, expandedView, buildPendingIntent("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW", extras ?: bundleOf())
        )
        notificationManager.notify(notificationId, notification)

    }

    /**
     * Shows a notification about restoring free generate times.
     *
     * The notification displays:
     * - Title and message
     * - Button text
     * - Icon set with [withIcon] (if provided)
     *
     * Clicking the notification triggers the NOTIFICATION_RESTORE_GENERATE_TIMES action.
     */
    private fun showRestoreTimesNotification() {
        val collapsedView = RemoteViews(context.packageName, R.layout.layout_notification_collapsed)
        val title = context.getString(R.string.notification_restore_times_title)
        val message = context.getString(R.string.notification_restore_times_message)
        val button = context.getString(R.string.notification_restore_times_button)
        collapsedView.setTextViewText(R.id.tvTitle, title)
        collapsedView.setTextViewText(R.id.tvMessage, message)

        val expandedView = RemoteViews(context.packageName, R.layout.layout_notification_expanded)
        // Without withIcon, both views keep whatever image their layouts define.
        iconRes?.let {
            collapsedView.setImageViewResource(R.id.imgIcon, it)
            expandedView.setImageViewResource(R.id.imgIcon, it)
        }
        expandedView.setTextViewText(R.id.tvTitle, title)
        expandedView.setTextViewText(R.id.tvMessage, message)
        expandedView.setTextViewText(R.id.tvButton, button)

        buildNotification(
            collapsedView, expandedView, buildPendingIntent("NOTIFICATION_RESTORE_GENERATE_TIMES", extras ?: bundleOf())
        )
        notificationManager.notify(notificationId, notification)

    }

    /**
     * Displays the two days reminder notification.
     *
     * The notification contains:
     * - Title and message
     * - Button text
     * - Icon set with [withIcon] (if provided)
     * - Thumbnail image
     *
     * When clicked, the notification triggers the NOTIFICATION_TWO_DAYS action.
     */
    private fun showTwoDaysNotification() {
        val collapsedView = RemoteViews(context.packageName, R.layout.layout_notification_collapsed)
        val title = context.getString(R.string.notification_two_days_title)
        val message = context.getString(R.string.notification_two_days_message)
        val button = context.getString(R.string.notification_two_days_button)
        collapsedView.setTextViewText(R.id.tvTitle, title)
        collapsedView.setTextViewText(R.id.tvMessage, message)

        val expandedView = RemoteViews(context.packageName, R.layout.layout_notification_expanded)
        iconRes?.let {
            collapsedView.setImageViewResource(R.id.imgIcon, it)
            expandedView.setImageViewResource(R.id.imgIcon, it)
        }
        expandedView.setImageViewResource(R.id.imgThumbnail, R.drawable.img_notification_two_days)
        expandedView.setTextViewText(R.id.tvTitle, title)
        expandedView.setTextViewText(R.id.tvMessage, message)
        expandedView.setTextViewText(R.id.tvButton, button)

        buildNotification(
            collapsedView, expandedView, buildPendingIntent("NOTIFICATION_TWO_DAYS", extras ?: bundleOf())
        )
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Displays a daily notification with dynamic title, styled text, and thumbnail image.
     *
     * The notification layout includes:
     * - Title: For the daily type, the notification [title] followed by the bold, colored `style.styleName`;
     *   otherwise the plain [title].
     * - Thumbnail: Image loaded asynchronously from `style.thumbRes` using Glide.
     * - Extras: Replaced by a bundle with the style ID (`KEY_STYLE_ID`) for the tap intent.
     *
     * Both collapsed and expanded views are updated with the same content,
     * and the notification is posted once the thumbnail has loaded.
     *
     * If the [style] is null or its thumbnail is blank, no notification is posted.
     *
     * @param type The type of notification to display.
     */
    private fun showDailyNotification(type: String) {
        // With no style set, nothing is posted and no log line is written.
        val style = style ?: return
        val styleName = style.styleName
        // Flag 0 is the legacy HTML mode. A null title is interpolated as the text "null" before
        // the styled name. For any other type the plain title is used and styleName is ignored.
        val formattedTitle =
            if (type == "NOTIFICATION_DAILY") Html.fromHtml(
                "$title <b><font color='#6CA5EB'>$styleName</font></b>", 0
            ) else title
        Log.i(TAG, "showNotificationWithStyle: title: $formattedTitle")

        val collapsedView = RemoteViews(context.packageName, R.layout.layout_notification_daily_collapsed)
        collapsedView.setTextViewText(R.id.tvTitle, formattedTitle)

        val expandedView = RemoteViews(context.packageName, R.layout.layout_notification_daily_expanded)
        expandedView.setTextViewText(R.id.tvTitle, formattedTitle)
        // A null or blank thumbRes ends here without posting anything. Posting happens only inside
        // the Glide callback.
        if (!style.thumbRes.isNullOrBlank()) {
            val glide = Glide.with(context).asBitmap().load(style.thumbRes)
            // The callback runs after an asynchronous load. If the load fails, onLoadFailed is not
            // overridden and nothing is posted.
            glide.into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    // The bitmap goes into R.id.imgIcon on both daily layouts.
                    collapsedView.setImageViewBitmap(R.id.imgIcon, resource)
                    expandedView.setImageViewBitmap(R.id.imgIcon, resource)

                    // This replaces any bundle given through withExtras, so only KEY_STYLE_ID,
                    // plus the keys buildPendingIntent adds, reaches SplashActivity. It reads the
                    // style field at callback time, not the local captured at the start of this
                    // method.
                    this@NotificationHelper.extras = bundleOf("KEY_STYLE_ID" to this@NotificationHelper.style!!.styleId)
                    buildNotification(
                        collapsedView,
                        expandedView,
                        buildPendingIntent(type, this@NotificationHelper.extras ?: bundleOf())
                    )
                    // This also runs asynchronously after show() has returned, so it can land
                    // after a later show() on this instance. Because the id is shared, the later
                    // call replaces whichever was posted first.
                    notificationManager.notify(notificationId, notification)
                }

                // The bitmap was already copied into the RemoteViews when it was delivered, so
                // nothing here holds a reference that needs releasing.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    /**
     * Shared by all instances. The id it provides is constant, so it does not vary per type or per
     * call.
     */
    companion object ID_PROVIDER {
        private val TAG = NotificationHelper::class.java.simpleName

        fun getBaseId(): Int = 100008
    }
}
