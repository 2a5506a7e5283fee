package dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import binding.DialogFeedbackRateBinding
import listeners.RateListener

/**
 * The rating dialog that ReviewHelper.showRatingDialog shows: Rate passes the stars to the listener
 * (no comment is asked here), Close reports a close without rating.
 */
class RateDialog(activity: Activity, private val listener: RateListener) : Dialog(activity) {

    private lateinit var binding: DialogFeedbackRateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFeedbackRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnRate.setOnClickListener {
            dismiss()
            listener.onRate(binding.ratingBar.rating, null)
        }
        binding.btnClose.setOnClickListener {
            dismiss()
            listener.onClose()
        }
    }
}
