/*
 * Shows a non-cancelable dialog that reports a failed integrity check and offers two buttons. The
 * constructor takes the package id, a server error string and a client error code. onCreate
 * inflates the layout and binds the views, then showErrorState picks one of five presentation
 * types. setIntegrityImage turns that type into an icon, texts and button handlers. A non-blank
 * server string always takes priority over the client code, and each handler either ends the
 * process, dismisses the dialog, or launches a store or settings screen.
 */
package app.integrity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.elrino.signature.R
import kotlin.system.exitProcess

/**
 * Dialog shown when the integrity check fails.
 * Its content is chosen from the server error code, or from the client error code when the server one is blank.
 */
class IntegrityErrorDialog(
    context: Context,
    private val bundleId: String,
    private val errorCodeServer: String,
    private val errorCode: Int
) : Dialog(context) {
    /**
     * These views are assigned only in initViews, so touching them before onCreate has inflated
     * the layout throws UninitializedPropertyAccessException.
     */
    private lateinit var imgIcon: ImageView
    private lateinit var txtWarning: TextView
    private lateinit var txtTitle: TextView
    private lateinit var txtContent: TextView
    private lateinit var txtLinkStore: TextView
    private lateinit var txtDecline: TextView
    private lateinit var txtAccept: TextView

    /**
     * Keys for setIntegrityImage; showErrorState maps error codes onto them, so several codes can
     * share one presentation.
     */
    private val TYPE_INT_BLACK_LIST = 0
    private val TYPE_INT_BLACK_LIST_UPDATE_REQ = 1
    private val TYPE_INT_BLACK_LIST_HTML = 2
    private val TYPE_INT_BLACK_LIST_USER_RECOVERY = 3
    private val TYPE_INT_BLACK_LIST_USER_SETTINGS = 4

    private var tvMessage = ""

    /**
     * findViewById searches the content view, so this must run after setContentView; the link text
     * repeats the listing URL that the accept handlers open.
     */
    private fun initViews() {
        imgIcon = findViewById(R.id.imageView)
        txtWarning = findViewById(R.id.txtWarning)
        txtTitle = findViewById(R.id.txtTitle)
        txtContent = findViewById(R.id.txtContent)
        txtLinkStore = findViewById(R.id.txtLinkStore)
        txtDecline = findViewById(R.id.txtDecline)
        txtAccept = findViewById(R.id.txtAccept)
        txtLinkStore.text = "https://play.google.com/store/apps/details?id=$bundleId"
    }

    /**
     * Each branch sets the icon, the warning label, the title and the body, then replaces both
     * click listeners. Only three branches hide the store link, so the first two show it as the
     * layout defines it.
     */
    private fun setIntegrityImage(type: Int) {
        when (type) {
            TYPE_INT_BLACK_LIST -> {
                imgIcon.setImageResource(R.drawable.ic_integrity_warning)
                txtWarning.visibility = View.VISIBLE
                txtTitle.text = context.getString(R.string.integrity_title_unlicensed)
                txtContent.text = context.getString(R.string.integrity_content_unlicensed)
                // Declining here ends the whole process rather than just closing the dialog.
                txtDecline.setOnClickListener { exitApp(it) }
                txtAccept.setOnClickListener { openAppStoreListing(it) }
            }
            TYPE_INT_BLACK_LIST_UPDATE_REQ -> {
                imgIcon.setImageResource(R.drawable.ic_integrity_update)
                txtWarning.visibility = View.GONE
                txtTitle.text = context.getString(R.string.integrity_title_action_required)
                txtContent.text = context.getString(R.string.integrity_content_update)
                txtDecline.setOnClickListener { dismissDialog(it) }
                txtAccept.setOnClickListener { openAppStoreListingFromUpdate(it) }
            }
            TYPE_INT_BLACK_LIST_HTML -> {
                imgIcon.setImageResource(R.drawable.ic_integrity_warning)
                txtWarning.visibility = View.VISIBLE
                txtLinkStore.visibility = View.GONE
                txtTitle.text = context.getString(R.string.integrity_title_device_check)

                // Parses the markup held in the string resource into styled text, so tags render
                // as formatting instead of appearing literally.
                val htmlText = Html.fromHtml(
                    context.resources.getString(R.string.integrity_content_device_html),
                    Html.FROM_HTML_MODE_COMPACT
                )
                txtContent.text = htmlText

                txtDecline.setOnClickListener { exitAppFromNotice(it) }
                txtAccept.setOnClickListener { openPlayStore(it) }
            }
            TYPE_INT_BLACK_LIST_USER_RECOVERY -> {
                imgIcon.setImageResource(R.drawable.ic_integrity_warning)
                txtWarning.visibility = View.VISIBLE
                txtLinkStore.visibility = View.GONE
                txtTitle.text = context.getString(R.string.integrity_title_device_check)

                txtContent.text = context.getString(R.string.integrity_content_play_services)

                txtDecline.setOnClickListener { exitAppFromHiddenStore(it) }
                txtAccept.setOnClickListener { openGmsStore(it) }
            }
            TYPE_INT_BLACK_LIST_USER_SETTINGS -> {
                imgIcon.setImageResource(R.drawable.ic_integrity_warning)
                txtWarning.visibility = View.VISIBLE
                txtLinkStore.visibility = View.GONE
                txtTitle.text = context.getString(R.string.integrity_title_action_required)

                txtContent.text = context.getString(R.string.integrity_content_settings)

                txtDecline.setOnClickListener { dismissDialogFromRetry(it) }
                txtAccept.setOnClickListener { openSettings(it) }
            }
        }
    }


    /**
     * exitProcess(0) stops the JVM, so no lifecycle callbacks or dismiss handling run afterwards.
     */
    private fun exitApp(view: View) {
        exitProcess(0)
    }

    /**
     * ACTION_VIEW on an https URL lets the system choose a handler, such as the store app or a
     * browser, for this package's listing.
     */
    private fun openAppStoreListing(view: View) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + bundleId
                )
            )
        )
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    private fun openAppStoreListingFromUpdate(view: View) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + bundleId
                )
            )
        )
    }

    private fun exitAppFromHiddenStore(view: View) {
        exitProcess(0)
    }

    /**
     * Targets the fixed listing for the com.google.android.gms package instead of this app's
     * listing.
     */
    private fun openGmsStore(view: View) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")
            )
        )
    }

    private fun exitAppFromNotice(view: View) {
        exitProcess(0)
    }

    /**
     * Opens the store's front page rather than any specific listing.
     */
    private fun openPlayStore(view: View) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store")
            )
        )
    }

    private fun dismissDialogFromRetry(view: View) {
        dismiss()
    }

    private fun openSettings(view: View) {
        // Opens the root system settings screen, not a page specific to this app.
        context.startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    /**
     * Traced examples: server "" with code -1 gives the HTML notice, and so does -9. Codes -2 and
     * -7 give the unlicensed layout, -3 gives settings, -15 gives recovery and -100 gives update.
     * A server "integrity-token.unlicensed" gives the unlicensed layout whatever the client code.
     * Any other value matches no branch, so setIntegrityImage is not called.
     */
    private fun showErrorState() {
        // Check server-side error code first
        if (errorCodeServer.isNotBlank()) {
            when (errorCodeServer) {
                "integrity-token.unlicensed" -> {
                    setIntegrityImage(TYPE_INT_BLACK_LIST)
                }
            }
        } else {
            // Otherwise handle the client-side error code
            when (errorCode) {
                -100 -> {
                    setIntegrityImage(TYPE_INT_BLACK_LIST_UPDATE_REQ)
                }
                -1 -> {
                    setIntegrityImage(TYPE_INT_BLACK_LIST_HTML)
                }
                -2 -> {
                    setIntegrityImage(TYPE_INT_BLACK_LIST)
                }
                -3 -> {
                    setIntegrityImage(TYPE_INT_BLACK_LIST_USER_SETTINGS)
                }
                -7 -> {
                    setIntegrityImage(TYPE_INT_BLACK_LIST)
                }
                -9 -> {
                    setIntegrityImage(TYPE_INT_BLACK_LIST_HTML)
                }
                -15 -> {
                    setIntegrityImage(TYPE_INT_BLACK_LIST_USER_RECOVERY)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        // A transparent background lets the inflated layout supply its own shape instead of the
        // default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_integrity_error)
        // initViews must come before showErrorState because setIntegrityImage writes to the
        // lateinit views.
        initViews()
        showErrorState()
    }

    override fun onStart() {
        super.onStart()
        // With cancelable false, the back key and touches outside do not dismiss the dialog, so
        // the only ways out are the two buttons.
        setCancelable(false)
        val width = context.resources.displayMetrics.widthPixels
        // Overrides the MATCH_PARENT width set in onCreate; for example, a 1080 px wide screen
        // gives 1080 × 0.9 = 972 px.
        window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // A dim of 0.3 lightly darkens the content behind the dialog; 0 would leave it undimmed
        // and 1 fully dark.
        window?.setDimAmount(0.3f)
    }
}
