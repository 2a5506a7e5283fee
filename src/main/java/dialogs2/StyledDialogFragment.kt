/*
 * Shows a non-cancelable dialog fragment with the x0 layout, and in onStart hands its window to
 * WindowHelper's setFullScreen and hideSystemBars. The show override removes the fragment first if
 * it is already added. If showing throws, it falls back to adding the fragment with
 * commitAllowingStateLoss, which does not throw after state has been saved.
 */
package dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ads.reward.WindowHelper
import com.elrino.artimindchatbox.R

class StyledDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this set to false, back presses and taps outside the dialog do not close it.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.b)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.x0, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist only after creation, so the safe calls skip this when
        // either is null.
        dialog?.window?.let { window ->
            WindowHelper.setFullScreen(window)
            WindowHelper.hideSystemBars(window)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (isAdded) {
                manager.beginTransaction().remove(this).commit()
            }
            super.show(manager, tag)
        } catch (e: Exception) {
            // The fallback add is skipped when the fragment is already attached, which avoids
            // adding the same fragment twice.
            if (!isAdded) {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            }
        }
    }

    companion object
}
